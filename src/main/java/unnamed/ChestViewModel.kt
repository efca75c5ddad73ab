package unnamed

/**
 * Every method forwards to OfferwallRepository unchanged, and this class adds no state of its own.
 */
class ChestViewModel : BaseViewModel<OfferwallRepository>() {

    val chestRepository get() = OfferwallRepository

    fun getChestPrizeAt(chestIndex: Int) = chestRepository.getChestPrizeAt(chestIndex)

    /**
     * Takes the same arguments as openGameChest but calls openGameChestWithAd, a different
     * repository method.
     */
    fun openGameChestWithAd(isOpenedWithAd: Boolean, gameId: String)
            = chestRepository.openGameChestWithAd(isOpenedWithAd, gameId)

    fun getChestAt(position: Int) = chestRepository.getChestAt(position)

    fun getGameTypeInfo(gameType: String) = chestRepository.getGameTypeInfo(gameType)

    /**
     * adType is passed through as a raw Int, with no range check at this layer.
     */
    fun getGameStatus(gameId: String, adType: Int) = chestRepository.getGameStatus(gameId, adType)

    fun getForfeitedGifts() = chestRepository.getForfeitedGifts()

    fun collectGift() = chestRepository.collectGift()

    fun getGameInfo(gameId: String) = chestRepository.getGameInfo(gameId)

    fun resetAll() = chestRepository.resetAll()

    /**
     * page is forwarded without any bounds check, so the repository decides how out-of-range pages
     * are handled.
     */
    fun getGameTypeHistory(page: Int, gameType: String)
            = chestRepository.getGameTypeHistory(page, gameType)

    fun getPrizeList() = chestRepository.getPrizeList()

    fun skipChest() = chestRepository.skipChest()

    fun setGameType(gameType: String) = chestRepository.setGameType(gameType)

    fun startAutoOpen() = chestRepository.startAutoOpen()

    fun claimReward() = chestRepository.claimReward()

    fun getGiftsHistory() = chestRepository.getGiftsHistory()

    fun openChest(chestId: String) = chestRepository.openChest(chestId)

    fun isChestOpen() = chestRepository.isChestOpen()

    fun getChestReward() = chestRepository.getChestReward()

    fun refreshAll() = chestRepository.refreshAll()

    /**
     * Accepts null and forwards it, so clearing the selection depends on the repository.
     */
    fun selectGiveaway(giveaway: RectangleGame?) = chestRepository.selectGiveaway(giveaway)

    fun getLeftChestTime(chestId: String) = chestRepository.getLeftChestTime(chestId)

    fun getDayReward(dayIndex: Int) = chestRepository.getDayReward(dayIndex)

    fun isOfferActive() = chestRepository.isOfferActive()

    fun getChest(chestId: String) = chestRepository.getChest(chestId)

    fun selectOffer(offer: Offer) = chestRepository.selectOffer(offer)

    fun refreshChests() = chestRepository.refreshChests()

    fun getOfferChest(offerId: String) = chestRepository.getOfferChest(offerId)

    fun getGiveawayEntries() = chestRepository.getGiveawayEntries()

    fun isChestLocked() = chestRepository.isChestLocked()

    fun getOfferDetails() = chestRepository.getOfferDetails()

    fun pauseChest() = chestRepository.pauseChest()

    fun resetChestTimer() = chestRepository.resetChestTimer()

    fun getGiveawayResults() = chestRepository.getGiveawayResults()

    fun getChestList() = chestRepository.getChestList()

    fun getSelectedGiveaway() = chestRepository.getSelectedGiveaway()

    fun getGiftEntries() = chestRepository.getGiftEntries()

    fun stopAutoOpen() = chestRepository.stopAutoOpen()

    fun resumeChest() = chestRepository.resumeChest()

    fun isAdReady() = chestRepository.isAdReady()

    fun isTimerRunning() = chestRepository.isTimerRunning()

    fun isCollectable() = chestRepository.isCollectable()

    fun dismissChestDialog() = chestRepository.dismissChestDialog()

    fun clearPendingChests() = chestRepository.clearPendingChests()

    fun isChestAvailable() = chestRepository.isChestAvailable()

    fun isGiveawayActive() = chestRepository.isGiveawayActive()

    fun isGiftReady() = chestRepository.isGiftReady()

    /**
     * Calls openGameChest, not openGameChestWithAd, even though isOpenedWithAd is passed as well.
     */
    fun openGameChest(isOpenedWithAd: Boolean, gameId: String)
            = chestRepository.openGameChest(isOpenedWithAd, gameId)

    fun openChestAt(index: Int) = chestRepository.openChestAt(index)

    fun getChristmasCalendar() = chestRepository.getChristmasCalendar()

    fun refreshGiftsHistory() = chestRepository.refreshGiftsHistory()

    fun fetchRectangleGame() = chestRepository.fetchRectangleGame()

    fun fetchGameData() = chestRepository.fetchGameData()

    /**
     * Reaches the same OfferwallRepository call as UserDataRepository.getMaintenanceMessage.
     */
    fun getMaintenanceMessage() = chestRepository.getMaintenanceMessage()

    fun postGameType(gameType: String) = chestRepository.postGameType(gameType)

}
