/*
 * Five-argument function type extending c53, with its result as R.
 */
package unnamed

interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : c53<R>
