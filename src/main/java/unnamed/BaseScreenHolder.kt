/*
 * Open subclass of BaseActivityHolder that adds no members of its own.
 */
package unnamed

open class BaseScreenHolder : BaseActivityHolder() {

}
