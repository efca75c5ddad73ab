package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A singleton over GameSocketManager; most fetch methods build a new LiveData per call and hand it
 * to the view model.
 */
object AppStateRepository : BaseRepositoryViewModel<GameSocketManager>() {
    var integerState: MutableLiveData<Resource<Int>>? = null
    var integerStateTwo: MutableLiveData<Resource<Int>>? = null

    var integerStateOne: MutableLiveData<Resource<WonBadge>>? = null

    var withdrawStatusState: MutableLiveData<Resource<UpdateWithdrawStatus>>? = null

    override fun getViewModel(): GameSocketManager = GameSocketManager
    fun fetchAdvertisingInfo(aaid: String): MutableLiveData<Resource<SimpleResponse>> {
        // A fresh instance per call, so one request's result never reaches observers of another.
        val stateLiveData: MutableLiveData<Resource<SimpleResponse>> = MutableLiveData<Resource<SimpleResponse>>()
        // Loading is applied before the request is started.
        stateLiveData.a(Resource.Loading())
        getViewModel().fetchRectangleGameByAaid(aaid, stateLiveData)
        return stateLiveData
    }

    /**
     * Writes isEmailMissing, the flag that isLoaded reads back.
     */
    fun setFlagOne(value: Boolean) {
        getViewModel().isEmailMissing = value
    }

    fun loadRectangleGames(): MutableLiveData<Resource<SimpleResponse>> {
        val stateLiveData: MutableLiveData<Resource<SimpleResponse>> = MutableLiveData<Resource<SimpleResponse>>()
        stateLiveData.a(Resource.Loading())
        getViewModel().fetchRectangleGames(stateLiveData)
        return stateLiveData
    }

    fun setFlagTwo(value: Boolean) {
        getViewModel().isLoggedIn = value
    }

    /**
     * Read from the view model on every access; nothing is cached here.
     */
    val isAvailable: Boolean
        get() = getViewModel().isRunning

    val count: Int
        get() = getViewModel().fetchGiveawayCredits()

    fun fetchAdSession(adSessionMap: Map<String, Int>, adSessionId: String): MutableLiveData<Resource<AdSessionDataResponse>> {
        val stateLiveData: MutableLiveData<Resource<AdSessionDataResponse>> = MutableLiveData<Resource<AdSessionDataResponse>>()
        stateLiveData.a(Resource.Loading())
        getViewModel().requestAdSession(adSessionMap, adSessionId, stateLiveData)
        return stateLiveData
    }

    fun resetState() {
        getViewModel().refreshProfile()
    }

    /**
     * After clearing, the next getWonBadge creates and registers a new LiveData, so old observers
     * stop receiving results.
     */
    fun clearWonBadgeState() {
        integerStateOne = null
    }

    fun uploadPhoto(photo: String): MutableLiveData<Resource<SimpleResponse>> {
        val stateLiveData: MutableLiveData<Resource<SimpleResponse>> = MutableLiveData<Resource<SimpleResponse>>()
        stateLiveData.a(Resource.Loading())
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
        stateLiveData.a(Resource.Loading())
        getViewModel().fetchCaptchaGames(stateLiveData)
        return stateLiveData
    }

    fun isIndexValid(value: Int): Boolean {
        return getViewModel().canSolveCaptcha(value)
    }

    fun fetchGiveaway(giveawayId: String): MutableLiveData<Resource<ApiResponse<SimpleResponse>>> {
        val stateLiveData: MutableLiveData<Resource<ApiResponse<SimpleResponse>>> = MutableLiveData<Resource<ApiResponse<SimpleResponse>>>()
        stateLiveData.a(Resource.Loading())
        getViewModel().fetchGiveaways(stateLiveData, giveawayId)
        return stateLiveData
    }

    fun hasPendingAction(): Boolean {
        return getViewModel().canPlayMoreGames()
    }

    fun setEnabled(value: Boolean) {
        getViewModel().setPrefsFlag(value)
    }

    fun fetchByIndex(value: Int): MutableLiveData<Resource<RewardStatus>> {
        val stateLiveData: MutableLiveData<Resource<RewardStatus>> = MutableLiveData<Resource<RewardStatus>>()
        stateLiveData.a(Resource.Loading())
        getViewModel().fetchEarnCredits(value, stateLiveData)
        return stateLiveData
    }

    fun setIndex(value: Int) {
        getViewModel().setEarnCredits(value)
    }

    /**
     * Reports hasReferrer from the view model.
     */
    val isReady: Boolean
        get() = getViewModel().hasReferrer()

    /**
     * Reports isEmailMissing, as last set by setFlagOne.
     */
    val isLoaded: Boolean
        get() = getViewModel().isEmailMissing

    fun markInfoPopUpShown(infoPopUpTag: String) {
        getViewModel().setInfoPopUpTag(infoPopUpTag)
    }

    fun loadUserHearts(): MutableLiveData<Resource<UserHearts>> {
        val stateLiveData: MutableLiveData<Resource<UserHearts>> = MutableLiveData<Resource<UserHearts>>()
        stateLiveData.a(Resource.Loading())
        getViewModel().setUserHeartsLiveData(stateLiveData)
        return stateLiveData
    }

    fun isInfoPopUpShown(infoPopUpTag: String): Boolean {
        return getViewModel().isInfoPopUpShown(infoPopUpTag)
    }

    /**
     * Created once and reused, but registered with the view model again on every call.
     */
    fun getWithdrawStatus(): MutableLiveData<Resource<UpdateWithdrawStatus>> {
        if (withdrawStatusState == null) withdrawStatusState = MutableLiveData()
        getViewModel().setStatusLiveData(withdrawStatusState!!)
        return withdrawStatusState!!
    }

    fun getStringValue(): String? {
        return getViewModel().authToken
    }

    /**
     * Same lazy pattern as getWithdrawStatus; clearWonBadgeState resets it.
     */
    fun getWonBadge(): MutableLiveData<Resource<WonBadge>> {
        if (integerStateOne == null) integerStateOne = MutableLiveData()
        getViewModel().setChestLiveData(integerStateOne!!)
        return integerStateOne!!
    }

    fun isFinished(): Boolean {
        return getViewModel().isGameActive
    }

    /**
     * Credit updates go to one shared LiveData, created on first call.
     */
    fun getIntegerState(): MutableLiveData<Resource<Int>> {
        if (integerState == null) integerState = MutableLiveData()
        getViewModel().setUserCreditsLiveData(integerState!!)
        return integerState!!
    }

    fun getIntegerStateTwo(): MutableLiveData<Resource<Int>> {
        if (integerStateTwo == null) integerStateTwo = MutableLiveData()
        getViewModel().setEarnCreditsLiveData(integerStateTwo!!)
        return integerStateTwo!!
    }

    val isConnected: Boolean
        get() = getViewModel().isCaptchaEnabled
}
