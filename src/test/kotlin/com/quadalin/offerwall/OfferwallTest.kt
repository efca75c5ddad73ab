/*
 * Drives the offerwall tab end to end under Robolectric. Each test seeds an account in the local
 * backend, through account or withConfig, then starts the app as a device with start and opens the
 * tab. It taps rows and waits until the backend record and the shown views agree. The OSteps
 * helpers carry the flow: row scrolls a section into view, enter taps its button and screen gives
 * the fragment shown over the tabs. shadowIdle moves the main looper's clock, which the ad
 * cooldown, the chest timers and the puzzle's time limit in these tests depend on. Config changes
 * go through withConfig, so each value is set back to its default even when the block fails.
 */
package com.quadalin.offerwall

import android.app.job.JobScheduler
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.quadalin.R
import com.quadalin.offerwall.view.AdditionalOffersFragment
import com.quadalin.offerwall.view.InviteFriendInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import localbackend.DAILY_ADS
import unnamed.OfferDetailsFragment
import unnamed.OfferwallFragment2
import unnamed.OfferwallSection

@RunWith(RobolectricTestRunner::class)
class OfferwallTest : OSteps() {

    @Test
    fun sectionRowsOpenTheirScreensAndTheWatchAdRowPaysThenCountsDown() {
        account("dev-ow-rows") { u -> repeat(DAILY_ADS - 1) { countDaily(u, "ads") } } // one video left today
        start("dev-ow-rows")
        openOfferwall()
        // Tapping the row's container, not its enter button, brings up the tab's info dialog. Its
        // title must be the invite title, and acceptInfo dismisses it before the loop taps any
        // row.
        row(OfferwallSection.INVITE_FRIEND).findViewById<View>(R.id.optionContainer).performClick()
        assertEquals(activity.getString(R.string.invite_friend_title), acceptInfo())
        // Each section row opens its own screen class. After Back, the loop waits for screen() to
        // be null, so the next enter taps the tab and not a screen still on top.
        for ((section, screenClass) in listOf(OfferwallSection.INVITE_FRIEND to InviteFriendInfoFragment::class.java,
                OfferwallSection.LOCAL_OFFERS to AdditionalOffersFragment::class.java, OfferwallSection.OUR_OFFERS to OfferwallFragment2::class.java)) {
            enter(section)
            waitUntil(what = "$section screen") { screenClass.isInstance(screen()) }
            activity.onBackPressed()
            waitUntil(what = "back to the tab") { screen() == null }
        }
        // The test waits for the ad row's button to be enabled before tapping, rather than tapping
        // at once.
        waitUntil(what = "video ready") { row(OfferwallSection.AD).findViewById<View>(R.id.enterButton).isEnabled }
        enter(OfferwallSection.AD)
        // Both the backend record and the toolbar must show 105. This proves that the reward
        // reached the backend and that the app refreshed its counter.
        waitUntil(what = "reward for the video") { backend.user(account.id)!!.credits == 105 && coins() == "105" }
        val button = row(OfferwallSection.AD).findViewById<TextView>(R.id.enterButton)
        // Right after the video the button is disabled. After 31 seconds of looper time the
        // rebound row's button must be enabled again.
        assertFalse(button.isEnabled)
        shadowIdle(31_000)
        assertTrue(row(OfferwallSection.AD).findViewById<View>(R.id.enterButton).isEnabled)
        // DAILY_ADS - 1 videos were counted before start and one more was watched above, so this
        // tap must show the max-ads tip instead of a video.
        enter(OfferwallSection.AD)
        waitUntil(what = "no more videos today") { tip() == activity.getString(R.string.max_number_of_ads) }
    }

