/*
 * Keeps one socket.io connection to the game server and turns its events into updates of the user
 * session, stored prefs and LiveData holders, next to REST calls on RewardApi that post Success or
 * Error Resources into LiveData supplied by the caller. connect or joinRoom builds the socket,
 * emits "join" with the user and device id, then attaches the listener objects below by event
 * name. Each game or credit event listener parses its JSONObject payload with org.json or Gson and
 * hands the result to updateCredits, addChest, dispatchRectangleGame or a LiveData, mostly through
 * MainThreadRunner. The singleton's fields socket, isJoined, offersRegistered, isRunning and
 * lastPingNanos are shared by socket-thread listeners and main-thread callers. PingHandler acts as
 * a watchdog that rebuilds and rejoins the socket when no ping follows within 15 seconds.
 */
package unnamed

import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.quadalin.base.application.BaseApplication
import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONException
import org.json.JSONObject
import java.sql.Date
import java.sql.Timestamp
import java.text.SimpleDateFormat

/**
 * As an object this holds the one socket and flag set for the whole process; extending
 * BaseBalanceListener lets it forward credit and user changes to the LiveData fields below.
 */
object GameSocketManager : BaseBalanceListener() {
    /**
     * Swapped only by connect and disconnect; after disconnect it holds a fresh, unconnected
     * socket rather than null.
     */
    var socket: Socket? = null
        private set
    private val gson = Gson()
    /**
     * The no-argument Handler binds to the Looper of the thread that first touches this object, so
     * that thread must have one, and PingHandler's delayed reconnects run there.
     */
    private val mainHandler = Handler()
    /**
     * Set to true by the game event handlers and by setPaused(false).
     */
    var isRunning = false
    /**
     * Lets joinRoom(false) return early once a join was emitted; connect and disconnect clear it.
     */
    private var isJoined = false
    /**
     * registerOffers returns at once while this is true; disconnect clears it together with the
     * listeners.
     */
    private var offersRegistered = false
    /**
     * System.nanoTime() of the last ping, or -1 before any ping and right after a watchdog
     * reconnect.
     */
    var lastPingNanos: Long = -1
    /**
     * These holders stay null until outside code assigns them; every post to them uses ?. so
     * events arriving meanwhile are dropped.
     */
    var userCreditsLiveData: MutableLiveData<Resource<Int>>? = null
    var earnCreditsLiveData: MutableLiveData<Resource<Int>>? = null
    var chestLiveData: MutableLiveData<Resource<BadgeInfo>>? = null
    var statusLiveData: MutableLiveData<Resource<UpdateWithdrawStatus>>? = null
    /**
     * Which event each listener serves is set in registerOffers by field name, not by the handler
     * object's name; for example updateUserCreditsListener holds GiveawayCreditsHandler and is
     * bound to "updateUserCredits".
     */
    private val updateGiveawayListener: Emitter.Listener = GiveawayEntriesHandler
    private val finishCaptchaGameListener: Emitter.Listener = CaptchaStatusHandler
    private val updateUserCreditsListener: Emitter.Listener = GiveawayCreditsHandler
    private val newGameStartedListener: Emitter.Listener = RectangleGameHandler
    private val ticTacMoveListener: Emitter.Listener = GiveawayUpdateHandler
    private val newWithdrawRequestListener: Emitter.Listener = GameStatusHandler
    private val updateWithdrawStatusListener: Emitter.Listener = UpdateCreditsHandler
    private val userWinBadgeListener: Emitter.Listener = ChestNotificationHandler
    private val finishGameListener: Emitter.Listener = FinishGameHandler
    private val pingListener: Emitter.Listener = PingHandler

    /**
     * Returns the PrefsStore object itself, so every getter and setter below reads and writes the
     * same store.
     */
    val prefs: PrefsStore
        get() = PrefsStore

    /**
     * Each access creates a new Retrofit proxy through RetrofitClient.retrofit.create.
     */
    val api: RewardApi
        get() = RetrofitClient.retrofit.create(RewardApi::class.java)

    /**
     * Adapts a success lambda and a failure lambda into an ApiCallback, so each request can state
     * both inline.
     */
    private fun <T> callback(success: (T) -> Unit, failure: (ApiError) -> Unit) = object : ApiCallback<T>() {
        override fun onSuccess(result: T) = success(result)
        override fun onError(error: ApiError) = failure(error)
    }

    /**
     * Returns the referrer id stored in prefs.
     */
    val authToken: String?
        get() = prefs!!.getReferrerId()

