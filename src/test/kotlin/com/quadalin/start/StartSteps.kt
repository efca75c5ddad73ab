package com.quadalin.start

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.quadalin.AppHarness
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity
import localbackend.Account
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.Before
import unnamed.ReferralPromptFragment
import unnamed.AppStateRepository
import unnamed.IntroductionPreferences
import unnamed.StartupFragment
import unnamed.UserSession
import java.time.Duration

/** Steps shared by the start and background tests: a device starts the app and reaches the main screen. */
abstract class StartSteps : AppHarness() {
    lateinit var activity: DefaultActivity
    lateinit var controller: ActivityController<DefaultActivity>
    lateinit var account: Account

    /** Besides AppHarness.freshInstall: the socket's retained events, and the backend's switches. */
    @Before
    fun freshApp() {
        AppStateRepository.clearWonBadgeState(); AppStateRepository.withdrawStatusState = null
        backend.setVersions("15.5", "15.5"); backend.setMaintenance(false); backend.setInfoPopUp(null)
    }

    fun device(id: String) = Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, id)

    /** Launches as [device] with language and currency saved (and, with [termsAccepted], the terms). */
    fun start(device: String, termsAccepted: Boolean = true, intent: Intent? = null): DefaultActivity {
        device(device)
        saveLanguageAndCurrency()
        if (termsAccepted) IntroductionPreferences.markIntroductionShown()
        open(intent)
        return loggedIn(device)
    }

    /** Launches DefaultActivity (with [intent], as a link would open it). */
    fun open(intent: Intent? = null): DefaultActivity {
        controller = Robolectric.buildActivity(DefaultActivity::class.java, intent).setup()
        activity = controller.get()
        return activity
    }

    /** Waits for [device]'s login and the splash to leave. */
    fun loggedIn(device: String): DefaultActivity {
        waitUntil(what = "login") { idle(100); backend.userByDevice(device)?.id.let { it != null && it == UserSession.user?.userId } }
        account = backend.userByDevice(device)!!
        waitUntil(what = "splash gone") { idle(100); activity.supportFragmentManager.fragments.none { it is StartupFragment } }
        return activity
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun coins(): String = activity.findViewById<TextView>(R.id.coinsCountTextView).text.toString()

    /** The screen shown: a FragmentNavigator screen on top, else the shown tab's destination. */
    fun screen(): Fragment? {
        val top = activity.supportFragmentManager.fragments.lastOrNull { it.isVisible && it.view?.isShown == true }
        return if (top is NavHostFragment) top.childFragmentManager.primaryNavigationFragment else top
    }

    /** Clicks the view [id] of the screen shown (else of the activity). */
    fun click(id: Int) = click(screen()?.view?.findViewById(id) ?: activity.findViewById<View>(id))

    fun click(v: View) { v.performClick(); idle(50) }

    /** The first shown view under [root] that [pred] accepts. */
    fun find(root: View = activity.window.decorView, pred: (View) -> Boolean): View? = if (root.isShown && pred(root)) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), pred) } }

    fun shows(text: String, root: View = activity.window.decorView) = find(root) { it is TextView && it.text.toString().contains(text) } != null

    /** Clicks the view that handles clicks on the shown text [text]. */
    fun clickText(text: String) {
        var v: View? = find { it is TextView && it.text.toString() == text }!!
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        click(v!!)
    }

    /** A new user gets the invite prompt over the main screen: close it; gives the screen under it. */
    fun closePrompt(): String? {
        waitUntil(what = "invite prompt") { idle(50); screen() is ReferralPromptFragment }
        click(R.id.closeButton)
        return name(screen())
    }

    fun back() { activity.onBackPressed(); idle(50) }

    fun name(f: Fragment?) = f?.javaClass?.simpleName
}
