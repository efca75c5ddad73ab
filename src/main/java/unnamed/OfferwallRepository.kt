/*
 * A singleton facade over the OfferManager object. Each fetch method creates a fresh
 * MutableLiveData, sets it to Loading and passes it to one manager call, so every caller observes
 * its own result stream. Three rectangle-game streams are instead cached and re-registered on the
 * manager on every getter call until clearAll drops them. Tutorial flags and triggers forward
 * straight to the manager. Only two fields live in this object itself: the current offer and a
 * game-started flag.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object OfferwallRepository : BaseModelHolder<OfferManager>() {

    /**
     * Kept separately from the manager's currentOffer, which holds a RectangleGame and is reached
     * through getGameState and setCurrentGame.
     */
    private var currentOffer: Offer? = null

    /**
     * Set by startGame and cleared only by resetGameStarted; it is read through isGameStarted.
     */
    private var gameStarted: Boolean = false

    /**
     * Each trigger method makes one call on the manager and keeps no state here.
     */
    fun triggerQ() {
        getManager().markBadgesTutorialShown()
    }

    fun triggerR() {
        getManager().markAdTutorialShown()
    }

    fun triggerS() {
        getManager().markChestTutorialShown()
    }

    fun triggerT() {
        getManager().markCalendarTutorialShown()
    }

    fun triggerU() {
        getManager().markCaptchaGivvyGameShown()
    }

    fun triggerV() {
        getManager().markMemoryGameShown()
    }

    fun triggerW() {
        getManager().setNotificationPromptShown()
    }

    fun triggerX() {
        getManager().incrementTicTacWins()
    }

    fun triggerY() {
        getManager().markLadderGameDialogShown()
    }

    /**
     * Assigning value uses setValue, which LiveData allows only on the main thread, so these fetch
     * methods must be called from it; the stream already holds Loading before the manager call
     * runs.
     */
    fun getBonusRewards() = MutableLiveData<Resource<BubbleGame>>().apply {
        value = Resource.Loading()
        getManager().fetchBonusRewards(this)
    }

    fun getUnlockedItems() = MutableLiveData<Resource<PuzzleGame>>().apply {
        value = Resource.Loading()
        getManager().fetchUnlockedItems(this)
    }

    fun getCreditBalance() = MutableLiveData<Resource<RewardStatus>>().apply {
        value = Resource.Loading()
        getManager().fetchCreditBalance(this)
    }

    fun collectChestById(chestId: String) = MutableLiveData<Resource<RewardStatus>>().apply {
        value = Resource.Loading()
        getManager().claimChest(this, chestId)
    }

    fun openGameChest(opened: Boolean, gameId: String) = MutableLiveData<Resource<RewardStatus>>().apply {
        value = Resource.Loading()
        getManager().startGame(this, opened, gameId)
    }

    fun getEarnedRewards(id: Int) = MutableLiveData<Resource<RewardStatus>>().apply {
        value = Resource.Loading()
        getManager().fetchEarnedRewards(this, id)
    }

    fun getChestById(chestId: String) = MutableLiveData<Resource<Chest>>().apply {
        value = Resource.Loading()
        getManager().openChest(this, chestId)
    }

    fun getChristmasCalendar() = MutableLiveData<Resource<ChristmasCalendar>>().apply {
        value = Resource.Loading()
        getManager().fetchHistory(this)
    }

    /**
     * Returns the OfferManager object itself, so every call here shares one manager instance and
     * its state.
     */
    fun getManager(): OfferManager {
        return OfferManager
    }

    fun getGameInfo(gameType: String) = MutableLiveData<Resource<SimpleResponse>>().apply {
        value = Resource.Loading()
        getManager().cancelAndFetchGame(this, gameType)
    }

    /**
     * Reads the manager's currentOffer, not this object's currentOffer field.
     */
    fun getGameState(): RectangleGame? {
        return getManager().currentOffer
    }

    /**
     * These streams outlive a single call: each is null until first requested and becomes null
     * again after clearAll.
     */
    private var rectangleGameLiveData: MutableLiveData<Resource<RectangleGame>>? = null
    private var secondaryGameLiveData: MutableLiveData<Resource<RectangleGame>>? = null
    private var tertiaryGameLiveData: MutableLiveData<Resource<RectangleGame>>? = null


    /**
     * Creates the stream on first use, then on every call re-registers it as the manager's
     * purchaseLiveData, so the manager writes to whichever stream was handed out last.
     */
    fun getTertiaryGameLiveData(): MutableLiveData<Resource<RectangleGame>> {
        if (tertiaryGameLiveData == null)
            tertiaryGameLiveData = MutableLiveData()
        val data = tertiaryGameLiveData!!
        getManager().purchaseLiveData = data
        return data
    }


    /**
     * Follows the same pattern as getTertiaryGameLiveData, but registers the stream as
     * claimLiveData.
     */
    fun getSecondaryGameLiveData(): MutableLiveData<Resource<RectangleGame>> {
        if (secondaryGameLiveData == null)
            secondaryGameLiveData = MutableLiveData()
        val data = secondaryGameLiveData!!
        getManager().claimLiveData = data
        return data
    }


    /**
     * Follows the same pattern as getTertiaryGameLiveData, but registers the stream as
     * offersLiveData.
     */
    fun getRectangleGameLiveData(): MutableLiveData<Resource<RectangleGame>> {
        if (rectangleGameLiveData == null)
            rectangleGameLiveData = MutableLiveData()
        val data = rectangleGameLiveData!!
        getManager().offersLiveData = data
        return data
    }


    fun getFriendLadder() = MutableLiveData<Resource<UserFriendLadderResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchLeaderboard(this)
    }

    /**
     * Returns the last offer passed to setCurrentOffer, or null if none has been set.
     */
    fun getCurrentOffer(): Offer? = currentOffer

    fun getGameList(): List<CalendarDay> {
        return getManager().chestList
    }

    fun getSimpleResponse() = MutableLiveData<Resource<SimpleResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchProfile(this)
    }

    /**
     * The flag getters read manager properties on every call; nothing is cached here.
     */
    fun isFlagN(): Boolean {
        return getManager().isCaptchaTutorialSeen
    }

    fun isFlagL(): Boolean {
        return getManager().isLadderGameDialogShown
    }

    fun isFlagO(): Boolean {
        return getManager().isAdTutorialSeen
    }

    fun isFlagM(): Boolean {
        return getManager().isTicTacTutorialSeen
    }

    fun isFlagP(): Boolean {
        return getManager().isChestTutorialSeen
    }

    fun isFlagQ(): Boolean {
        return getManager().isCalendarTutorialSeen
    }

    fun isFlagR(): Boolean {
        return getManager().isCaptchaGivvyGameSeen
    }

    fun isGameStarted(): Boolean {
        return gameStarted
    }

    fun isFlagS(): Boolean {
        return getManager().isMemoryGameSeen
    }

    /**
     * Forwards like the trigger methods above; returning a Unit call just yields Unit.
     */
    fun triggerO() {
        return getManager().markVideoTutorialShown()
    }

    fun triggerP() {
        return getManager().markCaptchaTutorialShown()
    }

    fun getOwnedChests(): List<Chest> {
        return getManager().ownedChests
    }

    fun getOffers() = MutableLiveData<Resource<AdditionalOffers>>().apply {
        value = Resource.Loading()
        getManager().fetchSummary(this)
    }

    fun getAdditionalOffers() = MutableLiveData<Resource<AdditionalOffers>>().apply {
        value = Resource.Loading()
        getManager().fetchStatus(this)
    }

    fun getLeftChestTime(chestId: String) = MutableLiveData<Resource<LeftChestTime>>().apply {
        value = Resource.Loading()
        getManager().openChestDetails(this, chestId)
    }

    /**
     * Here the id is an Int passed to fetchPage, unlike the String ids used by the chest methods
     * above.
     */
    fun getSimpleResponseById(chestId: Int) = MutableLiveData<Resource<SimpleResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchPage(this, chestId)
    }

    fun getRewardStatus(chestId: Int) = MutableLiveData<Resource<RewardStatus>>().apply {
        value = Resource.Loading()
        getManager().requestReward(this, chestId)
    }

    fun getStatusForIndex(index: Int) = MutableLiveData<Resource<RewardStatus>>().apply {
        value = Resource.Loading()
        getManager().submitScore(this, index)
    }

    /**
     * Has the same shape as openGameChest but routes to postGameStatus instead of startGame.
     */
    fun getGameChestWithAd(opened: Boolean, gameId: String) =
        MutableLiveData<Resource<RewardStatus>>().apply {
            value = Resource.Loading()
            getManager().postGameStatus(this, opened, gameId)
        }

    fun getOfferStatus(offerId: String) = MutableLiveData<Resource<RewardStatus>>().apply {
        value = Resource.Loading()
        getManager().requestOffer(this, offerId)
    }

    fun getGameTypeData(gameType: String) = MutableLiveData<Resource<SimpleResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchGameOffers(this, gameType)
    }

    fun getGameTypeInfo(gameId: String) = MutableLiveData<Resource<SimpleResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchGameScores(this, gameId)
    }

    fun getGameStatus(gameId: String, gameStatus: Int) = MutableLiveData<Resource<SimpleResponse>>().apply {
        value = Resource.Loading()
        getManager().moveGame(this, gameId, gameStatus)
    }

    /**
     * The manager takes level and gameType before the stream, unlike the other fetch calls, which
     * take the stream first.
     */
    fun getGameTypeHistory(level: Int, gameType: String) = MutableLiveData<Resource<DoublePrizeResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchGameList(level, gameType, this)
    }


    /**
     * Drops the three cached streams so the next getter builds new ones, then calls the manager's
     * clearAllLiveData.
     */
    fun clearAll() {
        tertiaryGameLiveData = null
        secondaryGameLiveData = null
        rectangleGameLiveData = null
        getManager().clearAllLiveData()
    }


    /**
     * This is the only writer of currentOffer; it takes a non-null Offer, so the field cannot be
     * set back to null through here.
     */
    fun setCurrentOffer(offer: Offer) {
        currentOffer = offer
    }

    fun setCurrentGame(data: RectangleGame?) {
        getManager().currentOffer = data
    }

    /**
     * A second start without resetGameStarted in between sends GAME_ALREADY_STARTED with the game
     * type; the flag is set to true either way.
     */
    fun startGame(gameType: String) {
        if (gameStarted)
            AnalyticsTracker.sendEvent(
                AnalyticsEvent.GAME_ALREADY_STARTED, mutableMapOf(
                    "gameType" to gameType
                )
            )
        gameStarted = true
    }

    fun resetGameStarted() {
        gameStarted = false
    }

}
