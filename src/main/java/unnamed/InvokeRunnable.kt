/*
 * Adapts a Kotlin lambda to Runnable, invoking it on each run().
 */
package unnamed

class InvokeRunnable(
    val callback: () -> Unit
): Runnable {
    override fun run() {
        callback()
    }
}
