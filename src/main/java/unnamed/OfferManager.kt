/*
 * Keeps the player's tutorial and dialog flags and relays game, offer, chest and reward requests
 * to RectangleGameRepository. Local flags are read and written straight through TutorialPrefs.
 * Each remote call passes a success lambda and an error lambda. The success lambda usually updates
 * UserSession first (credits, chest list, play counts) and then posts the result to the caller's
 * LiveData. The chest helpers keep UserSession.user.chests in step with the server without
 * refetching the user.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import java.util.ArrayList

/**
 * Singleton repository. Every request sends the stored user id, and each callback reports through
 * the MutableLiveData passed in, as Resource.Success or Resource.Error.
 */
object OfferManager: BaseRepository() {
    /**
     * These four holders are set to null only by clearAllLiveData, and no other code in this
     * object assigns or reads them.
     */
    var offersLiveData: MutableLiveData<Resource<RectangleGame>>? = null
    var currentOffer: RectangleGame? = null
    var claimLiveData: MutableLiveData<Resource<RectangleGame>>? = null
    var purchaseLiveData: MutableLiveData<Resource<RectangleGame>>? = null

    /**
     * Both getters return the shared objects on every access, so no copy or cache is kept here and
     * every flag read reflects the current preference value.
     */
    val dataSource: TutorialPrefs
        get() = TutorialPrefs
    val remoteApi: RectangleGameRepository
        get() = RectangleGameRepository

    val isLadderGameDialogShown: Boolean
        get() = dataSource.getLadderGameDialogShown()

    val isTicTacTutorialSeen: Boolean
        get() = dataSource.isTicTacTutorialSeen
    val ticTacWins: Int
        get() = dataSource.getTicTacWins()

    val isCaptchaTutorialSeen: Boolean
        get() = dataSource.isCaptchaTutorialSeen

    val isAdTutorialSeen: Boolean
        get() = dataSource.isAdTutorialSeen

    val isChestTutorialSeen: Boolean
        get() = dataSource.isChestTutorialSeen

    val isCalendarTutorialSeen: Boolean
        get() = dataSource.isCalendarTutorialSeen

    val isCaptchaGivvyGameSeen: Boolean
        get() = dataSource.isCaptchaGivvyGameSeen

    val isMemoryGameSeen: Boolean
        get() = dataSource.isMemoryGameSeen

    /**
     * When no user is loaded this returns a new empty list, so callers get an empty list instead
     * of null, and anything added to that fallback is not kept.
     */
    val chestList: List<CalendarDay>
        get() = UserSession.user?.calendar ?: ArrayList()

    val ownedChests: List<Chest>
        get() = UserSession.user?.chests ?: ArrayList()

    /**
     * Sets the tic-tac tutorial flag, which is the flag that isTicTacTutorialSeen reads back.
     */
    fun markVideoTutorialShown() {
        dataSource.markTicTacTutorialShown()
    }

    fun markCaptchaTutorialShown() {
        dataSource.markCaptchaTutorialShown()
    }

    /**
     * Writes the chest speed-up tutorial flag; no getter in this object reads that flag.
     */
    fun markBadgesTutorialShown() {
        dataSource.markChestSpeedUpTutorialShown()
    }

    fun markAdTutorialShown() {
        dataSource.markAdTutorialShown()
    }

    fun markChestTutorialShown() {
        dataSource.markChestTutorialShown()
    }

    fun markCalendarTutorialShown() {
        dataSource.markCalendarTutorialShown()
    }

    fun markCaptchaGivvyGameShown() {
        dataSource.markCaptchaGivvyGameShown()
    }

    fun markMemoryGameShown() {
        dataSource.markMemoryGameShown()
    }

    /**
     * Writes the offerwall tutorial flag in preferences.
     */
    fun setNotificationPromptShown() {
        dataSource.markOfferwallTutorialShown()
    }

    fun incrementTicTacWins() {
        dataSource.incrementTicTacWins()
    }

    fun markLadderGameDialogShown() {
        dataSource.markLadderGameDialogShown()
    }

