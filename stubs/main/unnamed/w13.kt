// Stand-in for the Pollfish survey SDK (obfuscated name; its survey server can't be had): after
// b(activity, params) a survey is received at once; e() shows it: opened, completed, closed.
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper

object w13 {
    @Volatile
    private var params: ParamsBuilder? = null

    @Volatile
    private var surveyReceived = false

    /** The survey settings and listeners; the flags and user id are for the survey server. */
    class ParamsBuilder internal constructor() {
        internal var receivedListener: i13? = null
        internal var completedListener: k13? = null
        internal var openedListener: m13? = null
        internal var closedListener: j13? = null

        fun a(): ParamsBuilder = this
        fun a(userId: String?): ParamsBuilder = this
        fun a(flag: Boolean): ParamsBuilder = this
        fun b(flag: Boolean): ParamsBuilder = this
        fun c(flag: Boolean): ParamsBuilder = this
        fun a(listener: i13): ParamsBuilder = apply { receivedListener = listener }
        fun a(listener: k13): ParamsBuilder = apply { completedListener = listener }
        fun a(listener: m13): ParamsBuilder = apply { openedListener = listener }
        fun a(listener: j13): ParamsBuilder = apply { closedListener = listener }
        fun a(listener: l13): ParamsBuilder = this
        fun a(listener: n13): ParamsBuilder = this
    }

    fun f(apiKey: String): ParamsBuilder = ParamsBuilder()

    /** Starts a session: its survey is received at once. */
    fun b(activity: Activity, params: ParamsBuilder) {
        this.params = params
        Handler(Looper.getMainLooper()).post {
            surveyReceived = true
            params.receivedListener?.b(r03())
        }
    }

    /** Whether a received survey waits to be shown. */
    fun d(): Boolean = surveyReceived

    /** Shows the received survey, which the user completes. */
    fun e() {
        val p = params ?: return
        if (!surveyReceived) return
        surveyReceived = false
        Handler(Looper.getMainLooper()).post {
            p.openedListener?.d()
            p.completedListener?.a(r03())
            p.closedListener?.e()
        }
    }
}
