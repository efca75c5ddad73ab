/*
 * Entry counts for one giveaway; userEntries may be null.
 */
package unnamed

data class GiveawayUpdates(
    val giveawayId: String,
    val currentEntries: Int,
    val userEntries: Int?
)
