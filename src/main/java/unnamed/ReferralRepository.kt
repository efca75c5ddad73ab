/*
 * Singleton layer over AppRepository that turns its calls into LiveData and passes locale settings
 * straight through. Each fetch method creates a fresh MutableLiveData, sets it to Resource.Loading
 * at once, hands it to an AppRepository method and returns it. Observers therefore see Loading
 * first and then whatever that method sets later. Setting value directly requires each fetch to be
 * called on the main thread, and every call gets its own LiveData, so no state is shared between
 * callers.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object ReferralRepository : BaseModelHolder<AppRepository>() {

    fun getRepository(): AppRepository = AppRepository

    /**
     * Delegates to AppRepository.fetchSession, not to its fetchProfile.
     */
    fun fetchProfile(): MutableLiveData<Resource<User>> {
        val resourceLiveData = MutableLiveData<Resource<User>>()
        resourceLiveData.value = Resource.Loading()
        getRepository().fetchSession(resourceLiveData)
        return resourceLiveData
    }

    /**
     * Delegates to AppRepository.fetchProfile, with results typed as CheckVersion.
     */
    fun fetchRewards(): MutableLiveData<Resource<CheckVersion>> {
        val resourceLiveData = MutableLiveData<Resource<CheckVersion>>()
        resourceLiveData.value = Resource.Loading()
        getRepository().fetchProfile(resourceLiveData)
        return resourceLiveData
    }

    fun fetchReferrals(referrerUserId: String): MutableLiveData<Resource<SimpleResponse>> {
        val resourceLiveData = MutableLiveData<Resource<SimpleResponse>>()
        resourceLiveData.value = Resource.Loading()
        getRepository().checkReferrer(referrerUserId, resourceLiveData)
        return resourceLiveData
    }

    /**
     * Same pattern as fetchReferrals, but passes the app string along to claimReferral.
     */
    fun fetchReferralsForApp(referrerUserId: String, app: String): MutableLiveData<Resource<SimpleResponse>> {
        val resourceLiveData = MutableLiveData<Resource<SimpleResponse>>()
        resourceLiveData.value = Resource.Loading()
        getRepository().claimReferral(referrerUserId, app, resourceLiveData)
        return resourceLiveData
    }

    /**
     * Sends the given link through sendReferralLink and reports a SimpleResponse.
     */
    fun fetchReferralStatus(referralLink: String): MutableLiveData<Resource<SimpleResponse>> {
        val resourceLiveData = MutableLiveData<Resource<SimpleResponse>>()
        resourceLiveData.value = Resource.Loading()
        getRepository().sendReferralLink(referralLink, resourceLiveData)
        return resourceLiveData
    }

    /**
     * These read and write locale strings directly with no LiveData, and either getter may return
     * null.
     */
    fun getLanguage(): String? = getRepository().getLanguage()
    fun getCurrency(): String? = getRepository().getCurrency()
    fun saveLanguageCurrency(language: String, currency: String) {
        getRepository().saveLocale(language, currency)
    }
}