    @Test
    fun gameRowsShowTheHeartsLeftAndARowWithNoneOffersAVideoForOne() {
        // The account starts with one puzzle heart, which the row shows as 1/5.
        account("dev-ow-hearts") { u -> u.hearts["puzzle"] = 1 }
        start("dev-ow-hearts")
        openOfferwall()
        val hearts = { row(OfferwallSection.PUZZLE).findViewById<TextView>(R.id.livesTextView).text.toString() }
        assertEquals("1/5", hearts())
        // Losing by timeout spends the heart. The test confirms the time-out dialog and closes the
        // ending screen, and then the row reads 0/5.
        playPuzzle(solve = false)
        confirmDialog(activity.getString(R.string.puzzle_game_no_time))
        waitUntil(what = "ending") { shadowIdle(50); screen() is unnamed.TicTacToeEndingFragment }
        find<View>(R.id.closeButton).performClick()
        waitUntil(what = "back on the tab") { shadowIdle(50); screen() == null }
        assertEquals("0/5", hearts())
        // With no hearts left, entering the puzzle asks the user to watch a video. Choosing the
        // watch-ad button and confirming the success dialog restores one heart, first in the
        // backend and then on the row once it rebinds.
        enter(OfferwallSection.PUZZLE)
        confirmDialog(activity.getString(R.string.you_will_be_rewarded_life_from_video), activity.getString(R.string.watch_ad_title))
        confirmDialog(activity.getString(R.string.successfully_watched_video_for_hearts))
        assertEquals(1, backend.user(account.id)!!.hearts["puzzle"])
        waitUntil(what = "the heart on the row") { shadowIdle(50); hearts() == "1/5" }
        // No screen is over the tab, so with no hearts, entering opened no game.
        assertTrue(screen() == null)
    }

    @Test
    fun chestsOpenSpeedUpAndAreCollected() {
        withConfig("timeInAppMinutes", listOf(60), listOf(5, 10, 20, 30)) { // no time-in-app tip in between
            start("dev-ow-chests")
            openOfferwall()
            val slot = { offerwall()!!.requireView().findViewById<View>(R.id.firstChestSlot) }
            val chest = { slot().findViewById<View>(R.id.chestImageView) }
            // Tapping a closed chest starts its opening on the backend and shows the first-time
            // chest tip, which is closed before going on.
            chest().performClick()
            waitUntil(what = "chest opening") { backend.user(account.id)!!.chests[0].opened }
            waitUntil(what = "first chest tip") { tip() == activity.getString(R.string.youve_just_start_opening_a_chest) }
            closeTip()
            // The app schedules a job whose id is the hash of "chest-tag". Its minimum latency
            // must lie between 1 ms and 15 minutes (900 000 ms).
            val job = shadowOf(context.getSystemService(JobScheduler::class.java)).getPendingJob("chest-tag".hashCode())
            assertTrue(job!!.minLatencyMillis in 1L..15 * 60_000L)
            // endAt is kept so that the speed-up can be checked as an earlier end time.
            val endAt = backend.user(account.id)!!.chests[0].endAt
            shadowIdle(2000)
            // A second tap on an opening chest shows the speed-up info. Accepting it must move the
            // chest's end time earlier than the saved endAt.
            chest().performClick()
            assertEquals(activity.getString(R.string.speed_up_title), acceptInfo())
            waitUntil(what = "chest sped up") { backend.user(account.id)!!.chests[0].endAt < endAt }
            // Both clocks move 15 minutes: the backend's, so the chest can be collected there, and
            // the looper's, so the app's timers and views catch up.
            backend.advanceClock(15 * 60_000L)
            shadowIdle(15 * 60_000L)
            chest().performClick()
            // Collecting removes the chest from the backend list and adds credits. The new total
            // must also reach the toolbar.
            waitUntil(what = "chest collected") { backend.user(account.id)!!.chests.isEmpty() }
            val credits = backend.user(account.id)!!.credits
            assertTrue(credits > 100)
            waitUntil(what = "toolbar coins") { coins() == credits.toString() }
            synchronized(backend.store) { repeat(4) { backend.store.countDaily(account, "ads") } } // the fifth video brings a chest
            waitUntil(what = "video ready") { row(OfferwallSection.AD).findViewById<View>(R.id.enterButton).isEnabled }
            enter(OfferwallSection.AD)
            // The chest from the video shows up as coinHolderTextView turning visible in the first
            // slot.
            waitUntil(what = "chest from the video in its slot") { slot().findViewById<View>(R.id.coinHolderTextView).visibility == View.VISIBLE }
            chest().performClick()
            waitUntil(what = "second chest opening") { backend.user(account.id)!!.chests[0].opened }
            shadowIdle(500)
            assertEquals(null, tip()) // the chest tip came once
        }
    }

