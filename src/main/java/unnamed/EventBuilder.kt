/*
 * Collects parameters by chaining addParam, keyed by LogKey.toString(). submit sends just the
 * given event through AnalyticsTracker.sendEvent.
 */
package unnamed

class EventBuilder(val log: AnalyticsTracker) {
    val params: MutableMap<String, Any> = mutableMapOf<String, Any>()

    fun addParam(key: LogKey, value: Any): EventBuilder {
        params[key.toString()] = value
        return this
    }

    fun submit(logEvent: AnalyticsEvent) {
        log.sendEvent(logEvent)
    }
}
