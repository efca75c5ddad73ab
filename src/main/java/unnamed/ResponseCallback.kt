package unnamed

/**
 * The lives toolbar's listener: a tap reports the current RewardMode, and dismiss() tells that the
 * refill timer has run out.
 */
interface ResponseCallback {
    fun onResponse(mode: RewardMode)
    fun dismiss()
}
