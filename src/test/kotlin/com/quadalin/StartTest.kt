package com.quadalin

import android.widget.TextView
import com.quadalin.shared.view.DefaultActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class StartTest : AppHarness() {

    @Test
    fun startLogsInAndShowsTheMainScreenWithTheUsersCoins() {
        saveLanguageAndCurrency()
        val activity: DefaultActivity = launch().get()
        waitUntil(what = "login") { UserSession.user != null }
        val account = backend.userByDevice(unnamed.DeviceIdProvider.getDeviceId(activity))!!
        assertEquals(account.id, UserSession.user!!.userId)
        waitUntil(what = "toolbar coins") {
            activity.findViewById<TextView>(R.id.coinsCountTextView).text.toString() == account.credits.toString()
        }
    }
}
