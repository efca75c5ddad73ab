/*
 * Empty generic interface; it declares no members, so R only tags the implementing types.
 */
package unnamed

interface ResponseMarker<R> {

}