    /**
     * Returns the pref written by setCredits; hasCredits compares against it.
     */
    val credits: Int
        get() = prefs!!.getLastLoggedDailyForegroundTime()

    /**
     * Posts the server's reply as Success or the ApiError as Error into the given LiveData; when
     * the api method returns null no request is sent and nothing is posted.
     */
    fun fetchRectangleGames(temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>) {
        api.markReferralPromptAsShownEstablished(PollFishSurveyRequest(prefs.getUserId()))?.enqueue(callback({ rectangleGames -> temporaryLiveData.postValue(Resource.Success(rectangleGames)) },
            { e -> temporaryLiveData.postValue(Resource.Error(e)) }))
    }

    /**
     * Reads the config's serverTimestamp as epoch milliseconds, formats it to a yyyyMMdd day
     * string and returns the stored foreground minutes, restarting them whenever the server day
     * changes; without config or timestamp it returns 0, and a non-numeric timestamp makes
     * parseLong throw out of this method.
     */
    fun fetchGiveawayCredits(): Int {
        val config = UserSession.config
        if (config != null) {
            val timestamp = config!!.serverTimestamp
            if (timestamp != null) {
                val time = Timestamp(java.lang.Long.parseLong(timestamp))
                val date = Date(time.getTime())
                val tf = formatDate(date)
                // A first run (no stored day) or a different day string resets the foreground time
                // and stores the new day, so the count restarts at most once per server day.
                if (prefs!!.getLastServerDate().isEmpty() || prefs!!.getLastServerDate() != tf) {
                    prefs!!.resetForegroundTime()
                    prefs!!.setLastServerDate(tf)
                }
                return prefs!!.getForegroundMinutes()
            }
        }
        return 0
    }

    /**
     * Reads the shouldShowInterstitial pref.
     */
    val isLoggedIn: Boolean
        get() {
            return prefs!!.shouldShowInterstitial()
        }

    val isHaveRefererId: Boolean
        get() {
            // True when a non-empty referrer id is stored.
            return !prefs!!.getReferrerId().isNullOrEmpty()
        }

    val isCaptchaEnabled: Boolean
        get() {
            return prefs!!.shouldUseMopub()
        }

    val canPlayMoreGames: Boolean
        get() {
            return prefs!!.hasShownForegroundTimeExplanation()
        }

    val isHavePhoneNumber: Boolean
        get() {
            // True when an FCM token was stored, which setFcmToken does only after the server
            // accepted it.
            return !TextUtils.isEmpty(prefs!!.getFcmToken())
        }

    val isNullEmail: Boolean
        get() {
            // True when the stored user id is the empty string.
            return prefs!!.getUserId().length == 0
        }

    fun updateProfile() {
        prefs!!.setAaidSent()
    }

    fun refreshProfile() {
        prefs!!.setAlreadyShownReferralVerifyNumber()
    }

    fun refreshTicTac() {
        prefs!!.setLastShownInterstitialTiming()
    }

    fun resetGame() {
        prefs!!.setForegroundTimeExplanationShown()
    }

    val isGameActive: Boolean
        get() {
            return prefs!!.shouldShowReferralVerifyNumber()
        }

    /**
     * False while socket is null as well as while it is not connected.
     */
    fun isConnected(): Boolean = socket?.connected() == true

    /**
     * A paused game counts as not running.
     */
    fun setPaused(paused: Boolean) {
        isRunning = !paused
    }

    /**
     * Builds websocket-only options, takes the URL from the session config or else from the system
     * property with its default, creates the socket and joins it; any Throwable is swallowed,
     * leaving the fields as far as they were set.
     */
    fun connect() {
        try {
            val opts = IO.Options()
            opts.transports = arrayOf("websocket")
            val config = UserSession.config
            val url = config?.socketBaseUrl ?: System.getProperty("quadalin.socket.url", "https://socket.example/")
            socket = IO.socket(url, opts)
            // Without clearing this, joinRoom(false) would return early after an earlier join and
            // the new socket would never connect.
            isJoined = false
            joinRoom(false)
        } catch (t: Throwable) {
        }
    }

    /**
     * Closes and detaches the current socket, clears both flags, then builds a fresh socket with
     * the same URL rule as connect, so socket is not null afterwards but has no listeners until
     * joinRoom calls registerOffers.
     */
    fun disconnect() {
        socket?.close()
        socket?.disconnect()
        // off() removes every listener on the socket, which is why offersRegistered is cleared
        // below.
        socket?.off()
        socket = null as Socket?
        isJoined = false
        offersRegistered = false
        val opts = IO.Options()
        opts.transports = arrayOf("websocket")
        val config = UserSession.config
        val socketBaseUrl = config?.socketBaseUrl ?: System.getProperty("quadalin.socket.url", "https://socket.example/")
        socket = IO.socket(socketBaseUrl, opts)
    }

