/*
 * Base activity that applies the user's language, starts the analytics, ad and Firebase SDKs, and
 * sets up a fragment navigator and a shared UserDataRepository. The top back-stack entry decides
 * whether a back press is consumed. Ad SDK pause and resume follow the activity's lifecycle.
 */
package com.quadalin.base.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.FirebaseApp
import unnamed.AdInitializer
import unnamed.AdSdkWrapper
import unnamed.AnalyticsTracker
import unnamed.BaseBindingFragment
import unnamed.FragmentHelperProvider
import unnamed.FragmentNavigator
import unnamed.LanguageManager
import unnamed.UserDataRepository

abstract class BaseActivity : AppCompatActivity() {

    lateinit var viewModel: UserDataRepository
    lateinit var fragmentNavigator: FragmentNavigator

    //region lifecycle methods

    override fun attachBaseContext(newBase: Context) {
        // Wraps the context so this activity's resources use the user's language rather than the
        // system's.
        super.attachBaseContext(LanguageManager.applyUserLanguage(newBase))
    }

    override fun onBackPressed() {
        getCurrentFragment()?.let {
            // When the top fragment reports true, the back press is consumed and nothing is
            // popped. Otherwise the default back handling runs.
            if (it.shouldShareViewModel()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These calls run before super.onCreate, so the SDKs are set up before any fragments are
        // restored.
        AdInitializer.getInstance(this)?.registerCallbacks()
        AnalyticsTracker.init(this)
        AudienceNetworkAds.initialize(this)
        super.onCreate(savedInstanceState)
        FirebaseApp.initializeApp(this)
        // Needs supportFragmentManager, so this runs after super.onCreate. Reading
        // fragmentNavigator earlier throws, because it is lateinit.
        fragmentNavigator = FragmentHelperProvider.obtainHelper(supportFragmentManager)
        // Scoped to this activity, so fragments asking the activity for UserDataRepository get this
        // same instance.
        viewModel = ViewModelProviders.of(this).get(UserDataRepository::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the ad SDK's paused state in step with this activity.
        AdSdkWrapper.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        AdSdkWrapper.onResume(this)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    //endregion

    //region support methods

    fun getCurrentFragment(): BaseBindingFragment<*>? {
        // Looks up the top back-stack entry. With an empty stack the index is -1, the lookup
        // throws, and null is returned. For example, a count of 3 gives index 2.
        val backStackEntryAt = try {
            val i = supportFragmentManager.backStackEntryCount - 1
            supportFragmentManager.getBackStackEntryAt(i)
        } catch (exception: Exception) {
            return null
        }
        // The entry's name is used as the fragment tag. If no fragment has that tag the result is
        // null, but a fragment of another type makes the cast throw ClassCastException.
        val fragmentTag = backStackEntryAt.name
        return supportFragmentManager.findFragmentByTag(fragmentTag) as BaseBindingFragment<*>?
    }

    //endregion
}
