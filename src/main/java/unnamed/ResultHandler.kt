/*
 * A new name for ResponseMarker that adds no members.
 */
package unnamed

interface ResultHandler<R> : ResponseMarker<R>
