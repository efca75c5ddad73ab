package com.quadalin.offerwall

import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.AppHarness
import com.quadalin.R
import com.quadalin.offerwall.view.OfferwallFragment
import com.quadalin.shared.view.DefaultActivity
import localbackend.Account
import unnamed.IntroductionPreferences
import unnamed.OfferwallSection
import unnamed.ReferralPromptFragment
import unnamed.OptionsAdapter
import unnamed.UserSession

/** Steps shared by the offerwall, games and ads tests: start as a device, open the tab, tap a row. */
abstract class OSteps : AppHarness() {
    lateinit var activity: DefaultActivity
    lateinit var account: Account
    var controller: org.robolectric.android.controller.ActivityController<DefaultActivity>? = null

    /** Ends the test's activity, so its screens and listeners do not outlive the test. */
    @org.junit.After
    fun closeApp() {
        try { controller?.pause()?.stop()?.destroy() } catch (e: RuntimeException) { }
        controller = null
        shadowIdle(10)
    }

    /** ClickThrottle's last click time outlives the test, while Robolectric's clock starts again. */
    @org.junit.Before
    fun freshClock() {
        unnamed.ClickThrottle::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    fun start(device: String): DefaultActivity {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, device)
        saveLanguageAndCurrency()
        IntroductionPreferences.markIntroductionShown()
        controller = launch()
        activity = controller!!.get()
        waitUntil(what = "login") { UserSession.user?.userId != null && UserSession.user?.userId == backend.userByDevice(device)?.id }
        account = backend.userByDevice(device)!!
        shadowIdle(1000)
        waitUntil(what = "splash gone") { activity.supportFragmentManager.fragments.none { it is unnamed.StartupFragment } }
        waitUntil(what = "invite prompt") { shadowIdle(50); screen() is ReferralPromptFragment }
        screen()!!.requireView().findViewById<View>(R.id.closeButton).performClick()
        shadowIdle(50)
        return activity
    }

    fun openOfferwall(): OfferwallFragment {
        activity.findViewById<View>(R.id.secondTabImageView).performClick()
        waitUntil(what = "offerwall tab") { offerwall()?.view?.let { rows().childCount > 0 } == true }
        return offerwall()!!
    }

    fun offerwall(): OfferwallFragment? = activity.supportFragmentManager.findFragmentById(R.id.earnCreditsTab)
        ?.childFragmentManager?.fragments?.firstOrNull { it is OfferwallFragment } as OfferwallFragment?
        ?: activity.supportFragmentManager.fragments.firstOrNull { it is OfferwallFragment } as OfferwallFragment?

    fun rows(): RecyclerView = offerwall()!!.requireView().findViewById(R.id.offerwallOptionsRecycler)

