// Local stand-in for the app's REST backend and socket.io server (replacement of the app's server):
// the in-memory state and the rules the REST calls and socket events read and change. Coins are
// "credits"; money is kept in cents of the user's own currency (no exchange rates between currencies).
package localbackend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** A refused request: [code] goes into the envelope's statusCode, the message into statusDesc. */
class BackendError(val code: Int, message: String) : RuntimeException(message)

fun fail(message: String, code: Int = 400): Nothing = throw BackendError(code, message)

const val MAX_HEARTS = 5
const val CHEST_SLOTS = 4
const val DAILY_ADS = 20
const val HEART_VIDEOS = 5
const val CALENDAR_DAYS = 5
const val CHRISTMAS_DAYS = 24
val GAMES = listOf("rectangle", "bubble", "puzzle")

class Notice(val id: String, val title: String, val body: String, val date: Long, val type: String, val image: String) {
    var isNew = true
}

class Chest(val id: String, val rank: Int, val index: Int, val durationMs: Long) {
    val minCredits = 10 * rank
    val maxCredits = 30 * rank
    var opened = false
    var endAt = 0L
}

class SoloGame(val id: String, val type: String) {
    var done = false
}

class Account(val id: String, var deviceId: String, val createdAt: Long) {
    var sessionId = ""
    var name = "Player " + id.takeLast(4)
    var email: String? = null
    var telephone: String? = null
    var address: String? = null
    var photo = ""
    var externalId: String? = null
    var language = "English"
    var currency = "EUR"
    var appVersion: String? = null
    var credits = 0
    var balanceCents = 0
    var lifetimeCredits = 0
    val earnLog = mutableListOf<Pair<Long, Int>>()
    val hearts = GAMES.associateWith { MAX_HEARTS }.toMutableMap()
    var lastHeartAt = createdAt
    val chests = mutableListOf<Chest>()
    var chestsGiven = 0
    var calendarClaimed = 0
    var calendarLastDay = -1L
    val christmasClaimed = mutableSetOf<Int>()
    val christmasSpecial = mutableSetOf<Int>()
    var referralLink = ""
    var referredBy: String? = null
    val referrals = mutableListOf<Pair<String, Long>>()
    val ladderClaimed = mutableSetOf<Int>()
    val badges = mutableSetOf<String>()
    val notices = mutableListOf<Notice>()
    val completedOffers = mutableSetOf<String>()
    val pendingRewards = mutableListOf<String>()
    val pendingMoney = mutableListOf<String>()
    val claims = mutableMapOf<String, Map<String, String?>>()
    val soloGames = mutableMapOf<String, SoloGame>()
    var lastPrize = 0
    var gamesFinished = 0
    var entries = 0
    val daily = mutableMapOf<String, Int>()
    var dailyDay = -1L
    val timeMarks = mutableSetOf<Int>()
    var invitePromptShown = false
    var advertisingId: String? = null
    /** The native ads shown per priority in the last ad session the app uploaded, by session id. */
    val adSessions = linkedMapOf<String, Map<String, Int>>()
    var pairedWith: String? = null
    var phoneToVerify: String? = null
    /** A partner app the user is invited to (the app's new-app dialog opens it); empty: none. */
    var newAppLink = ""
    val searches = mutableListOf<String>()
}

class GiveawayState(
    val id: String, val name: String, val category: String, val description: String, val entryPrice: Int,
    val totalEntries: Int, val prizeCents: Int, val startAt: Long, val endAt: Long
) {
    val isMoneyPrize get() = prizeCents > 0
    var mysteryBox = false
    var onlyForReferrals = false
    /** Joined through the Christmas calendar (the app opens the calendar instead of the join dialog). */
    var forChristmas = false
    /** A money prize sent to the winner's bank (IBAN or ePay KIN) instead of the app balance. */
    var paidByBank = false
    val entries = linkedMapOf<String, Int>()
    var finishedAt: Long? = null
    var winnerId: String? = null
    var winnerName: String? = null
}

class Withdrawal(
    val id: String, val userId: String, val date: Long, val cents: Int, val currency: String,
    val paypalEmail: String, val paypalPhone: String, val revolutPhone: String, val isRevolut: Boolean
) {
    var status = "pending"
    var errorMessage: String? = null
}

class BadgeDef(val key: String, val name: String, val category: String)
class OfferDef(val id: String, val title: String, val description: String, val credits: Int, val type: String)
class LadderStep(val step: Int, val referrals: Int, val coins: Int, val cents: Int)

