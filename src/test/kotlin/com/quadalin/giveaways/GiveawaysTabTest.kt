/*
 * Exercises the giveaways tab through G1Steps. Each test starts as its own device, finds cards by
 * title, clicks join, entry and search controls, and compares what is shown with the backend
 * store. The test reads and changes that store under synchronized(backend.store). The private
 * helpers reach the tab's current destination through nested fragment managers, the join dialog by
 * its tag, and the full-screen holder where the joined, ladder and finished screens appear. The
 * h3000dp qualifier gives a tall window, so RecyclerView lays out more rows at once. This matters
 * because the views helper finds only rows that exist and are visible.
 */
package com.quadalin.giveaways

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quadalin.R
import com.quadalin.giveaways.view.FinishedGiveawaysFragment
import com.quadalin.giveaways.view.GiveawayDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.FriendLadderFragment
import unnamed.JoinedGiveawayFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class GiveawaysTabTest : G1Steps() {

    /**
     * The chained !! and requireView throw if the join dialog is not open, so call this only after
     * a join click.
     */
    private fun joinDialog(): View = giveaways().childFragmentManager.findFragmentByTag("GiveawayJoinDialog")!!.requireView()
    /**
     * The primary navigation fragment of the nav host in giveawaysTab is the tab's current screen:
     * the list, details or finished list.
     */
    private fun giveaways() = activity.supportFragmentManager.findFragmentById(R.id.giveawaysTab)!!.childFragmentManager.primaryNavigationFragment!!
    /**
     * Returns null when the account never joined that giveaway. The refused-join case asserts
     * exactly that.
     */
    private fun entriesOf(name: String) = synchronized(backend.store) { backend.store.giveaways.first { it.name == name }.entries[account.id] }
    private fun fullScreen() = activity.supportFragmentManager.findFragmentById(R.id.fragmentFullScreenHolderLayout)

    @Test
    fun tabListsCurrentAndFinishedGiveawaysWithCountdownAndLiveEntries() {
        start("dev-list")
        val store = backend.store
        // Finished giveaways carry a non-null finishedAt. The unfinished ones must appear as cards
        // in store order.
        val current = synchronized(store) { store.giveaways.filter { it.finishedAt == null } }
        assertEquals(current.map { it.name }, texts(R.id.giveawayTitleTextView))
        val headphones = card("Wireless headphones")
        assertEquals("40", text(view(R.id.entriesLeftTextView, headphones)))
        assertEquals("/200", text(view(R.id.entriesTotalTextView, headphones)))
        assertEquals(listOf("10.00", "EUR"), listOf(R.id.prizeTextView, R.id.prizeLabelTextView).map { text(view(it, card("10.00 cash prize"))) })
        val timer = view<TextView>(R.id.timeLeftTextView, card("Mystery box"))
        val before = timer.text.toString()
        // Both timer texts are zero-padded HH:MM:SS, so string comparison orders them by time. For
        // example, "01:00:00" > "00:59:58" after two seconds.
        idle(2000)
        assertTrue(before, Regex("\\d\\d:\\d\\d:\\d\\d").matches(before) && timer.text.toString() < before)
        // Position 1 of the outer list holds the nested past-giveaways list, which has to be
        // scrolled into view before its rows exist.
        view<RecyclerView>(R.id.giveawaysListRecyclerView).scrollToPosition(1)
        idle(100)
        assertEquals(listOf("20.00"), texts(R.id.prizeTextView, view(R.id.pastGiveawaysRecyclerView)))

        // A bot joins with 3 entries directly in the store. With no user action, the shown 40 must
        // become 43.
        synchronized(store) { store.join(store.bots[0], current.first(), 3) }
        waitFor("live entries") { text(view(R.id.entriesLeftTextView, card("Wireless headphones"))) == "43" }
    }

    @Test
    fun joiningTakesTheEntriesPriceTimesTheEntriesAndShowsTheJoinedScreen() {
        start("dev-join")
        click(view(R.id.joinButton, card("Wireless headphones")))
        // Three adds and one remove leave 3 entries, priced at 30 in total.
        repeat(3) { click(view(R.id.addEntryImageView, joinDialog())) }
        click(view(R.id.removeEntryImageView, joinDialog()))
        assertEquals(listOf("3", "30"), listOf(R.id.entriesNumberTextView, R.id.entryPriceTextView).map { text(view(it, joinDialog())) })
        click(view(R.id.joinButton, joinDialog()))
        // Paying 30 coins leaves 70 in the toolbar.
        waitFor("coins") { coins() == "70" }
        assertEquals(3, entriesOf("Wireless headphones"))
        waitFor("your entries") { texts(R.id.userEntriesTextView, card("Wireless headphones")) == listOf("3") }
        waitFor("joined screen") { fullScreen() is JoinedGiveawayFragment }
        assertTrue(text(view(R.id.givvyTextView, fullScreen()!!.requireView())).contains("Wireless headphones"))
        // After a successful join, the dialog fragment is removed from the tab's child manager.
        assertEquals(null, giveaways().childFragmentManager.findFragmentByTag("GiveawayJoinDialog"))
    }

    @Test
    fun freeGiveawayJoinsAtOnceReferralGiveawayOffersTheLadderAndTooFewCoinsAreRefused() {
        start("dev-join-cases")
        click(view(R.id.joinButton, card("Sticker pack")))
        // A free giveaway records one entry at once. It leaves the balance at 100, and shows no
        // joined screen.
        waitFor("free entry") { entriesOf("Sticker pack") == 1 && text(view(R.id.joinButton, card("Sticker pack"))) == string(R.string.joined) }
        idle(500)
        assertEquals("100", coins())
        assertTrue(fullScreen() !is JoinedGiveawayFragment)
        assertEquals(string(R.string.joined), text(view(R.id.joinButton, card("Sticker pack"))))
        // Filtering rebinds the card. It must still show a single entries icon and the joined
        // label.
        view<EditText>(R.id.searchEditText).setText("sticker")
        idle(100)
        assertEquals(1, views<View>(R.id.userEntriesImageView, card("Sticker pack")).size)
        assertEquals(string(R.string.joined), text(view(R.id.joinButton, card("Sticker pack"))))
        // Clearing the search restores the full list before the next card lookup.
        view<EditText>(R.id.searchEditText).setText("")
        idle(100)

        click(view(R.id.joinButton, card("Smart watch")))
        click(view(R.id.addEntryImageView, joinDialog()))
        click(view(R.id.addEntryImageView, joinDialog()))
        // With two extra entries the cost exceeds the balance. The toast must show the refusal,
        // and the store must hold no entry for the account.
        click(view(R.id.joinButton, joinDialog()))
        assertEquals(string(R.string.you_do_not_have_enough_givvy_coins), ShadowToast.getTextOfLatestToast())
        idle(500)
        assertEquals(null, entriesOf("Smart watch"))

        click(view(R.id.joinButton, card("Game console")))
        // The referral giveaway opens an alert whose okay button leads to the friend ladder in the
        // full-screen holder.
        click(view(R.id.okayButton, latestDialog().window!!.decorView))
        waitFor("friend ladder") { fullScreen() is FriendLadderFragment }
    }

    @Test
    fun searchFiltersCurrentAndFinishedGiveawaysBySearchableText() {
        start("dev-search")
        val search = view<EditText>(R.id.searchEditText)
        // Upper-case "WATCH" matching "Smart watch" shows the search ignores case. "money" matches
        // a card without that word in its title.
        search.setText("WATCH")
        idle(100)
        assertEquals(listOf("Smart watch"), texts(R.id.giveawayTitleTextView))
        search.setText("money")
        idle(100)
        assertEquals(listOf("10.00 cash prize"), texts(R.id.giveawayTitleTextView))
        view<RecyclerView>(R.id.giveawaysListRecyclerView).scrollToPosition(1)
        idle(100)
        assertEquals(listOf("20.00"), texts(R.id.prizeTextView, view(R.id.pastGiveawaysRecyclerView)))
        search.setText("")
        idle(100)
        assertEquals(6, texts(R.id.giveawayTitleTextView).size)
        // a plain card drawn in the holder that a referral card had
        search.setText("console")
        idle(100)
        search.setText("headphones")
        idle(100)
        // Filtering to the console card and then to headphones makes the headphones card rebind a
        // holder that drew the referral card. createdFromResId shows which drawable resource the
        // rebound frame uses.
        val frame = view<View>(R.id.giveawayCellHolderConstraintLayout, card("Wireless headphones")).background
        assertEquals(R.drawable.background_dark_light_purple_with_radius_24dp, shadowOf(frame).createdFromResId)
    }

    @Test
    fun detailsKeepTheUsersEntriesWhenAnotherPlayerJoins() {
        // The account is created by login and given one entry before the app starts, so the
        // details show "1" when they open.
        val watch = synchronized(backend.store) {
            backend.store.giveaways.first { it.name == "Smart watch" }.also { backend.store.join(backend.store.login("dev-details-others", null, "EN", "EUR"), it, 1) }
        }
        start("dev-details-others")
        click(card("Smart watch"))
        val root = giveaways().requireView()
        assertEquals("1", text(view(R.id.userEntriesTextView, root)))
        val current = text(view(R.id.entriesLeftTextView, root)).toInt()
        // The seeded device first gets credits equal to the entry price, so its join is
        // affordable. The number in entriesLeftTextView must then rise by one while the user's own
        // entries stay visible.
        synchronized(backend.store) { backend.store.join(backend.store.byDevice("seed-device-1")!!.also { it.credits += watch.entryPrice }, watch, 1) }
        waitFor("another player's entry") { text(view(R.id.entriesLeftTextView, root)) == "${current + 1}" }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.userEntriesTextView).visibility)
    }

    @Test
    fun detailsShowTheGiveawayAndJoinFromThere() {
        start("dev-details")
        click(card("Mystery box"))
        val details = giveaways() as GiveawayDetailsFragment
        val root = details.requireView()
        assertEquals(listOf("10", "/300", "Surprise"), listOf(R.id.entriesLeftTextView, R.id.entriesTotalTextView, R.id.firstCategoryTextView).map { text(view(it, root)) })
        // One indicator and one pager page are expected for this giveaway.
        assertEquals(1, view<ViewGroup>(R.id.indicatorHolderLayout, root).childCount)
        assertEquals(1, view<ViewPager>(R.id.viewpager, root).adapter!!.count)
        assertTrue(Regex("\\d\\d:\\d\\d:\\d\\d").matches(text(view(R.id.timeLeftTextView, root))))
        click(view(R.id.transitionControllerImageView, root))
        idle(1000)
        assertEquals("A box with a surprise prize.", text(view(R.id.descriptionTextView, root)))

        click(view(R.id.joinButton, root))
        // Opened from the details screen, the join dialog lives in that fragment's child manager,
        // not in the list's.
        val dialog = details.childFragmentManager.findFragmentByTag("GiveawayJoinDialog")!!.requireView()
        click(view(R.id.addEntryImageView, dialog))
        click(view(R.id.joinButton, dialog))
        // One add click gives 2 entries. The balance is then checked at 90 and the store count at
        // 2.
        waitFor("coins") { coins() == "90" }
        assertEquals(2, entriesOf("Mystery box"))
        waitFor("joined screen") { fullScreen() is JoinedGiveawayFragment }
    }

    @Test
    fun seeAllOpensTheFinishedListWithItsSearchDrawAndWinner() {
        start("dev-finished")
        view<RecyclerView>(R.id.giveawaysListRecyclerView).scrollToPosition(1)
        idle(100)
        // See all is clickable only after the outer list scrolls to the finished section.
        click(view(R.id.seeAllImageView))
        assertTrue(giveaways() is FinishedGiveawaysFragment)
        assertEquals(listOf("20.00 gift card", "Bluetooth speaker"), texts(R.id.giveawayTitleTextView))
        assertEquals(listOf("Maria", "Ivan"), texts(R.id.winnerNameTextView))

        val search = view<EditText>(R.id.searchEditText)
        search.requestFocus()
        search.setText("speak")
        idle(100)
        assertEquals(listOf("Bluetooth speaker"), texts(R.id.giveawayTitleTextView))
        // Moving focus away from the search field comes before the backend records the search in
        // account.searches.
        view<View>(R.id.focusableEditText).requestFocus()
        waitFor("saved search") { synchronized(backend.store) { account.searches.toList() } == listOf("speak") }

        val speaker = synchronized(backend.store) { backend.store.giveaways.first { it.name == "Bluetooth speaker" } }
        click(view(R.id.joinButton, card("Bluetooth speaker")))
        // On a finished card, the join button starts an activity for baseUrl + "draw/" + the
        // giveaway id.
        assertEquals(backend.baseUrl() + "draw/" + speaker.id, shadowOf(activity).nextStartedActivity.dataString)

        click(card("Bluetooth speaker"))
        val details = giveaways().requireView()
        assertEquals("Ivan", text(view(R.id.winnerTextView, details)))
        // The details of a finished giveaway show the winner's name, and the button becomes see
        // draw.
        assertEquals(string(R.string.see_draw), text(view(R.id.joinButton, details)))
    }
}