    /**
     * Binds ten event names to the listener fields; while socket is null each call does nothing.
     */
    fun registerOffers() {
        if (offersRegistered) return
        socket?.on("updateGiveaway", updateGiveawayListener)
        socket?.on("updateUserCredits", updateUserCreditsListener)
        socket?.on("userWinBadge", userWinBadgeListener)
        socket?.on("newGameStarted", newGameStartedListener)
        socket?.on("ticTakToeGameNewMove", ticTacMoveListener)
        socket?.on("finishGame", finishGameListener)
        socket?.on("ping", pingListener)
        socket?.on("newWithdrawRequest", newWithdrawRequestListener)
        socket?.on("updateWithdrawStatusFromSocket", updateWithdrawStatusListener)
        socket?.on("finishCaptchaGame", finishCaptchaGameListener)
    }

    /**
     * With forceDisconnect false and a join already done, nothing happens; with true the socket is
     * torn down and rebuilt first. It then connects, emits "join" carrying userId and deviceId,
     * attaches the listeners and marks the join done.
     */
    fun joinRoom(forceDisconnect: Boolean) {
        if (isJoined && !forceDisconnect) {
            return
        }
        if (forceDisconnect) {
            disconnect()
        }
        socket?.connect()

        val message = JSONObject()
        message.put("userId", prefs!!.getUserId())
        message.put("deviceId", DeviceIdProvider.getDeviceId(BaseApplication.getAppContext()))
        socket?.emit("join", message)
        registerOffers()
        isJoined = true
    }

    /**
     * Sends the claim request for giveawayId; ApiCallback2 hands the success branch the
     * ApiResponse wrapper, which is posted whole.
     */
    fun fetchGiveaways(temporaryLiveData: MutableLiveData<Resource<ApiResponse<SimpleResponse>>>, giveawayId: String) {
        api.claimMoneyRewardEstablished(ClaimMoneyRewardRequest(prefs.getUserId(), giveawayId))?.enqueue(object : ApiCallback2<SimpleResponse>() {
            override fun onSuccess(giveawaysList: ApiResponse<SimpleResponse>) { temporaryLiveData.postValue(Resource.Success(giveawaysList)) }
            override fun onError(e: ApiError) { temporaryLiveData.postValue(Resource.Error(e)) }
        })
    }

    /**
     * Only after the server accepts the AAID does updateProfile mark it as sent in prefs; an error
     * leaves that flag unchanged.
     */
    fun fetchRectangleGameByAaid(aaid: String, temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>) {
        api.saveAdvertismentId(AAIDRequest(aaid, prefs.getUserId()))?.enqueue(callback({ simpleResponse ->
            temporaryLiveData.postValue(Resource.Success(simpleResponse))
            updateProfile()
        }, { e -> temporaryLiveData.postValue(Resource.Error(e)) }))
    }

    fun requestAdSession(map: Map<String, Int>, adSessionId: String, temporaryLiveData: MutableLiveData<Resource<AdSessionDataResponse>>) {
        api.sendAdSessionDataEstablished(AdSessionData(prefs.getUserId(), map, adSessionId))?.enqueue(callback({ adSessionDataResponses -> temporaryLiveData.postValue(Resource.Success(adSessionDataResponses)) },
            { e -> temporaryLiveData.postValue(Resource.Error(e)) }))
    }

    /**
     * On success the type is stored through setCredits before the earned credits are added to the
     * session and posted, so hasCredits(type) is true afterwards and canSolveCaptcha(type) turns
     * false; an error only posts Error and leaves prefs unchanged.
     */
    fun fetchEarnCredits(type: Int, temporaryLiveData: MutableLiveData<Resource<RewardStatus>>) {
        api.userStayAtAppEstablished(UserActiveTimeLogging(prefs.getUserId(), type))?.enqueue(callback({ earnCreditsStatuses: RewardStatus ->
            setCredits(type)
            UserSession.addEarnedCredits(earnCreditsStatuses)
            temporaryLiveData.postValue(Resource.Success(earnCreditsStatuses))
        }, { apiErrorModel ->
            temporaryLiveData.postValue(Resource.Error(apiErrorModel))
        }))
    }

