/*
 * Connects withdraw screens to a remote exchange source and a local preferences source. Each
 * remote call gets a success callback and an error callback, and these publish Resource.Success or
 * Resource.Error on a MutableLiveData that the caller passes in and observes. Most calls read the
 * user id from the local source at the moment they are made. fetchWithdraw and cancelWithdraw act
 * on one withdrawal by its id instead. saveWithdrawMethod and createWithdraw also copy the
 * returned balance, balance text and credits into UserSession before they publish.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A single shared instance. The state these methods rely on lives in the two data sources and in
 * UserSession, not in this object.
 */
object WithdrawRepository2 : BaseRepository() {

    var liveData: MutableLiveData<Resource<RequestMoneyWithdrawEntity>>? = null

    /**
     * Every method reaches the local and remote sources only through these two getters.
     */
    fun getLocalDataSource(): PersonalInfoPreferences = PersonalInfoPreferences

    fun getRemoteDataSource(): ExchangeRepository = ExchangeRepository

    /**
     * Returns whether the personal info explanation has been shown.
     */
    fun isEnabled() = getLocalDataSource().personalInfoExplanationShown

    /**
     * Writes the same preference property that isEnabled reads.
     */
    fun setExplanationShown(shown: Boolean) {
        getLocalDataSource().personalInfoExplanationShown = shown
    }

    /**
     * Sends the PayPal email, the PayPal phone, the Revolut phone and exchangeId for the current
     * user. The strings are passed through unchanged, so the caller decides which of them to fill.
     */
    fun saveWithdrawMethod(paypalEmail: String,
                           paypalPhone: String,
                           revolutPhone: String,
                           exchangeId: Int,
                           temporaryLiveData: MutableLiveData<Resource<RequestSuccess>>) {
        // The user balance is updated before the result is published, so observers notified
        // synchronously in that step read the new balance from UserSession.
        val successAction: (RequestSuccess) -> Unit = {
            UserSession.user?.userBalance = it.userBalance
            UserSession.user?.userBalanceWithCurrency = it.userBalanceWithCurrency
            UserSession.addCredits(it.userCredits)
            temporaryLiveData.value = Resource.Success(it)
        }

        // Assigning value calls LiveData.setValue, which must run on the main thread. These
        // callbacks must therefore be invoked there.
        val errorAction: (ApiError) -> Unit = {
            temporaryLiveData.value = Resource.Error(it)
        }

        // The user id is read here, when the call is made, rather than stored in this object.
        getRemoteDataSource().saveWithdrawMethod(successAction,
                errorAction,
                getLocalDataSource().getUserId(),
                exchangeId,
                paypalEmail,
                paypalPhone,
                revolutPhone)
    }

    /**
     * Publishes the list exactly as the remote source returns it. An empty list arrives as a
     * Success with no items, not as an Error.
     */
    fun fetchTransactions(temporaryLiveData: MutableLiveData<Resource<List<RequestMoneyWithdrawEntity>>>) {
        val successAction: (List<RequestMoneyWithdrawEntity>) -> Unit = {
            temporaryLiveData.value = Resource.Success(it)
        }

        val errorAction: (ApiError) -> Unit = {
            temporaryLiveData.value = Resource.Error(it)
        }

        getRemoteDataSource().fetchTransactions(successAction, errorAction, getLocalDataSource().getUserId())
    }

    /**
     * Requests a withdrawal against exchangeId for the current user. Unlike saveWithdrawMethod, it
     * sends no contact details.
     */
    fun createWithdraw(exchangeId: Int,
                       temporaryLiveData: MutableLiveData<Resource<RequestSuccess>>) {
        // The success path matches saveWithdrawMethod: update balance and credits, then
        // publish.
        val successAction: (RequestSuccess) -> Unit = {
            UserSession.user?.userBalance = it.userBalance
            UserSession.user?.userBalanceWithCurrency = it.userBalanceWithCurrency
            UserSession.addCredits(it.userCredits)
            temporaryLiveData.value = Resource.Success(it)
        }

        // The ApiError is published unchanged, and UserSession is left as it was.
        val errorAction: (ApiError) -> Unit = {
            temporaryLiveData.value = Resource.Error(it)
        }

        getRemoteDataSource().createWithdraw(successAction,
                errorAction,
                getLocalDataSource().getUserId(),
                exchangeId)
    }

    /**
     * Loads one withdrawal by withdrawId and publishes the entity. Unlike createWithdraw, it does
     * not update UserSession.
     */
    fun fetchWithdraw(withdrawId: String,
                      temporaryLiveData: MutableLiveData<Resource<RequestMoneyWithdrawEntity>>) {
        val successAction: (RequestMoneyWithdrawEntity) -> Unit = {
            temporaryLiveData.value = Resource.Success(it)
        }

        val errorAction: (ApiError) -> Unit = {
            temporaryLiveData.value = Resource.Error(it)
        }

        // This works on a single withdrawal by its id, so no user id is sent.
        getRemoteDataSource().fetchWithdraw(successAction, errorAction, withdrawId)
    }

    /**
     * Same shape as fetchTransactions, but it calls fetchWithdrawals. Both publish a list of
     * RequestMoneyWithdrawEntity for the current user.
     */
    fun fetchWithdrawals(temporaryLiveData: MutableLiveData<Resource<List<RequestMoneyWithdrawEntity>>>) {
        val successAction: (List<RequestMoneyWithdrawEntity>) -> Unit = {
            temporaryLiveData.value = Resource.Success(it)
        }

        val errorAction: (ApiError) -> Unit = {
            temporaryLiveData.value = Resource.Error(it)
        }

        getRemoteDataSource().fetchWithdrawals(successAction, errorAction, getLocalDataSource().getUserId())
    }

    /**
     * Publishes the entity returned for the cancelled withdrawal. Unlike createWithdraw, it leaves
     * UserSession's balance and credits as they are.
     */
    fun cancelWithdraw(withdrawId: String,
                       temporaryLiveData: MutableLiveData<Resource<RequestMoneyWithdrawEntity>>) {
        val successAction: (RequestMoneyWithdrawEntity) -> Unit = {
            temporaryLiveData.value = Resource.Success(it)
        }

        val errorAction: (ApiError) -> Unit = {
            temporaryLiveData.value = Resource.Error(it)
        }

        // This is keyed only by withdrawId, like fetchWithdraw.
        getRemoteDataSource().cancelWithdraw(successAction, errorAction, withdrawId)
    }
}
