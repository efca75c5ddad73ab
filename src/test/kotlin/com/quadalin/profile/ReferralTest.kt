/*
 * Robolectric tests of referrals: the list of invited friends, the friend ladder reached from the
 * invite prompt, and phone verification. friendOf logs a second device into the backend store and
 * records it as referred by the test's account, so the app sees one invited friend. Each test then
 * drives the screens and checks both the views and the backend account.
 */
package com.quadalin.profile

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.leaderboard.G2Steps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FriendLadderFragment
import unnamed.ProfileFragment
import unnamed.ReferralPhoneVerificationFragment
import unnamed.ReferralsFragment
import unnamed.UserSession

/** Referrals, the friend ladder and the phone verification. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest : G2Steps() {

    /**
     * Holds the store's lock while it logs in the friend and links the friend to this account,
     * because the HTTP and socket threads share the store. It returns the friend's account.
     */
    private fun friendOf(device: String) = synchronized(backend.store) { backend.store.run { login(device, null, null, null).also { referredBy(it, account.id) } } }
    /**
     * Rows without an option text view are skipped, and first fails when no label matches.
     */
    private fun option(label: String) = find<RecyclerView>(R.id.profileRecycler).rows()
        .mapNotNull { it.itemView.findViewById<TextView>(R.id.optionTextView) }.first { it.text == label }

    @Test
    fun referralsRowListsTheInvitedFriends() {
        start("dev-ref-list")
        // The friend is created before the profile opens, so the list is loaded with them.
        val friend = friendOf("dev-ref-friend-1")
        openProfile()
        click(option("My referrals"))
        waitFor<ReferralsFragment>()
        val list = find<RecyclerView>(R.id.userReferralRecyclerView).also { l -> waitUntil { l.adapter != null } }
        // single() fails unless exactly one referral row is shown.
        val row = list.rows().single().itemView
        // The only friend is in place 1 and shows their lifetime credits from the backend.
        assertEquals(listOf("1", friend.lifetimeCredits.toString()), listOf(R.id.placeTextView, R.id.lifetimeCreditsTextView).map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun friendLadderClaimsAReadyStepAndSharesTheLink() {
        // This start leaves the invite prompt open, and its continue button leads to the ladder.
        start("dev-ref-ladder", closePrompt = false)
        friendOf("dev-ref-friend-2")
        click(R.id.continueButton)
        waitFor<FriendLadderFragment>()
        val ladder = find<RecyclerView>(R.id.ladderRecycler).also { l -> waitUntil { l.adapter != null } }
        assertEquals("1", find<TextView>(R.id.numberOfFriends).text.toString())
        // Credits before the claim, so the reward can be measured.
        val credits = account.credits
        click(ladder.rows().first().itemView.findViewById<View>(R.id.leftCollectButton))
        waitUntil(what = "claimed") { 1 in account.ladderClaimed }
        // Claiming the first ready step adds 100 credits to the account.
        assertEquals(credits + 100, account.credits)
        // The step's reward label changes to the completed text only after the claim has been
        // handled, so the test waits for it.
        waitUntil(what = "completed") { ladder.rows().first().itemView.findViewById<TextView>(R.id.rightStepRewardTextView).text == activity.getString(R.string.completed) }

        val link = UserSession.user!!.referralLink!!
        assertEquals(account.referralLink, link)
        click(R.id.shareLinkButton)
        val chooser = shadowOf(activity).nextStartedActivity
        // The share opens a chooser; the real share intent sits in its EXTRA_INTENT and carries
        // the link as EXTRA_TEXT.
        assertEquals(link, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        click(R.id.copyLinkButton)
        assertEquals(link, (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun verifyRowSendsThePhoneThenTheCode() {
        // This config switch makes the Verify option appear in the profile list.
        backend.setConfig("needToShowPhoneVerification", true)
        start("dev-ref-phone")
        // Sets an external id on the backend account before the second start.
        account.externalId = "g-phone"
        start("dev-ref-phone", closePrompt = false) // the next start reads the linked account
        openProfile()
        click(option("Verify"))
        waitFor<ReferralPhoneVerificationFragment>()
        find<EditText>(R.id.phoneEditText).setText("+359 888 123456")
        click(R.id.nextButton)
        // Waits until the backend has stored the phone and the screen shows the sixth code box.
        waitUntil(what = "code step") { account.phoneToVerify == "+359 888 123456" && screen()!!.view!!.findViewById<View>(R.id.txtCode6) != null }
        // Each of the six code boxes gets one digit.
        listOf(R.id.txtCode1, R.id.txtCode2, R.id.txtCode3, R.id.txtCode4, R.id.txtCode5, R.id.txtCode6).forEach { find<EditText>(it).setText("7") }
        click(R.id.nextButton)
        assertTrue(find<TextView>(R.id.congratsTextView).isShown)
        click(R.id.nextButton)
        waitFor<ProfileFragment>()
        // Turns the switch set at the top back off.
        backend.setConfig("needToShowPhoneVerification", false)
    }
}
