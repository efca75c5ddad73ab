/*
 * Covers what the app shows after the user wins a giveaway. winAndRestart adds a current giveaway
 * to the store with the account as its only entrant, then starts the app again so the win is
 * picked up. A pending prize opens WonGiveawayFragment and then a delivery form that checks each
 * field with a toast. A bank-paid prize switches one field between IBAN and KIN. A money prize
 * shows a dialog and moves the cents into the balance. Every check of the stored claim or balance
 * is made under the store lock.
 */
package com.quadalin.giveaways

import android.view.View
import android.widget.EditText
import com.quadalin.R
import localbackend.GiveawayState
import localbackend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.WonGiveawayFragment
import unnamed.WonGiveawayUserDataFragment

@RunWith(RobolectricTestRunner::class)
class WonGiveawayTest : G1Steps() {

    /** Starts as [device], makes it the only entrant of a new one-entry giveaway (so it wins the draw), and starts again. */
    private fun winAndRestart(device: String, name: String, prizeCents: Int = 0, byBank: Boolean = false): GiveawayState {
        start(device)
        val store = backend.store
        val g = synchronized(store) {
            // The window opens one day before the store's now and closes one day after, so the
            // giveaway is current. It is built, added and joined inside one lock, so backend
            // threads never see it half made.
            GiveawayState(store.nextId("giveaway"), name, "Prize", name, 0, 1, prizeCents, store.now() - Store.DAY, store.now() + Store.DAY)
                .also { it.paidByBank = byBank; store.giveaways += it; store.join(account, it, 1) }
        }
        // The second start is what makes the app show the won flow for the giveaway created above.
        start(device)
        return g
    }

    private fun fullScreen() = activity.supportFragmentManager.findFragmentById(R.id.fragmentFullScreenHolderLayout)

    /**
     * Overwrites all three fields, then submits. The full-screen root is returned so later checks
     * search the same form.
     */
    private fun form(name: String, address: String, phone: String): View {
        val root = fullScreen()!!.requireView()
        listOf(R.id.nameEditText to name, R.id.addressEditText to address, R.id.telephoneEditText to phone)
            .forEach { (id, value) -> view<EditText>(id, root).setText(value) }
        click(view(R.id.submitButton, root))
        return root
    }

    @Test
    fun pendingPrizeShowsTheWonScreenAndTheFormSendsTheDeliveryDetails() {
        val g = winAndRestart("dev-won", "Tablet")
        waitFor("won screen") { fullScreen() is WonGiveawayFragment }
        assertTrue(text(view(R.id.givvyTextView, fullScreen()!!.requireView())).contains("Tablet"))
        click(view(R.id.continueButton, fullScreen()!!.requireView()))
        assertTrue(fullScreen() is WonGiveawayUserDataFragment)

        // Each call breaks one field at a time: a two-letter name, a four-letter address, then a
        // five-digit phone. Each toast must name that field.
        form("Al", "Main street 1", "+359888123456")
        assertEquals(string(R.string.name_should_be_more_than_3_symbols), ShadowToast.getTextOfLatestToast())
        form("Alice", "Main", "+359888123456")
        assertEquals(string(R.string.address_should_be_more_than_5_symbols), ShadowToast.getTextOfLatestToast())
        form("Alice", "Main street 1", "12345")
        assertEquals(string(R.string.phone_should_be_more_than_8_symbols), ShadowToast.getTextOfLatestToast())
        val root = form("Alice", "Main street 1", "+359888123456")
        waitFor("success text") { views<View>(R.id.successTextView, root).isNotEmpty() }
        // The map's keys are compared as the backend stores them. For a prize not paid by bank,
        // epayKIN and IBAN are null.
        assertEquals(mapOf("name" to "Alice", "adress" to "Main street 1", "phone" to "+359888123456", "epayKIN" to null, "IBAN" to null),
            synchronized(backend.store) { account.claims[g.id] })
    }

    @Test
    fun bankMoneyPrizeAsksForIbanOrKin() {
        val g = winAndRestart("dev-won-bank", "Bank prize", 5000, byBank = true)
        waitFor("won screen") { fullScreen() is WonGiveawayFragment }
        click(view(R.id.continueButton, fullScreen()!!.requireView()))
        val root = fullScreen()!!.requireView()
        assertEquals(string(R.string.iban), text(view(R.id.addressLabelTextView, root)))
        // The right option switches the label from IBAN to KIN. The value typed in the address
        // field is then stored under epayKIN.
        click(view(R.id.rightOptionTextView, root))
        assertEquals(string(R.string.kin), text(view(R.id.addressLabelTextView, root)))
        form("Alice", "1234567890", "+359888123456")
        waitFor("success text") { views<View>(R.id.successTextView, root).isNotEmpty() }
        assertEquals(string(R.string.successful_update_delivery_bank), text(view(R.id.successTextView, root)))
        assertEquals("1234567890", synchronized(backend.store) { account.claims[g.id]!!["epayKIN"] })
    }

    @Test
    fun moneyRewardDialogClaimsThePrizeToTheBalance() {
        winAndRestart("dev-won-money", "Cash", 5000)
        // dialogMessage throws while no dialog exists, and runCatching turns that into null. The
        // 5000 cents appear as "50.00 EUR".
        waitFor("money reward dialog") { runCatching { dialogMessage() }.getOrNull() == string(R.string.you_won_money_reward, "50.00 EUR") }
        clickDialogButton(string(R.string.okay))
        // Okay moves the 5000 cents into balanceCents and leaves pendingMoney empty.
        waitFor("balance") { synchronized(backend.store) { account.balanceCents } == 5000 }
        assertTrue(synchronized(backend.store) { account.pendingMoney.isEmpty() })
    }
}
