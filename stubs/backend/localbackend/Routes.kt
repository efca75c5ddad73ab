// Local stand-in for the app's REST backend (replacement of its server): every path the app's Retrofit
// interfaces declare, all POST with a JSON body, each answered with the envelope
// {statusCode, statusText, statusDesc, data}. A refused request keeps HTTP 200 and carries its code
// (400 rule, 404 unknown id) and message in the envelope; a server failure (5xx) is sent as the HTTP
// status too. GET /img/<name>.png serves uploaded photos and a placeholder picture for every other name.
package localbackend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.URLDecoder
import java.util.Base64

class Routes(private val s: Store) : Dispatcher() {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val none = emptyMap<String, Any>()

    private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.need(key: String): String = str(key)?.takeIf { it.isNotBlank() } ?: fail("Missing $key")
    private fun JsonObject.int(key: String): Int = str(key)?.toIntOrNull() ?: fail("Missing or wrong $key")
    private fun JsonObject.user() = s.account(str("userId"))
    private fun loginResponse(u: Account) = mapOf("user" to userJson(u), "config" to configJson(u), "sessionId" to u.sessionId)

    /**
     * Paths exactly as the app writes them, trailing spaces included. Retrofit 2.9 / OkHttp 3.14 trim
     * the space when they build the URL, so "/getUserHearts " arrives as "/getUserHearts"; a client that
     * keeps it sends "%20". [dispatch] takes both.
     */
    val routes: Map<String, (JsonObject) -> Any?> = mapOf(
        // start (ApiService)
        "/checkVersionEstablished" to { b ->
            if (s.versionCheckFails) fail("The server is under maintenance.", 503)
            val v = b.need("version")
            mapOf("hasUpdate" to Store.olderVersion(v, s.currentVersion), "forceUpdate" to Store.olderVersion(v, s.minimumVersion), "androidUrl" to s.androidUrl)
        },
        "/loginEstablished" to { b ->
            val device = b.str("id")?.takeIf { it.isNotBlank() } ?: b.need("deviceId")
            loginResponse(s.login(device, b.str("appVersion"), b.str("language"), b.str("currency")))
        },
        "/setMyReferralLinkEstablished" to { b -> s.referredBy(b.user(), b.need("referredFromUser")); none },
        "/saveReferralLinkEstablished" to { b -> b.user().also { it.referralLink = b.need("referralLink") }.let(::loginResponse) },
        "/pairUsersBetweenApps" to { b -> b.user().pairedWith = b.need("appName") + ":" + b.need("oldUserId"); none },
        // rewards (RewardApi, reached through GameApi)
        "/watchVideoForHeart " to { b -> s.watchVideoForHeart(b.user()) },
        "/getUserHearts " to { b -> s.hearts(b.user()) },
        "/saveAdvertismentId" to { b -> b.user().advertisingId = b.need("advertismentId"); none },
        "/sendAdSessionDataEstablished" to { b ->
            val counts = b.getAsJsonObject("adSessionData")?.entrySet()?.associate { it.key to (it.value.takeUnless { v -> v.isJsonNull }?.asInt ?: 0) }.orEmpty()
            b.user().adSessions[b.need("adSessionId")] = counts
            val shown = counts.values.sum()
            mapOf("shouldForceReset" to (shown > 100))
        },
        "/claimMoneyRewardEstablished" to { b -> s.claimMoneyPrize(b.user(), b.need("giveawayId")); none },
        "/registerForNotificationEstablished" to { b ->
            s.fcmTokens[b.need("deviceId")] = b.need("notificationToken"); none
        },
        "/getNewPhotoFromFacebookEstablished" to { b -> b.user().photo = b.need("photo"); none },
        "/markReferralPromptAsShownEstablished" to { b -> b.user().invitePromptShown = true; none },
        "/userStayAtAppEstablished" to { b -> s.stayedInApp(b.user(), b.int("minutes")) },
        // profile (UserApi)
        "/uuli" to { b -> userJson(linkExternal(b.user(), b)) },
        "/changeUserFieldEstablished" to { b ->
            val u = b.user()
            b.str("email")?.let { if (it.isNotBlank() && '@' !in it) fail("Please enter a valid email.") }
            b.str("name")?.let { u.name = it }
            b.str("adress")?.let { u.address = it }
            b.str("email")?.let { u.email = it }
            b.str("telephone")?.let { u.telephone = it }
            userJson(u)
        },
        "/deleteUserEstablished" to { b -> s.deleteAccount(b.user()); none },
        "/getUserBadgesEstablished" to { b -> s.badgeCategories(b.user()) },
        "/getUserNotificationsEstablished" to { b -> s.notifications(b.user()) },
        "/getRefferalForUserEstablished" to { b -> s.referralsOf(b.user()) },
        "/sendMessageEstablished" to { b -> s.messages += b.need("message"); none },
        "/uploadUserPhotoEstablished" to { b ->
            val u = b.user()
            val bytes = try { Base64.getMimeDecoder().decode(b.need("photo").substringAfter("base64,")) } catch (e: IllegalArgumentException) { fail("The photo is not base64.") }
            u.photo = s.nextId("photo-${u.id}")
            s.images[u.photo] = bytes
            userJson(u)
        },
        // leaderboard (LeaderboardAPI: the app names no paths, these are this backend's)
        "/getLeaderboardEstablished" to { b -> s.leaderboard(b.user(), b.int("type"), b.str("offset")?.toIntOrNull() ?: 0, b.str("limit")?.toIntOrNull() ?: 200) },
        "/getLeaderboardRewardWinnersEstablished" to { b -> s.rewardWinners(b.need("rewardId")) },
        "/getUserRankingHistoryEstablished" to { b -> s.rankingHistory(b.user(), b.int("type")) },
        "/getLeaderboardRewardsEstablished" to { b -> s.pastRewards(b.int("type")) },
        // giveaways (GivvyApi)
        "/giveawayListEstablished" to { b -> s.giveawayLists(b.user()) },
        "/joinGiveAwayEstablished" to { b -> s.join(b.user(), s.giveaway(b.need("giveawayId")), b.int("numberOfEntries")) },
        "/saveSearchedStringsEstablished" to { b -> b.user().searches += b.getAsJsonArray("searchedStrings")?.map { it.asString }.orEmpty(); none },
        "/verifyPhoneNumberEstablished" to { b ->
            val phone = b.need("phone")
            if (phone.count { it.isDigit() } < 6) fail("Please enter a valid phone number.")
            b.user().phoneToVerify = phone; none
        },
        "/cancelToVerifyPhoneNumberEstablished" to { b -> b.user().phoneToVerify = null; none },
        "/claimRewardEstablished" to { b ->
            s.claimPrize(b.user(), b.need("giveawayId"), listOf("name", "adress", "phone", "epayKIN", "IBAN").associateWith { b.str(it) }); none
        },
        // games and offerwall (ApiService2)
        "/startNewBubbleGameEstablished" to { b -> s.startSolo(b.user(), "bubble") },
        "/completeBubbleGameEstablished " to { b -> s.completeSolo(b.user(), "bubble", b.need("gameId"), b.get("isSuccess")?.asBoolean == true) },
        "/startNewPuzzleGameEstablished" to { b -> s.startSolo(b.user(), "puzzle") },
        "/completePuzzleGameEstablished" to { b -> s.completeSolo(b.user(), "puzzle", b.need("gameId"), b.get("isSuccess")?.asBoolean == true) },
        "/rectangleGameCurrentState" to { b -> s.rect.currentState(b.user(), b.str("gameId")) },
        "/rectangleGameNewMoveEstablished" to { b -> s.rect.move(b.user(), b.need("gameId"), b.int("cellIndex")) },
        "/userQuitRectangleGameEstablished" to { b -> s.rect.quit(b.user(), b.need("gameId")); none },
        "/startMatchingEstablished" to { b -> s.rect.startMatching(b.user()); none },
        "/stopMatchingEstablished" to { b -> s.rect.stopMatching(b.user()); none },
        "/doublePrizeFromGame" to { b -> s.doublePrize(b.user(), b.str("credits")?.toIntOrNull() ?: 0) },
        "/getAdditionalOffers" to { b -> s.offersFor(b.user()) },
        "/getOurOwnOfferwall" to { b -> s.offersFor(b.user()) },
        "/completeAdditionalOffer" to { b -> s.completeOffer(b.user(), b.need("offerId")) },
        "/userWatchRewardedVideoEstablished" to { b -> s.watchedVideo(b.user()) },
        "/getUserCreditsEstablished" to { b ->
            val u = b.user()
            mapOf("userCredits" to u.credits, "userBalance" to s.money(u.balanceCents), "userBalanceWithCurrency" to s.withCurrency(u), "profile" to userJson(u))
        },
        "/openChestEstablished" to { b -> b.user().let { s.openChest(it, s.chest(it, b.need("chestId"))) } },
        "/claimRewardFromChestEstablished" to { b -> b.user().let { s.claimChest(it, s.chest(it, b.need("chestId"))) } },
        "/decreaseChestTimeEstablished" to { b -> b.user().let { s.decreaseChestTime(s.chest(it, b.need("chestId"))) } },
        "/claimDailyRewardEstablished" to { b -> s.claimDay(b.user(), b.int("dayIndex")) },
        "/getChristmasCalendar" to { b -> s.christmas(b.user()) },
        "/claimChristmasDailyReward" to { b -> s.claimChristmasDay(b.user(), b.int("dayIndex")) },
        "/claimChristmasSpecialStep" to { b -> s.claimChristmasSpecial(b.user(), b.int("specialStep")) },
        "/getReferralLadderForUser" to { b -> s.friendLadder(b.user()) },
        "/claimReferralReward" to { b -> s.claimLadder(b.user(), b.int("step")); none },
        // exchange (ApiService3); moneyRequestedInCoins carries cents of the balance, as the app sends it
        "/convertCoinsToMoneyEstablished" to { b -> s.convert(b.user(), b.int("credits")) },
        "/requestMoneyWithdrawEstablished" to { b ->
            s.requestWithdraw(b.user(), b.int("moneyRequestedInCoins"), b.str("paypalEmail").orEmpty(), b.str("paypalPhone").orEmpty(), b.str("revolutPhone").orEmpty())
        },
        "/getMyWithdrawHistoryEstablished" to { b -> s.history(b.user()) },
        "/getWithdrawHistoryEstablished" to { b -> s.history(b.user()) },
        "/cancelUserPayment" to { b -> s.cancelWithdraw(s.withdrawal(b.need("withdrawId"))) },
        "/getDetailedWithdrawHistory" to { b -> s.withdrawJson(s.withdrawal(b.need("withdrawId"))) }
    )

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = URLDecoder.decode(request.path.substringBefore('?').replace("+", "%2B"), "UTF-8")
        if (request.method == "GET" && path.startsWith("/img/")) {
            return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(s.image(path.removePrefix("/img/").removeSuffix(".png"))))
        }
        if (request.method == "GET" && path.startsWith("/draw/")) {
            val record = synchronized(s) { s.giveaways.firstOrNull { it.id == path.removePrefix("/draw/") && it.finishedAt != null }?.let(s::drawRecord) }
            return record?.let { MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(it) } ?: envelope(404, "Not Found", "No draw at $path", null)
        }
        val route = routes[path] ?: routes["$path "] ?: return envelope(404, "Not Found", "No such path: $path", null)
        if (request.method != "POST") return envelope(405, "Method Not Allowed", "Use POST", null)
        return try {
            val text = request.body.readUtf8()
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            val data = synchronized(s) { s.lastHeaders = request.headers.toMultimap(); route(body) }
            envelope(200, "OK", "", data)
        } catch (e: BackendError) {
            // the app shows a 1001 (account linked elsewhere) by its statusText
            envelope(e.code, if (e.code == 404) "Not Found" else if (e.code in 500..599) "Server Error" else if (e.code == 1001) e.message ?: "" else "Bad Request", e.message ?: "", null)
        } catch (e: JsonParseException) {
            envelope(400, "Bad Request", "Malformed request: ${e.message}", null)
        } catch (e: IllegalStateException) {
            envelope(400, "Bad Request", "Malformed request: ${e.message}", null)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            envelope(500, "Server Error", e.toString(), null)
        }
    }

    private fun envelope(code: Int, text: String, desc: String, data: Any?) = MockResponse()
        .setResponseCode(if (code in 500..599) code else 200)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(mapOf("statusCode" to code, "statusText" to text, "statusDesc" to desc, "data" to data)))

    /**
     * Links a Google/Facebook account. One already linked to another user fails with 1001 (the app asks
     * whether to log in with it); forced, this device logs in as that user from then on.
     */
    private fun linkExternal(u: Account, b: JsonObject): Account {
        val external = b.need("externalId")
        val other = s.accounts.values.firstOrNull { it.externalId == external && it != u }
        if (other != null && b.get("forceAssociate")?.asBoolean != true) fail("This account is already linked to another user. Log in with it?", 1001)
        if (other != null) return other.also { s.byDevice(b.need("deviceId"))?.deviceId = ""; it.deviceId = b.need("deviceId") }
        u.externalId = external
        b.str("photo")?.takeIf { it.isNotBlank() }?.let { u.photo = it }
        return u
    }

    fun userJson(u: Account): Map<String, Any?> = s.hearts(u) + linkedMapOf(
        "id" to u.id, "externalId" to u.externalId, "name" to u.name, "email" to u.email, "telephone" to (u.telephone ?: ""),
        "adress" to u.address, "photo" to s.photo(u), "language" to u.language, "currency" to u.currency, "credits" to u.credits,
        "userBalance" to s.money(u.balanceCents), "userBalanceWithCurrency" to s.withCurrency(u), "referralLink" to u.referralLink,
        "linkForPairing" to u.newAppLink, "hasNewNotification" to u.notices.any { it.isNew }, "chests" to u.chests.map(s::chestJson),
        "calendar" to s.calendar(u), "badges" to s.badgeDefs.map { s.badgeJson(it, u) },
        "pendingRewards" to u.pendingRewards.map { s.giveawayJson(s.giveaway(it), u) },
        "pendingMoneyReward" to u.pendingMoney.map { s.giveawayJson(s.giveaway(it), u) },
        "numberOfAvailableAds" to s.adsLeft(u), "canWatchMoreVideos" to (s.adsLeft(u) > 0), "canWatchMoreVideosAppBrain" to false,
        "canWatchAdToDoubleCredits" to (u.lastPrize > 0), "needToLoadRewardedVideo" to false,
        "needToWatchVideoToPlay" to (u.hearts.getValue("bubble") == 0), "needToWatchVideoToPlayTicTacToe" to (u.hearts.getValue("rectangle") == 0),
        "needToWatchVideoForMemoryGame" to (u.hearts.getValue("puzzle") == 0),
        "canUseOfferwall" to s.offerwallOn(), "canUseAdditionalOffers" to true, "canUseOwnOfferwall" to true, "canUseMemoryGame" to true,
        "canUseTicTacToeGame" to true, "canUseWatchVideoOption" to true, "canSolveMoreCaptchas" to false,
        "canWatchMorePollfishSuryveys" to s.surveysOn(), "canMakeMoreTheoremReactSurveys" to (s.config["theoremReachSurveys"] == true), "canUseAyetStudioOfferwall" to false,
        "canUseAdscendOfferwall" to false, "canUseAdscendSurveys" to false, "needToShowPhoneVerification" to (s.config["needToShowPhoneVerification"] == true && u.phoneToVerify == null),
        "shouldShowInviteFriendPrompt" to (!u.invitePromptShown && u.referrals.isEmpty()), "shouldShowInviteGamePrompt" to false,
        "needToShowDialogForNewApp" to u.newAppLink.isNotEmpty(), "infoPopUpTag" to s.infoPopUp?.first, "infoPopUpMessage" to s.infoPopUp?.second, "gender" to null,
        "yearOfBirth" to null,
        "adUnitsConfig" to listOf("rewardedVideos", "giveawayList", "leaderboard").associateWith { tag -> (1..5).map { "$tag-placement-$it" } })

    fun configJson(u: Account): Map<String, Any?> = s.config + mapOf(
        "socketBaseUrl" to s.socketUrl, "serverTimestamp" to "${s.now()}",
        "currencyFullName" to (java.util.Currency.getAvailableCurrencies().firstOrNull { it.currencyCode == u.currency }?.displayName ?: u.currency))
}