    fun fetchPhotoRectangle(photo: String, temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>) {
        api.getNewPhotoFromFacebookEstablished(NewPhotoFromFacebookRequest(prefs.getUserId(), photo))?.enqueue(callback({ simpleResponse -> temporaryLiveData.postValue(Resource.Success(simpleResponse)) },
            { e -> temporaryLiveData.postValue(Resource.Error(e)) }))
    }

    /**
     * The returned hearts are applied to the session user, when there is one, before being posted.
     */
    fun fetchUserHearts(temporaryLiveData: MutableLiveData<Resource<UserHearts>>) {
        api.getUserHearts(GetHeartsRequest(prefs.getUserId()))?.enqueue(callback({ userHearts: UserHearts ->
            val currentUser = UserSession.user
            if (currentUser != null) {
                currentUser!!.applyUserHearts(userHearts)
            }
            temporaryLiveData.postValue(Resource.Success(userHearts))
        }, { apiErrorModel ->
            temporaryLiveData.postValue(Resource.Error(apiErrorModel))
        }))
    }

    /**
     * Same flow as fetchUserHearts but through the watch-video request, so the session user also
     * picks up the new heart count.
     */
    fun fetchCaptchaGames(temporaryLiveData: MutableLiveData<Resource<UserHearts>>) {
        api.watchVideoForHeart(WatchVideoForHeartRequest(prefs.getUserId()))?.enqueue(callback({ userHearts: UserHearts ->
            val currentUser = UserSession.user
            if (currentUser != null) {
                currentUser!!.applyUserHearts(userHearts)
            }
            temporaryLiveData.postValue(Resource.Success(userHearts))
        }, { apiErrorModel ->
            temporaryLiveData.postValue(Resource.Error(apiErrorModel))
        }))
    }

    /**
     * Callers pass non-null games; a null would throw inside the main-thread runnable.
     */
    private fun postRectangleGame(temporaryLiveData: MutableLiveData<Resource<RectangleGame>>, game: RectangleGame?) {
        MainThreadRunner.runOnMainThread {
            temporaryLiveData.postValue(Resource.Success(game!!))
        }
    }

    /**
     * Routes a game by its positions: a list where every entry is 0 goes to offersLiveData,
     * anything else to claimLiveData. For example [0,0,0] goes to offers, [0,1,0] or null
     * positions to claim; an empty list also goes to offers because all() is true for it, and a
     * null game is dropped.
     */
    fun dispatchRectangleGame(game: RectangleGame?) {
        if (game != null) {
            val positions = game.positions
            if (positions != null && positions.all { it == 0 }) {
                val rectangleLiveData = OfferManager.offersLiveData
                if (rectangleLiveData != null) {
                    postRectangleGame(rectangleLiveData, game)
                }
                // Returns even when offersLiveData is null, so a fresh board is never also sent to
                // the claim holder.
                return
            }
        }
        if (game != null) {
            val rectangleLiveData = OfferManager.claimLiveData
            if (rectangleLiveData != null) {
                postRectangleGame(rectangleLiveData, game)
            }
        }
    }

    private fun addChest(newChest: Chest?) {
        // The socket calls this off the main thread, where the chests list is read: add it there.
        if (newChest != null) MainThreadRunner.runOnMainThread {
            val current = UserSession.user
            val chests = current?.chests
            chests?.add(newChest)
            // Fires only when this add brings the list to exactly four; a fifth add does not fire
            // it again.
            if (chests != null && chests.size == 4) {
                AnalyticsTracker.sendEvent(AnalyticsEvent.OFFERWALL_CHESTS_FULL_SLOTS)
            }
        }
    }

    private fun parseChest(str: JSONObject): Chest? {
        // JSONObject.get throws JSONException when "chest" is absent, which the socket handlers
        // catch; a JSON null there maps to a null Chest.
        return gson.fromJson(str.get("chest")?.toString(), Chest::class.java)
    }

    private fun parseRectangleGame(str: JSONObject): RectangleGame? {
        // A missing "rectangleGame" key throws JSONException, so handlers drop the event before
        // using any other field.
        return gson.fromJson(str.get("rectangleGame").toString(), RectangleGame::class.java)
    }

    private fun parseStatus(str: JSONObject): UpdateWithdrawStatus {
        // Maps the whole payload, not a nested key.
        return gson.fromJson(str.toString(), UpdateWithdrawStatus::class.java)
    }

    private fun parseCaptchaGame(str: JSONObject): Event {
        return gson.fromJson(str.toString(), Event::class.java)
    }

