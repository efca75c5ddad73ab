/*
 * Gives screens one entry point to GameSocketManager. Each request method creates a fresh
 * MutableLiveData, sets it to Resource.Loading and passes it to the manager with its arguments, so
 * the caller can observe it straight away. Each getter method creates one LiveData per kind on
 * first use and keeps it in a field. It then assigns that LiveData to a matching manager property
 * on every call, so repeated callers share one instance. The remaining functions and properties
 * forward directly to manager setters and flags.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object AppStateRepository : BaseModelHolder<GameSocketManager>() {
    /**
     * Shared holder for getIntegerState; null until first requested, then kept for the object's
     * lifetime.
     */
    private var integerState: MutableLiveData<Resource<Int>>? = null
    private var integerStateTwo: MutableLiveData<Resource<Int>>? = null

    /**
     * Public, and nulled by clearWonBadgeState; getWonBadge recreates it whenever it is null.
     */
    var integerStateOne: MutableLiveData<Resource<BadgeInfo>>? = null

    var withdrawStatusState: MutableLiveData<Resource<UpdateWithdrawStatus>>? = null

    /**
     * Returns the GameSocketManager object itself, so every call below reaches the same shared
     * instance.
     */
    fun getViewModel(): GameSocketManager = GameSocketManager
    fun fetchAdvertisingInfo(aaid: String): MutableLiveData<Resource<SimpleResponse>> {
        val stateLiveData: MutableLiveData<Resource<SimpleResponse>> = MutableLiveData<Resource<SimpleResponse>>()
        // Setting value directly, rather than posting it, is only allowed on the main thread by
        // LiveData, so each request method like this one must be called there.
        stateLiveData.value = Resource.Loading()
        getViewModel().fetchRectangleGameByAaid(aaid, stateLiveData)
        return stateLiveData
    }

    fun setFlagOne(value: Boolean) {
        getViewModel().setEmailMissing(value)
    }

    fun loadRectangleGames(): MutableLiveData<Resource<SimpleResponse>> {
        val stateLiveData: MutableLiveData<Resource<SimpleResponse>> = MutableLiveData<Resource<SimpleResponse>>()
        stateLiveData.value = Resource.Loading()
        getViewModel().fetchRectangleGames(stateLiveData)
        return stateLiveData
    }

    fun setFlagTwo(value: Boolean) {
        getViewModel().setLoggedIn(value)
    }

    /**
     * Computed from the manager's flag on each read; nothing is cached here.
     */
    val isAvailable: Boolean
        get() = getViewModel().isRunning

    val count: Int
        get() = getViewModel().fetchGiveawayCredits()

    /**
     * The map and id are passed through unchanged, with the LiveData last.
     */
    fun fetchAdSession(adSessionMap: Map<String, Int>, adSessionId: String): MutableLiveData<Resource<AdSessionDataResponse>> {
        val stateLiveData: MutableLiveData<Resource<AdSessionDataResponse>> = MutableLiveData<Resource<AdSessionDataResponse>>()
        stateLiveData.value = Resource.Loading()
        getViewModel().requestAdSession(adSessionMap, adSessionId, stateLiveData)
        return stateLiveData
    }

    fun resetState() {
        getViewModel().refreshProfile()
    }

    fun clearWonBadgeState() {
        // Only drops this reference: the manager's chestLiveData still holds the old instance
        // until getWonBadge runs again and registers a new one.
        integerStateOne = null
    }

    fun uploadPhoto(photo: String): MutableLiveData<Resource<SimpleResponse>> {
        val stateLiveData: MutableLiveData<Resource<SimpleResponse>> = MutableLiveData<Resource<SimpleResponse>>()
        stateLiveData.value = Resource.Loading()
        getViewModel().fetchPhotoRectangle(photo, stateLiveData)
        return stateLiveData
    }

    fun setReferrerId(referrerId: String) {
        getViewModel().setReferrerId(referrerId)
    }

    fun stopSession() {
        getViewModel().resetGame()
    }

    fun loadCaptchaGames(): MutableLiveData<Resource<UserHearts>> {
        val stateLiveData: MutableLiveData<Resource<UserHearts>> = MutableLiveData<Resource<UserHearts>>()
        stateLiveData.value = Resource.Loading()
        getViewModel().fetchCaptchaGames(stateLiveData)
        return stateLiveData
    }

    fun isIndexValid(value: Int): Boolean {
        return getViewModel().canSolveCaptcha(value)
    }

    fun fetchGiveaway(giveawayId: String): MutableLiveData<Resource<ApiResponse<SimpleResponse>>> {
        val stateLiveData: MutableLiveData<Resource<ApiResponse<SimpleResponse>>> = MutableLiveData<Resource<ApiResponse<SimpleResponse>>>()
        stateLiveData.value = Resource.Loading()
        // Here the manager takes the LiveData before the id, the reverse of the other requests.
        getViewModel().fetchGiveaways(stateLiveData, giveawayId)
        return stateLiveData
    }

    fun hasPendingAction(): Boolean {
        return getViewModel().canPlayMoreGames
    }

    fun setEnabled(value: Boolean) {
        getViewModel().setPrefsFlag(value)
    }

    fun fetchByIndex(value: Int): MutableLiveData<Resource<RewardStatus>> {
        val stateLiveData: MutableLiveData<Resource<RewardStatus>> = MutableLiveData<Resource<RewardStatus>>()
        stateLiveData.value = Resource.Loading()
        getViewModel().fetchEarnCredits(value, stateLiveData)
        return stateLiveData
    }

    fun setIndex(value: Int) {
        getViewModel().setEarnCredits(value)
    }

    val isReady: Boolean
        get() = getViewModel().isHaveRefererId

    val isLoaded: Boolean
        get() = getViewModel().isEmailMissing

    fun markInfoPopUpShown(infoPopUpTag: String) {
        getViewModel().setInfoPopUpTag(infoPopUpTag)
    }

    fun loadUserHearts(): MutableLiveData<Resource<UserHearts>> {
        val stateLiveData: MutableLiveData<Resource<UserHearts>> = MutableLiveData<Resource<UserHearts>>()
        stateLiveData.value = Resource.Loading()
        getViewModel().fetchUserHearts(stateLiveData)
        return stateLiveData
    }

    fun isInfoPopUpShown(infoPopUpTag: String): Boolean {
        return getViewModel().isInfoPopUpShown(infoPopUpTag)
    }

    fun getWithdrawStatus(): MutableLiveData<Resource<UpdateWithdrawStatus>> {
        if (withdrawStatusState == null) withdrawStatusState = MutableLiveData()
        // Reassigned on every call, not only on creation, so the manager is pointed back at this
        // instance each time it is requested.
        getViewModel().statusLiveData = withdrawStatusState
        return withdrawStatusState!!
    }

    fun getStringValue(): String? {
        return getViewModel().authToken
    }

    fun getWonBadge(): MutableLiveData<Resource<BadgeInfo>> {
        if (integerStateOne == null) integerStateOne = MutableLiveData()
        getViewModel().chestLiveData = integerStateOne
        return integerStateOne!!
    }

    fun isFinished(): Boolean {
        return getViewModel().isGameActive
    }

    fun getIntegerState(): MutableLiveData<Resource<Int>> {
        if (integerState == null) integerState = MutableLiveData()
        getViewModel().userCreditsLiveData = integerState
        return integerState!!
    }

    fun getIntegerStateTwo(): MutableLiveData<Resource<Int>> {
        if (integerStateTwo == null) integerStateTwo = MutableLiveData()
        getViewModel().earnCreditsLiveData = integerStateTwo
        return integerStateTwo!!
    }

    val isConnected: Boolean
        get() = getViewModel().isCaptchaEnabled
}
