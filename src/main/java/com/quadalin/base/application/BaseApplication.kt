/*
 * Swaps the application's base context for one that carries the user's chosen language, and
 * reapplies that language when the configuration changes. A static context is kept for code that
 * has no context of its own. Retrofit is set up during construction, which runs before
 * attachBaseContext and onCreate. Branch and the ad SDKs start in onCreate.
 */
package com.quadalin.base.application

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.facebook.ads.AudienceNetworkAds
import io.branch.referral.Branch
import unnamed.LanguageManager
import unnamed.NativeAdLoader
import unnamed.RetrofitClient

class BaseApplication : Application(){

    //region properties

    companion object {
        /**
         * Set in init, so getAppContext throws UninitializedPropertyAccessException if it is
         * called before this application object is constructed.
         */
        private lateinit var appContext: Context

        fun getAppContext(): Context {
            return appContext
        }
    }

    //endregion

    //region overridden methods

    init {
        appContext = this
        RetrofitClient.initRetrofit()
    }

    override fun attachBaseContext(base: Context) {
        // Every resource lookup through the base context then resolves in the user's language
        // rather than the system's.
        super.attachBaseContext(LanguageManager.applyUserLanguage(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A system configuration change can reset the locale, so the user's language is applied
        // again here.
        LanguageManager.applyUserLanguage(this)
    }

    override fun onCreate() {
        super.onCreate()
        Branch.getAutoInstance(this)
        AudienceNetworkAds.initialize(this)
        NativeAdLoader.markSdkInitialized(this)
    }

    //endregion

}
