/*
 * Shared ad loader that asks for medium ads, counts each onStop as one impression and reads its
 * load limits from the session config.
 */
package unnamed

open class GameState : MopubAdsLoader() {
    /**
     * Only onStop raises this, and getImpressionCount returns it.
     */
    var counter: Int = 0
    override fun onStop() {
        counter++
    }

    override fun getRequestConfig(): AdSize {
        return AdSize.MEDIUM
    }

    override fun getImpressionCount(): Int {
        return counter
    }

    override fun getDefaultCount(): Int = 0
    override fun getMaxCount(): Int {
        // Both limits fall back to 2 when the config or its value is null.
        return UserSession.config?.mopubGiveawayInitialLoadCount ?: 2
    }
    override fun getFullCount(): Int {
        return UserSession.config?.mopubGiveawayPostInitialLoadCount ?: 2
    }
    companion object {
        private var instance: GameState? = null

        /**
         * Creation and listener hookup run under the class lock, so only one instance is made; if
         * NativeAdManager has no instance at that moment, this one never gets a listener here.
         */
        fun getInstance(): GameState? {
            synchronized(GameState::class.java) {
                if (instance == null) {
                    instance = GameState()
                    NativeAdManager.getInstance()?.let {
                        instance?.setListener(it)
                    }
                }
            }
            return instance
        }
    }

}
