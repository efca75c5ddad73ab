/*
 * Exposes OfferwallRepository to screens as a view model. Every member forwards straight to one
 * repository call and adds no logic or state of its own. Results, including LiveData, come back
 * exactly as the repository returns them, so ordering, caching and threading are whatever the
 * repository does. The wrapper names often differ from the members they call, so read the target
 * call, not the wrapper name, to learn what a member does.
 */
package unnamed

class ChestViewModel : BaseViewModel<OfferwallRepository>() {

    /**
     * Reads the OfferwallRepository object on each access rather than anything held by
     * BaseViewModel, so every ChestViewModel instance, and
     * UserDataRepository.getMaintenanceMessage, reach the same repository.
     */
    val chestRepository get() = OfferwallRepository

    fun getChestPrizeAt(chestIndex: Int) = chestRepository.getStatusForIndex(chestIndex)

    /**
     * Takes the same parameters as openGameChest below but calls getGameChestWithAd, a different
     * repository member, so choose between the two by their target.
     */
    fun openGameChestWithAd(isOpenedWithAd: Boolean, gameId: String)
            = chestRepository.getGameChestWithAd(isOpenedWithAd, gameId)

    fun getChestAt(position: Int) = chestRepository.getRewardStatus(position)

    fun getGameTypeInfo(gameType: String) = chestRepository.getGameTypeInfo(gameType)

    fun getGameStatus(gameId: String, adType: Int) = chestRepository.getGameStatus(gameId, adType)

    /**
     * This is a custom getter, so each read of leaderboardState calls getFriendLadder again
     * instead of storing a result; the same holds for every other get() property here.
     */
    val leaderboardState get() = chestRepository.getFriendLadder()

    /**
     * Only reads getCreditBalance; nothing else runs when this is called.
     */
    fun collectGift() = chestRepository.getCreditBalance()

    fun getGameInfo(gameId: String) = chestRepository.getGameInfo(gameId)

    fun resetAll() = chestRepository.clearAll()

    fun getGameTypeHistory(page: Int, gameType: String)
            = chestRepository.getGameTypeHistory(page, gameType)

    fun getPrizeList() = chestRepository.getGameList()

    fun skipChest() = chestRepository.triggerY()

    fun setGameType(gameType: String) = chestRepository.startGame(gameType)

    fun startAutoOpen() = chestRepository.triggerO()

    fun claimReward() = chestRepository.triggerX()

    val getGiveawayHistory get() = chestRepository.getSecondaryGameLiveData()

    fun openChest(chestId: String) = chestRepository.getChestById(chestId)

    fun isChestOpen() = chestRepository.isFlagM()

    val chestBalance get() = chestRepository.getOffers()

    fun refreshAll() = chestRepository.resetGameStarted()

    /**
     * Accepts null and hands it on as is; what null means is decided by setCurrentGame.
     */
    fun selectGiveaway(giveaway: RectangleGame?) = chestRepository.setCurrentGame(giveaway)

    fun getLeftChestTime(chestId: String) = chestRepository.getLeftChestTime(chestId)

    fun getDayReward(dayIndex: Int) = chestRepository.getSimpleResponseById(dayIndex)

    fun isOfferActive() = chestRepository.isFlagN()

    fun getChest(chestId: String) = chestRepository.collectChestById(chestId)

    fun selectOffer(offer: Offer) = chestRepository.setCurrentOffer(offer)

    fun refreshChests() = chestRepository.getOwnedChests()

    fun getOfferChest(offerId: String) = chestRepository.getOfferStatus(offerId)

    val getGiveawayEntriesHistory get() = chestRepository.getTertiaryGameLiveData()

    fun isChestLocked() = chestRepository.isFlagO()

    val offerDetails get() = chestRepository.getCurrentOffer()

    fun pauseChest() = chestRepository.triggerP()

    fun resetChestTimer() = chestRepository.triggerQ()

    fun getGiveawayResults() = chestRepository.getRectangleGameLiveData()

    val chestList get() = chestRepository.getBonusRewards()

    val selectedGiveaway get() = chestRepository.getGameState()

    val balanceInfo get() = chestRepository.getAdditionalOffers()

    fun stopAutoOpen() = chestRepository.triggerR()

    fun resumeChest() = chestRepository.triggerS()

    fun isAdReady() = chestRepository.isFlagP()

    fun isTimerRunning() = chestRepository.isFlagQ()

    fun isCollectable() = chestRepository.isFlagR()

    fun dismissChestDialog() = chestRepository.triggerT()

    fun clearPendingChests() = chestRepository.triggerU()

    val isChestAvailable get() = chestRepository.isFlagL()

    fun isGiveawayActive() = chestRepository.isFlagS()

    fun isGiftReady() = chestRepository.isGameStarted()

    fun openGameChest(isOpenedWithAd: Boolean, gameId: String)
            = chestRepository.openGameChest(isOpenedWithAd, gameId)

    fun openChestAt(index: Int) = chestRepository.getEarnedRewards(index)

    fun getCalendar() = chestRepository.getChristmasCalendar()

    val chestHistory get() = chestRepository.getUnlockedItems()

    fun fetchRectangleGame() = chestRepository.triggerV()

    fun fetchGameData() = chestRepository.triggerW()

    fun getMaintenanceMessage() = chestRepository.getSimpleResponse()

    fun getGameTypeData(gameType: String) = chestRepository.getGameTypeData(gameType)

}
