package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Runs work on the main thread or on a shared background pool.
 */
object MainThreadRunner {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor = Executors.newCachedThreadPool()

    /**
     * Runs at once when already on the main thread, else posts it there.
     */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }

    /**
     * Runs the work on a background thread; with wait the caller blocks until it has finished.
     */
    @JvmStatic
    @JvmOverloads
    fun runAsync(runnable: Runnable, wait: Boolean = false) {
        val future = executor.submit(runnable)
        if (wait) future.get()
    }
}
