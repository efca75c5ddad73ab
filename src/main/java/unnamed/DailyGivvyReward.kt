/*
 * Data class holding a private list of Giveaway entries, exposed as a Callback.
 */
package unnamed

data class DailyGivvyReward(private val givvyRewards: List<Giveaway>) : Callback
