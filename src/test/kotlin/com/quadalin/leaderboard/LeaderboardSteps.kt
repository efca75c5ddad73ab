package com.quadalin.leaderboard

import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.AppHarness
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity
import localbackend.Account
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.view.ViewGroup
import android.widget.TextView
import unnamed.IntroductionPreferences
import unnamed.ProfileFragment
import unnamed.StartupFragment
import unnamed.UserSession

/** Shared steps of the leaderboard and profile tests: a fresh device logged in, views found and clicked. */
abstract class G2Steps : AppHarness() {
    lateinit var activity: DefaultActivity
    lateinit var controller: org.robolectric.android.controller.ActivityController<DefaultActivity>
    lateinit var account: Account

    private val zone = java.util.TimeZone.getDefault()
    private val locale = java.util.Locale.getDefault()

    /** The sign-in stand-ins' accounts and the zone and locale the app sets for the process. */
    @org.junit.After
    fun resetProcessState() {
        com.facebook.AccessToken.setCurrentAccessToken(null)
        com.facebook.Profile.setCurrentProfile(null)
        com.google.android.gms.auth.api.signin.GoogleSignIn.setSignedInAccount(null)
        java.util.TimeZone.setDefault(zone)
        java.util.Locale.setDefault(locale)
    }

    fun start(device: String, closePrompt: Boolean = true): DefaultActivity {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, device)
        saveLanguageAndCurrency()
        IntroductionPreferences.markIntroductionShown()
        controller = launch()
        activity = controller.get()
        waitUntil(what = "main screen") {
            idle(100) // the splash leaves after a delay
            UserSession.user?.userId == backend.userByDevice(device)?.id && activity.supportFragmentManager.fragments.none { it is StartupFragment }
        }
        account = backend.userByDevice(device)!!
        if (closePrompt) click(R.id.closeButton) // a new user's referral prompt
        return activity
    }

    /** The screen the user sees: a FragmentNavigator screen on top, else the shown tab's destination. */
    fun screen(): Fragment? {
        val all = activity.supportFragmentManager.fragments.filter { it.view != null && (it is NavHostFragment || it.id == R.id.fragmentHolderLayout || it.id == R.id.fragmentFullScreenHolderLayout) }
        val tab = all.filterIsInstance<NavHostFragment>().firstOrNull { it.view!!.isShown }
        return all.lastOrNull { it !is NavHostFragment } ?: tab?.childFragmentManager?.primaryNavigationFragment
    }

    inline fun <reified T : Fragment> waitFor(): T {
        waitUntil(what = T::class.java.simpleName) { screen() is T && screen()!!.view != null }
        return screen() as T
    }

    fun <T : View> find(id: Int): T = (screen()?.view?.findViewById<T>(id) ?: activity.findViewById<T>(id))!!

    fun click(id: Int) = click(find<View>(id))

    fun click(v: View) {
        v.performClick()
        waitUntil { true }
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A bottom tab. */
    fun tab(id: Int) = click(activity.findViewById<View>(R.id.bottomNavigationView).findViewById<View>(id))

    /** The toolbar's photo: DefaultActivity.onProfileClicked → FragmentNavigator.showProfile. */
    fun openProfile(): ProfileFragment {
        click(activity.findViewById<View>(R.id.givvyToolbar).findViewById<View>(R.id.profileImageViewPlaceHolder))
        return waitFor()
    }

    /** The last AlertDialog shown, its message, and a click on one of its buttons. */
    fun dialog(): android.app.AlertDialog? = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }
    fun dialogText() = shadowOf(dialog()!!).message.toString()
    fun answer(button: Int) = click(dialog()!!.getButton(button))

    fun texts(v: View, id: Int): List<String> = if (v.id == id && v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it), id) } else emptyList()

    /** The RecyclerView's rows as a tall screen would show them (bindings run in between). */
    fun RecyclerView.rows(): List<RecyclerView.ViewHolder> {
        repeat(2) {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
            if (it == 0) idle(10)
        }
        return (0 until childCount).map { getChildViewHolder(getChildAt(it)) }
    }
}
