/*
 * Bridges callback-style calls on SplashRepository to LiveData. Each method passes success and
 * error lambdas that set the caller's MutableLiveData to Resource.Success or Resource.Error. It
 * also reads and writes the saved language and currency through LanguageSettings. The lambdas
 * assign value directly, so SplashRepository must invoke them on the main thread. The referral
 * calls read the user id from sessionStore at the moment they are called, not when the result
 * arrives.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.quadalin.base.application.BaseApplication

object AppRepository : AbstractRepository() {
    fun fetchProfile(temporaryLiveData: MutableLiveData<Resource<CheckVersion>>) {
        authService.fetchAppInfo(
            { appVersion -> temporaryLiveData.value = Resource.Success(appVersion) },
            { error -> temporaryLiveData.value = Resource.Error(error) }
        )
    }

    fun fetchSession(
        temporaryLiveData: MutableLiveData<Resource<User>>
    ) {
        // A null currency or language from the store is sent as an empty string, never as null.
        authService.registerDevice(
            { response ->
                UserSession.setUser(response.user)
                // UserSession is filled before the LiveData is set, so an observer reacting to
                // Success already sees the new user, config and session id.
                UserSession.setConfig(response.config)
                UserSession.setSessionId(response.sessionId)
                // Later calls such as sendReferralLink read this user id back from the stored prefs.
                PrefsStore.setUserId(response.user?.userId ?: "")
                temporaryLiveData.value = Resource.Success(response.user!!)
            }, { error ->

                temporaryLiveData.value = Resource.Error(error)
            }, DeviceIdProvider.getDeviceId(BaseApplication.getAppContext()),
            sessionStore.getCurrency() ?: "", sessionStore.getSavedLanguage() ?: "")
    }

    fun sendReferralLink(referralLink: String, temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>) {
        authService.submitReferralLink(
            { response ->
                UserSession.setUser(response.user)
                // The server response is not forwarded: observers get a new empty SimpleResponse,
                // while the returned user only updates UserSession.
                temporaryLiveData.value = Resource.Success(SimpleResponse())
            }, { error ->
                temporaryLiveData.value = Resource.Error(error)
            }, referralLink, sessionStore.getUserId()
        )
    }

    /**
     * Sends the referrer id, the stored user id and appName to migrateUser, and forwards its
     * response unchanged.
     */
    fun claimReferral(referrerUserId: String, appName: String, temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>) {
        authService.migrateUser(
            { response -> temporaryLiveData.value = Resource.Success(response) },
            { error -> temporaryLiveData.value = Resource.Error(error) },
            referrerUserId, sessionStore.getUserId(), appName
        )
    }

    /**
     * Same pattern as claimReferral, but without appName and going through sendReferralUser.
     */
    fun checkReferrer(referrerUserId: String, temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>) {
        authService.sendReferralUser(
            { response -> temporaryLiveData.value = Resource.Success(response) },
            { error -> temporaryLiveData.value = Resource.Error(error) },
            referrerUserId, sessionStore.getUserId()
        )
    }

    fun saveLocale(lang: String, curr: String) {
        sessionStore.saveLanguageAndCurrency(lang, curr)
    }

    fun getLanguage(): String? {
        return sessionStore.getSavedLanguage()
    }

    fun getCurrency(): String? {
        return sessionStore.getCurrency()
    }

    val sessionStore: LanguageSettings
        get() = LanguageSettings

    val authService: SplashRepository
        get() = SplashRepository
}
