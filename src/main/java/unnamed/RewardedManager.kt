package unnamed

object RewardedManager {

    var rewardedId: String? = null

    private var rewardedFlow: AdRewardType? = null

    /**
     * Until setRewardedFlow is called, this falls back to AdRewardType.AD.
     */
    fun getRewardedFlow(): AdRewardType {
        return rewardedFlow ?: AdRewardType.AD
    }

    fun setRewardedFlow(rewardedFlow: AdRewardType) {
        this.rewardedFlow = rewardedFlow
    }
}
