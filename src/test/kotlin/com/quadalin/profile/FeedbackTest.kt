/*
 * Tests the rating prompt that follows a won game, both of its answers, and the new-app promo
 * dialog. Before start, countedEnoughForARating writes a win count, a first-start time and an
 * entry count to preferences. winABubbleGame then wins a bubble game from the offerwall tab, with
 * Choreographer frames tied to the clock. The shown helper idles until a tagged dialog fragment
 * has a view. The tests tap through the answers and check the recorded feedback type, the review
 * log line and the message the backend stored.
 */
package com.quadalin.profile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.leaderboard.G2Steps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import unnamed.BubbleGameFragment
import unnamed.FeedbackRepository
import unnamed.OfferwallSection
import unnamed.PrefsStore
import unnamed.TicTacToeEndingFragment
import unnamed.TutorialPrefs

/** The rating prompt after a won game, its two answers, and the new-app promo. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest : G2Steps() {

    /**
     * Returns null when no fragment has the tag.
     */
    private fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** A dialog shown, the clock moving: with frames paused, the fragments' transitions end only as time passes. */
    private fun shown(tag: String): View {
        waitUntil(what = tag) { idle(50); dialog(tag)?.view != null }
        return dialog(tag)!!.requireView()
    }

    /** Three rectangle wins counted, first started a day ago, two app entries before this start. */
    private fun countedEnoughForARating() {
        // commit writes synchronously, so the values are stored before start runs. The first start
        // is set 25 hours back from now.
        TutorialPrefs.sessionData.prefs().edit().putInt("tic_tac_wins", 3).commit()
        PrefsStore.sessionData.prefs().edit().putLong("firstStart", System.currentTimeMillis() - 25 * 3_600_000L).putInt("appEntry", 2).commit()
    }

    /** Wins a bubble game from the offerwall tab: its ending asks for the rating. */
    private fun winABubbleGame() {
        tab(R.id.secondTabImageView)
        // The bubble row is found by its label matching the BUBBLES section title, not by its
        // position.
        val title = OfferwallSection.BUBBLES.getTitle(activity)
        val list = find<RecyclerView>(R.id.offerwallOptionsRecycler).also { l -> waitUntil(what = "offerwall rows") { (l.adapter?.itemCount ?: 0) > 0 } }
        // Balloons fly without end: frames come with the clock, as on a device, not at once.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        list.rows().map { it.itemView }.first { texts(it, R.id.topLabelTextView) == listOf(title) }.findViewById<View>(R.id.enterButton).performClick()
        waitUntil(what = "balloons") { idle(100); screen() is BubbleGameFragment && balloons().isNotEmpty() }
        // Within 30 seconds, each pass taps the first balloon tagged 4 while no dialog shows, then
        // idles 50 ms. The dialog's positive button then leads to the ending screen.
        waitUntil(30000, "won") { if (dialog() == null) balloons().firstOrNull { it.tag == 4 }?.performClick(); idle(50); dialog() != null }
        answer(android.app.AlertDialog.BUTTON_POSITIVE)
        waitUntil(what = "ending") { idle(50); screen() is TicTacToeEndingFragment }
    }

    /**
     * Every direct child of the game's root that holds a containerView image counts as a balloon.
     * mapNotNull drops any child without one.
     */
    private fun balloons(): List<ImageView> {
        val root = find<ViewGroup>(R.id.rootConstraintLayout)
        return (0 until root.childCount).mapNotNull { root.getChildAt(it).findViewById<ImageView>(R.id.containerView) }
    }

    @Test
    fun aWonGameAfterTheCountedEntriesAndHoursAsksForARatingAndPositiveRequestsAReview() {
        countedEnoughForARating()
        start("dev-fb-positive")
        winABubbleGame()
        // The positive face must record POSITIVE feedback and open PositiveFeedbackDialog. Its
        // enter button requests the review, which shows up as a FirebaseAnalytics log line.
        click(shown("FeedbackDialogFragment").findViewById<View>(R.id.positiveFeedbackImageView))
        assertEquals(FeedbackRepository.FeedbackType.POSITIVE, FeedbackRepository.getFeedbackType())
        click(shown("PositiveFeedbackDialog").findViewById<View>(R.id.enterButton))
        waitUntil(what = "review requested") { idle(50); ShadowLog.getLogsForTag("FirebaseAnalytics").any { "review_flow_request_completed" in it.msg } }
        idle(100)
        // Once the review is requested, both feedback dialogs must be gone.
        assertEquals(listOf(null, null), listOf(dialog("PositiveFeedbackDialog"), dialog("FeedbackDialogFragment")))
    }

    @Test
    fun negativeFeedbackIsSentThenThanked() {
        countedEnoughForARating()
        start("dev-fb-negative")
        winABubbleGame()
        click(shown("FeedbackDialogFragment").findViewById<View>(R.id.negativeFeedbackTextView))
        val form = shown("NegativeFeedbackFragment")
        // The typed text must begin the last message the backend stored, and the recorded type
        // must be NEGATIVE.
        form.findViewById<EditText>(R.id.yourQuestionEditText).setText("Too many ads")
        click(form.findViewById<View>(R.id.enterButton))
        shown("NegativeFeedbackSentDialogFragment")
        assertTrue(backend.store.messages.last().startsWith("Too many ads"))
        assertEquals(FeedbackRepository.FeedbackType.NEGATIVE, FeedbackRepository.getFeedbackType())
    }

    @Test
    fun newAppPromoOpensItsLink() {
        start("dev-fb-promo")
        // The first start creates the account. The new-app link is set on it, then start runs
        // again with closePrompt = false so the promo dialog can show.
        account.newAppLink = "https://apps.example/new-game"
        start("dev-fb-promo", closePrompt = false)
        // The promo's button must start an ACTION_VIEW intent on the new-app link.
        click(shown("NewAppDialogFragment").findViewById<View>(R.id.fillSurveyButton))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://apps.example/new-game", opened.dataString)
    }
}
