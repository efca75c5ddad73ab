package com.quadalin

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import com.quadalin.shared.view.DefaultActivity
import localbackend.LocalBackend
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.IntroductionPreferences
import unnamed.LanguageManager
import unnamed.LanguageSettings
import unnamed.PersonalInfoPreferences
import unnamed.PrefsStore
import unnamed.TutorialPrefs
import unnamed.UserSession

/**
 * Runs the app as the program joins it: the local backend replacement on 127.0.0.1, the app's
 * Retrofit and socket URLs pointed at it (before BaseApplication is made), then DefaultActivity.
 */
abstract class AppHarness {

    companion object {
        lateinit var backend: LocalBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = LocalBackend().start()
            System.setProperty("quadalin.api.url", backend.baseUrl())
            System.setProperty("quadalin.socket.url", backend.socketUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Statics outlive a test under Robolectric while each test gets a new Application, so the app's
     * preference objects still hold the first test's SharedPreferences: start each test as a fresh
     * install would.
     */
    @Before
    fun freshInstall() {
        listOf(IntroductionPreferences.prefs(), PrefsStore.sessionData.prefs(), LanguageSettings.sessionData.prefs(),
            TutorialPrefs.sessionData.prefs(), PersonalInfoPreferences.sessionData.prefs()).forEach { it.edit().clear().commit() }
        LanguageManager.setLanguage(context, "en")
        UserSession.setSessionId(null); UserSession.setUser(null); UserSession.setLoaded(false)
    }

    /** A saved language and currency (through the app's own object), so the start skips the first-run picker. */
    fun saveLanguageAndCurrency(language: String = "EN", currency: String = "EUR") {
        LanguageSettings.saveLanguageAndCurrency(language, currency)
    }

    fun launch(): ActivityController<DefaultActivity> =
        Robolectric.buildActivity(DefaultActivity::class.java).setup()

    /** Idles the main looper while the app's calls go to the backend on other threads. */
    fun waitUntil(timeoutMs: Long = 15000, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun DefaultActivity.topFragment(): Fragment? =
        supportFragmentManager.fragments.lastOrNull { it.isVisible }
}
