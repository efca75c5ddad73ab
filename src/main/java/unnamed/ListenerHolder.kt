package unnamed

/**
 * Receives the offerwall option rows' taps: the row (addListener), its enter button
 * (removeListener), and the end of a row's countdown (clearListeners).
 */
interface ListenerHolder {
    fun addListener(section: OfferwallSection)

    fun removeListener(section: OfferwallSection)

    fun clearListeners()
}