class Store {
    var baseUrl = ""
    var socketUrl = ""
    /** Sends a socket event to the sockets joined as this user (null: to every socket). */
    var emit: (userId: String?, event: String, payload: Any) -> Unit = { _, _, _ -> }
    private val scheduler = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "local-backend").apply { isDaemon = true } }
    val random = Random(42)
    var clockOffsetMs = 0L
    fun now() = System.currentTimeMillis() + clockOffsetMs

    var currentVersion = "15.5"
    var minimumVersion = "15.5"
    var versionCheckFails = false
    var androidUrl = "market://details?id=com.quadalin"
    /** The info message (tag, text) every user is sent until the app has shown it. */
    var infoPopUp: Pair<String, String>? = null
    /** The headers of the last REST request (names in lower case). */
    var lastHeaders = mapOf<String, List<String>>()
    var heartIntervalMs = 20 * 60_000L
    var matchDelayMs = 1500L
    var opponentDelayMs = 800L
    val config = linkedMapOf<String, Any?>(
        "econtMinCashout" to 5.0, "paypalMinCashout" to 2.0, "revolutMinCashout" to 2.0, "shouldUseEmailForPayPal" to true,
        "coinsForCentExchangeRate" to "10", "timeInAppMinutes" to listOf(5, 10, 20, 30), "timezone" to "UTC",
        "offerwallOptions" to listOf("tic-tac-toe", "math", "memory", "invite", "others", "our_offers"),
        "showMathGame" to true, "shouldShowMemoryGame" to true, "isTicTacGameAvailable" to true,
        "bubbleGameCoins" to 10, "puzzleGameCoins" to 10, "rectangleGameCoins" to 20, "mathGameCoins" to 10,
        "memoryGameCoins" to 10, "ticTakToePrize" to "20", "watchAdBrainCredits" to 5, "captchaCredits" to 0,
        "pollfishCredits" to 0, "pollfishSurveyPrize" to "0", "surveyCredits" to "0", "additionalOffersCoins" to "50",
        "additionalOfferwallCoins" to "50", "referralCellCoins" to "50", "referralInitialCredits" to 50,
        "referralAdditionalCredits" to 10, "referralCreditsNeededForAdditionalPrize" to 100, "referralMoneyValue" to "1.00",
        "rewardedVideoTimer" to 30, "interstitialPlacementType" to 2, "interstitialHourlyPeriod" to 3_600_000,
        "mopubDelaySplashMillis" to 750, "facebookDelaySplashMillis" to 750, "shouldShowAdsAndroid" to false,
        "shouldShowAdsInGame" to false, "shouldShowGiveawayAdInTicTac" to false, "shouldUseMopubAndroid" to false,
        "shouldUseAdMobLoader123" to false, "shouldUseIronSourceOfferwall" to false, "shouldUsePollfishAsOfferwall" to false,
        "showCaptchaTasks" to false, "providersAndroid" to listOf("facebook"), "canShowRatingDialog" to true,
        "showRatingDialogWithdraw" to false, "needToShowPhoneVerification" to false, "revolutReferralLink" to "",
        "captchaUrl" to "", "gcid" to "", "noAds" to false, "isVerified" to true, "delayedSplash" to false,
        "theoremReachSurveys" to false, "christmasCalendarDay" to 0
    )
    private val timeRewardCoins = 3
    private val calendarCoins = listOf(5, 10, 15, 20, 50)
    private val christmasSpecials = mapOf(7 to 100, 14 to 250)
    val ladder = listOf(LadderStep(1, 1, 100, 0), LadderStep(2, 3, 300, 0), LadderStep(3, 5, 0, 100), LadderStep(4, 10, 1000, 0), LadderStep(5, 20, 0, 500))
    val badgeDefs = listOf(
        BadgeDef("first_entry", "First entry", "Giveaways"), BadgeDef("ten_entries", "Ten entries", "Giveaways"),
        BadgeDef("first_game", "First game", "Games"), BadgeDef("first_win", "First win", "Games"),
        BadgeDef("first_friend", "First friend", "Friends"), BadgeDef("first_exchange", "First exchange", "Exchange"),
        BadgeDef("first_payout", "First payout", "Exchange")
    )
    val offers = listOf(
        OfferDef("offer-1", "Try a partner game", "Install the game and reach level 5.", 50, "app"),
        OfferDef("offer-2", "Short survey", "Answer five questions about your hobbies.", 30, "survey"),
        OfferDef("offer-3", "Follow our page", "Follow our page to hear about new giveaways.", 20, "link"),
        OfferDef("offer-4", "Rate the app", "Tell us what you think of the app.", 20, "link")
    )

    val accounts = linkedMapOf<String, Account>()
    val bots = mutableListOf<Account>()
    val giveaways = mutableListOf<GiveawayState>()
    val withdrawals = linkedMapOf<String, Withdrawal>()
    val messages = mutableListOf<String>()
    val fcmTokens = mutableMapOf<String, String>()
    val images = mutableMapOf<String, ByteArray>()
    val rect = Rectangles(this)
    private var seq = 0

    init {
        seed()
    }

    fun nextId(prefix: String) = prefix + "-" + (++seq)
    fun later(delayMs: Long, task: () -> Unit): ScheduledFuture<*> =
        scheduler.schedule({ synchronized(this) { task() } }, delayMs, TimeUnit.MILLISECONDS)
    fun shutdown() = scheduler.shutdownNow()
    fun img(name: String) = baseUrl + "img/" + name + ".png"
    fun zone(): ZoneId = ZoneId.of(config["timezone"].toString())
    fun today() = Instant.ofEpochMilli(now()).atZone(zone()).toLocalDate().toEpochDay()
    fun intConfig(key: String) = (config[key] as Number).toInt()
    fun money(cents: Int) = String.format(Locale.US, "%d.%02d", cents / 100, cents % 100)
    fun withCurrency(u: Account) = money(u.balanceCents) + " " + u.currency

    // ---- seed: a few other players (they also stand in as game opponents) and giveaways ----
    private fun seed() {
        val t = now()
        listOf("Alex", "Maria", "Ivan", "Sofia", "Leo", "Nina").forEachIndexed { i, name ->
            val b = Account(newId(), "seed-device-$i", t - 60 * DAY)
            b.name = name
            b.photo = "bot-$i"
            for (d in 0 until 40) {
                val amount = random.nextInt(120)
                if (amount > 0) { b.earnLog += (t - d * DAY - random.nextInt(3_600_000)) to amount; b.lifetimeCredits += amount }
            }
            b.credits = b.lifetimeCredits / 2
            accounts[b.id] = b
            bots += b
        }
        bots[0].referrals += bots[3].id to t - 2 * DAY
        bots[0].referrals += bots[4].id to t - DAY
        bots[1].referrals += bots[5].id to t - 3 * DAY
        fun add(name: String, category: String, text: String, price: Int, total: Int, cents: Int, start: Long, end: Long, seeded: Int) =
            GiveawayState(nextId("giveaway"), name, category, text, price, total, cents, start, end).also { g ->
                repeat(seeded) { g.entries.merge(bots[it % bots.size].id, 1, Int::plus) }
                giveaways += g
            }
        add("Wireless headphones", "Electronics", "Over-ear wireless headphones.", 10, 200, 0, t - DAY, t + 5 * DAY, 40)
        add("10.00 cash prize", "Money", "10.00 paid to your balance.", 20, 100, 1000, t - DAY, t + 3 * DAY, 30)
        add("Smart watch", "Electronics", "A smart watch with heart-rate sensor.", 50, 500, 0, t - 2 * DAY, t + 10 * DAY, 120)
        add("Mystery box", "Surprise", "A box with a surprise prize.", 5, 300, 0, t - DAY, t + 2 * DAY, 10).mysteryBox = true
        add("Sticker pack", "Free", "A pack of stickers, free to enter.", 0, 100, 0, t - DAY, t + 7 * DAY, 0)
        add("Game console", "Friends", "Entries come from the friends you invite.", 1, 50, 0, t - DAY, t + 20 * DAY, 5).onlyForReferrals = true
        add("20.00 gift card", "Money", "A 20.00 gift card.", 20, 60, 2000, t - 9 * DAY, t - 2 * DAY, 60).let { finish(it, bots[1]) }
        add("Bluetooth speaker", "Electronics", "A small waterproof speaker.", 10, 80, 0, t - 12 * DAY, t - 5 * DAY, 80).let { finish(it, bots[2]) }
        // One placeholder picture (a 3 x 3 grid of colours, so puzzle tiles differ) serves every other image link.
        val picture = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        val g = picture.createGraphics()
        for (i in 0 until 9) { g.color = Color.getHSBColor(i / 9f, 0.6f, 0.9f); g.fillRect(i % 3 * 80, i / 3 * 80, 80, 80) }
        g.dispose()
        images[""] = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
    }

    fun image(name: String): ByteArray = images[name] ?: images.getValue("")
    fun photo(u: Account) = if (u.photo.isEmpty() || "://" in u.photo) u.photo else img(u.photo)

    private fun newId() = UUID.randomUUID().toString().replace("-", "").take(24)

    // ---- accounts ----
    fun account(userId: String?): Account = accounts[userId ?: fail("Missing userId")] ?: fail("Unknown user $userId", 404)
    fun byDevice(deviceId: String) = accounts.values.firstOrNull { it.deviceId == deviceId }

    fun login(deviceId: String, appVersion: String?, language: String?, currency: String?): Account {
        val u = byDevice(deviceId) ?: Account(newId(), deviceId, now()).also { u ->
            accounts[u.id] = u
            u.credits = 100
            u.lifetimeCredits = 100
            awardChest(u)
            notify(u, "Welcome", "You got 100 coins to start with. Join a giveaway!", "welcome")
        }
        if (!language.isNullOrBlank()) u.language = language
        if (!currency.isNullOrBlank()) u.currency = currency
        u.appVersion = appVersion
        u.sessionId = UUID.randomUUID().toString().replace("-", "")
        return u
    }

    fun deleteAccount(u: Account) {
        accounts.remove(u.id)
        rect.games.values.removeIf { it.user == u }
    }

    fun earn(u: Account, amount: Int) {
        if (amount == 0) return
        u.credits += amount
        if (amount > 0) { u.lifetimeCredits += amount; u.earnLog += now() to amount }
        pushCredits(u, amount)
    }

    fun spend(u: Account, amount: Int) {
        if (amount > u.credits) fail("Not enough coins: you need $amount and have ${u.credits}.")
        earn(u, -amount)
    }

    fun pushCredits(u: Account, delta: Int) =
        emit(u.id, "updateUserCredits", mapOf("userCredits" to u.credits, "earnCredits" to delta, "userBalanceWithCurrency" to withCurrency(u)))

    fun notify(u: Account, title: String, body: String, type: String, image: String = "") {
        u.notices.add(0, Notice(nextId("notification"), title, body, now(), type, image))
    }

    fun badge(u: Account, key: String) {
        if (!u.badges.add(key)) return
        val def = badgeDefs.first { it.key == key }
        val body = "You won the badge \"${def.name}\"."
        notify(u, "New badge", body, "badge", img("badge-$key"))
        emit(u.id, "userWinBadge", mapOf("title" to "New badge", "body" to body, "image" to img("badge-$key-locked"), "unlockedImage" to img("badge-$key")))
    }

    private fun refreshDaily(u: Account) {
        if (u.dailyDay != today()) { u.dailyDay = today(); u.daily.clear(); u.timeMarks.clear() }
    }

    fun dailyCount(u: Account, key: String): Int { refreshDaily(u); return u.daily[key] ?: 0 }
    fun countDaily(u: Account, key: String) { refreshDaily(u); u.daily.merge(key, 1, Int::plus) }
    fun adsLeft(u: Account) = DAILY_ADS - dailyCount(u, "ads")

    /** The third-party offer wall is offered when the config lists it; surveys when they pay coins. */
    fun offerwallOn() = (config["offerwallOptions"] as? List<*>)?.contains("offerwall") == true
    fun surveysOn() = intConfig("pollfishCredits") > 0

    // ---- hearts: one per game and interval, up to MAX_HEARTS ----
    private fun refreshHearts(u: Account) {
        val t = now()
        while (u.hearts.values.any { it < MAX_HEARTS } && t - u.lastHeartAt >= heartIntervalMs) {
            u.lastHeartAt += heartIntervalMs
            u.hearts.replaceAll { _, v -> minOf(v + 1, MAX_HEARTS) }
        }
        if (u.hearts.values.all { it >= MAX_HEARTS }) u.lastHeartAt = t
    }

    fun useHeart(u: Account, game: String) {
        refreshHearts(u)
        if (u.hearts.getValue(game) <= 0) fail("No hearts left for this game. Wait for the next heart or watch a video.")
        u.hearts.merge(game, -1, Int::plus)
    }

    fun refundHeart(u: Account, game: String) { u.hearts.merge(game, 1) { a, b -> minOf(a + b, MAX_HEARTS) } }

    fun watchVideoForHeart(u: Account): Map<String, Any?> {
        refreshHearts(u)
        if (u.hearts.values.all { it >= MAX_HEARTS }) fail("You have max hearts.")
        if (dailyCount(u, "heartVideos") >= HEART_VIDEOS) fail("You watched the maximum number of videos for today.")
        countDaily(u, "heartVideos")
        u.hearts.replaceAll { _, v -> minOf(v + 1, MAX_HEARTS) }
        return hearts(u)
    }

    /** The UserHearts keys; the user and the RewardStatus carry the same heart keys. */
    fun hearts(u: Account): Map<String, Any?> {
        refreshHearts(u)
        val full = u.hearts.values.all { it >= MAX_HEARTS }
        val next = if (full) 0 else u.lastHeartAt + heartIntervalMs - now()
        val missing = u.hearts.values.maxOf { MAX_HEARTS - it }
        val h = u.hearts
        return linkedMapOf(
            "rectangleGameHearts" to h["rectangle"], "bubbleGameHearts" to h["bubble"], "puzzleGameHearts" to h["puzzle"],
            "lastGivenHeart" to "${u.lastHeartAt}", "timeLeftToNextHeart" to "$next",
            "timeToMaxHearts" to "${if (full) 0 else next + (missing - 1) * heartIntervalMs}", "haveMaxHearts" to full,
            "canWatchVideoForHeart" to (!full && dailyCount(u, "heartVideos") < HEART_VIDEOS),
            "canPlayMoreRectangleGames" to (h.getValue("rectangle") > 0), "canPlayMoreTicTacToeGames" to (h.getValue("rectangle") > 0),
            "canPlayMoreBubbleGames" to (h.getValue("bubble") > 0), "canSolveMoreMathGames" to (h.getValue("bubble") > 0),
            "canPlayMorePuzzleGames" to (h.getValue("puzzle") > 0), "canSolveMoreMemoryGames" to (h.getValue("puzzle") > 0),
            "numberOfAvailableRectangleGames" to h["rectangle"], "numberOfAvailableRectangleGamesMax" to MAX_HEARTS,
            "numberOfAvailableBubbleGames" to h["bubble"], "numberOfAvailableBubbleGamesMax" to MAX_HEARTS,
            "numberOfAvailablePuzzleGames" to h["puzzle"], "numberOfAvailablePuzzleGamesMax" to MAX_HEARTS
        )
    }

    /** A RewardStatus: what was earned plus the counters the app copies into its user. */
    fun status(u: Account, earned: Int, chest: Chest? = null, game: String? = null): Map<String, Any?> =
        hearts(u) + linkedMapOf(
            "earnCredits" to earned, "chest" to chest?.let(::chestJson), "userCredits" to u.credits,
            "userBalanceWithCurrency" to withCurrency(u),
            "needToWatchVideoToPlay" to (game != null && u.hearts.getValue(game) == 0),
            "canWatchMoreVideos" to (adsLeft(u) > 0), "numberOfAvailableAds" to adsLeft(u),
            "canWatchMoreVideosAppBrain" to false, "canWatchMorePollfishSuryveys" to surveysOn(),
            "canWatchAdToDoubleCredits" to (u.lastPrize > 0), "needToLoadRewardedVideo" to false
        )

    // ---- chests: READY_TO_OPEN 0, IN_PROGRESS 1 (timer running), READY_TO_COLLECT 2 ----
    fun awardChest(u: Account): Chest? {
        if (u.chests.size >= CHEST_SLOTS) return null
        val rank = u.chestsGiven++ % 4 + 1
        val slot = (0 until CHEST_SLOTS).first { i -> u.chests.none { it.index == i } }
        return Chest(nextId("chest"), rank, slot, rank * 15 * 60_000L).also { u.chests += it }
    }

    fun chestState(c: Chest) = when { !c.opened -> 0; now() < c.endAt -> 1; else -> 2 }

    fun chestJson(c: Chest): Map<String, Any?> {
        val state = chestState(c)
        val s = c.durationMs / 1000
        return linkedMapOf(
            "id" to c.id, "index" to c.index, "state" to state, "chestRank" to c.rank, "minCredits" to c.minCredits,
            "maxCredits" to c.maxCredits, "credits" to null, "duration" to String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60),
            "durationInMileseconds" to "${c.durationMs}", "startDate" to if (c.opened) "${c.endAt - c.durationMs}" else null,
            "endDate" to if (c.opened) "${c.endAt}" else null, "remainingTime" to if (state == 1) "${c.endAt - now()}" else null
        )
    }

    fun chest(u: Account, chestId: String?) = u.chests.firstOrNull { it.id == chestId } ?: fail("Unknown chest $chestId", 404)

    fun openChest(u: Account, c: Chest): Map<String, Any?> {
        if (c.opened) fail("This chest is already open.")
        if (u.chests.any { chestState(it) == 1 }) fail("Another chest is opening. Wait until it is ready.")
        c.opened = true
        c.endAt = now() + c.durationMs
        return chestJson(c)
    }

    fun decreaseChestTime(c: Chest): Map<String, Any?> {
        if (chestState(c) != 1) fail("This chest is not opening.")
        c.endAt -= (c.endAt - now()) / 2
        return mapOf("remainingTime" to "${maxOf(0, c.endAt - now())}")
    }

    fun claimChest(u: Account, c: Chest): Map<String, Any?> {
        if (chestState(c) != 2) fail("This chest is not ready yet.")
        u.chests.remove(c)
        val credits = c.minCredits + random.nextInt(c.maxCredits - c.minCredits + 1)
        earn(u, credits)
        return status(u, credits)
    }

    // ---- daily calendar: one day a day, in order ----
    fun calendar(u: Account): List<Map<String, Any?>> {
        if (u.calendarClaimed >= CALENDAR_DAYS && u.calendarLastDay < today()) u.calendarClaimed = 0
        val ready = u.calendarLastDay < today()
        return (1..CALENDAR_DAYS).map { d ->
            val next = d == u.calendarClaimed + 1
            linkedMapOf("dayIndex" to d, "name" to "Day $d", "credits" to calendarCoins[d - 1], "isAlreadyClaimed" to (d <= u.calendarClaimed),
                "isNextAlert" to (next && !ready), "isReadyToGet" to (next && ready), "isChristmasDay" to (d == intConfig("christmasCalendarDay")))
        }
    }

    fun claimDay(u: Account, dayIndex: Int): Map<String, Any?> {
        val day = calendar(u).firstOrNull { it["dayIndex"] == dayIndex } ?: fail("Unknown day $dayIndex", 404)
        if (day["isReadyToGet"] != true) fail("This day is not ready to claim.")
        u.calendarClaimed++
        u.calendarLastDay = today()
        earn(u, calendarCoins[dayIndex - 1])
        return status(u, calendarCoins[dayIndex - 1])
    }

    // ---- Christmas calendar: day N of the account's life opens day N ----
    private fun christmasDay(u: Account) = minOf(CHRISTMAS_DAYS.toLong(), today() - Instant.ofEpochMilli(u.createdAt).atZone(zone()).toLocalDate().toEpochDay() + 1).toInt()
    private fun christmasReward(day: Int) = 10 + day % 5 * 5

    fun christmas(u: Account) = linkedMapOf(
        "currentDay" to christmasDay(u), "currentProgress" to u.christmasClaimed.size, "rewardImageUrl" to img("christmas"),
        "christmasRewards" to (1..CHRISTMAS_DAYS).map { d ->
            mapOf("name" to "Day $d", "reward" to christmasReward(d), "dayIndex" to d, "isAlreadyClaimed" to (d in u.christmasClaimed), "isClaimed" to (d in u.christmasClaimed))
        },
        "specialPrizesAtProgress" to christmasSpecials.map { (d, r) ->
            mapOf("name" to "Special prize", "reward" to r, "dayIndex" to d, "isAlreadyClaimed" to (d in u.christmasSpecial), "isClaimed" to (d in u.christmasSpecial))
        })

    fun claimChristmasDay(u: Account, day: Int): Map<String, Any?> {
        if (day != christmasDay(u)) fail("Only today's gift (day ${christmasDay(u)}) can be opened.")
        if (!u.christmasClaimed.add(day)) fail("This gift is already opened.")
        earn(u, christmasReward(day))
        return status(u, christmasReward(day))
    }

    fun claimChristmasSpecial(u: Account, step: Int): Map<String, Any?> {
        val reward = christmasSpecials[step] ?: fail("Unknown special prize $step", 404)
        if (u.christmasClaimed.size < step) fail("Open $step gifts to get this prize.")
        if (!u.christmasSpecial.add(step)) fail("This prize is already claimed.")
        earn(u, reward)
        return status(u, reward)
    }

    // ---- games without an opponent (bubbles = "math", puzzle = "memory") ----
    fun startSolo(u: Account, type: String): Map<String, Any?> {
        useHeart(u, type)
        val g = SoloGame(nextId(type), type).also { u.soloGames[it.id] = it }
        return if (type == "bubble") linkedMapOf("gameId" to g.id, "secondsTimer" to 30, "bubbleSpeed" to 2500, "bubbleSpeedMin" to 1500,
            "bubbleSpeedMax" to 3500, "bombChance" to 15, "initialBubbleCount" to 6, "leastBubbleCount" to 3)
        else linkedMapOf("gameId" to g.id, "secondsTimer" to 60, "initialImageShowSeconds" to 3, "imageUrl" to img("puzzle-${g.id}"),
            "gameDifficulty" to u.gamesFinished % 2)
    }

    fun completeSolo(u: Account, type: String, gameId: String?, success: Boolean): Map<String, Any?> {
        val g = u.soloGames[gameId]?.takeIf { it.type == type } ?: fail("Unknown game $gameId", 404)
        if (g.done) fail("This game is already completed.")
        g.done = true
        val earned = if (success) intConfig(if (type == "bubble") "bubbleGameCoins" else "puzzleGameCoins") else 0
        val chest = if (success) awardChest(u) else null
        gameFinished(u, earned)
        return status(u, earned, chest, type)
    }

    fun gameFinished(u: Account, earned: Int) {
        u.gamesFinished++
        u.lastPrize = earned
        earn(u, earned)
        badge(u, "first_game")
    }

    fun doublePrize(u: Account, credits: Int): Map<String, Any?> {
        if (u.lastPrize <= 0) fail("There is no prize to double.")
        val earned = if (credits in 1 until u.lastPrize) credits else u.lastPrize
        u.lastPrize = 0
        earn(u, earned)
        return mapOf("userCredits" to u.credits, "earnCredits" to earned)
    }

    fun watchedVideo(u: Account): Map<String, Any?> {
        if (adsLeft(u) <= 0) fail("You watched the maximum number of videos for today.")
        countDaily(u, "ads")
        val coins = intConfig("watchAdBrainCredits")
        val chest = if (dailyCount(u, "ads") % 5 == 0) awardChest(u) else null
        earn(u, coins)
        return status(u, coins, chest)
    }

    fun stayedInApp(u: Account, minutes: Int): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        if (minutes !in (config["timeInAppMinutes"] as List<Number>).map { it.toInt() }) fail("There is no reward for $minutes minutes.")
        refreshDaily(u)
        if (!u.timeMarks.add(minutes)) fail("The reward for $minutes minutes is already given today.")
        earn(u, timeRewardCoins)
        return status(u, timeRewardCoins)
    }

    // ---- offers ----
    fun offerJson(o: OfferDef, u: Account) = linkedMapOf(
        "offerId" to o.id, "title" to o.title, "description" to o.description, "body" to o.description,
        "imageUrl" to img(o.id), "userEntries" to o.credits, "credits" to o.credits, "offerType" to o.type,
        "status" to if (o.id in u.completedOffers) 2 else 0, "primary" to o.title, "ctaText" to "Go",
        "url" to "https://example.com/offers/${o.id}", "link" to "https://example.com/offers/${o.id}")

    fun offersFor(u: Account) = mapOf("additionalOffers" to offers.take(2).map { offerJson(it, u) }, "offers" to offers.drop(2).map { offerJson(it, u) })

    fun completeOffer(u: Account, offerId: String?): Map<String, Any?> {
        val o = offers.firstOrNull { it.id == offerId } ?: fail("Unknown offer $offerId", 404)
        if (!u.completedOffers.add(o.id)) fail("This offer is already completed.")
        earn(u, o.credits)
        return status(u, o.credits)
    }

    // ---- giveaways ----
    fun giveaway(id: String?) = giveaways.firstOrNull { it.id == id } ?: fail("Unknown giveaway $id", 404)

    /** Draws every giveaway that is full or past its end: one winner, chance by entries. */
    fun drawDue() {
        for (g in giveaways) if (g.finishedAt == null && (g.entries.values.sum() >= g.totalEntries || now() >= g.endAt)) {
            var ticket = if (g.entries.isEmpty()) -1 else random.nextInt(g.entries.values.sum())
            finish(g, g.entries.entries.firstOrNull { ticket -= it.value; ticket < 0 }?.let { accounts[it.key] })
        }
    }

    private fun finish(g: GiveawayState, winner: Account?) {
        g.finishedAt = minOf(now(), g.endAt)
        g.winnerId = winner?.id
        g.winnerName = winner?.name
        if (winner == null || winner in bots) return
        (if (g.isMoneyPrize && !g.paidByBank) winner.pendingMoney else winner.pendingRewards) += g.id
        notify(winner, "You won!", "You won the giveaway \"${g.name}\".", "giveawayWon", img(g.id))
    }

    fun giveawayJson(g: GiveawayState, u: Account?): Map<String, Any?> {
        val current = g.entries.values.sum()
        val mine = g.entries[u?.id] ?: 0
        val hue = Color.getHSBColor((g.category.hashCode() and 255) / 255f, 0.5f, 0.9f)
        return linkedMapOf(
            "id" to g.id, "name" to g.name, "images" to listOf(img(g.id)),
            "categories" to listOf(mapOf("name" to g.category, "red" to hue.red, "green" to hue.green, "blue" to hue.blue)),
            "entryPrice" to g.entryPrice, "currentEntries" to current, "totalEntries" to g.totalEntries,
            "entriesUntilFinish" to maxOf(0, g.totalEntries - current), "userEntries" to mine, "isUserParticipant" to (mine > 0),
            "startDate" to "${g.startAt}", "endDate" to "${g.endAt}", "dateFinished" to g.finishedAt?.toString(),
            "timeLeft" to maxOf(0, g.endAt - now()), "hasFinished" to (g.finishedAt != null),
            "searchableText" to "${g.name} ${g.category}".lowercase(), "isMisteryBox" to g.mysteryBox, "isForChristmas" to g.forChristmas,
            "christmasDay" to null, "winnerName" to g.winnerName, "winnerId" to g.winnerId, "isOnlyForReferrals" to g.onlyForReferrals,
            "prize" to if (g.isMoneyPrize) money(g.prizeCents) else g.name, "currency" to (u?.currency ?: "EUR"),
            "productDescription" to g.description, "isReadyForDraw" to false, "drawUrl" to if (g.finishedAt == null) "" else baseUrl + "draw/" + g.id, "isMoneyPrize" to g.isMoneyPrize,
            "rewardPeriod" to null, "isCreditPrize" to false, "position" to null, "creditsReward" to null, "isFreeGiveaway" to (g.entryPrice == 0))
    }

    /** The public record of a finished giveaway's draw (its drawUrl). */
    fun drawRecord(g: GiveawayState) = "Draw of \"${g.name}\": " + g.entries.entries.joinToString { (id, n) -> "${accounts[id]?.name ?: id} $n" } +
        "\nWinner: ${g.winnerName ?: "none"}\n"

    fun giveawayLists(u: Account): Map<String, Any?> {
        drawDue()
        return mapOf("current" to giveaways.filter { it.finishedAt == null }.map { giveawayJson(it, u) },
            "finished" to giveaways.filter { it.finishedAt != null }.sortedByDescending { it.finishedAt }.map { giveawayJson(it, u) })
    }

    fun join(u: Account, g: GiveawayState, count: Int): Map<String, Any?> {
        drawDue()
        if (g.finishedAt != null) fail("This giveaway has finished.")
        if (count <= 0) fail("Choose at least one entry.")
        if (g.onlyForReferrals) fail("Entries to this giveaway come from the friends you invite.")
        val left = g.totalEntries - g.entries.values.sum()
        if (count > left) fail("Only $left entries are left.")
        spend(u, count * g.entryPrice)
        g.entries.merge(u.id, count, Int::plus)
        u.entries += count
        badge(u, "first_entry")
        if (u.entries >= 10) badge(u, "ten_entries")
        val current = g.entries.values.sum()
        emit(null, "updateGiveaway", mapOf("giveawayId" to g.id, "currentEntries" to current))
        drawDue()
        return linkedMapOf("giveawayId" to g.id, "currentEntries" to current, "userEntries" to g.entries[u.id], "userCredits" to u.credits,
            "userBalance" to money(u.balanceCents), "userBalanceWithCurrency" to withCurrency(u))
    }

    fun claimMoneyPrize(u: Account, giveawayId: String?) {
        val g = giveaway(giveawayId)
        if (!u.pendingMoney.remove(g.id)) fail("There is no money prize to claim for this giveaway.")
        u.balanceCents += g.prizeCents
        pushCredits(u, 0)
    }

    fun claimPrize(u: Account, giveawayId: String?, details: Map<String, String?>) {
        val g = giveaway(giveawayId)
        if (g.id !in u.pendingRewards) fail("There is no prize to claim for this giveaway.")
        for (key in listOf("name", if (g.isMoneyPrize) "IBAN" else "adress", "phone")) {
            if (details[key].isNullOrBlank() && !(key == "IBAN" && !details["epayKIN"].isNullOrBlank())) fail("Please fill in your $key.")
        }
        u.pendingRewards.remove(g.id)
        u.claims[g.id] = details
        notify(u, "Prize on its way", "We will send \"${g.name}\" to ${details["adress"]}.", "giveawayClaimed", img(g.id))
    }

    // ---- exchange and withdrawals ----
    fun convert(u: Account, credits: Int): Map<String, Any?> {
        val rate = config["coinsForCentExchangeRate"].toString().toInt()
        val cents = credits / rate
        if (cents <= 0) fail("You need at least $rate coins for 0.01.")
        spend(u, cents * rate)
        u.balanceCents += cents
        pushCredits(u, 0)
        badge(u, "first_exchange")
        return withdrawResult(u, null)
    }

    fun withdrawResult(u: Account, w: Withdrawal?) = linkedMapOf("withdrawData" to w?.let(::withdrawJson),
        "userBalance" to money(u.balanceCents), "userBalanceWithCurrency" to withCurrency(u), "userCredits" to u.credits)

    fun requestWithdraw(u: Account, cents: Int, paypalEmail: String, paypalPhone: String, revolutPhone: String): Map<String, Any?> {
        val revolut = paypalEmail.isBlank() && paypalPhone.isBlank()
        if (revolut && revolutPhone.isBlank()) fail("Enter a PayPal email or phone, or a Revolut phone.")
        val min = ((config[if (revolut) "revolutMinCashout" else "paypalMinCashout"] as Number).toDouble() * 100).toInt()
        if (cents < min) fail("The minimum withdraw is ${money(min)} ${u.currency}.")
        if (cents > u.balanceCents) fail("Not enough money: your balance is ${withCurrency(u)}.")
        u.balanceCents -= cents
        val w = Withdrawal(nextId("withdraw"), u.id, now(), cents, u.currency, paypalEmail, paypalPhone, revolutPhone, revolut)
        withdrawals[w.id] = w
        emit(u.id, "newWithdrawRequest", withdrawJson(w))
        pushCredits(u, 0)
        return withdrawResult(u, w)
    }

    fun withdrawal(id: String?) = withdrawals[id ?: fail("Missing withdrawId")] ?: fail("Unknown withdraw $id", 404)

    fun withdrawJson(w: Withdrawal) = linkedMapOf(
        "id" to w.id, "userId" to w.userId, "date" to "${w.date}", "amount" to money(w.cents), "currency" to w.currency,
        "amountWithCurrency" to money(w.cents) + " " + w.currency, "moneyRequestedInCoins" to w.cents,
        "paypalEmail" to w.paypalEmail, "paypalPhone" to w.paypalPhone, "revolutPhone" to w.revolutPhone, "isRevolut" to w.isRevolut,
        "contact" to if (w.isRevolut) w.revolutPhone else w.paypalEmail.ifBlank { w.paypalPhone }, "status" to w.status,
        "isPending" to (w.status == "pending"), "succeeded" to (w.status == "succeeded"), "errorMessage" to w.errorMessage)

    fun history(u: Account) = withdrawals.values.filter { it.userId == u.id }.sortedByDescending { it.date }.map(::withdrawJson)

    fun cancelWithdraw(w: Withdrawal) = settle(w, "cancelled", null)

    /** The payment operator's decision (or the user's cancel); a refused payout goes back to the balance. */
    fun settle(w: Withdrawal, status: String, errorMessage: String?): Map<String, Any?> {
        if (w.status != "pending") fail("This withdraw is already ${w.status}.")
        w.status = status
        w.errorMessage = errorMessage
        val u = accounts[w.userId] ?: return withdrawJson(w)
        val ok = status == "succeeded"
        if (!ok) { u.balanceCents += w.cents; pushCredits(u, 0) }
        val amount = money(w.cents) + " " + w.currency
        val title = if (ok) "Payment sent" else "Payment returned"
        val body = when (status) {
            "succeeded" -> "Your withdraw of $amount was sent."
            "cancelled" -> "Your withdraw of $amount was cancelled and returned to your balance."
            else -> "Your withdraw of $amount was returned to your balance: ${errorMessage ?: "payment failed"}."
        }
        notify(u, title, body, "withdraw")
        if (status != "cancelled") emit(u.id, "updateWithdrawStatusFromSocket", mapOf("title" to title, "body" to body, "isSuccess" to ok))
        if (ok) badge(u, "first_payout")
        return withdrawJson(w)
    }

    // ---- referrals and the friend ladder ----
    fun referredBy(u: Account, referrerId: String?) {
        val r = accounts[referrerId] ?: fail("Unknown referral $referrerId", 404)
        if (r == u) fail("You cannot invite yourself.")
        if (u.referredBy != null) fail("You already used an invitation.")
        u.referredBy = r.id
        r.referrals += u.id to now()
        val coins = intConfig("referralInitialCredits")
        earn(u, coins)
        earn(r, coins)
        notify(r, "A friend joined", "${u.name} joined with your link. You got $coins coins.", "referral", photo(u))
        badge(r, "first_friend")
    }

    fun friendLadder(u: Account): Map<String, Any?> {
        val n = u.referrals.size
        val reached = ladder.count { n >= it.referrals }
        return mapOf(
            "ladder" to ladder.map {
                linkedMapOf("step" to it.step, "numberOfReferrals" to it.referrals, "isMoneyPrize" to (it.cents > 0),
                    "referralPrizes" to if (it.cents > 0) money(it.cents) + " " + u.currency else "${it.coins}",
                    "isClaimed" to (it.step in u.ladderClaimed), "isReadyForClaim" to (n >= it.referrals && it.step !in u.ladderClaimed))
            },
            "currentReferralStep" to reached, "numberOfReferralsForNextStep" to (ladder.getOrNull(reached) ?: ladder.last()).referrals,
            "currentReferrals" to n)
    }

    fun claimLadder(u: Account, step: Int) {
        val s = ladder.firstOrNull { it.step == step } ?: fail("Unknown step $step", 404)
        if (u.referrals.size < s.referrals) fail("Invite ${s.referrals} friends to claim this step.")
        if (!u.ladderClaimed.add(step)) fail("This step is already claimed.")
        if (s.cents > 0) { u.balanceCents += s.cents; pushCredits(u, 0) } else earn(u, s.coins)
    }

    fun referralsOf(u: Account) = u.referrals.mapNotNull { (id, at) -> accounts[id]?.let {
        linkedMapOf("username" to it.name, "userId" to it.id, "userPhoto" to photo(it), "registrationDate" to "$at", "lifetimeCredits" to it.lifetimeCredits)
    } }

    // ---- badges and notifications ----
    fun badgeJson(d: BadgeDef, u: Account) = linkedMapOf("name" to d.name, "category" to d.category,
        "image" to img(if (d.key in u.badges) "badge-${d.key}" else "badge-${d.key}-locked"), "isUserWin" to (d.key in u.badges))

    fun badgeCategories(u: Account) = badgeDefs.groupBy { it.category }.map { (c, defs) -> mapOf("categoryName" to c, "badges" to defs.map { badgeJson(it, u) }) }

    fun notifications(u: Account): List<Map<String, Any?>> = u.notices.map {
        linkedMapOf("id" to it.id, "title" to it.title, "body" to it.body, "date" to "${it.date}", "notificationType" to it.type,
            "image" to it.image, "deeplinkType" to it.type, "isNew" to it.isNew).also { _ -> it.isNew = false }
    }

    // ---- leaderboard: credits earned in the period (referral: friends invited in the week) ----
    fun window(type: Int, at: Long): LongRange {
        val d = Instant.ofEpochMilli(at).atZone(zone()).toLocalDate()
        val start = when (type) { 2 -> d; 1 -> d.withDayOfMonth(1); else -> d.with(DayOfWeek.MONDAY) }
        val end = when (type) { 2 -> start.plusDays(1); 1 -> start.plusMonths(1); else -> start.plusWeeks(1) }
        return start.atStartOfDay(zone()).toInstant().toEpochMilli() until end.atStartOfDay(zone()).toInstant().toEpochMilli()
    }

    private fun pastWindows(type: Int) = generateSequence(window(type, now())) { window(type, it.first - 1) }.drop(1).take(5).toList()
    private fun score(u: Account, type: Int, w: LongRange) =
        if (type == 3) u.referrals.count { it.second in w } else u.earnLog.filter { it.first in w }.sumOf { it.second }

    fun ranks(type: Int, w: LongRange) = accounts.values.map { it to score(it, type, w) }
        .sortedWith(compareByDescending<Pair<Account, Int>> { it.second }.thenBy { it.first.name }.thenBy { it.first.id })

    fun rankingJson(u: Account, score: Int, position: Int, type: Int) = linkedMapOf(
        "userId" to u.id, "userPhoto" to photo(u), "username" to u.name, "credits" to if (type == 3) 0 else score,
        "referrals" to if (type == 3) score else u.referrals.size, "type" to type, "position" to position,
        "isBiggerCell" to (position <= 3), "isFirstInOrder" to (position == 1))

    private fun periodName(type: Int) = when (type) { 0 -> "Weekly"; 1 -> "Monthly"; 2 -> "Daily"; else -> "Referral" }
    private fun label(type: Int, w: LongRange) = periodName(type) + " " +
        Instant.ofEpochMilli(w.first).atZone(zone()).format(DateTimeFormatter.ofPattern(if (type == 1) "MM.yyyy" else "dd.MM.yyyy"))
    private fun prizes(type: Int) = listOf(500, 250, 100).map { it * when (type) { 2 -> 1; 1 -> 10; else -> 3 } }

    fun leaderboard(u: Account, type: Int, offset: Int, limit: Int): Map<String, Any?> {
        val w = window(type, now())
        val all = ranks(type, w)
        val mine = all.indexOfFirst { it.first == u }
        return linkedMapOf(
            "rankings" to all.drop(maxOf(0, offset)).take(maxOf(0, limit)).mapIndexed { i, (a, s) -> rankingJson(a, s, offset + i + 1, type) },
            "userRanking" to rankingJson(u, all[mine].second, mine + 1, type), "firstAdIndex" to 5, "nextAdIndex" to 10, "maxAds" to 3,
            "rewards" to prizes(type).mapIndexed { i, credits ->
                linkedMapOf("id" to "lb-$type-${w.first}-${i + 1}", "name" to "${periodName(type)} leaderboard", "position" to i + 1,
                    "creditsReward" to credits, "rewardPeriod" to label(type, w), "isCreditPrize" to true, "hasFinished" to false,
                    "dateFinished" to "${w.last + 1}")
            })
    }

    /** The last finished periods of a leaderboard type, each with its first prize and winner. */
    fun pastRewards(type: Int) = pastWindows(type).map { w ->
        val top = ranks(type, w).firstOrNull { it.second > 0 }?.first
        linkedMapOf("id" to "lb-$type-${w.first}", "name" to "${periodName(type)} leaderboard", "rewardPeriod" to label(type, w),
            "dateFinished" to "${w.last + 1}", "creditsReward" to prizes(type)[0], "position" to 1, "isCreditPrize" to true,
            "hasFinished" to true, "winnerName" to top?.name, "winnerId" to top?.id)
    }

    fun rewardWinners(rewardId: String?): Map<String, Any?> {
        val parts = rewardId?.split("-")
        val type = parts?.getOrNull(1)?.toIntOrNull()
        val start = parts?.getOrNull(2)?.toLongOrNull()
        if (parts?.size != 3 || parts[0] != "lb" || type == null || start == null) fail("Unknown reward $rewardId", 404)
        val w = window(type, start)
        return mapOf("rankings" to ranks(type, w).filter { it.second > 0 }.take(10).mapIndexed { i, (a, s) -> rankingJson(a, s, i + 1, type) },
            "userRanking" to null, "firstAdIndex" to 0, "nextAdIndex" to 0, "maxAds" to 0, "rewards" to emptyList<Any>())
    }

    fun rankingHistory(u: Account, type: Int): Map<String, Any?> {
        val all = ranks(type, window(type, now()))
        val mine = all.indexOfFirst { it.first == u }
        return mapOf("userRanking" to rankingJson(u, all[mine].second, mine + 1, type),
            "history" to pastWindows(type).mapNotNull { w ->
                val r = ranks(type, w)
                val i = r.indexOfFirst { it.first == u }
                if (r[i].second <= 0) null
                else linkedMapOf("credits" to r[i].second, "timesCompleted" to i + 1, "historyType" to label(type, w), "photo" to photo(u))
            })
    }

    companion object {
        const val DAY = 24 * 3_600_000L

        fun olderVersion(a: String, b: String): Boolean {
            val x = a.split(".").map { it.toIntOrNull() ?: 0 }
            val y = b.split(".").map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
                if (d != 0) return d < 0
            }
            return false
        }
    }
}
