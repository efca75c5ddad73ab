/*
 * Robolectric tests of app start: login and the main screen, forced and optional updates,
 * maintenance, the first-run choice of language and currency with its restart, the terms, tab
 * navigation, and a one-time info message. The backend's version, maintenance and info switches
 * are set before the activity opens, so the first requests already see them. Most waits idle the
 * main looper inside their condition, because the app's network replies are handled there.
 */
package com.quadalin.start

import android.view.View
import android.widget.TextView
import android.app.AlertDialog
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CurrencyAndLanguageFragment
import unnamed.InformationDialogFragment
import unnamed.IntroductionPreferences
import unnamed.MaintenanceFragment
import unnamed.PrefsStore
import unnamed.TermsFragment
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class StartTest : StartSteps() {

    /**
     * Checks the view's own visibility only, not whether its parents are shown.
     */
    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * The latest dialog must be an AlertDialog, otherwise the cast throws.
     */
    private fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun startLogsInAndShowsTheMainScreenWithTheUsersCoins() {
        start("dev-start")
        // The toolbar fills in the coins after login, so the test waits until they match the
        // account's credits.
        waitUntil(what = "toolbar coins") { idle(100); coins() == account.credits.toString() }
        assertEquals(account.sessionId, UserSession.sessionId)
        assertEquals(account.id, PrefsStore.getUserId())
        assertEquals("0.00 EUR", text(R.id.currentBalanceTextView))
        assertTrue(shown(R.id.profilePlaceHolderImageView))
        assertFalse(shown(R.id.backArrowImageView))
        listOf(R.id.firstTabImageView, R.id.secondTabImageView, R.id.thirdTabImageView, R.id.fourthTabImageView).forEach { assertTrue(shown(it)) }
        // Closing the invite prompt reveals the giveaways screen under it.
        assertEquals("GiveawaysFragment", closePrompt())
    }

    @Test
    fun aForcedUpdateOpensTheStoreAndDoesNotLogIn() {
        // The app is 15.5, and a minimum of 99.0 makes the update forced.
        backend.setVersions("99.0", "99.0")
        // start is not used, because it would wait for a login that must not happen.
        device("dev-forced"); saveLanguageAndCurrency()
        open()
        waitUntil(what = "update dialog") { idle(100); ShadowDialog.getLatestDialog()?.isShowing == true }
        // A forced update offers no visible negative button, so it cannot be dismissed.
        assertNull(dialog().getButton(AlertDialog.BUTTON_NEGATIVE)?.takeIf { it.visibility == View.VISIBLE })
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals("market://details?id=com.quadalin", shadowOf(activity).nextStartedActivity.dataString)
        // The dialog stays open after the store is opened.
        assertTrue(dialog().isShowing)
        idle(3000)
        // Even after three seconds, no account exists for this device.
        assertNull(backend.userByDevice("dev-forced"))
    }

    @Test
    fun anOptionalUpdateCanBeDismissedAndTheLoginGoesOn() {
        // 15.5 is below the current 99.0 but above the minimum 1.0, so the update is offered and
        // not forced.
        backend.setVersions("99.0", "1.0")
        device("dev-optional"); saveLanguageAndCurrency(); IntroductionPreferences.markIntroductionShown()
        open()
        waitUntil(what = "update dialog") { idle(100); ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        loggedIn("dev-optional")
    }

    @Test
    fun aFailedVersionCheckShowsTheMaintenanceScreen() {
        // The version check answers 503 while this is set.
        backend.setMaintenance(true)
        device("dev-maint"); saveLanguageAndCurrency()
        open()
        waitUntil(what = "maintenance") { idle(100); screen() is MaintenanceFragment }
    }

    @Test
    fun firstRunAsksForLanguageAndCurrencyThenRestartsInThatLocale() {
        // Nothing is saved for language or currency, so the picker is shown first.
        device("dev-first")
        open()
        waitUntil(what = "picker") { idle(100); screen() is CurrencyAndLanguageFragment }
        click(R.id.confirmButton) // nothing chosen: shakes, stays
        assertTrue(screen() is CurrencyAndLanguageFragment)
        click(R.id.fourthLanguageTextView) // ES
        click(R.id.secondCurrencyTextView) // BGN
        click(R.id.confirmButton)
        idle(3000)
        assertTrue(activity.isFinishing)
        // The restart intent the old activity started is built into a new activity.
        activity = Robolectric.buildActivity(DefaultActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Marks the terms as accepted before login, as start does.
        IntroductionPreferences.markIntroductionShown()
        loggedIn("dev-first")
        assertEquals("es", activity.resources.configuration.locales[0].language)
        assertEquals("BGN", account.currency)
        // The headers carry the language's English name, but the currency's code.
        assertEquals("Spanish", backend.lastHeader("language"))
        assertEquals("BGN", backend.lastHeader("currency"))
    }

    @Test
    fun termsNeedTheTickAndAreRememberedOnceAccepted() {
        start("dev-terms", termsAccepted = false)
        waitUntil(what = "terms") { idle(100); screen() is TermsFragment }
        back() // Back is held while the terms show
        click(R.id.acceptButton)
        // Without the tick, accept does nothing and the terms stay unaccepted.
        assertTrue(screen() is TermsFragment)
        assertFalse(IntroductionPreferences.isIntroductionShown)
        click(R.id.checkBox)
        click(R.id.acceptButton)
        assertTrue(IntroductionPreferences.isIntroductionShown)
        assertFalse(screen() is TermsFragment)
    }

    @Test
    fun tabsSwitchReselectPopsToTheTabStartAndBackPopsThenLeaves() {
        start("dev-tabs")
        closePrompt()
        // Visits the tabs in turn and ends back on the first one.
        for ((tab, screen) in listOf(R.id.secondTabImageView to "OfferwallFragment", R.id.thirdTabImageView to "ExchangeFragment",
                R.id.fourthTabImageView to "LeaderboardFragment", R.id.firstTabImageView to "GiveawaysFragment")) {
            click(tab)
            assertEquals(screen, name(screen()))
            if (screen == "OfferwallFragment") assertTrue(shown(R.id.livesView))
        }
        // Waits until the giveaway list has loaded the item it is about to click.
        waitUntil(what = "giveaways") { idle(50); shows("Wireless headphones") }
        clickText("Wireless headphones")
        assertEquals("GiveawayDetailsFragment", name(screen()))
        // Reselecting the current tab pops back to that tab's first screen.
        click(R.id.firstTabImageView) // reselect
        assertEquals("GiveawaysFragment", name(screen()))
        clickText("Wireless headphones")
        back()
        assertEquals("GiveawaysFragment", name(screen()))
        assertFalse(activity.isFinishing)
        // On the tab's first screen, Back leaves the app.
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnseenInfoMessageShowsOnce() {
        backend.setInfoPopUp("news-1", "New prizes this week")
        start("dev-info")
        closePrompt()
        // The cast fails unless the info dialog is showing under this tag.
        val info = activity.supportFragmentManager.findFragmentByTag("InformationDialogFragment") as InformationDialogFragment
        assertEquals("New prizes this week", info.requireView().findViewById<TextView>(R.id.infoTextView).text.toString())
        info.requireView().findViewById<View>(R.id.okayButton).performClick(); idle(100)
        assertNull(activity.supportFragmentManager.findFragmentByTag("InformationDialogFragment"))
        // Opens the app again for the same device; the message was already shown, so no dialog
        // comes.
        open()
        loggedIn("dev-info")
        idle(500)
        assertNull(activity.supportFragmentManager.findFragmentByTag("InformationDialogFragment"))
    }
}
