/*
 * Tests linking an account from the profile's link row. Each test sets the current Facebook token
 * and profile, or the signed-in Google account, then taps the row's button. signInAnswers returns
 * RESULT_OK to the sign-in activity the app started. The backend account must then carry the
 * signed-in account's external id and its name, photo or email. When that external id already
 * belongs to another account, the app asks whether to log in as it and starts a new activity,
 * which the test builds from the restart intent.
 */
package com.quadalin.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.facebook.AccessToken
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.quadalin.R
import com.quadalin.leaderboard.G2Steps
import com.quadalin.shared.view.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserSession

/** The profile's link row: Facebook and Google sign in through their stand-ins, then /uuli. */
@RunWith(RobolectricTestRunner::class)
class AccountLinkTest : G2Steps() {

    /**
     * button is the id of the link row's button: associateButton links Facebook and skipButton
     * links Google in the tests below.
     */
    private fun linkRow(button: Int) {
        openProfile()
        find<RecyclerView>(R.id.profileRecycler).rows()
        click(button)
    }

    /** The sign-in screen the app started answers OK (the stand-in gives the account set). */
    private fun signInAnswers() {
        // The sign-in is the next activity started for a result. Answering it with RESULT_OK and
        // an empty Intent hands control back to the app's result handling.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
    }

    private fun google(id: String) = GoogleSignIn.setSignedInAccount(
        GoogleSignInAccount(id, "gina@example.org", "google-token", "Gina", Uri.parse("https://photos.example/gina.png")))

    @Test
    fun facebookRowLinksTheFacebookAccount() {
        // The account is made before start with an old email, so the test can see the link replace
        // it.
        synchronized(backend.store) { backend.store.login("dev-link-fb", null, null, null).email = "old@example.org" }
        start("dev-link-fb")
        AccessToken.setCurrentAccessToken(AccessToken("fb-token"))
        Profile.setCurrentProfile(Profile("fb-1", "Fiona", Uri.parse("https://photos.example/fiona.png")))
        linkRow(R.id.associateButton)
        signInAnswers()
        // Linking copies the Facebook profile's id, name and photo onto the backend account.
        waitUntil(what = "linked") { account.externalId == "fb-1" }
        assertEquals(listOf("Fiona", "https://photos.example/fiona.png"), listOf(account.name, account.photo))
        // the Facebook profile gives no email, so the profile's email line goes
        waitUntil(what = "email line hidden") { idle(50); account.email == "" && find<android.view.View>(R.id.emailTextView).visibility == android.view.View.GONE }
    }

    @Test
    fun googleRowLinksTheGoogleAccount() {
        start("dev-link-google")
        google("g-1")
        linkRow(R.id.skipButton)
        signInAnswers()
        waitUntil(what = "linked") { account.externalId == "g-1" && account.email == "gina@example.org" }
        assertEquals("Gina", account.name)
    }

    @Test
    fun anAccountLinkedElsewhereOffersToLogInAsItAndRestarts() {
        // Another device's account already holds externalId g-2, which is the id the Google
        // sign-in gives below.
        val other = synchronized(backend.store) { backend.store.login("dev-link-owner", null, null, null).apply { externalId = "g-2" } }
        start("dev-link-conflict")
        google("g-2")
        linkRow(R.id.skipButton)
        signInAnswers()
        // the profile update sent with the link has come back too (else its answer may land after the restart's login)
        waitUntil(what = "question") { dialog() != null && UserSession.user?.email == "gina@example.org" }
        assertEquals("This account is already linked to another user. Log in with it?", dialogText())
        // Accepting makes the application start a new activity. The test rebuilds DefaultActivity
        // from that intent, since the old activity is no longer the one in use.
        answer(AlertDialog.BUTTON_POSITIVE)
        waitUntil(what = "restart") { shadowOf(activity.application).peekNextStartedActivity() != null }
        val restart = shadowOf(activity.application).nextStartedActivity
        activity = Robolectric.buildActivity(DefaultActivity::class.java, restart).setup().get()
        // After the restart, this device's backend entry must belong to the other account, and the
        // splash must be gone.
        waitUntil(what = "login as the linked user") { idle(100); backend.userByDevice("dev-link-conflict")?.id == other.id && activity.supportFragmentManager.fragments.none { it is unnamed.StartupFragment } }
        assertEquals(other.id, UserSession.user!!.userId)
    }
}