    @Test
    fun theReadyDayOfTheCalendarIsClaimedAndMarkedAndAChristmasDayOpensItsCalendar() {
        // christmasCalendarDay is set to 2 for this test, and the second day's gift must open the
        // Christmas calendar. The value goes back to 0 afterwards.
        withConfig("christmasCalendarDay", 2, 0) {
            start("dev-ow-calendar")
            openOfferwall()
            val day = offerwall()!!.requireView().findViewById<View>(R.id.firstCalendarDay).findViewById<View>(R.id.giftContainerView)
            // Claiming the first day records one claim and brings the coins to 105. It also swaps
            // the gift's background to the claimed drawable and shows the calendar tip.
            day.performClick()
            waitUntil(what = "day claimed") { backend.user(account.id)!!.calendarClaimed == 1 && coins() == "105" }
            assertEquals(R.drawable.ic_gift_claimed, org.robolectric.Shadows.shadowOf(day.background).createdFromResId)
            assertEquals(activity.getString(R.string.youve_just_won_1_givvy_credits_for_participating_in_the_calendar_game), tip())
            // A second tap on a claimed day must not claim again: calendarClaimed is still 1 after
            // half a second.
            day.performClick()
            shadowIdle(500)
            assertEquals(1, backend.user(account.id)!!.calendarClaimed)
            offerwall()!!.requireView().findViewById<View>(R.id.secondCalendarDay).findViewById<View>(R.id.giftContainerView).performClick()
            waitUntil(what = "Christmas calendar") { screen() is unnamed.ChristmasCalendarFragment }
        }
    }

    /** A survey prompt by its tag, in the activity or in a screen's own fragments. */
    private fun prompt(tag: String, fm: androidx.fragment.app.FragmentManager = activity.supportFragmentManager): View? =
        fm.findFragmentByTag(tag)?.view ?: fm.fragments.firstNotNullOfOrNull { prompt(tag, it.childFragmentManager) }

