/*
 * Callable type that takes any number of nullable arguments and returns R.
 */
package unnamed

interface VarargInvoker<out R>: BaseFunction {
    operator fun invoke(vararg args: Any?): R
}
