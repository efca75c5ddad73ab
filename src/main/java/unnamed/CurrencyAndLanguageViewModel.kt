/*
 * Thin view model that forwards every call to the ReferralRepository object and returns its
 * LiveData of Resource results for observers. It holds no state of its own.
 */
package unnamed

import androidx.lifecycle.LiveData

class CurrencyAndLanguageViewModel : BaseViewModel<ReferralRepository>() {
    fun fetchReferralByLink(referralLink: String): LiveData<Resource<SimpleResponse>> {
        return getDataSource().fetchReferralStatus(referralLink)

    }

    fun fetchReferralStats(): LiveData<Resource<User>> {
       return getDataSource().fetchProfile()
    }

    fun updateLanguageAndCurrency(lang:String,curr:String){
        getDataSource().saveLanguageCurrency(lang,curr);

    }
    fun submitReferrer(referrerUserId: String,appName:String): LiveData<Resource<SimpleResponse>> {
        return getDataSource().fetchReferralsForApp(referrerUserId,appName)
    }

    fun fetchReferrals(): LiveData<Resource<CheckVersion>> {
        return getDataSource().fetchRewards()
    }

    fun claimReferrer(referrerUserId: String): LiveData<Resource<SimpleResponse>> {
        return getDataSource().fetchReferrals(referrerUserId)
    }

    /**
     * Returns the repository object itself, not a new instance.
     */
    fun getDataSource() = ReferralRepository

    /**
     * Returns whatever the repository's getLanguage gives, possibly null. getDeviceId likewise
     * returns getCurrency.
     */
    fun getUserIdentifier(): String? {
        return getDataSource().getLanguage()

    }

    fun getDeviceId(): String? {
        return getDataSource().getCurrency()
    }
}
