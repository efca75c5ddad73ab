package com.quadalin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.IntroductionPreferences
import unnamed.ReferralPromptFragment
import unnamed.StartupFragment
import unnamed.UserSession
import java.io.File
import java.time.Duration

/**
 * The README's Start command (not part of `mvn test`): BaseApplication, then DefaultActivity against
 * the local backend, idled until the main screen; prints what it shows and saves target/start-screen.png.
 * Language, currency and the accepted terms are saved first, as on a device that has started before.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun : AppHarness() {

    @Test
    fun start() {
        saveLanguageAndCurrency()
        IntroductionPreferences.markIntroductionShown()
        val activity = launch().get()
        val coins = activity.findViewById<TextView>(R.id.coinsCountTextView)
        waitUntil(30000, "the main screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the splash leaves after a delay
            UserSession.user != null && activity.supportFragmentManager.fragments.none { it is StartupFragment } &&
                coins.text.toString() == backend.user(UserSession.user!!.userId!!)?.credits.toString()
        }
        // A new user is first asked to invite friends: close that prompt as the user would.
        activity.supportFragmentManager.fragments.firstOrNull { it is ReferralPromptFragment }?.view?.findViewById<View>(R.id.closeButton)?.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        fun shown(f: Fragment): List<Fragment> = if (f is NavHostFragment) f.childFragmentManager.fragments.filter { it.isVisible }.flatMap(::shown) else listOf(f)
        val screens = activity.supportFragmentManager.fragments.filter { it.isVisible && it.view?.isShown != false }.flatMap(::shown)
        println("Visible fragment: " + screens.joinToString { it.javaClass.simpleName })
        println("Toolbar coins: " + coins.text)
        println("Toolbar balance: " + activity.findViewById<TextView>(R.id.currentBalanceTextView)?.text)
        println("User: " + UserSession.user?.userId)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.absolutePath)
    }
}
