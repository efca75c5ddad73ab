package com.quadalin.giveaways

import android.app.AlertDialog
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TextSwitcher
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.AppHarness
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity
import localbackend.Account
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.DeviceIdProvider
import unnamed.IntroductionPreferences
import unnamed.UserSession
import java.time.Duration

/** Shared steps of the giveaways and exchange tests: start the app as a device, find and click views. */
abstract class G1Steps : AppHarness() {
    lateinit var activity: DefaultActivity
    private var controller: ActivityController<DefaultActivity>? = null

    val account: Account get() = backend.userByDevice(DeviceIdProvider.getDeviceId(activity))!!

    /** Starts the app as [device] and waits for the giveaways tab's cards. */
    fun start(device: String): DefaultActivity {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, device)
        saveLanguageAndCurrency()
        IntroductionPreferences.markIntroductionShown()
        controller?.pause()?.stop()?.destroy()
        controller = launch()
        activity = controller!!.get()
        waitUntil(what = "login") { UserSession.user?.userId != null && UserSession.user?.userId == backend.userByDevice(device)?.id }
        idle(2000)
        waitFor("giveaway cards") { texts(R.id.giveawayTitleTextView).isNotEmpty() }
        return activity
    }

    /** waitUntil that also lets the main looper's clock run, so lists lay out their new rows. */
    fun waitFor(what: String, condition: () -> Boolean) = waitUntil(what = what) { idle(50); condition() }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The shown views with this id under [root] (the activity's window by default), in layout order. */
    fun <T : View> views(id: Int, root: View = activity.window.decorView): List<T> {
        val found = mutableListOf<T>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            @Suppress("UNCHECKED_CAST") if (v.id == id) found += v as T
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    fun <T : View> view(id: Int, root: View = activity.window.decorView): T = views<T>(id, root).first()

    /**
     * A TextSwitcher's last text: Robolectric's ShadowViewAnimator keeps its own shown index, so the
     * framework's TextSwitcher.setText always writes the view that getNextView() names.
     */
    fun text(v: View): String = ((v as? TextSwitcher)?.nextView ?: v).let { (it as TextView).text.toString() }

    fun texts(id: Int, root: View = activity.window.decorView) = views<View>(id, root).map(::text)

    fun click(v: View) {
        v.performClick()
        idle(100)
    }

    /** The list row (a RecyclerView's child) that shows this title. */
    fun card(title: String): View =
        generateSequence(views<TextView>(R.id.giveawayTitleTextView).first { it.text.toString() == title } as View) { it.parent as? View }
            .first { it.parent is RecyclerView }

    fun coins(): String = text(view(R.id.coinsCountTextView))

    fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    fun dialogMessage(): String = shadowOf(latestDialog()).message.toString()

    fun clickDialogButton(label: String) {
        val d = latestDialog()
        listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE).map { d.getButton(it) }.first { it?.text == label }.performClick()
        idle(100)
    }

    fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)
}
