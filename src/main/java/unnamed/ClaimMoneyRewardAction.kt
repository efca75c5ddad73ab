/*
 * Ignores the claim response and only records the giveaway claim-money analytics event.
 */
package unnamed

object ClaimMoneyRewardAction : (ApiResponse<SimpleResponse>) -> Unit {
    override fun invoke(it: ApiResponse<SimpleResponse>) {
        AnalyticsTracker.sendEvent(AnalyticsEvent.GIVEAWAY_CLAIM_MONEY_REWARD)
    }
}
