/*
 * Runs the app's ad features end to end against the local backend through the steps that OSteps
 * provides. The checks cover: native ads bound into the giveaway list's ad cells, the lives button
 * trading a rewarded video for a heart, an interstitial after a finished puzzle, ad session
 * counters and the advertising id reaching the backend, and the offerwall row starting the
 * third-party wall activity. Each test starts with its own device name, so each one gets its own
 * backend account. Most checks are waits that poll both the screen and the backend's stored user
 * until they agree.
 */
package com.quadalin.ads

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.offertoro.sdk.ui.activity.OfferToroWallActivity
import com.quadalin.R
import com.quadalin.offerwall.OSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.NativeAdLoader
import unnamed.OfferwallSection
import unnamed.PrefsStore

@RunWith(RobolectricTestRunner::class)
class AdsTest : OSteps() {

    companion object {
        /** The app sets its ad loaders up once per process, from the first login config: one with native ads on. */
        @BeforeClass @JvmStatic fun nativeAdsOn() { backend.setConfig("shouldShowAdsAndroid", true) }
    }

    /** The giveaway list's ad cells that hold a native ad bound for interaction. */
    private fun filledAdCells(): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            // A holder counts only once its primary text has a click listener, so a wait on this
            // list keeps polling until an ad has actually been bound, not just laid out.
            if (v.id == R.id.adHolderView && v.findViewById<TextView>(R.id.primary)?.hasOnClickListeners() == true) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.findViewById(R.id.giveawaysTabContainer))
        return found
    }

    @Test
    fun theGiveawayListShowsTheNativeAdInItsAdCell() {
        start("dev-ads-cells")
        waitUntil(what = "ad cell") { shadowIdle(100); filledAdCells().isNotEmpty() }
        assertTrue(filledAdCells()[0].findViewById<View>(R.id.native_ad_view) is NativeAdLayout)
    }

    @Test
    fun theLivesButtonPlaysAVideoForAHeart() {
        start("dev-ads-lives")
        openOfferwall()
        withPausedFrames { spendAHeartThenWatchAVideo() }
    }

    private fun spendAHeartThenWatchAVideo() {
        enter(OfferwallSection.BUBBLES)
        // Entering the bubble game spends a heart, so the backend's count for "bubble" drops from
        // 5 to 4.
        waitUntil(what = "bubble game") { shadowIdle(50); screen() is unnamed.BubbleGameFragment && backend.user(account.id)!!.hearts["bubble"] == 4 }
        activity.onBackPressed()
        confirmDialog(activity.getString(R.string.leave_match_game), activity.getString(R.string.exit))
        waitUntil(what = "back on the tab") { shadowIdle(50); screen() == null }
        val lives = activity.findViewById<View>(R.id.livesView)
        // A timer text other than "MAX" means the hearts are below full, which is when the lives
        // button offers a video.
        waitUntil(what = "lives with a video") { shadowIdle(50); lives.isShown && activity.findViewById<TextView>(R.id.livesTimerTextView).text.toString() != "MAX" }
        lives.performClick()
        confirmDialog("", activity.getString(R.string.watch_ad_title))
        // The video gives the spent heart back: the backend count returns to 5, and the toolbar
        // then shows MAX again.
        waitUntil(what = "heart given") { shadowIdle(50); backend.user(account.id)!!.hearts["bubble"] == 5 }
        waitUntil(what = "toolbar lives") { shadowIdle(50); activity.findViewById<TextView>(R.id.livesTimerTextView).text.toString() == "MAX" }
    }

    @Test
    fun anInterstitialIsShownAfterAFinishedGame() {
        withConfig("interstitialPlacementType", 0, 2) {
            start("dev-ads-interstitial")
            openOfferwall()
            // Before the game, the interstitial is due; after the ending it is no longer due,
            // which is how the test sees that the interstitial was shown.
            assertTrue(PrefsStore.shouldShowInterstitial())
            playPuzzle(solve = true)
            confirmDialog(String.format(activity.getString(R.string.puzzle_game_won), 10))
            waitUntil(what = "ending") { shadowIdle(50); screen() is unnamed.TicTacToeEndingFragment }
            waitUntil(what = "interstitial shown") { shadowIdle(50); !PrefsStore.shouldShowInterstitial() }
        }
    }

    @Test
    fun theAdSessionCountersAndTheAdvertisingIdReachTheBackend() {
        AdvertisingIdClient.setAdvertisingId("aaid-ads-session")
        start("dev-ads-session")
        waitUntil(what = "ad cell") { shadowIdle(100); filledAdCells().isNotEmpty() }
        // The counts are copied, so later updates to the live map cannot change the value the
        // backend is compared with.
        val counts = HashMap(NativeAdLoader.priorityCounts)
        assertTrue(counts.values.sum() > 0)
        closeApp()
        // The backend keeps ad sessions under the loader's session id, and the stored map must
        // equal the counts taken before the app closed.
        waitUntil(what = "ad session uploaded") { backend.user(account.id)!!.adSessions[NativeAdLoader.sessionId.toString()] == counts }
        waitUntil(what = "advertising id") { backend.user(account.id)!!.advertisingId == "aaid-ads-session" }
    }

    @Test
    fun theOfferwallRowOpensTheThirdPartyWall() {
        withConfig("offerwallOptions", listOf("offerwall", "invite"), listOf("tic-tac-toe", "math", "memory", "invite", "others", "our_offers")) {
            start("dev-ads-wall")
            openOfferwall()
            enter(OfferwallSection.OFFERWALL)
            // The wall is checked as the next started activity's class name, without running that
            // activity.
            assertEquals(OfferToroWallActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }
}
