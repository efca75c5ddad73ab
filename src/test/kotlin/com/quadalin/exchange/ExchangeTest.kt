/*
 * Exercises the exchange tab and the withdraw screens against the local backend, using the steps
 * from G1Steps. Each test logs its device into the store with a chosen balance, starts the app and
 * opens the exchange tab. It then taps through converting coins to money, the withdraw history
 * strip, withdraw checks and sending, and transaction details. Checks compare what the views show
 * with the store's account and withdrawals, always read under the store's lock. The tall screen
 * qualifier makes room for the few list rows, so checks on a RecyclerView's childCount can see
 * every row.
 */
package com.quadalin.exchange

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.exchange.view.ExchangeFragment
import com.quadalin.giveaways.G1Steps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.TransactionDetailsFragment
import unnamed.UserSession
import unnamed.WithdrawFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ExchangeTest : G1Steps() {

    /** Starts as [device] with [cents] on the balance and opens the exchange tab from the bottom navigation. */
    private fun openExchange(device: String, cents: Int = 0): View {
        // The balance is set on the stored account before start, so the app loads it on its first
        // login.
        synchronized(backend.store) { backend.store.login(device, null, null, null).balanceCents = cents }
        start(device)
        click(view(R.id.thirdTabImageView))
        // The exchange fragment exists only once the tab's nav host has a primary fragment, so the
        // wait also covers a null fragment.
        waitFor("exchange tab") { exchange()?.view?.isShown == true }
        return exchange()!!.requireView()
    }

    private fun exchange() = activity.supportFragmentManager.findFragmentById(R.id.exchangeTab)
        ?.childFragmentManager?.primaryNavigationFragment as? ExchangeFragment

    /**
     * Screens opened over the tabs, such as withdraw and transaction details, are placed in this
     * holder.
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragmentHolderLayout)

    /** Opens the withdraw screen with the exchange tab's withdraw button. */
    private fun openWithdraw(root: View): View {
        click(view(R.id.withdrawButton, root))
        waitFor("withdraw screen") { (screen() as? WithdrawFragment)?.view != null }
        return screen()!!.requireView()
    }

    private fun withdraw(root: View, contact: String, amount: String) {
        view<EditText>(R.id.emailEditText, root).setText(contact)
        view<EditText>(R.id.amountEditText, root).setText(amount)
        click(view(R.id.withdrawButton, root))
    }

    /**
     * Returns one list per row of the list view, holding the texts of all TextViews in that row in
     * depth-first order.
     */
    private fun rowTexts(list: View): List<List<String>> = (0 until (list as ViewGroup).childCount).map { i ->
        mutableListOf<String>().also { out ->
            fun walk(v: View) { if (v is TextView) out += v.text.toString(); if (v is ViewGroup) for (j in 0 until v.childCount) walk(v.getChildAt(j)) }
            walk(list.getChildAt(i))
        }
    }

    /**
     * Reads the account's withdraw history from the store under its lock.
     */
    private fun withdrawals() = synchronized(backend.store) { backend.store.history(account) }

    @Test
    fun convertStepsByTheRateAndMovesCoinsToTheBalance() {
        val root = openExchange("dev-convert")
        // The initial step is 10 coins, worth 0.01 EUR.
        assertEquals(listOf("10", "0.01"), listOf(R.id.initialAmountCoinsTextView, R.id.currencyCheckoutTextView).map { text(view(it, root)) })
        // Three steps up and one step down leave 30 coins, worth 0.03 EUR, so each 10-coin step
        // adds one cent.
        repeat(3) { click(view(R.id.increaseButton, root)) }
        click(view(R.id.decreaseButton, root))
        assertEquals(listOf("30", "0.03"), listOf(R.id.initialAmountCoinsTextView, R.id.currencyCheckoutTextView).map { text(view(it, root)) })
        click(view(R.id.convertButton, root))
        // Converting takes the 30 coins from the starting 100, which leaves 70, and adds 3 cents
        // to the balance.
        waitFor("converted") { coins() == "70" }
        assertEquals(string(R.string.successful_convert), dialogMessage())
        assertEquals(3, synchronized(backend.store) { account.balanceCents })
        waitFor("toolbar balance") { text(view(R.id.currentBalanceTextView)) == "0.03 EUR" }
    }

    @Test
    fun stepsStopAtTheCoinsAndOneRateAndConvertRefusesMoreThanTheCoins() {
        val root = openExchange("dev-convert-rules")
        // Stepping down from 10 coins stays at 10, the smallest amount.
        click(view(R.id.decreaseButton, root))
        assertEquals("10", text(view(R.id.initialAmountCoinsTextView, root)))
        // Twelve steps up from 10 would reach 130, but the amount stops at the 100 coins the
        // account holds.
        repeat(12) { click(view(R.id.increaseButton, root)) }
        assertEquals("100", text(view(R.id.initialAmountCoinsTextView, root)))
        // The coins drop to 50 while 100 is still selected, so the convert must be refused and the
        // balance must stay at 0.
        backend.giveCredits(account.id, -50)
        waitFor("coins") { coins() == "50" }
        click(view(R.id.convertButton, root))
        assertEquals(string(R.string.you_do_not_have_enough_givvy_coins), dialogMessage())
        assertEquals(0, synchronized(backend.store) { account.balanceCents })
    }

    @Test
    fun stripShowsTheWithdrawHistoryAndANewWithdrawFromTheSocket() {
        synchronized(backend.store) {
            // An older withdrawal of 200 cents is made before start, so the strip's first load has
            // one row.
            backend.store.login("dev-strip", null, null, null).let { backend.store.requestWithdraw(it.also { a -> a.balanceCents = 600 }, 200, "me@example.com", "", "") }
        }
        val root = openExchange("dev-strip", 400)
        val strip = view<RecyclerView>(R.id.withdrawsRecyclerView, root)
        waitFor("strip") { strip.childCount == 1 }
        assertTrue(rowTexts(strip)[0].contains("2.00 EUR"))
        // A withdrawal made while the tab is open reaches the strip as a socket event and is
        // placed first, as the newest row.
        synchronized(backend.store) { backend.store.requestWithdraw(account, 300, "", "", "+359888123456") }
        waitFor("new withdraw") { strip.childCount == 2 }
        assertTrue(rowTexts(strip)[0].contains("3.00 EUR"))
        // Starting again with the same device rebuilds the tab; the extra idle lets late loads
        // finish, and the adapter must still hold two rows, with none added twice.
        val again = view<RecyclerView>(R.id.withdrawsRecyclerView, openExchange("dev-strip", 100))
        waitFor("strip after a restart") { again.childCount == 2 }
        idle(500)
        assertEquals(2, again.adapter!!.itemCount)
    }

    @Test
    fun withdrawSendsTheAmountAndAddsTheTransaction() {
        val root = openWithdraw(openExchange("dev-withdraw", 500))
        // Opening the withdraw screen first shows the personal-info explanation.
        assertEquals(string(R.string.personal_info_explanation), dialogMessage())
        clickDialogButton(string(R.string.okay))
        // The amount is prefilled with the whole balance: 500 cents shows as 5.00.
        assertEquals("5.00", text(view(R.id.amountEditText, root)))
        withdraw(root, "me@example.com", "2.50")
        clickDialogButton(string(R.string.Yes))
        waitFor("success dialog") { dialogMessage() == string(R.string.successful_withdraw) }
        // A 2.50 withdrawal is stored as 250 cents to the given email, and 500 − 250 = 250 cents
        // are left on the balance.
        assertEquals(listOf(250 to "me@example.com"), synchronized(backend.store) { backend.store.withdrawals.values.filter { it.userId == account.id }.map { it.cents to it.paypalEmail } })
        assertEquals(250, synchronized(backend.store) { account.balanceCents })
        assertEquals("2.50 EUR", UserSession.user!!.userBalanceWithCurrency)
        assertEquals(listOf("2.50 EUR", "me@example.com", "pending"), texts(R.id.currencyTextView, view(R.id.myTransactionsRecyclerView, root)) +
            texts(R.id.emailTextView, root) + texts(R.id.statusTextView, root))

        activity.onBackPressed()
        idle(100)
        // Leaving the screen after a withdrawal shows a closing dialog. The success dialog appears
        // again when the screen is reopened.
        clickDialogButton(string(R.string.great))
        openWithdraw(exchange()!!.requireView())
        assertEquals(string(R.string.successful_withdraw), dialogMessage())
    }

    @Test
    fun withdrawChecksContactMinimumAndBalanceBeforeSending() {
        openExchange("dev-withdraw-rules", 500)
        click(view(R.id.currentBalanceTextView))
        // The withdraw screen is opened here through the toolbar balance instead of the tab's
        // button.
        click(view(R.id.withdrawPlaceHolderImageView))
        waitFor("withdraw screen") { (screen() as? WithdrawFragment)?.view != null }
        val root = screen()!!.requireView()
        clickDialogButton(string(R.string.okay))
        // An address that is not an email gets the same personal-info explanation instead of a
        // send.
        withdraw(root, "not-an-email", "3.00")
        assertEquals(string(R.string.personal_info_explanation), dialogMessage())
        // 1.00 is below the 2.0 minimum for this option, and 9.00 is more than the 5.00 balance.
        withdraw(root, "me@example.com", "1.00")
        assertEquals(string(R.string.not_enough_money_paypal, 2.0), dialogMessage())
        withdraw(root, "me@example.com", "9.00")
        assertEquals(string(R.string.not_enough_money), dialogMessage())
        withdraw(root, "me@example.com", ".") // a lone point is no amount: refused like an empty one

        click(view(R.id.transferOptionHolder, root))
        // Switching to the second transfer option changes the contact to a phone number and shows
        // that option's minimum.
        click(view(R.id.transferSecondaryOptionImageView, root))
        assertEquals(string(R.string.the_minimum_withdraw_amount_is_s, 2.0, "EUR"), text(view(R.id.minimumWithdrawAmount, root)))
        // A number without a country prefix is refused with a toast, not a dialog.
        withdraw(root, "0888123456", "3.00")
        assertEquals(string(R.string.invalid_phone_number), ShadowToast.getTextOfLatestToast())
        withdraw(root, "+359888123456", "1.00")
        assertEquals(string(R.string.not_enough_money_revolut, 2.0), dialogMessage())
        // None of these attempts reached the backend.
        assertTrue(withdrawals().isEmpty())
    }

    @Test
    fun transactionsReloadOnStatusEventsAndDetailsCancelAPendingWithdraw() {
        val ids = synchronized(backend.store) {
            val u = backend.store.login("dev-transactions", null, null, null).also { it.balanceCents = 900 }
            // Each withdrawal is one second after the one before it on the backend clock, so the
            // second is the newer one: 900 − 200 − 300 leaves 400, which the start then sets
            // again.
            listOf(200, 300).map { cents ->
                backend.advanceClock(1000)
                (backend.store.requestWithdraw(u, cents, "me@example.com", "", "")["withdrawData"] as Map<*, *>)["id"] as String
            }
        }
        val root = openWithdraw(openExchange("dev-transactions", 400))
        clickDialogButton(string(R.string.okay))
        val list = view<RecyclerView>(R.id.myTransactionsRecyclerView, root)
        waitFor("transactions") { texts(R.id.statusTextView, list) == listOf("pending", "pending") }

        // Rejecting the older withdrawal with a reason pops up a status message with that reason
        // and reloads the list.
        backend.setWithdrawStatus(ids[0], false, "Account closed")
        waitFor("status popup") { runCatching { text(view(R.id.messageTextView, latestDialog().window!!.decorView)) }.getOrNull()?.contains("Account closed") == true }
        // The list puts the newest first, so the returned older withdrawal is row 1.
        waitFor("reloaded list") { texts(R.id.statusTextView, list) == listOf("pending", "returned") }

        click(view(R.id.detailsButton, list.getChildAt(1)))
        waitFor("details") { screen() is TransactionDetailsFragment }
        var details = screen()!!.requireView()
        assertEquals(listOf("returned", "Account closed"), texts(R.id.statusTextView, details) + texts(R.id.errorDescriptionTextView, details))
        activity.onBackPressed()
        idle(100)

        // Row 0 is the newer, still pending 300-cent withdrawal.
        click(view(R.id.detailsButton, list.getChildAt(0)))
        val shown = screen() as TransactionDetailsFragment
        // The last status event refetches the shown withdrawal: a reply after the cancel's would show it pending again.
        waitFor("refetched details") { shown.binding.event !== shown.viewModel.getSelectedWithdraw() }
        details = shown.requireView()
        assertEquals("pending", text(view(R.id.statusTextView, details)))
        click(view(R.id.cancelButton, details))
        waitFor("cancelled") { texts(R.id.statusTextView, details) == listOf("cancelled") }
        assertTrue(views<View>(R.id.cancelButton, details).isEmpty())
        // Cancelling returns its 300 cents, and the rejection returned 200, so 400 + 300 + 200 =
        // 900.
        assertEquals(400 + 300 + 200, synchronized(backend.store) { account.balanceCents })
    }
}
