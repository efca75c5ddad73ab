/*
 * Callable that takes one request P1, produces R, and is also a ResponseMarker.
 */
package unnamed

interface Function1<in P1, out R> : ResponseMarker<R> {

    operator fun invoke(request: P1): R

}
