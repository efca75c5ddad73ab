/*
 * Builds Android Handlers and a main-thread coroutine dispatcher. When asked, createHandler
 * returns an asynchronous Handler, whose messages are not held back by synchronization barriers;
 * it reaches the platform API by reflection and otherwise falls back to a plain Handler. MAIN
 * wraps an async main-looper Handler named "Main", and any exception thrown while building it
 * leaves MAIN null.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper

object MainThreadHandler {
    val MAIN: MainCoroutineDispatcher? = runCatching {
        HandlerDispatcher(createHandler(Looper.getMainLooper(), true), "Main")
    }.getOrNull()

    // Async handlers use Handler.createAsync on API 28+ and the hidden async constructor before that
    @JvmStatic
    fun createHandler(looper: Looper, isAsync: Boolean): Handler {
        if (isAsync && Build.VERSION.SDK_INT >= 16) {
            return if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                method.invoke(null, looper) as Handler
            } else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }

        return Handler(looper)
    }
}
