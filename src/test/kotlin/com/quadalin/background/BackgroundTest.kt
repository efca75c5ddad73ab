/*
 * Drives time-based and push-driven features of the app against the local backend and
 * Robolectric's shadows: the Christmas calendar, rewards for minutes spent in the app, referral
 * and pairing links, socket events and reconnects, FCM messages and tokens, and the job reminders
 * for hearts and chests. Backend state is seeded or changed under the store's lock, and waits then
 * poll until the screen and the store agree. The backend is shared by the whole class, so tests
 * that change its config, ping interval or heart interval set them back at the end.
 */
package com.quadalin.background

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.quadalin.R
import com.quadalin.shared.receivers.ChestJobService
import com.quadalin.shared.receivers.FullHeartsJobService
import com.quadalin.shared.services.FCMService
import com.quadalin.start.StartSteps
import localbackend.Chest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ChristmasCalendarFragment
import unnamed.ChristmasRewardFragment
import unnamed.DeviceIdProvider
import unnamed.GameSocketManager
import unnamed.PrefsStore
import unnamed.RewardMessage
import unnamed.TutorialFirstTimerDialog

@RunWith(RobolectricTestRunner::class)
class BackgroundTest : StartSteps() {
    /**
     * Milliseconds in one day: 86,400,000, used with the backend's clock.
     */
    private val day = 24 * 3600_000L

    /**
     * Runs the block under the store's own monitor, so seeding and reading do not interleave with
     * requests the backend serves on other threads.
     */
    private fun <T> store(block: localbackend.Store.() -> T): T = synchronized(backend.store) { backend.store.block() }
    /**
     * Robolectric records every notification posted to the NotificationManager, which lets a test
     * read it back without a device.
     */
    private fun notifications() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    /**
     * The dialog is found by the tag its simple class name gives; firstTimer returns its
     * tutorialOption argument only while the dialog is added, and null otherwise.
     */
    private fun firstTimerDialog() = activity.supportFragmentManager.findFragmentByTag(TutorialFirstTimerDialog::class.java.simpleName) as TutorialFirstTimerDialog?
    private fun firstTimer() = firstTimerDialog()?.takeIf { it.isAdded }?.arguments?.getSerializable("tutorialOption")

    @Test
    fun christmasGiveawayOpensTheCalendarWhoseDayAndSpecialPrizeGiveCoins() {
        // The giveaway is marked before start, so the app receives it as a Christmas giveaway in
        // its first list.
        store { giveaways.first { it.name == "Wireless headphones" }.forChristmas = true }
        start("dev-xmas")
        closePrompt()
        waitUntil(what = "giveaways") { idle(50); shows("Wireless headphones") }
        backend.advanceClock(7 * day) // the 8th calendar day, 7 gifts opened: the first special prize (7) is reached
        // The first seven days are recorded as claimed, matching the seven gifts already opened.
        store { account.christmasClaimed.addAll(1..7) }
        click(find { it.id == R.id.joinButton }!!)
        waitUntil(what = "calendar") { idle(50); screen() is ChristmasCalendarFragment && shows("Day 8") }
        // 3.24 % of the bar a day: seven days fill 22 %, and the mark above the bar stands there too
        val bar = find { it.id == R.id.progressBar } as android.widget.ProgressBar
        // The integer percentage truncates: progress × 100 / max must come to 22.
        assertEquals(22, bar.progress * 100 / bar.max)
        val mark = find { it.id == R.id.topProgressIndicator }!!
        // The mark's offset over its travel width must be 7 × 3.22 / 100 = 0.2254, within 0.01.
        assertEquals(7 * 3.22f / 100, (mark.left - bar.left).toFloat() / (bar.width - mark.width), 0.01f)
        clickText("Day 8")
        waitUntil(what = "day reward") { idle(50); screen() is ChristmasRewardFragment }
        assertTrue(shows("25"))
        // Opening day 8 adds 25 coins to the starting 100, so the toolbar reads 125.
        waitUntil(what = "coins") { idle(50); coins() == "125" }
        click(R.id.closeButton)
        waitUntil(what = "calendar again") { idle(50); find { it.id == R.id.specialPrize1Holder } != null }
        click(find { it.id == R.id.specialPrize1Holder }!!)
        waitUntil(what = "special reward") { idle(50); screen() is ChristmasRewardFragment }
        assertTrue(shows("100"))
        // The first special prize adds 100 more, giving 225, and the backend records that prize
        // under key 7.
        waitUntil(what = "coins") { idle(50); coins() == "225" }
        assertEquals(setOf(7), account.christmasSpecial)
    }

