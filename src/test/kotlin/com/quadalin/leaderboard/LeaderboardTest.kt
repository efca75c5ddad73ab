/*
 * Checks the leaderboard tab through G2Steps. Each test starts a new device, gives its account
 * credits in the backend and opens the fourth bottom tab. Rows are read by measuring each
 * RecyclerView at a tall size. Expected places come from the store's own ranks and window
 * functions, so the screen is compared with the backend's ranking rather than with fixed numbers.
 * backend.advanceClock moves the store's time by a week, which turns the current coins into
 * history or into a past reward.
 */
package com.quadalin.leaderboard

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.leaderboard.view.LeaderboardFragment
import com.quadalin.leaderboard.view.LeaderboardRewardsFragment
import com.quadalin.leaderboard.view.LeaderboardRewardsRankingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LeaderboardAdapter
import unnamed.LeaderboardHistoryFragment
import unnamed.OfferCategory
import unnamed.TutorialDialogFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class LeaderboardTest : G2Steps() {
    /**
     * Credits are given after login and before the tab opens, so the first load of the list
     * includes them.
     */
    private fun openLeaderboard(device: String, credits: Int): LeaderboardFragment {
        start(device)
        backend.giveCredits(account.id, credits)
        tab(R.id.fourthTabImageView)
        return waitFor()
    }

    /**
     * Waits until the adapter reports at least one item. The list is returned even while it is
     * invisible.
     */
    private fun list(id: Int): RecyclerView = find<RecyclerView>(id).also { l -> waitUntil(what = "rows") { (l.adapter?.itemCount ?: 0) > 0 } }
    private fun own(id: Int) = find<View>(R.id.profileLayout).findViewById<TextView>(id).text.toString()
    /**
     * Returns the account's 1-based place in the ranking of that type for the window containing
     * `at`. When the account is absent, indexOfFirst gives -1, so the result is 0.
     */
    private fun place(type: Int, id: String = account.id, at: Long = backend.store.now()) =
        synchronized(backend.store) { with(backend.store) { ranks(type, window(type, at)).indexOfFirst { it.first.id == id } + 1 } }
    /**
     * Keeps only RankingViewHolder rows, so the rewards cell and loader cell are skipped. Each row
     * is read as place, name and coins texts.
     */
    private fun rankingRows(l: RecyclerView) = l.rows().filterIsInstance<LeaderboardAdapter.RankingViewHolder>()
        .map { h -> listOf(R.id.placeTextView, R.id.profileContainer, R.id.coinsCountTextView).map { h.itemView.findViewById<TextView>(it).text.toString() } }

    @Test
    fun weeklyFirstThenDailyAndReferralPagesAndTheClock() {
        // 205 extra accounts earning one coin each make the weekly list longer than the first page
        // of 200 rows.
        synchronized(backend.store) { repeat(205) { backend.store.earn(backend.store.login("dev-lb-more-$it", null, null, null), 1) } }
        // The timezone config set here is the zone used to format the expected timer text at the
        // end.
        backend.setConfig("timezone", "GMT+05:00")
        openLeaderboard("dev-lb-1", 5000)
        assertEquals(listOf(R.string.weekly, R.string.daily).map(activity::getString), listOf(R.id.leftOptionTextView, R.id.centerOptionTextView).map { find<TextView>(it).text.toString() })
        assertEquals(View.VISIBLE, find<View>(R.id.thirdOptionImageView).visibility)
        val weekly = list(R.id.weeklyLeaderboardRecyclerView)
        assertEquals(View.VISIBLE, weekly.visibility)
        // With 5000 coins, the account is first in the weekly list, in its own profile row, and
        // later in the daily list.
        assertEquals(listOf("1", account.name, "5000"), rankingRows(weekly)[0])
        assertEquals(listOf("1", account.name, "5000"), listOf(own(R.id.placeTextView), own(R.id.usernameTextView), own(R.id.coinsCountTextView)))

        click(R.id.centerOptionTextView)
        val daily = list(R.id.dailyLeaderboardRecyclerView)
        assertEquals(listOf("1", account.name, "5000"), rankingRows(daily)[0])

        click(R.id.rightOptionTextView)
        val referral = list(R.id.referral_leaderboard_recycler_view)
        idle(1000)
        assertEquals(View.INVISIBLE, weekly.visibility)
        // On the referral page, the own row shows the store's place for type 3 and 0 coins.
        assertEquals(listOf(place(3).toString(), "0"), listOf(own(R.id.placeTextView), own(R.id.coinsCountTextView)))
        assertEquals(place(3, backend.store.bots[0].id).toString(), rankingRows(referral)[0][0])

        // the loader cell at the end of the weekly list loads the next 200 rows
        click(R.id.leftOptionTextView)
        // Counts adapter items of view type 0, the rows this test counts as ranking rows.
        val rows = { (0 until weekly.adapter!!.itemCount).count { weekly.adapter!!.getItemViewType(it) == 0 } }
        assertEquals(200, rows())
        weekly.smoothScrollToPosition(weekly.adapter!!.itemCount - 1)
        // Scrolling to the last item reaches the loader cell, whose load brings the count up to
        // every account in the store.
        waitUntil(what = "second page") { idle(500); rows() > 200 }
        assertEquals(backend.store.accounts.size, rows())

        val shown = find<TextView>(R.id.timerTextView).text.toString()
        val format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).apply { timeZone = TimeZone.getTimeZone("GMT+05:00") }
        // Up to three seconds back are accepted, covering the time between drawing the timer and
        // formatting the expected text.
        assertTrue(shown, (0..3).any { format.format(Date(System.currentTimeMillis() - it * 1000L)) == shown })
    }

    @Test
    fun ownRowAndRankingRowsOpenTheRankHistory() {
        openLeaderboard("dev-lb-2", 300)
        // After one week, history lists this week's 0 before last week's 300.
        backend.advanceClock(7 * 24 * 3_600_000L) // last week's 300 coins become history
        click(find<View>(R.id.profileLayout))
        waitFor<LeaderboardHistoryFragment>()
        val history = list(R.id.leaderboardHistoryRankingRecyclerView).apply { rows() }
        assertEquals(listOf(account.name), texts(history, R.id.usernameTextView))
        assertEquals(listOf("0", "300"), texts(history, R.id.coinsCountTextView)) // this week, then last week
        assertTrue(texts(history, R.id.historyTypeTextView).single().startsWith("Weekly "))
        activity.onBackPressed()
        waitFor<LeaderboardFragment>()
        // Takes the first ranking row whose name is not the account's, then opens that row's
        // history.
        val other = rankingRows(list(R.id.weeklyLeaderboardRecyclerView)).first { it[1] != account.name }[1]
        click(list(R.id.weeklyLeaderboardRecyclerView).rows().filterIsInstance<LeaderboardAdapter.RankingViewHolder>()
            .first { it.itemView.findViewById<TextView>(R.id.profileContainer).text == other }.itemView)
        waitFor<LeaderboardHistoryFragment>()
        assertEquals(listOf(other), texts(list(R.id.leaderboardHistoryRankingRecyclerView).apply { rows() }, R.id.usernameTextView))
    }

    @Test
    fun rewardsCellOpensPastRewardsAndTheirWinnersAndInfoDialogs() {
        val board = openLeaderboard("dev-lb-3", 2000)
        // The first row of the weekly list is the rewards cell, not a ranking row.
        val cell = list(R.id.weeklyLeaderboardRecyclerView).rows().first()
        click(cell.itemView)
        val dialog = board.parentFragmentManager.findFragmentByTag(TutorialDialogFragment::class.java.simpleName)!!
        assertEquals(OfferCategory.LEADERBOARD_REWARD_MULTIPLE, dialog.requireArguments().getSerializable("tutorialOption"))
        click(dialog.requireView().findViewById<View>(R.id.acceptButton))

        // lastWeek captures the time before the clock moves, so place(0, at = lastWeek) ranks the
        // week in which the 2000 coins were earned.
        val lastWeek = backend.store.now()
        backend.advanceClock(7 * 24 * 3_600_000L) // this week's 2000 coins win last week's reward
        click(cell.itemView.findViewById<View>(R.id.claimButton))
        waitFor<LeaderboardRewardsFragment>()
        val rewards = list(R.id.leaderboardRewardsRecyclerView).rows()
        // The newest reward row must show the start of the current type-0 window, formatted as dd
        // MMM yyy.
        val end = synchronized(backend.store) { backend.store.window(0, backend.store.now()).first }
        assertEquals(5, rewards.size)
        assertEquals(SimpleDateFormat("dd MMM yyy").format(Date(end)), rewards[0].itemView.findViewById<TextView>(R.id.dateTextView).text.toString())
        click(rewards[0].itemView.findViewById<View>(R.id.rewardContainer))
        waitFor<LeaderboardRewardsRankingFragment>()
        assertTrue(listOf(place(0, at = lastWeek).toString(), account.name, "2000") in rankingRows(list(R.id.leaderboardRankingRecyclerView)))
    }
}
