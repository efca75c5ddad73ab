/*
 * Interface joining VarargInvoker and Function for the same result type R.
 */
package unnamed

interface DelegatedResult<R> : VarargInvoker<R>, Function<R>