    @Test
    fun timeInAppIsRewardedAtTheConfiguredMinutesKeptAcrossAStop() {
        // The backend keeps this config for later tests, so the finally block sets it back to 5,
        // 10, 20 and 30 minutes even when an assertion fails.
        backend.setConfig("timeInAppMinutes", listOf(1, 2))
        try {
            start("dev-time")
            closePrompt()
            // Advances the main looper 40 seconds, which stays short of the first configured
            // minute.
            idle(40_000)
            controller.pause().stop()
            assertEquals(40, PrefsStore.getForegroundMinutes()) // seconds, kept for the next start
            controller.start().resume()
            // the restart's credits refresh and socket join settle before the next 30 s pass in an instant
            waitUntil(what = "rejoin") { account.id in backend.joinedUsers() }
            Thread.sleep(300); idle(0)
            idle(30_000) // 40 s + 30 s: the first minute
            // The one-minute mark is rewarded once, and the reward is announced with the TIMING
            // first-timer dialog.
            waitUntil(what = "first reward") { idle(10); account.timeMarks == setOf(1) && firstTimer() == RewardMessage.TIMING }
            val first = account.credits
            waitUntil(what = "coins") { idle(10); coins() == first.toString() }
            // The dialog is dismissed, so the final check can show it does not come back at the
            // second mark.
            firstTimerDialog()!!.dismiss()
            idle(60_000)
            waitUntil(what = "second reward") { idle(10); account.timeMarks == setOf(1, 2) }
            assertTrue(account.credits > first)
            assertEquals(null, firstTimer()) // shown once
        } finally {
            backend.setConfig("timeInAppMinutes", listOf(5, 10, 20, 30))
        }
    }

    @Test
    fun linkWithReferralAndPairingIsPostedAfterLoginAndANewUserGetsAShareLink() {
        // The referrer is created straight in the store, so its id exists before the link names
        // it.
        val referrer = store { login("dev-referrer", "15.5", "EN", "EUR") }
        // These extras stand for an opened invite link: referrer, the pairing id in another app,
        // and that app's name.
        val link = Intent(context, com.quadalin.shared.view.DefaultActivity::class.java)
            .putExtra("referralId", referrer.id).putExtra("pairingId", "old-user-7").putExtra("appName", "OtherApp")
        start("dev-link", intent = link)
        waitUntil(what = "referral, pairing, share link") {
            // The pairing is stored as the app name and the pairing id joined with a colon.
            idle(50); account.referredBy == referrer.id && account.pairedWith == "OtherApp:old-user-7" && account.referralLink.isNotEmpty()
        }
        // The new user's own share link uses the app's scheme and carries that user's id as
        // referralId.
        assertTrue(account.referralLink, account.referralLink.startsWith("com.quadalin://open?") && "referralId=${account.id}" in account.referralLink)
        val tapped = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(account.referralLink)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest routes a browsable VIEW of the share link back to DefaultActivity, so a
        // tapped link opens the app.
        assertEquals(com.quadalin.shared.view.DefaultActivity::class.java.name, context.packageManager.resolveActivity(tapped, 0)!!.activityInfo.name)
    }

