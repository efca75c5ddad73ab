/*
 * Singleton that implements several callback interfaces and turns their calls into survey state
 * for registered observers. Most callbacks refresh surveyShowing from w13.d(), and each assignment
 * notifies every observer. startSurvey builds parameters with w13.f, registers this object for
 * four of its interfaces and starts through w13.b, but only if the user may watch more surveys.
 */
package unnamed

import android.app.Activity

object PollfishSurveyManager : i13, k13, n13, m13, l13, j13, h13 {

    /**
     * The setter fires on every assignment, even an unchanged one: true calls onDismissed and
     * false calls onFailed on each observer.
     */
    var surveyShowing: Boolean = false
    set(flag) {
        field = flag
        for (obs in observers) {
            if (flag) obs.onDismissed() else obs.onFailed()
        }
    }
    /**
     * Null until the first completion callback, and read-only from outside.
     */
    var surveyCompleted: Boolean? = null
        private set
    val observers = ArrayList<CompletionCallback>()

    fun addObserver(observer: CompletionCallback) {
        observers.add(observer)
    }

    fun removeObserver(observer: CompletionCallback) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }

    override fun d() {
        surveyCompleted = true
    }

    override fun b(event: r03) {
        surveyShowing = w13.d()
    }

    override fun c() {
        AnalyticsTracker.sendEvent(AnalyticsEvent.POOLFISH_SURVEY_REJECTED)
    }

    /**
     * Order matters: the showing refresh notifies first, then onCompleted runs, then the flag is
     * cleared.
     */
    override fun a(event: r03) {
        surveyShowing = w13.d()
        notifyObserversCompleted()
        surveyCompleted = false
    }

    override fun a() {
        surveyCompleted = false
    }


    override fun e() {
        surveyShowing = w13.d()
    }

    override fun b() {
        surveyShowing = w13.d()
    }

    fun notifyObserversCompleted() {
        for (obs in observers) {
            obs.onCompleted()
        }
    }

    fun startSurvey(activity: Activity, userId: String) {
        val user = UserSession.user
        // A null user or flag starts nothing, and a null config means false for the offerwall
        // option.
        if (user?.canWatchMorePollfishSurveys == true) {
            val config = UserSession.config
            val usePollfishAsExternalSurvey = config?.shouldUsePollfishAsOfferwall ?: false

            val pollfishParams = w13.f("YOUR_POLLFISH_API_KEY")
            pollfishParams.a()
            pollfishParams.c(true)
            pollfishParams.a(userId)
            pollfishParams.b(true)
            pollfishParams.a(usePollfishAsExternalSurvey)
            pollfishParams.a(this as i13)
            pollfishParams.a(this as k13)
            pollfishParams.a(this as m13)
            // The l13 and n13 slots get no-op objects rather than this.
            pollfishParams.a(NoOpSurveyCompletedHandler)
            pollfishParams.a(NoOpSurveyRejectedHandler)
            pollfishParams.a(this as j13)

            w13.b(activity, pollfishParams)
        }
    }

    object NoOpSurveyCompletedHandler : l13 {
        override fun b() {
        }
    }

    object NoOpSurveyRejectedHandler : n13 {
        override fun c() {
        }
    }

}
