package unnamed

object RewardedManager {

    var rewardedId: String? = null

    private var rewardedFlow: RewardedFlow? = null

    /**
     * Until setRewardedFlow is called, this falls back to RewardedFlow.AD.
     */
    fun getRewardedFlow(): RewardedFlow {
        return rewardedFlow ?: RewardedFlow.AD
    }

    fun setRewardedFlow(rewardedFlow: RewardedFlow) {
        this.rewardedFlow = rewardedFlow
    }
}
