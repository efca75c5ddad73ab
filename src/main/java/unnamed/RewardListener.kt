package unnamed

/**
 * Told which reward row was tapped.
 */
interface RewardListener {
    fun onRewardClick(rewardId: String)
}