    /** The row of [section]: a shown one as it is (scrolling rebinds rows), else scrolled into view. */
    fun row(section: OfferwallSection): View {
        val rv = rows()
        for (p in -1 until rv.adapter!!.itemCount) {
            if (p >= 0) { rv.scrollToPosition(p); shadowIdle(10) }
            val shown = (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) as OptionsAdapter.OptionViewHolder }
            shown.firstOrNull { it.option == section }?.let { return it.itemView }
        }
        throw AssertionError("no row $section")
    }

    fun enter(section: OfferwallSection) {
        shadowIdle(200)
        row(section).findViewById<View>(R.id.enterButton).performClick()
    }

    /** The screen shown over the tabs (fragmentHolderLayout) or full screen. */
    fun screen(): androidx.fragment.app.Fragment? = activity.supportFragmentManager.fragments
        .lastOrNull { it.isVisible && (it.id == R.id.fragmentHolderLayout || it.id == R.id.fragmentFullScreenHolderLayout) }

    fun <T : View> find(id: Int): T = screen()!!.requireView().findViewById(id)

    fun nextLink(): String? = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.let { it.data?.toString() ?: it.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)?.getStringExtra(android.content.Intent.EXTRA_TEXT) }

    /** Taps the child at [position] of the shown screen's list [listId], scrolled into view. */
    fun listItem(listId: Int, position: Int): View {
        val rv = find<RecyclerView>(listId)
        rv.scrollToPosition(position)
        shadowIdle(10)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Waits for the dialog that says [text] and taps its button [label] (positive by default). */
    fun confirmDialog(text: String, label: String? = null) {
        waitUntil(what = "dialog '$text'") { (org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog?)?.let { it.isShowing && org.robolectric.Shadows.shadowOf(it).message?.contains(text) == true } == true }
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        listOf(android.app.AlertDialog.BUTTON_POSITIVE, android.app.AlertDialog.BUTTON_NEGATIVE).map { dialog.getButton(it) }
            .first { label == null || it.text.toString() == label }.performClick()
    }

    fun id(name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)

    /** Opens the puzzle row, waits out the preview, then swaps every tile home ([solve]) or lets the time run out. */
    fun playPuzzle(solve: Boolean) {
        enter(OfferwallSection.PUZZLE)
        waitUntil(what = "preview") { shadowIdle(50); screen() is unnamed.PuzzleFragment && find<View>(R.id.imageProgressBar).visibility != View.VISIBLE }
        val image = (find<android.widget.ImageView>(R.id.mainImageView).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        shadowIdle(3500)
        org.junit.Assert.assertEquals(View.VISIBLE, find<View>(R.id.gridLayout).visibility)
        if (!solve) return shadowIdle(61_000)
        val cells = (1..9).map { find<android.widget.ImageView>(id("gridCell$it")) }
        waitUntil(what = "tiles") { cells.all { it.drawable != null } } // cut on a background thread
        fun home(cell: android.widget.ImageView): Int {
            val piece = (cell.drawable as android.graphics.drawable.BitmapDrawable).bitmap
            return (0 until 9).first { piece.sameAs(android.graphics.Bitmap.createBitmap(image, it % 3 * piece.width, it / 3 * piece.height, piece.width, piece.height)) }
        }
        for (i in 0 until 9) {
            val at = cells.indexOfFirst { home(it) == i }
            if (at != i) { cells[at].performClick(); cells[i].performClick() }
        }
    }

    /** The first-time tip over the app (DefaultActivity.showDialog): its title, or null when none shows. */
    fun tip(): String? = activity.supportFragmentManager.findFragmentByTag("TutorialFirstTimerDialog")?.view
        ?.findViewById<TextView>(R.id.mainDescTextView)?.text?.toString()

    fun closeTip() {
        activity.supportFragmentManager.findFragmentByTag("TutorialFirstTimerDialog")!!.requireView().findViewById<View>(R.id.acceptButton).performClick()
        shadowIdle(50)
    }

    /** Waits for the tab's info dialog (TutorialDialogFragment), taps its accept button and gives its title. */
    fun acceptInfo(): String {
        val info = { offerwall()!!.childFragmentManager.findFragmentByTag("TutorialDialogFragment")?.view }
        waitUntil(what = "info dialog") { info() != null }
        val title = info()!!.findViewById<TextView>(R.id.titleTextView).text.toString()
        info()!!.findViewById<View>(R.id.acceptButton).performClick()
        shadowIdle(50)
        return title
    }

    /** Makes the account of [device] before the app's first login, as the backend would, and sets it up. */
    fun account(device: String, setup: localbackend.Store.(Account) -> Unit) = synchronized(backend.store) {
        backend.store.setup(backend.store.login(device, null, "EN", "EUR"))
    }

    fun coins(): String = activity.findViewById<TextView>(R.id.coinsCountTextView).text.toString()

    fun shadowIdle(ms: Long) = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** Runs [block] with the backend's login config [key] set to [value], then back to [default]. */
    fun withConfig(key: String, value: Any?, default: Any?, block: () -> Unit) {
        backend.setConfig(key, value)
        try { block() } finally { backend.setConfig(key, default) }
    }

    /** Runs [block] with frames coming with the clock (16 ms each), as on a device: the bubble game's balloons fly without end. */
    fun withPausedFrames(block: () -> Unit) {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        try { block() } finally { closeApp(); org.robolectric.shadows.ShadowChoreographer.setPaused(false) }
    }
}
