package unnamed

/**
 * The rewarded video networks; providerName is the name the config's providersAndroid uses.
 */
enum class AdNetwork(val providerName: String) {
    MOPUB("mopub"),
    FACEBOOK("facebook"),
    IRON_SOURCE("ironSource");

    companion object {
        /**
         * The provider of the named network, or null for an unknown name.
         */
        fun createProvider(name: String): RewardedVideoAd2? = when (name) {
            MOPUB.providerName -> RewardedVideoManager2
            FACEBOOK.providerName -> RewardedVideoManager
            IRON_SOURCE.providerName -> StartupAdController
            else -> null
        }
    }
}
