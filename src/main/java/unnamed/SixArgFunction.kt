/*
 * Function type marker with six type parameters and result type R.
 */
package unnamed

interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> : Function<R>
