/*
 * Nests two interfaces under a VarargInvoker subtype, and CombinedFunction joins ReadableFunction
 * with DelegatedResult.
 */
package unnamed

interface BoundFunction<out R>: VarargInvoker<R> {
    interface ReadableFunction<out R>

    interface CombinedFunction<out R>: ReadableFunction<R>, DelegatedResult<R>
}
