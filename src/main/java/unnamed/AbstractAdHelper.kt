/*
 * Declares an empty abstract subclass of da3 that adds no members.
 */
package unnamed

abstract class AbstractAdHelper: da3()  {

}
