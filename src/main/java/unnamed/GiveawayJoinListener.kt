/*
 * Contract for joining a giveaway; hasSendCoinsChanged defaults to false.
 */
package unnamed

interface GiveawayJoinListener {
    fun joinGiveaway(giveawayId: String, minimumLiquidityCount: Int, hasSendCoinsChanged: Boolean? = false, onJoined: () -> Unit)
}
