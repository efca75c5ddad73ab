/*
 * Generic over three parameter types and a result, but it declares only the members it inherits
 * from ResponseMarker.
 */
package unnamed

interface TriFunction<P1, P2, P3, R> : ResponseMarker<R>