    /**
     * Turns JSONObject.NULL into Kotlin null so the nullable casts in FinishGameHandler succeed; a
     * missing key still throws JSONException.
     */
    private fun jsonField(data: JSONObject, name: String): Any? {
        val value = data.get(name)
        return if (value == JSONObject.NULL) null else value
    }

    /**
     * Applies a finished-game result from a typed object in the same order as FinishGameHandler:
     * chest, credits, the game's earned credits, user flags, refreshes, then the game to
     * claimLiveData now and to purchaseLiveData after 1000 ms.
     */
    fun handleLoginData(data: FinishGameRectGameObject) {
        addChest(data.chest)
        // useStrJson false makes updateCredits use these values directly and ignore the null JSON.
        updateCredits(null, data.userCoinsCount, data.earnCredits, data.userBalanceWithCurrency, false)
        val rectangleGame = data.game
        if (rectangleGame != null) {
            var earnedCredits = 0
            try {
                earnedCredits = data.earnCredits
            } catch (e: Exception) {
            }
            rectangleGame.earnedCredits = earnedCredits
        }
        val currentUser = UserSession.user
        if (currentUser != null) {
            currentUser!!.canPlayMoreRectangleGames = data.canPlayMoreRectangleGames
        }
        if (currentUser != null) {
            currentUser!!.canWatchVideoForHeart = data.canWatchVideoForHeart
        }
        if (currentUser != null) {
            currentUser!!.canWatchAdToDoubleCredits = data.canWatchAdToDoubleCredits
        }
        if (currentUser != null) {
            currentUser!!.timeLeftToNextHeart = data.timeLeftToNextHeart
        }
        if (currentUser != null) {
            currentUser!!.timeToMaxHearts = data.timeToMaxHearts
        }
        if (currentUser != null) {
            currentUser!!.haveMaxHearts = false
        }
        // Queued on the main thread, so the session refresh runs after this method has copied its
        // fields unless it is already on that thread.
        MainThreadRunner.runOnMainThread(ProfileRefreshRunnable)
        if (currentUser != null) {
            currentUser!!.numberOfAvailableRectangleGames = data.numberOfAvailableRectangleGames
        }
        if (currentUser != null) {
            currentUser!!.numberOfAvailableRectangleGamesMax = data.numberOfAvailableRectangleGamesMax
        }
        MainThreadRunner.runOnMainThread(TicTacRefreshRunnable)
        if (data.game != null) {
            val rectangleLiveData = OfferManager.claimLiveData
            if (rectangleLiveData != null) {
                postRectangleGame(rectangleLiveData, data.game)
            }
        }
        // The purchase holder receives the same game 1000 ms after the claim holder.
        MainThreadPoster.postToMain(Runnable {
            if (data.game != null) {
                val rectangleLiveData = OfferManager.purchaseLiveData
                if (rectangleLiveData != null) {
                    postRectangleGame(rectangleLiveData, data.game)
                }
            }
        }, 1000L)
    }

    /**
     * userEntries changes only when a value is given, currentEntries always; the update posted
     * carries newUserEntries, null included.
     */
    fun updateGiveawayEntries(giveawayId: String, newUserEntries: Int?, newCurrentEntries: Int) {
        if (newUserEntries != null) {
            val giveaway = GiveawayDataRepository.getGiveaway(giveawayId)
            giveaway?.userEntries = newUserEntries!!
        }
        val updatedGiveaway = GiveawayDataRepository.getGiveaway(giveawayId)
        updatedGiveaway?.currentEntries = newCurrentEntries
        // Setting value directly, unlike postValue, must happen on the main thread, hence the
        // runnable.
        MainThreadRunner.runOnMainThread {
            val liveData = GiveawayDataRepository.giveawayUpdates
            liveData?.value = Resource.Success(GiveawayUpdates(giveawayId, newCurrentEntries, newUserEntries))
        }
    }

