/*
 * Marker for a seven-parameter function returning ResponseMarker, with no members of its own.
 */
package unnamed

interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, out ResponseMarker> : Function<ResponseMarker>
