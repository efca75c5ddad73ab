package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A process-wide singleton whose manager is always OfferManager. The current offer and the started
 * flag live here across screens.
 */
object OfferwallRepository : BaseModelHolder<OfferManager>() {

    private var currentOffer: Offer? = null

    private var gameStarted: Boolean = false

    fun triggerQ() {
        getManager().invokeQ()
    }

    fun triggerR() {
        getManager().invokeR()
    }

    fun triggerS() {
        getManager().invokeS()
    }

    fun triggerT() {
        getManager().invokeT()
    }

    fun triggerU() {
        getManager().invokeU()
    }

    fun triggerV() {
        getManager().invokeV()
    }

    fun triggerW() {
        getManager().invokeW()
    }

    fun triggerX() {
        getManager().invokeX()
    }

    fun triggerY() {
        getManager().invokeY()
    }

    /**
     * Each fetch returns a new LiveData already set to Loading, so observers see Loading before
     * the manager posts the result. Callers must observe the returned instance, and every call
     * starts a separate request. Setting value directly requires the main thread.
     */
    fun getBonusRewards() = MutableLiveData<Resource<BubbleGameConfig>>().apply {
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
        getManager().collectChestById(this, chestId)
    }

    fun openGameChest(opened: Boolean, gameId: String) = MutableLiveData<Resource<RewardStatus>>().apply {
        value = Resource.Loading()
        getManager().openGameChest(this, opened, gameId)
    }

    fun getEarnedRewards(id: Int) = MutableLiveData<Resource<RewardStatus>>().apply {
        value = Resource.Loading()
        getManager().fetchEarnedRewards(this, id)
    }

    fun getChestById(chestId: String) = MutableLiveData<Resource<Chest>>().apply {
        value = Resource.Loading()
        getManager().fetchChest(this, chestId)
    }

    fun getChristmasCalendar() = MutableLiveData<Resource<ChristmasCalendar>>().apply {
        value = Resource.Loading()
        getManager().fetchChristmasCalendar(this)
    }

    fun getManager(): OfferManager {
        return OfferManager
    }

