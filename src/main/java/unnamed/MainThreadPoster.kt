/*
 * Lazily creates one Handler on the main looper and one on a dedicated background HandlerThread,
 * then posts delayed work to either of them. Both getters use double-checked locking on the shared
 * lock with @Volatile fields, so concurrent first calls create at most one handler of each kind.
 * Each posted task is wrapped so that anything it throws is swallowed.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object MainThreadPoster {
    private val lock = Object()

    @Volatile
    private var mainHandler: Handler? = null

    @Volatile
    private var backgroundHandler: Handler? = null

    /**
     * The volatile field is read once without locking. Only when it is null does the code lock,
     * check again and create, so later calls skip synchronization.
     */
    fun getMainHandler(): Handler? {
        val mainHandler = mainHandler
        return mainHandler ?: synchronized(lock) {
            this@MainThreadPoster.mainHandler ?: Handler(Looper.getMainLooper()).also {
                this@MainThreadPoster.mainHandler = it
            }
        }
    }

    fun getBackgroundHandler(): Handler? {
        val backgroundHandler = backgroundHandler
        return backgroundHandler ?: synchronized(lock) {
            // The thread is started before its looper is read, because an unstarted HandlerThread
            // has no looper to give.
            this@MainThreadPoster.backgroundHandler ?: Handler(HandlerThread("HandlerThread").also { it.start() }.looper).also {
                this@MainThreadPoster.backgroundHandler = it
            }
        }
    }

    fun postToMain(runnable: Runnable, delayMillis: Long) = postDelayed(getMainHandler(), runnable, delayMillis)

    @JvmStatic
    fun postToBackground(runnable: Runnable, delayMillis: Long) = postDelayed(getBackgroundHandler(), runnable, delayMillis)

    /**
     * Returns null when the handler is null or when posting throws. Otherwise it returns a new
     * Runnable around the same lambda that was posted.
     */
    private fun postDelayed(handler: Handler?, runnable: Runnable, delayMillis: Long): Runnable? {
        if (handler == null) return null
        return try {
            val safeRunnable: () -> Unit = {
                // to suppress exceptions
                try {
                    runnable.run()
                } catch (th: Throwable) {
                }
            }
            handler.postDelayed(safeRunnable, delayMillis)
            Runnable(safeRunnable)
        } catch (th: Throwable) {
            null
        }
    }
}
