package unnamed

/**
 * The native ad loaders in use and the MoPub ad unit ids. The primary loader serves the
 * leaderboard, the giveaway details and the offers; the secondary one the giveaway lists.
 */
object AdUnitIds {
    const val giveawayListUnitId = "MOPUB_GIVEAWAY_LIST_UNIT_ID"
    const val leaderboardUnitId = "MOPUB_LEADERBOARD_UNIT_ID"
    const val interstitialUnitId = "MOPUB_INTERSTITIAL_UNIT_ID"
    const val rewardedUnitId = "MOPUB_REWARDED_UNIT_ID"

    var primaryAdConfig: FragmentBridge? = null
        private set
    var secondaryAdConfig: FragmentBridge? = null
        private set

    /**
     * MoPub loaders when useMopub, else Audience Network ones when useFacebook, else none.
     */
    fun init(useFacebook: Boolean, useMopub: Boolean) {
        primaryAdConfig = if (useMopub) InterstitialAdManager2.interstitialAdManager
        else if (useFacebook) AdSingleton.getInstance() else null
        secondaryAdConfig = if (useMopub) GameState.getInstance()
        else if (useFacebook) AdManager2.getInstance() else null
    }
}