    /**
     * In JSON mode userCredits and earnCredits come from str, where getInt throws JSONException on
     * a missing key and the caller's catch drops the event, while a missing balance only becomes
     * null. A RewardStatus is built from the earn credits and its credits field then set to
     * userCredits; for earnCredits 5 and userCredits 120 it is RewardStatus(5) with credits 120. A
     * null str makes every value null, so nothing is applied.
     */
    fun updateCredits(str: JSONObject?, userCredits: Int = -1, credits: Int = -1, balance: String? = null, useStrJson: Boolean = true) {
        var userCredits: Int? = userCredits
        var balance = balance
        var credits: Int? = credits
        if (useStrJson) {
            userCredits = str?.getInt("userCredits")
            credits = str?.getInt("earnCredits")
            balance = if (str != null) {
                try {
                    str.getString("userBalanceWithCurrency")
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        }
        var creditsData: RewardStatus? = null
        if (credits != null) {
            creditsData = RewardStatus(credits!!)
        }
        if (creditsData != null && userCredits != null) {
            creditsData!!.credits = userCredits!!
        }
        // Copied into vals so the main-thread lambda reads values that later writes to the local
        // vars cannot change.
        val referenceValue = creditsData
        val finalBalance = balance
        MainThreadRunner.runOnMainThread {
            if (referenceValue != null) {
                UserSession.addEarnedCredits(referenceValue!!)
            }
            if (finalBalance != null) {
                UserSession.setUserBalance(finalBalance!!)
            }
        }
    }

    /**
     * A new SimpleDateFormat per call means no instance is shared across threads, which that class
     * does not support; it uses the default time zone, and any failure, such as a null date,
     * returns an empty string.
     */
    fun formatDate(date: Date?): String {
        try {
            val dateFormat = SimpleDateFormat("yyyyMMdd")
            return dateFormat.format(date)
        } catch (t: Throwable) {
            return ""
        }

    }

    /**
     * True only when the config's timeInAppMinutes list holds foregroundTime and that value is not
     * the one last stored by setCredits. With a list of [5, 10] and 5 stored, 10 gives true while
     * 5 and 7 give false.
     */
    fun canSolveCaptcha(foregroundTime: Int): Boolean {
        val config = UserSession.config
        return config != null && config!!.timeInAppMinutes != null && config!!.timeInAppMinutes!!.contains(foregroundTime) && !hasCredits(foregroundTime)
    }

    fun hasCredits(foregroundTime: Int): Boolean {
        return foregroundTime == credits
    }

    fun isAaidSent(): Boolean {
        return prefs!!.isAaidSent()
    }

    fun isInfoPopUpShown(infoPopUpTag: String): Boolean {
        return prefs!!.isInfoPopUpShown(infoPopUpTag)
    }

    fun setReferrerId(referrerId: String) {
        prefs!!.setReferrerId(referrerId)
    }

    fun setFcmToken(fcmToken: String) {
        // Registers the token under this device's id; it is stored in prefs only on success, and
        // errors are ignored.
        api.registerForNotificationEstablished(FcmTokenRequest(deviceId = DeviceIdProvider.getDeviceId(BaseApplication.getAppContext()), notificationToken = fcmToken))
            ?.enqueue(callback({ _: SimpleResponse -> prefs.setFcmToken(fcmToken) }, {}))
    }

    fun setPrefsFlag(v: Boolean) {
        prefs!!.setShouldShowReferralVerifyNumber(v)
    }

    fun setEarnCredits(i: Int) {
        // Writes the foreground minutes that fetchGiveawayCredits returns and resets.
        prefs!!.setForegroundMinutes(i)
    }

    val isEmailMissing: Boolean
        get() = prefs!!.shouldUseMopub()

    fun setEmailMissing(v: Boolean) {
        prefs!!.setShouldUseMopub(v)
    }

    private fun setCredits(userCredits: Int) {
        // Stores the value that hasCredits and canSolveCaptcha compare against; only
        // fetchEarnCredits calls it.
        prefs!!.setLastLoggedDailyForegroundTime(userCredits)
    }

    fun setInfoPopUpTag(infoPopUpTag: String) {
        prefs!!.markInfoPopUpShown(infoPopUpTag)
    }

    fun setLoggedIn(v: Boolean) {
        // Writes the shouldUseAdmob pref.
        prefs!!.setShouldUseAdmob(v)
    }

    /**
     * Handles updateGiveaway: only currentEntries is applied and userEntries is passed as null, so
     * stored user entries stay unchanged; a missing field drops the event.
     */
    private object GiveawayEntriesHandler : Emitter.Listener {
        override fun call(vararg args: Any?) {
            try {
                val data = args[0] as JSONObject
                val giveawayId = data.getString("giveawayId")
                val currentEntries = data.getInt("currentEntries")
                updateGiveawayEntries(giveawayId, null, currentEntries)
            } catch (ignored: JSONException) { }
        }
    }

    /**
     * Handles updateUserCredits by handing the whole payload to updateCredits in JSON mode.
     */
    private object GiveawayCreditsHandler : Emitter.Listener {
        override fun call(vararg args: Any?) {
            try {
                val data = args[0] as JSONObject
                updateCredits(data)
            } catch (ignored: JSONException) { }
        }
    }

    /**
     * Handles newGameStarted: the game is parsed before isRunning is set, so a payload without
     * "rectangleGame" leaves the flag untouched, and dispatchRectangleGame picks the target
     * LiveData.
     */
    private object RectangleGameHandler : Emitter.Listener {
        override fun call(vararg args: Any?) {
            try {
                val data = args[0] as JSONObject
                val newRectangleGame = parseRectangleGame(data!!)
                isRunning = true
                newRectangleGame.toString()
                dispatchRectangleGame(newRectangleGame)
            } catch (ignored: JSONException) { }
        }
    }

    /**
     * Handles ticTakToeGameNewMove: isRunning is set before parsing, and the game goes straight to
     * claimLiveData without the positions check in dispatchRectangleGame.
     */
    private object GiveawayUpdateHandler : Emitter.Listener {
        override fun call(vararg args: Any?) {
            try {
                isRunning = true
                val data = args[0] as JSONObject
                val newRectangleGame = parseRectangleGame(data!!)
                if (newRectangleGame != null) {
                    val rectangleLiveData = OfferManager.claimLiveData
                    if (rectangleLiveData != null) {
                        postRectangleGame(rectangleLiveData!!, newRectangleGame)
                    }
                }
            } catch (ignored: JSONException) { }

        }
    }

    /**
     * Handles newWithdrawRequest; the Event is parsed inside the main-thread lambda, after this
     * try has already returned.
     */
    private object GameStatusHandler : Emitter.Listener {
        override fun call(vararg args: Any?) {
            try {
                val data = args[0] as JSONObject

                MainThreadRunner.runOnMainThread {
                    WithdrawRepository2.liveData?.postValue(Resource.Success(parseCaptchaGame(data)))
                }
            } catch (e: JSONException) {

            }
        }
    }

    private object UpdateCreditsHandler : Emitter.Listener {
        override fun call(vararg args: Any?) {
            try {
                val data = args[0] as JSONObject

                // Parsing likewise runs on the main thread, and the result is posted to
                // statusLiveData only when that holder is set.
                MainThreadRunner.runOnMainThread { statusLiveData?.postValue(Resource.Success(parseStatus(data))) }
            } catch (e: JSONException) {

            }
        }
    }

    /**
     * Handles userWinBadge: all four string fields are required, and if any is missing no
     * BadgeInfo is posted.
     */
    private object ChestNotificationHandler : Emitter.Listener {
        override fun call(vararg args: Any?) {
            try {
                val data = args[0] as JSONObject
                val title = data.getString("title")
                val body = data.getString("body")
                val image = data.getString("image")
                val unlockedImage = data.getString("unlockedImage")
                MainThreadRunner.runOnMainThread { chestLiveData?.postValue(Resource.Success(BadgeInfo(title, body, image, unlockedImage))) }
            } catch (ignored: JSONException) { }
        }
    }

    /**
     * Handles finishCaptchaGame: credits are applied first, so a payload missing a credit field
     * throws there and canSolveMoreCaptchas is left as it was.
     */
    private object CaptchaStatusHandler : Emitter.Listener {
        override fun call(vararg args: Any?) {
            try {
                val data = args[0] as JSONObject
                updateCredits(data)
                val user = UserSession.user
                if (user != null) {
                    user!!.canSolveMoreCaptchas = data.getBoolean("canSolveMoreCaptchas")
                }
            } catch (ignored: JSONException) { }
        }
    }

    /**
     * Handles finishGame in two phases: the first parses the game and chest, adds the chest,
     * updates credits and sets the game's earned credits, and on JSONException logs and returns
     * before touching the user. The second copies nullable user fields via jsonField, where a
     * missing key stops the remaining copies and the posts.
     */
    private object FinishGameHandler : Emitter.Listener {
        override fun call(vararg args: Any?) {
            var rewardedRectangle: RectangleGame? = null
            val jsonData: JSONObject
            try {
                isRunning = true
                jsonData = args[0] as JSONObject
                jsonData.toString()
                rewardedRectangle = parseRectangleGame(jsonData!!)
                // Parsed after the game, so a payload lacking "rectangleGame" aborts before any
                // chest is added.
                val newChest = parseChest(jsonData!!)
                addChest(newChest)
                updateCredits(jsonData!!)
                if (rewardedRectangle != null) {
                    var earnedCredits = 0
                    try {
                        // Read again separately so a missing earnCredits leaves 0 instead of
                        // aborting the first phase.
                        earnedCredits = jsonData!!.getInt("earnCredits")
                    } catch (e: Exception) {
                    }
                    rewardedRectangle!!.earnedCredits = earnedCredits
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                return
            }
            try {
                val currentUser = UserSession.user
                if (currentUser != null) {
                    currentUser!!.canPlayMoreRectangleGames = jsonField(jsonData!!, "canPlayMoreRectangleGames") as Boolean?
                }
                if (currentUser != null) {
                    currentUser!!.canWatchVideoForHeart = jsonField(jsonData!!, "canWatchVideoForHeart") as Boolean?
                }
                if (currentUser != null) {
                    currentUser!!.canWatchAdToDoubleCredits = jsonField(jsonData!!, "canWatchAdToDoubleCredits") as Boolean?
                }
                if (currentUser != null) {
                    currentUser!!.timeLeftToNextHeart = jsonField(jsonData!!, "timeLeftToNextHeart") as String?
                }
                if (currentUser != null) {
                    currentUser!!.timeToMaxHearts = jsonField(jsonData!!, "timeToMaxHearts") as String?
                }
                if (currentUser != null) {
                    currentUser!!.haveMaxHearts = false
                }
                MainThreadRunner.runOnMainThread(ProfileRefreshRunnable)
                if (currentUser != null) {
                    currentUser!!.numberOfAvailableRectangleGames = jsonField(jsonData!!, "numberOfAvailableRectangleGames") as Int?
                }
                if (currentUser != null) {
                    currentUser!!.numberOfAvailableRectangleGamesMax = jsonField(jsonData!!, "numberOfAvailableRectangleGamesMax") as Int?
                }
                MainThreadRunner.runOnMainThread(TicTacRefreshRunnable)
                if (rewardedRectangle != null) {
                    val rectangleLiveData = OfferManager.claimLiveData
                    if (rectangleLiveData != null) {
                        postRectangleGame(rectangleLiveData!!, rewardedRectangle)
                    }
                }
                val finishedRectangle = rewardedRectangle
                // The purchase holder receives the finished game 1000 ms after the claim holder.
                MainThreadPoster.postToMain(Runnable {
                    if (finishedRectangle != null) {
                        val rectangleLiveData = OfferManager.purchaseLiveData
                        if (rectangleLiveData != null) {
                            postRectangleGame(rectangleLiveData!!, finishedRectangle)
                        }
                    }
                }, 1000L)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private object PingHandler : Emitter.Listener {
        override fun call(vararg args: Any?) {
            // The reconnect rebuilds the socket, rejoins, and resets lastPingNanos to -1 so the
            // next ping starts a new window. Trace: pings at 0 s and 10 s, where the second
            // removes the first runnable and posts one for 25 s; with a 20 s gap the reconnect
            // runs at 15 s, and the ping at 20 s sees -1 and only posts.
            val f = Runnable {
                disconnect()
                joinRoom(false)
                lastPingNanos = -1
            }
            // A ping arriving soon after the previous one cancels the pending reconnect.
            if (lastPingNanos != -1L && TimeUtils.elapsedMillis(lastPingNanos) / 1000 <= 15) {
                // Clears every pending callback on mainHandler, not only the last reconnect.
                mainHandler.removeCallbacksAndMessages(null)
            }
            // Every ping schedules a reconnect 15000 ms later, matching the window above. Because
            // the timestamp is written after posting, a ping that arrives within the window
            // removes this runnable.
            mainHandler.postDelayed(f, 15 * 1000L)
            lastPingNanos = System.nanoTime()
        }
    }

    override fun onCreditsChanged(credits: Int) {
        // Copied once so the null check and the post use the same holder.
        val earnCreditsLiveData = this.earnCreditsLiveData
        earnCreditsLiveData?.postValue(Resource.Success(credits))
    }

    override fun onUserChanged(user: User?) {
        super.onUserChanged(user)
        val userCreditsLiveData = this.userCreditsLiveData
        // A null user posts 0 credits.
        val credits = if (user != null) user!!.credits else 0
        userCreditsLiveData?.postValue(Resource.Success(credits))
    }

    /**
     * A single object, so the same Runnable instance is queued for every refresh.
     */
    private object ProfileRefreshRunnable : Runnable {
        override fun run() {
            UserSession.refresh()
        }
    }

    private object TicTacRefreshRunnable : Runnable {
        override fun run() {
            // Notifies observers registered under "ticTac" after the game counts change.
            ObserverHub.notifyObservers("ticTac")
        }
    }
}
