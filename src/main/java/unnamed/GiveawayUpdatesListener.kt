/*
 * Receives either one giveaway's updated counts or a whole list.
 */
package unnamed

interface GiveawayUpdatesListener {
    fun onGiveawayUpdated(update: GiveawayUpdates)
    fun onGiveawaysUpdated(giveaways: List<Giveaway>)
}
