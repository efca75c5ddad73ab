/*
 * Thin facade that forwards each giveaway call unchanged to the GiveawayRepositoryProxy object and
 * returns its result, keeping no state of its own.
 */
package unnamed

class GiveawayRepository : BaseViewModel<GiveawayRepositoryProxy>() {
    fun fetchAllGiveaways() = getService().fetchAll()

    fun fetchUserGiveaways() = getService().fetchProfile()

    fun fetchGiveawayEntries(amount: Int, giveawayId: String) =
        getService().enterGiveaway(amount, giveawayId)

    fun fetchStats() = getService().getCachedList()

    fun submitPhoneNumber(phoneNumber: String) = getService().requestVerification(phoneNumber)

    /**
     * code and country default to null and are passed on as null when omitted.
     */
    fun submitWinnerDetails(
        name: String,
        address: String,
        telephone: String,
        giveawayId: String,
        code: String? = null,
        country: String? = null
    ) =
        getService().submitGiveaway(name, address, telephone, giveawayId, code, country)

    fun searchGiveaways(searchedStrings: List<String>) = getService().searchGiveaways(searchedStrings)

    fun getGiveaway(giveawayId: String) = getService().getGiveaway(giveawayId)

    fun getCachedGiveaways() = getService().getGiveaways()

    /**
     * Returns the object itself, so every GiveawayRepository instance talks to the same service.
     */
    fun getService(): GiveawayRepositoryProxy {
        return GiveawayRepositoryProxy
    }
}
