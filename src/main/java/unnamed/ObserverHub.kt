/*
 * Process-wide list of ResultCallback5 observers; notifyObservers passes one type string to every
 * registered observer in order of addition.
 */
package unnamed

object ObserverHub {
    private val observers = mutableListOf<ResultCallback5>()

    fun addObserver(observer: ResultCallback5) {
        observers.add(observer)
    }

    /**
     * Removes only the first equal entry, so an observer added twice stays registered once.
     */
    fun removeObserver(observer: ResultCallback5) {
        observers.remove(observer)
    }

    fun notifyObservers(type: String) {
        for (observer in observers) {
            observer.onResult(type)
        }
    }
}
