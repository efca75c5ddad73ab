/*
 * Drives three offerwall mini-games end to end against the local backend, using the helpers
 * inherited from OSteps. Each test starts the app as its own device, opens the offerwall, enters
 * one section and plays by clicking views. It then checks the ending screen, the credits the
 * backend stored and the coin count in the toolbar. Reads of the shared backend store happen
 * inside synchronized(backend.store), because the backend changes the store while the test waits.
 * Every wait idles the main looper between checks, so timers and posted UI work can run.
 */
package com.quadalin.games

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quadalin.R
import com.quadalin.offerwall.OSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.BubbleGameFragment
import unnamed.GameFragment
import unnamed.MatchingLoaderFragment
import unnamed.OfferwallSection
import unnamed.PuzzleFragment
import unnamed.TicTacToeEndingFragment

@RunWith(RobolectricTestRunner::class)
class GamesTest : OSteps() {

    /**
     * Takes the last game for this account in the store map's iteration order. last throws
     * NoSuchElementException when no such game exists, so call it only once matching has produced
     * one.
     */
    private fun game() = backend.store.rect.games.values.last { it.user.id == account.id }

    /** A line sequence that beats the stand-in opponent from the first move (it plays a fixed rule). */
    private val winningLines = listOf(0, 2, 5, 11, 13, 18, 20, 7, 8, 14, 15, 21, 22, 6)

    @Test
    fun rectangleGameIsMatchedPlayedAndWonThenAnInterstitialShows() {
        withConfig("interstitialPlacementType", 0, 2) {
            backend.setGameDelays(300, 100)
            start("dev-games-rect")
            openOfferwall()
            enter(OfferwallSection.RECTANGLES)
            // The matching screen has to show before the game screen. shadowIdle(50) inside the
            // next condition lets the fragment transaction run between checks.
            waitUntil(what = "matching") { screen() is MatchingLoaderFragment }
            waitUntil(what = "game screen") { shadowIdle(50); screen() is GameFragment }
            // The app's turn timer plays for a user who waits 10 s (the app's clock): keep the clock still while the answers come.
            for (line in winningLines) {
                // turn == 1 is the value the test waits for before each click. It is the same
                // number that marks the user's lines in positions and the user's score in
                // points[1].
                waitUntil(what = "turn for line $line") { synchronized(backend.store) { game().turn == 1 } }
                val drawn = { synchronized(backend.store) { game().positions[line] == 1 } }
                // Makes up to five attempts. Each one idles 200 ms, clicks the view whose id name
                // is "line" plus the index, and waits up to 1.5 s for the store to record it.
                // runCatching swallows a timeout so a lost click is retried. Once the line is
                // drawn the later attempts do nothing.
                repeat(5) { if (!drawn()) { shadowIdle(200); find<View>(id("line$line")).performClick(); runCatching { waitUntil(1500) { drawn() } } } }
                assertTrue("line $line drawn", drawn())
            }
            waitUntil(what = "finished") { synchronized(backend.store) { game().finished } }
            // The app goes to the background while the final board shows; the ending waits for its return.
            waitUntil(what = "game over on screen") { (screen() as? GameFragment)?.isGameEnded() == true }
            controller!!.pause().stop()
            // The 3000 ms idle runs the looper while the activity is stopped, so pending delayed
            // work fires before the app comes back.
            shadowIdle(3000)
            controller!!.start().resume()
            // The condition also passes once GameFragment is gone, because the ending may replace
            // it before the score text can be compared with points[1].
            waitUntil(what = "score shown") { shadowIdle(50); screen() !is GameFragment || find<TextView>(R.id.userOneScoreTextView).text.toString() == game().points[1].toString() }
            waitUntil(what = "ending") { shadowIdle(100); screen() is TicTacToeEndingFragment }
            assertTrue(game().won)
            assertEquals(activity.getString(R.string.user_won), find<TextView>(R.id.resultTextView).text.toString())
            // The credits are read from the backend first. The toolbar updates on its own
            // schedule, so the wait below polls until it shows the same number.
            val credits = backend.user(account.id)!!.credits
            assertEquals(120, credits)
            waitUntil(what = "toolbar coins") { coins() == credits.toString() }
            // The shown interstitial is detected only through PrefsStore.shouldShowInterstitial()
            // turning false.
            waitUntil(what = "interstitial shown") { shadowIdle(50); !unnamed.PrefsStore.shouldShowInterstitial() }
        }
    }

    @Test
    fun bubbleGameIsWonByPoppingBalloonsAndTheEndingDoublesThePrize() {
        start("dev-games-bubble")
        openOfferwall()
        withPausedFrames { playBubbles() }
    }

    /**
     * Clicks only balloons whose tag equals 4, in 100 rounds of 50 ms idle. No click is made while
     * an alert dialog is showing, so a result dialog is not clicked through. After the win dialog
     * the toolbar must read 110. Accepting the doubling offer must raise both the backend and the
     * toolbar to 120, and play again must open a new BubbleGameFragment.
     */
    private fun playBubbles() {
        enter(OfferwallSection.BUBBLES)
        waitUntil(what = "balloons") { shadowIdle(100); screen() is BubbleGameFragment && balloons().isNotEmpty() }
        repeat(100) {
            if ((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.isShowing != true) balloons().firstOrNull { it.tag == 4 }?.performClick()
            shadowIdle(50)
        }
        confirmDialog(activity.getString(R.string.enough_bubbles_won_game))
        waitUntil(what = "ending") { shadowIdle(50); screen() is TicTacToeEndingFragment }
        waitUntil(what = "toolbar coins") { coins() == "110" }
        confirmDialog(activity.getString(R.string.want_to_double_your_wins), activity.getString(R.string.watch_ad_title))
        waitUntil(what = "prize doubled") { shadowIdle(50); backend.user(account.id)!!.credits == 120 && coins() == "120" }
        find<View>(R.id.playAgainButton).performClick()
        waitUntil(what = "new game") { shadowIdle(50); screen() is BubbleGameFragment }
    }

    /**
     * Searches each child of the root layout for an ImageView with id containerView. mapNotNull
     * drops children without one, so only those inner views are returned.
     */
    private fun balloons(): List<ImageView> {
        val root = find<ViewGroup>(R.id.rootConstraintLayout)
        return (0 until root.childCount).mapNotNull { root.getChildAt(it).findViewById<ImageView>(R.id.containerView) }
    }

    @Test
    fun puzzleIsShownThenSolvedBySwappingTilesAndTheEndingCloses() {
        start("dev-games-puzzle")
        openOfferwall()
        playPuzzle(solve = true)
        // The expected win message is formatted with 10, and the balance checked below is 110.
        confirmDialog(String.format(activity.getString(R.string.puzzle_game_won), 10))
        waitUntil(what = "ending") { shadowIdle(50); screen() is TicTacToeEndingFragment }
        waitUntil(what = "toolbar coins") { backend.user(account.id)!!.credits == 110 && coins() == "110" }
        find<View>(R.id.closeButton).performClick()
        // Close returns to the tab: no screen is on top, and the offerwall is visible.
        waitUntil(what = "back on the tab") { shadowIdle(50); screen() == null && offerwall()!!.isVisible }
    }

}
