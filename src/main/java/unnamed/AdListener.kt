package unnamed

/**
 * Listener notified about ad state changes.
 */
interface AdListener {

    /**
     * Notify that ad has been successfully loaded.
     */
    fun onAdLoaded()

    /**
     * Notify that ad failed to load.
     */
    fun onAdFailedToLoad(error: AdNetwork)

    /**
     * Does nothing by default.
     */
    fun onAdOpened() {}

    /**
     * Notify that ad has been closed.
     */
    fun onAdClosed()

    /**
     * Unlike onAdOpened, this has no default body, so every implementer must override it.
     */
    fun onAdImpression()
}
