/*
 * Immutable holder for a list of Giveaway items, typed as Callback.
 */
package unnamed

data class PastGivvyRewardsCell(
    val givvyRewards: List<Giveaway>
) : Callback
