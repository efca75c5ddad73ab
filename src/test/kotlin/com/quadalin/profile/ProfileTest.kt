/*
 * Robolectric tests of the profile tab and the screens it opens: its rows and options,
 * notifications, account settings, deletion, photo upload, badges, the contact form and the
 * language change. Each test starts the app under its own device id and opens the profile. It then
 * drives views by clicking and checks results on the screen and in the local backend's account and
 * store. The private helpers turn the profile recycler's rows into item views, so that options are
 * found by their label and each settings field's inner EditText can be reached. Steps that depend
 * on HTTP or socket work wait on a condition rather than a fixed delay.
 */
package com.quadalin.profile

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.text.style.StyleSpan
import com.quadalin.shared.view.customViews.GivvyToolbar
import unnamed.BadgesFragment
import unnamed.BoldTextFormatter
import unnamed.ContactUsFragment
import unnamed.CurrencyAndLanguageFragment
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.leaderboard.G2Steps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.EditProfileFragment
import unnamed.NotificationsFragment
import unnamed.ProfileFragment
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class ProfileTest : G2Steps() {

    /**
     * Item views of the profile list's rows, gathered through rows(). Several tests call it only
     * for that effect before they read texts under the list.
     */
    private fun profileRows() = find<RecyclerView>(R.id.profileRecycler).rows().map { it.itemView }
    /**
     * Rows without an option text view are skipped, and the label must match exactly. If no row
     * matches, first throws NoSuchElementException, so a missing option fails the test at that
     * point.
     */
    private fun option(label: String) = profileRows().flatMap { r -> listOfNotNull(r.findViewById<TextView>(R.id.optionTextView)) }.first { it.text == label }
    /**
     * Each settings field is a wrapper view whose editable text sits in its child rightEditText,
     * so ids such as usernameView name the wrapper, not the EditText.
     */
    private fun field(id: Int) = find<View>(id).findViewById<EditText>(R.id.rightEditText)

    @Test
    fun profileListsPictureNameLinkRowAndOptions() {
        start("dev-pr-rows")
        openProfile()
        val root = find<View>(R.id.profileRecycler)
        profileRows()
        // The name appears exactly once in the list and equals the name of the account the backend
        // holds for this device.
        assertEquals(listOf(account.name), texts(root, R.id.profileNameTextView))
        assertEquals(View.VISIBLE, find<View>(R.id.profileImageViewDefault).visibility)
        assertTrue(find<View>(R.id.associateButton).isShown)
        // Both the order and the count of the options are checked, so adding or moving an option
        // row changes this list.
        assertEquals(listOf("My referrals", "Language and currency", "Badges", "Contact us"), texts(root, R.id.optionTextView))
    }

    @Test
    fun bellOpensTheNotificationsAndClearsTheMark() {
        start("dev-pr-bell")
        openProfile()
        profileRows()
        // createdFromResId gives the drawable resource the bell was set from; before the list is
        // opened, this icon marks unread notifications.
        assertEquals(R.drawable.ic_profile_notification, shadowOf(find<ImageView>(R.id.notificationButton).drawable).createdFromResId)
        click(R.id.notificationButton)
        waitFor<NotificationsFragment>()
        val list = find<RecyclerView>(R.id.notificationsRecyclerView)
        // The adapter is set some time after the screen appears, so the rows are read only once it
        // exists.
        waitUntil { list.adapter != null }
        // apply runs rows() on the list before texts reads it; the list must hold exactly this one
        // welcome notification.
        assertEquals(listOf("You got 100 coins to start with. Join a giveaway!"), texts(list.apply { rows() }, R.id.notificationBodyTextView))
        // Opening the list clears the flag on the in-memory session user, not only the icon.
        assertFalse(UserSession.user!!.hasNewNotification)
        activity.onBackPressed()
        waitFor<ProfileFragment>()
        profileRows()
        // Back on the profile, the bell is set from the cleared flag and shows the no-new icon.
        assertEquals(R.drawable.ic_profile_no_new_notifications, shadowOf(find<ImageView>(R.id.notificationButton).drawable).createdFromResId)
    }

    @Test
    fun notificationBoldRunsLandOnTheirWordsWhenABoldWordComesAgain() {
        // The tags are removed and each StyleSpan is read back as the text it covers. In the
        // 28-character plain string, the tagged 5 starts at index 4 and today at 23, while the
        // second 5 at index 15 was never tagged.
        val body = BoldTextFormatter.formatBold("Win <b>5</b> coins in 5 days, <b>today</b>")
        assertEquals("Win 5 coins in 5 days, today", body.toString())
        assertEquals(listOf("5", "today"), body.getSpans(0, body.length, StyleSpan::class.java).map { body.substring(body.getSpanStart(it), body.getSpanEnd(it)) })
    }

    @Test
    fun settingsSaveTheFieldsAndTheProfileShowsThem() {
        start("dev-pr-edit")
        openProfile()
        profileRows()
        click(R.id.settingsButton)
        waitFor<EditProfileFragment>()
        // Each value is typed straight into the inner EditTexts, and the accept click then saves
        // them.
        field(R.id.usernameView).setText("Ana")
        field(R.id.addressView).setText("1 Main St")
        field(R.id.phoneView).setText("+359 888 123456")
        field(R.id.emailView).setText("ana@example.org")
        click(R.id.acceptButton)
        waitFor<ProfileFragment>()
        // These values are read from the backend's account, so they prove the save reached the
        // server, in the order name, address, telephone, email.
        assertEquals(listOf("Ana", "1 Main St", "+359 888 123456", "ana@example.org"), account.run { listOf(name, address, telephone, email) })
        val root = find<View>(R.id.profileRecycler).also { profileRows() }
        assertEquals(listOf("Ana"), texts(root, R.id.profileNameTextView))
        // The email line holds more text before the address, so only its ending is compared.
        assertTrue(texts(root, R.id.emailTextView)[0].endsWith("ana@example.org"))
    }

    @Test
    fun termsPrivacyAndDeleteAccount() {
        start("dev-pr-delete")
        openProfile()
        profileRows()
        click(R.id.settingsButton)
        waitFor<EditProfileFragment>()
        click(R.id.tacProfileButton)
        // nextStartedActivity returns the oldest intent still queued and removes it, so each
        // button is checked against its own intent.
        assertEquals("https://app-server.example/general-terms-and-conditions.pdf", shadowOf(activity).nextStartedActivity.dataString)
        click(R.id.privacyPolicyButton)
        assertEquals("https://app-server.example/privacy-policy.pdf", shadowOf(activity).nextStartedActivity.dataString)
        click(R.id.deleteProfileButton)
        // The first dialog asks for confirmation, and its positive answer starts the deletion.
        answer(AlertDialog.BUTTON_POSITIVE)
        // Waits for two things together: the account is gone from the backend, and a second dialog
        // is showing.
        waitUntil(what = "deleted") { backend.user(account.id) == null && dialog() != null }
        answer(AlertDialog.BUTTON_POSITIVE)
        // Answering the second dialog closes the activity, and the stored user id is cleared.
        assertTrue(activity.isFinishing)
        assertEquals("", unnamed.SharedInstanceHolder.getUserId())
    }

    @Test
    fun pickedPhotoIsScaledUploadedAndShownInTheToolbar() {
        start("dev-pr-photo")
        openProfile()
        profileRows()
        click(R.id.settingsButton)
        waitFor<EditProfileFragment>()
        click(R.id.changeProfilePictureTextView)
        val asked = shadowOf(activity).lastRequestedPermission
        // Changing the picture first asks for exactly one permission: reading external storage.
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // the system offers the user only a permission that the manifest declares
        val declared = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(Manifest.permission.READ_EXTERNAL_STORAGE in declared)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Robolectric does not deliver a permission result on its own, so the grant is fed to the
        // activity with the request code it asked with.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Lets the posted work run so that the pick intent gets started.
        idle(10)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = Uri.parse("content://media/picture/1")
        // A 200 by 100 PNG is served for the picked uri through the shadow content resolver, so
        // the app reads real image bytes.
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(picture, png.toByteArray().inputStream())
        // Delivers the result the app is waiting for: RESULT_OK, with the picture's uri as the
        // data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        // the app's answer to the upload, not only the backend's state, before leaving the screen
        waitUntil(what = "upload") { account.photo.isNotEmpty() && UserSession.user?.photo == backend.store.photo(account) }
        val sent = android.graphics.BitmapFactory.decodeByteArray(backend.store.images[account.photo], 0, backend.store.images[account.photo]!!.size)
        // The upload is scaled down: the 200 by 100 source arrives as 60 by 30, which keeps the 2
        // to 1 ratio.
        assertEquals(listOf(60, 30), listOf(sent.width, sent.height))
        // The two backs leave the settings, and then the fourth tab's toolbar is checked for the
        // new photo.
        activity.onBackPressed()
        activity.onBackPressed()
        tab(R.id.fourthTabImageView)
        assertEquals(backend.store.photo(account), activity.findViewById<GivvyToolbar>(R.id.givvyToolbar).photo)
    }

    @Test
    fun badgesShowByCategoryAndABadgeWonOnTheSocketShowsItsDialog() {
        start("dev-pr-badges")
        openProfile()
        click(option("Badges"))
        waitFor<BadgesFragment>()
        val list = find<RecyclerView>(R.id.badgesRecyclerView).also { l -> waitUntil { l.adapter != null } }
        list.rows()
        assertEquals(listOf("Giveaways", "Games", "Friends", "Exchange"), texts(list, R.id.badgeCategoryNameTextView))
        // Badge counts per category, in the same order as the names; each row has a grid with its
        // own adapter.
        assertEquals(listOf(2, 2, 1, 2), list.rows().map { it.itemView.findViewById<RecyclerView>(R.id.gridRecyclerView).adapter!!.itemCount })
        // The badge comes over the socket, so the test first waits until this user has joined
        // there.
        waitUntil(what = "socket") { account.id in backend.joinedUsers() }
        // Locks the store, as LocalBackend's own accessors do, since the HTTP and socket threads
        // use it too.
        synchronized(backend.store) { backend.store.badge(account, "first_game") }
        // The dialog counts as shown once the fragment with this tag has a view.
        waitUntil(what = "badge dialog") { activity.supportFragmentManager.findFragmentByTag("TutorialFirstTimerDialog")?.view != null }
        val shown = activity.supportFragmentManager.findFragmentByTag("TutorialFirstTimerDialog")!!.requireView()
        assertEquals("You won the badge \"First game\".", shown.findViewById<TextView>(R.id.secondaryDescTextView).text.toString())
    }

    @Test
    fun contactUsSavesTheEmailThenSendsTheQuestion() {
        start("dev-pr-contact")
        openProfile()
        click(option("Contact us"))
        waitFor<ContactUsFragment>()
        find<EditText>(R.id.emailEditText).setText("me@example.org")
        find<EditText>(R.id.yourQuestionEditText).setText("Where is my prize?")
        click(R.id.sendButton)
        // The message is sent asynchronously, so the test waits until a stored message contains
        // the question.
        waitUntil(what = "message") { backend.store.messages.any { "Where is my prize?" in it } }
        // Sending also saved the typed email to the account, and the message carries it as well.
        assertEquals("me@example.org", account.email)
        assertTrue(backend.store.messages.last().contains("me@example.org"))
        waitFor<ProfileFragment>()
    }

    @Test
    fun contactUsShakesAnEmptyQuestionAndOpensTheSocialPages() {
        start("dev-pr-shake")
        openProfile()
        click(option("Contact us"))
        waitFor<ContactUsFragment>()
        find<EditText>(R.id.emailEditText).setText("me@example.org")
        // The message count before the click, so the test can show that nothing was sent.
        val sent = backend.store.messages.size
        // Calls performClick directly, without the helper's idle, so the shake is still at its
        // first step when translationX is read.
        find<View>(R.id.sendButton).performClick()
        assertEquals(25f, find<View>(R.id.yourQuestionEditText).translationX) // the shake's first step
        // After a second of idling the shake is over, and the message count has not changed.
        idle(1000)
        assertEquals(sent, backend.store.messages.size)
        click(R.id.facebookButton)
        // Each social button starts a view intent with its own page.
        assertEquals("https://www.facebook.com/examplepage/", shadowOf(activity).nextStartedActivity.dataString)
        click(R.id.instagramButton)
        assertEquals("https://www.instagram.com/examplepage/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun languageAndCurrencyRestartTheAppInTheNewLocale() {
        start("dev-pr-lang")
        openProfile()
        click(option("Language and currency"))
        waitFor<CurrencyAndLanguageFragment>()
        click(R.id.secondLanguageTextView)
        click(R.id.secondCurrencyTextView)
        // Keeps the old activity so that the restart can be detected by identity.
        val before = activity
        click(R.id.confirmButton)
        // Idles inside the condition because the restart runs on the main looper. The test waits
        // until the controller holds a new activity and the account language is saved as BG.
        waitUntil(what = "restart, saved") { idle(100); controller.get() !== before && account.language == "BG" }
        // The locale language is lowercase bg, while the currency is the code BGN.
        assertEquals(listOf("bg", "BGN"), listOf(controller.get().resources.configuration.locales[0].language, account.currency))
    }
}