    @Test
    fun theLeaderboardTabOffersATheoremReachSurveyWhenTheUserMayTakeOne() {
        // With theoremReachSurveys on, opening the fourth tab offers a survey. Both prompts are
        // accepted in order.
        withConfig("theoremReachSurveys", true, false) {
            start("dev-ow-theorem")
            activity.findViewById<View>(R.id.fourthTabImageView).performClick()
            // prompt also searches each fragment's child manager, so a prompt shown inside a
            // screen's own fragments is found too.
            for (dialog in listOf("SurveyAvailableDialog", "SurveyStartDialogFragment")) {
                waitUntil(what = dialog) { shadowIdle(50); prompt(dialog) != null }
                prompt(dialog)!!.findViewById<View>(R.id.fillSurveyButton).performClick()
            }
            // Accepting both prompts raised no toast.
            assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun decliningTheSurveyPromptStopsTheSurveyOffers() {
        withConfig("pollfishCredits", 100, 0) {
            start("dev-ow-decline")
            activity.findViewById<View>(R.id.fourthTabImageView).performClick()
            // Before the answer the user may take more surveys. Tapping cancel on the start prompt
            // must clear canWatchMorePollfishSurveys at once, with no idling between the click and
            // the check.
            waitUntil(what = "survey offer") { shadowIdle(50); prompt("SurveyAvailableDialog") != null }
            prompt("SurveyAvailableDialog")!!.findViewById<View>(R.id.fillSurveyButton).performClick()
            waitUntil(what = "survey start") { shadowIdle(50); prompt("SurveyStartDialogFragment") != null }
            assertEquals(true, unnamed.UserSession.user!!.canWatchMorePollfishSurveys)
            prompt("SurveyStartDialogFragment")!!.findViewById<View>(R.id.cancelButton).performClick()
            assertEquals(false, unnamed.UserSession.user!!.canWatchMorePollfishSurveys)
        }
    }

    @Test
    fun anAdditionalOfferOpensItsLinkThenIsClaimed() {
        start("dev-ow-offers")
        openOfferwall()
        enter(OfferwallSection.LOCAL_OFFERS)
        waitUntil(what = "offers listed") { (screen() as? AdditionalOffersFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.offersRecyclerView)?.adapter != null }
        // The first offer's click area opens its link, which nextLink reads from the next started
        // activity. After two seconds the offer must be completed and the coins must read 150.
        listItem(R.id.offersRecyclerView, 0).findViewById<View>(R.id.clickArea).performClick()
        assertEquals("https://example.com/offers/offer-1", nextLink())
        shadowIdle(2000)
        waitUntil(what = "offer claimed") { "offer-1" in backend.user(account.id)!!.completedOffers && coins() == "150" }
    }

    @Test
    fun ourOfferwallListsOffersUnderItsHeaderAndTheDetailsOpenTheLink() {
        // offer-3 is marked completed before start, so its row must show the finished status.
        account("dev-ow-our") { u -> u.completedOffers += "offer-3" }
        start("dev-ow-our")
        openOfferwall()
        enter(OfferwallSection.OUR_OFFERS)
        waitUntil(what = "offers listed") { (screen() as? OfferwallFragment2)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.offersRecyclerView)?.adapter != null }
        // Position 1 is used because the header takes position 0, so the first offer sits under
        // it.
        val first = listItem(R.id.offersRecyclerView, 1)
        assertEquals("Follow our page", first.findViewById<TextView>(R.id.primary).text.toString())
        assertEquals(activity.getString(R.string.finished_offer), first.findViewById<TextView>(R.id.status).text.toString())
        first.performClick()
        waitUntil(what = "details") { screen() is OfferDetailsFragment }
        // The follow button on the details screen opens the offer's own link.
        find<View>(R.id.followButton).performClick()
        assertEquals("https://example.com/offers/offer-3", nextLink())
    }

    @Test
    fun inviteFriendDescribesTheReferralAndCopiesAndSharesTheLink() {
        start("dev-ow-invite")
        openOfferwall()
        enter(OfferwallSection.INVITE_FRIEND)
        waitUntil(what = "invite screen") { screen() is InviteFriendInfoFragment }
        assertTrue(find<TextView>(R.id.descriptionTextView).text.contains("50"))
        val link = unnamed.UserSession.user!!.referralLink!!
        // Copy must put the user's referral link as the first clip item. Share must start an
        // activity whose wrapped intent carries the same link as EXTRA_TEXT, which nextLink reads.
        find<View>(R.id.copyButton).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        find<View>(R.id.shareButton).performClick()
        assertEquals(link, nextLink())
    }

    @Test
    fun aSurveyOfferedAfterALostGameIsFilledAndItsCompletionShown() {
        // pollfishCredits is set to 100 for this test and back to 0 afterwards. Losing the puzzle
        // must lead from the ending screen to two survey prompts.
        withConfig("pollfishCredits", 100, 0) {
            start("dev-ow-survey")
            openOfferwall()
            playPuzzle(solve = false)
            confirmDialog(activity.getString(R.string.puzzle_game_no_time))
            waitUntil(what = "ending") { shadowIdle(50); screen() is unnamed.TicTacToeEndingFragment }
            for (dialog in listOf("SurveyAvailableDialog", "SurveyStartDialogFragment")) {
                // These prompts are looked up only in the activity's fragment manager, unlike the
                // prompt helper, which searches child managers too.
                waitUntil(what = dialog) { shadowIdle(50); activity.supportFragmentManager.findFragmentByTag(dialog)?.view != null }
                activity.supportFragmentManager.findFragmentByTag(dialog)!!.requireView().findViewById<View>(R.id.fillSurveyButton).performClick()
            }
            confirmDialog(activity.getString(R.string.successful_survey))
            // After the success dialog, no survey may still be marked as showing.
            assertFalse(unnamed.PollfishSurveyManager.surveyShowing)
        }
    }
}
