/*
 * A lazily created singleton. refreshSession picks an interstitial manager by a config flag: when
 * shouldUseAdMobLoader123 is true it calls showIfReady. It calls tryShowAd on the other manager
 * when the flag is false or no config exists. Either call is skipped if that manager's getInstance
 * returns null.
 */
package unnamed

class MatchNavigator {

    fun refreshSession() {
        val config = UserSession.config
        if (config?.shouldUseAdMobLoader123 == true) {
            InterstitialAdManager.getInstance()?.showIfReady()
        } else {
            InterstitialAdManager3.getInstance()?.tryShowAd()
        }
    }

    companion object {
        private var instance: MatchNavigator? = null

        fun getInstance(): MatchNavigator? {
            if (instance == null) {
                synchronized(MatchNavigator::class.java) {
                    if (instance == null) {
                        instance = MatchNavigator()
                    }
                }
            }
            return instance
        }
    }
}
