/*
 * Adapts a ResultSupplier to Runnable: run calls its invoke.
 */
package unnamed

class FunctionRunnable(val function : ResultSupplier) : Runnable {

    override fun run() { function.invoke() }

}