    /**
     * The success result is wrapped in a RewardStatus built from earnCredits, and its credits
     * field is then set from userCoinsCount. For example, a response with earnCredits 50 and
     * userCoinsCount 1200 produces a status carrying 50 earned and 1200 credits.
     */
    fun fetchGameList(page: Int, gameType: String, temporaryLiveData: MutableLiveData<Resource<DoublePrizeResponse>>) {
        remoteApi.fetchGameList({ doublePrizeResponse ->
            val rewardStatus = RewardStatus(doublePrizeResponse.earnCredits)
            // credits is replaced with the response's userCredits before the status reaches
            // UserSession.
            rewardStatus.credits = doublePrizeResponse.userCoinsCount
            // LiveData.setValue must run on the main thread, so the session update and the post
            // are moved there together. The error lambda calls setValue directly.
            MainThreadRunner.runOnMainThread {
                UserSession.addEarnedCredits(rewardStatus)
                // The session is updated before the post, so observers that read UserSession on
                // Success already see the new credits.
                temporaryLiveData.setValue(Resource.Success(doublePrizeResponse))
            }
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, page, gameType, dataSource!!.getUserId())
    }

    fun fetchHistory(temporaryLiveData: MutableLiveData<Resource<ChristmasCalendar>>) {
        remoteApi.fetchHistory({ balance ->
            temporaryLiveData.setValue(Resource.Success(balance))
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId())
    }

    fun fetchCreditBalance(temporaryLiveData: MutableLiveData<Resource<RewardStatus>>) {
        // The order is: record any awarded chest, update the ad flags, add credits, and only then
        // notify the caller.
        remoteApi.fetchBalance({ balance ->
            collectChest(balance)
            // The flag is only ever turned off here. A true or null value in the response leaves
            // the user's current value unchanged.
            if (balance.canWatchMoreVideos == false) {
                UserSession.user?.canWatchMoreVideos = false
            }
            UserSession.user?.numberOfAvailableAds = balance.numberOfAvailableAds
            UserSession.addEarnedCredits(balance)
            temporaryLiveData.setValue(Resource.Success(balance))
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId())
    }

    fun fetchUnlockedItems(temporaryLiveData: MutableLiveData<Resource<PuzzleGame>>) {
        remoteApi.fetchRewards({ puzzleGame ->
            temporaryLiveData.setValue(Resource.Success(puzzleGame))
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId())
    }

    fun fetchSummary(temporaryLiveData: MutableLiveData<Resource<AdditionalOffers>>) {
        remoteApi.fetchSummary({ result -> temporaryLiveData.setValue(Resource.Success(result)) },
            { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId())

    }


    fun fetchBonusRewards(temporaryLiveData: MutableLiveData<Resource<BubbleGame>>) {
        remoteApi.fetchStats({ bubbleGameConfig -> temporaryLiveData.setValue(Resource.Success(bubbleGameConfig)) },
            { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId())
    }

    fun fetchEarnedRewards(temporaryLiveData: MutableLiveData<Resource<RewardStatus>>, earnCredits: Int) {
        // The daily-reward endpoint is called with the caller's earnCredits amount. The returned
        // status is added to the session before it is posted.
        remoteApi.claimDailyReward({ int ->
            UserSession.addEarnedCredits(int)
            temporaryLiveData.setValue(Resource.Success(int))
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId(), earnCredits)
    }

    fun cancelAndFetchGame(temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>, gameId: String) {
        // The server result is discarded and an empty SimpleResponse is posted, so observers of
        // this call and the three below learn only whether it succeeded or failed.
        remoteApi.cancelAndFetchGame({ result -> temporaryLiveData.setValue(Resource.Success(SimpleResponse())) },
            { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId(), gameId)

    }

    fun fetchGameScores(temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>, gameType: String) {
        remoteApi.fetchGameScores({ result -> temporaryLiveData.setValue(Resource.Success(SimpleResponse())) },
            { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId(), gameType)

    }

    fun fetchGameOffers(temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>, gameType: String) {
        remoteApi.fetchGameOffers({ result -> temporaryLiveData.setValue(Resource.Success(SimpleResponse())) },
            { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId(), gameType)

    }

    fun moveGame(temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>, gameId: String, move: Int) {
        remoteApi.sendUserMove({ result -> temporaryLiveData.setValue(Resource.Success(SimpleResponse())) },
            { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId(), gameId, move)

    }


    /**
     * The chest calls pass chestId before the user id, which is the reverse of the other requests'
     * argument order.
     */
    fun openChestDetails(temporaryLiveData: MutableLiveData<Resource<LeftChestTime>>, chestId: String) {
        remoteApi.openChestDetails({ result ->
            UserSession.user?.updateChestRemainingTime(chestId, result.remainingTime ?: "0")
            temporaryLiveData.setValue(Resource.Success(result))
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, chestId, dataSource!!.getUserId())
    }

    /**
     * If there is no user or no chest list, the success lambda posts nothing, and the caller's
     * LiveData receives neither Success nor Error.
     */
    fun openChest(temporaryLiveData: MutableLiveData<Resource<Chest>>, chestId: String) {
        remoteApi.openChest({ chest ->
            val chests = UserSession.user?.chests
            if (chests != null) {
                // Replace the stored copy of the opened chest with the server's version
                for (currentChest in chests) {
                    if (currentChest.getId() == chest.getId()) {
                        // Only the first chest with a matching id is removed. Breaking right after
                        // the removal keeps the loop from continuing over a list it has just
                        // changed.
                        chests.remove(currentChest)
                        break
                    }
                }
                // The server's chest is appended whether or not a match was found, so the opened
                // chest moves to the end of the list.
                chests.add(chest)
                temporaryLiveData.setValue(Resource.Success(chest))
            }
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, chestId, dataSource!!.getUserId())
    }

    fun startGame(temporaryLiveData: MutableLiveData<Resource<RewardStatus>>, isDouble: Boolean, gameId: String) {
        remoteApi.startGame({ result ->
            val user = UserSession.user
            // Any awarded chest is added to the slots before the user's counters are touched.
            collectChest(result)
            if (user != null)
                user.applyEarnedCredits(result)
            if (user != null)
                user.canPlayMoreBubbleGames = result.canPlayMoreBubbleGames
            // Both bubble-game counts are copied only when both are present, so the stored count
            // and maximum always come from the same response.
            if (result.numberOfAvailableBubbleGames != null && result.numberOfAvailableBubbleGamesMax != null) {
                if (user != null) user.numberOfAvailableBubbleGames = result.numberOfAvailableBubbleGames
                if (user != null) user.numberOfAvailableBubbleGamesMax = result.numberOfAvailableBubbleGamesMax
            }
            if (user != null)
                // A null needToWatchVideoToPlay is treated as false.
                user.needToWatchVideoToPlay = result.needToWatchVideoToPlay == true
            // addEarnedCredits is skipped when earnCredits is 0. applyEarnedCredits above still
            // runs for every response when a user is loaded.
            if (result.earnCredits != 0)
                UserSession.addEarnedCredits(result)
            // The "math" observers are notified before the caller's LiveData, so they react to the
            // updated user first.
            ObserverHub.notifyObservers("math")
            temporaryLiveData.setValue(Resource.Success(result))
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId(), gameId, isDouble)
    }

    fun postGameStatus(temporaryLiveData: MutableLiveData<Resource<RewardStatus>>, isDouble: Boolean, gameId: String) {
        // This follows the same steps as startGame, but for the puzzle-game fields.
        remoteApi.postGameStatus({ result ->
            val user = UserSession.user
            collectChest(result)
            if (user != null)
                user.applyEarnedCredits(result)
            if (user != null)
                user.canPlayMorePuzzleGames = result.canPlayMorePuzzleGames
            if (result.numberOfAvailablePuzzleGames != null && result.numberOfAvailablePuzzleGamesMax != null) {
                if (user != null) user.numberOfAvailablePuzzleGames = result.numberOfAvailablePuzzleGames
                if (user != null) user.numberOfAvailablePuzzleGamesMax = result.numberOfAvailablePuzzleGamesMax
            }
            if (user != null)
                user.needToWatchVideoToPlay = result.needToWatchVideoToPlay == true
            if (result.earnCredits != 0)
                UserSession.addEarnedCredits(result)
            ObserverHub.notifyObservers("math")
            temporaryLiveData.setValue(Resource.Success(result))
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId(), gameId, isDouble)
    }

    fun requestOffer(temporaryLiveData: MutableLiveData<Resource<RewardStatus>>, offerId: String) {
        // The result is posted before the credits are added. Because setValue delivers
        // synchronously to active observers, those observers still see the old session balance.
        remoteApi.requestOffer({ balance ->
            temporaryLiveData.setValue(Resource.Success(balance))
            UserSession.addEarnedCredits(balance)
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId(), offerId)
    }

    fun requestReward(temporaryLiveData: MutableLiveData<Resource<RewardStatus>>, earnCredits: Int) {
        remoteApi.requestReward({ balance ->
            temporaryLiveData.setValue(Resource.Success(balance))
            UserSession.addEarnedCredits(balance)
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId(), earnCredits)
    }

    fun fetchLeaderboard(temporaryLiveData: MutableLiveData<Resource<UserFriendLadderResponse>>) {
        remoteApi.fetchLeaderboard({ gameList -> temporaryLiveData.setValue(Resource.Success(gameList)) },
            { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId())

    }


    fun clearOfferForGame(gameType: String?) {
        // This is a fire-and-forget call with no callbacks, so the caller gets no report of its
        // result. A null gameType is passed through unchanged.
        remoteApi.requestStatus(dataSource!!.getUserId(), gameType, true)
    }

    fun clearAllLiveData() {
        offersLiveData = null
        currentOffer = null
        purchaseLiveData = null
        claimLiveData = null
        // Besides nulling the holders, this calls remoteApi.reset().
        remoteApi.reset()
    }

    // Adds an awarded chest to the user's slots and reports when all four slots are taken
    private fun collectChest(status: RewardStatus) {
        val chestAward = status.chest
        if (chestAward != null) {
            val chests = UserSession.user?.chests
            chests?.add(chestAward)
            // The check is for exactly four. Going from 3 chests to 4 sends the event once, and
            // adding a fifth to 4 sends nothing.
            if (chests?.size == 4) {
                AnalyticsTracker.sendEvent(AnalyticsEvent.OFFERWALL_CHESTS_FULL_SLOTS)
            }
        }
    }

    fun claimChest(temporaryLiveData: MutableLiveData<Resource<RewardStatus>>, chestId: String) {
        remoteApi.claimChest({ balance ->
            UserSession.user?.removeChest(chestId)
            UserSession.addEarnedCredits(balance)
            temporaryLiveData.setValue(Resource.Success(balance))
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, chestId, dataSource!!.getUserId())
    }

    fun submitScore(temporaryLiveData: MutableLiveData<Resource<RewardStatus>>, value: Int) {
        remoteApi.submitScore({ balance ->
            temporaryLiveData.setValue(Resource.Success(balance))
            UserSession.addEarnedCredits(balance)
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId(), value)

    }

    fun fetchStatus(temporaryLiveData: MutableLiveData<Resource<AdditionalOffers>>) {
        remoteApi.fetchStatus({ gameList -> temporaryLiveData.setValue(Resource.Success(gameList)) },
            { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId())

    }

    fun fetchProfile(temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>) {
        // Unlike the other calls, this adds page.credits through addCredits instead of
        // addEarnedCredits with a RewardStatus. Only an empty SimpleResponse is posted.
        remoteApi.fetchProfile({ page ->
            UserSession.addCredits(page.credits)
            temporaryLiveData.setValue(Resource.Success(SimpleResponse()))
        }, { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId())

    }

    fun fetchPage(temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>, pageId: Int) {
        // The fetched page is discarded. Callers get only an empty SimpleResponse on success.
        remoteApi.fetchPage({ page -> temporaryLiveData.setValue(Resource.Success(SimpleResponse())) },
            { error -> temporaryLiveData.setValue(Resource.Error(error)) }, dataSource!!.getUserId(), pageId)

    }

}