    fun getGameInfo(gameType: String) = MutableLiveData<Resource<SimpleResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchGameInfo(this, gameType)
    }

    /**
     * Returns the manager's RectangleGame, which is separate from the Offer held in currentOffer.
     */
    fun getGameState(): RectangleGame {
        return getManager().getCurrentOffer()
    }

    private var rectangleGameLiveData: MutableLiveData<Resource<RectangleGame>>? = null
    private var secondaryGameLiveData: MutableLiveData<Resource<RectangleGame>>? = null
    private var tertiaryGameLiveData: MutableLiveData<Resource<RectangleGame>>? = null


    /**
     * Created once and reused until clearAll. It is re-registered with the manager on every call,
     * so the manager always posts to the instance handed out.
     */
    fun getTertiaryGameLiveData(): MutableLiveData<Resource<RectangleGame>> {
        if (tertiaryGameLiveData == null)
            tertiaryGameLiveData = MutableLiveData()
        val data = tertiaryGameLiveData!!
        getManager().setPurchaseLiveData(data)
        return data
    }


    fun getSecondaryGameLiveData(): MutableLiveData<Resource<RectangleGame>> {
        if (secondaryGameLiveData == null)
            secondaryGameLiveData = MutableLiveData()
        val data = secondaryGameLiveData!!
        getManager().setClaimLiveData(data)
        return data
    }


    fun getRectangleGameLiveData(): MutableLiveData<Resource<RectangleGame>> {
        if (rectangleGameLiveData == null)
            rectangleGameLiveData = MutableLiveData()
        val data = rectangleGameLiveData!!
        getManager().setOffersLiveData(data)
        return data
    }


    fun getFriendLadder() = MutableLiveData<Resource<UserFriendLadderResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchFriendLadder(this)
    }

    /**
     * Null until setCurrentOffer runs. clearAll does not reset it.
     */
    fun getCurrentOffer(): Offer? = currentOffer

    fun getGameList(): List<CalendarDay> {
        return getManager().getChestList()
    }

    fun getSimpleResponse() = MutableLiveData<Resource<SimpleResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchSimpleResponse(this)
    }

    fun isFlagN(): Boolean {
        return getManager().isFlagN()
    }

    fun isFlagL(): Boolean {
        return getManager().isFlagL()
    }

    fun isFlagO(): Boolean {
        return getManager().isFlagO()
    }

    fun isFlagM(): Boolean {
        return getManager().isFlagM()
    }

    fun isFlagP(): Boolean {
        return getManager().isFlagP()
    }

    fun isFlagQ(): Boolean {
        return getManager().isFlagQ()
    }

    fun isFlagR(): Boolean {
        return getManager().isFlagR()
    }

    fun isGameStarted(): Boolean {
        return gameStarted
    }

    fun isFlagS(): Boolean {
        return getManager().isFlagS()
    }

    fun triggerO() {
        return getManager().invokeO()
    }

    fun triggerP() {
        return getManager().invokeP()
    }

    fun getOwnedChests(): MutableList<Chest> {
        return getManager().getOwnedChests()
    }

    fun getOffers() = MutableLiveData<Resource<AdditionalOffers>>().apply {
        value = Resource.Loading()
        getManager().fetchOffers(this)
    }

    fun getAdditionalOffers() = MutableLiveData<Resource<AdditionalOffers>>().apply {
        value = Resource.Loading()
        getManager().fetchAdditionalOffers(this)
    }

    fun getLeftChestTime(chestId: String) = MutableLiveData<Resource<LeftChestTime>>().apply {
        value = Resource.Loading()
        getManager().fetchLeftChestTime(this, chestId)
    }

    fun getSimpleResponseById(chestId: Int) = MutableLiveData<Resource<SimpleResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchSimpleResponseById(this, chestId)
    }

    fun getRewardStatus(chestId: Int) = MutableLiveData<Resource<RewardStatus>>().apply {
        value = Resource.Loading()
        getManager().fetchRewardStatus(this, chestId)
    }

    fun getStatusForIndex(index: Int) = MutableLiveData<Resource<RewardStatus>>().apply {
        value = Resource.Loading()
        getManager().fetchStatusForIndex(this, index)
    }

    /**
     * Same contract as openGameChest, but it goes through the manager's ad variant.
     */
    fun getGameChestWithAd(opened: Boolean, gameId: String) =
        MutableLiveData<Resource<RewardStatus>>().apply {
            value = Resource.Loading()
            getManager().openGameChestWithAd(this, opened, gameId)
        }

    fun getOfferStatus(offerId: String) = MutableLiveData<Resource<RewardStatus>>().apply {
        value = Resource.Loading()
        getManager().fetchOfferStatus(this, offerId)
    }

    fun getGameTypeData(gameType: String) = MutableLiveData<Resource<SimpleResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchGameTypeData(this, gameType)
    }

    fun getGameTypeInfo(gameId: String) = MutableLiveData<Resource<SimpleResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchGameTypeInfo(this, gameId)
    }

    fun getGameStatus(gameId: String, gameStatus: Int) = MutableLiveData<Resource<SimpleResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchGameStatus(this, gameId, gameStatus)
    }

    /**
     * The manager takes the LiveData last here, after level and gameType.
     */
    fun getGameTypeHistory(level: Int, gameType: String) = MutableLiveData<Resource<DoublePrizeResponse>>().apply {
        value = Resource.Loading()
        getManager().fetchGameTypeHistory(level, gameType, this)
    }


    /**
     * Drops the three cached LiveData so that the next getter creates and registers a fresh one.
     * currentOffer and gameStarted keep their values.
     */
    fun clearAll() {
        tertiaryGameLiveData = null
        secondaryGameLiveData = null
        rectangleGameLiveData = null
        getManager().clearAllLiveData()
    }


    fun setCurrentOffer(offer: Offer) {
        currentOffer = offer
    }

    /**
     * Stored in the manager, not in currentOffer, and read back through getGameState.
     */
    fun setCurrentGame(data: RectangleGame) {
        getManager().setCurrentOffer(data)
    }

    /**
     * A repeated start still sets the flag, but it logs GAME_ALREADY_STARTED with the game type.
     * Call resetGameStarted when a game ends, or the next start is reported as a duplicate.
     */
    fun startGame(gameType: String) {
        if (gameStarted)
            AnalyticsTracker.sendEvent(
                AnalyticsEvent.GAME_ALREADY_STARTED, mapOf(
                    "gameType" to gameType
                )
            )
        gameStarted = true
    }

    fun resetGameStarted() {
        gameStarted = false
    }

}