    @Test
    fun socketEventsReachTheScreenAndTheSocketReconnectsAndDisconnects() {
        start("dev-socket")
        closePrompt()
        waitUntil(what = "join") { idle(10); account.id in backend.joinedUsers() }
        // The backend pushes 50 coins over the socket: 100 becomes 150 on screen without a
        // refresh.
        backend.giveCredits(account.id, 50)
        waitUntil(what = "coins") { idle(10); coins() == "150" }
        store { badge(account, badgeDefs.first().key) }
        waitUntil(what = "badge dialog") { idle(10); firstTimer() == RewardMessage.BADGE && shows("You won the badge", firstTimerDialog()!!.requireView()) }
        // With 500 cents on the balance, a 300-cent withdrawal is requested; the status dialog
        // shows it as 3.00 EUR.
        val withdraw = store { account.balanceCents = 500; requestWithdraw(account, 300, "me@example.com", "", ""); withdrawals.values.last { it.userId == account.id } }
        backend.setWithdrawStatus(withdraw.id, true)
        waitUntil(what = "status dialog") { idle(10); ShadowDialog.getShownDialogs().any { it.isShowing && shows("Your withdraw of 3.00 EUR was sent.", it.window!!.decorView) } }
        // pings stop: the reconnect armed by the last ping rebuilds the socket and joins again
        GameSocketManager.lastPingNanos = -1L
        // Waiting for a real ping means a ping has been received, so the reconnect is armed before
        // pings stop.
        waitUntil(what = "a ping") { GameSocketManager.lastPingNanos != -1L }
        // With a ten-minute interval, no ping arrives during the 16 seconds idled next, so the
        // armed reconnect has to replace the socket object.
        backend.setPingInterval(600_000)
        val old = GameSocketManager.socket
        idle(16000)
        assertNotSame(old, GameSocketManager.socket)
        waitUntil(what = "join again") { idle(10); GameSocketManager.isConnected() && account.id in backend.joinedUsers() }
        // Stopping the activity makes the app leave, and the backend drops the user from its
        // joined set.
        controller.pause().stop()
        waitUntil(what = "leave") { account.id !in backend.joinedUsers() }
        // Puts back the ping interval the other tests expect.
        backend.setPingInterval(3000)
    }

    @Test
    fun pushShowsTheMessageAndEachNewTokenIsRegistered() {
        // A message whose extras carry title and body is posted as a single notification with that
        // title.
        Robolectric.buildService(FCMService::class.java, Intent().putExtra("title", "You won!").putExtra("body", "Open the app")).create().startCommand(0, 1)
        assertEquals("You won!", notifications().single().title())
        // Tokens are kept in the store under this device id.
        val device = DeviceIdProvider.getDeviceId(context)
        fun newToken(token: String) = Robolectric.buildService(FCMService::class.java, Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token)).create().startCommand(0, 1)
        newToken("token-1")
        waitUntil(what = "token") { idle(10); store { fcmTokens[device] } == "token-1" && GameSocketManager.isHavePhoneNumber }
        // The second token must replace the first both in the backend and in the app's own prefs.
        newToken("token-2") // a refreshed token replaces the stored one
        waitUntil(what = "refreshed token") { idle(10); store { fcmTokens[device] } == "token-2" && GameSocketManager.prefs.getFcmToken() == "token-2" }
    }

    @Test
    fun remindersAreScheduledForHeartsAndChestsAndTheirJobsNotify() {
        // The account is seeded before start, so the app's first load already sees hearts due in a
        // minute and two opened chests.
        store {
            val u = login("dev-jobs", "15.5", "EN", "EUR")
            heartIntervalMs = 60_000
            u.hearts["bubble"] = 1 // two hearts missing, the next one comes in a minute
            u.lastHeartAt = now()
            u.chests += Chest("chest-ready-soon", 1, 0, 90_000).apply { opened = true; endAt = now() + 90_000 }
            u.chests += Chest("chest-ready-later", 1, 1, 3_600_000).apply { opened = true; endAt = now() + 3_600_000 }
        }
        start("dev-jobs")
        val jobs = shadowOf(context.getSystemService(JobScheduler::class.java))
        // The chest job's delay must be at most 90 s, so it follows the chest that is ready
        // soonest, not the one-hour chest.
        assertTrue(jobs.getPendingJob("chest-tag".hashCode())!!.minLatencyMillis in 1L..90_000L)
        closePrompt()
        click(R.id.secondTabImageView) // the offerwall tab's lives count down to the next heart
        // The backend's clock and the main looper both move one minute, so the next heart is due
        // on both sides.
        backend.advanceClock(60_000)
        idle(60_000)
        waitUntil(what = "hearts job") { idle(10); jobs.getPendingJob("full-hearts-tag".hashCode()) != null }
        for ((service, title) in listOf(ChestJobService::class.java to R.string.completed_chest, FullHeartsJobService::class.java to R.string.full_hearts_title)) {
            // Each job service is run directly with null parameters, and it must post its own
            // titled notification.
            Robolectric.buildService(service).create().get().onStartJob(null as JobParameters?)
            assertEquals(context.getString(title), notifications().single().title()) // both use notification id 1
        }
        // Puts back the 20-minute heart interval that the other tests run with.
        store { heartIntervalMs = 20 * 60_000L }
    }
}
