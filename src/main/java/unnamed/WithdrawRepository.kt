/*
 * Forwards every call to the WithdrawViewModel object returned by getApi, with no caching or
 * transformation, so each fetch hands back that object's MutableLiveData of Resource values
 * directly. The selected transaction and the loading flag live in that single object, so every
 * instance of this class sees the same values.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class WithdrawRepository: BaseViewModel<WithdrawViewModel>() {

    fun getApi(): WithdrawViewModel {
        return WithdrawViewModel
    }

    fun withdrawListData(): MutableLiveData<Resource<List<Event>>> {
        return getApi().getTransactions()
    }

    fun fetchWithdrawalHistory(): MutableLiveData<Resource<List<Event>>> {
        return getApi().getPendingTransactions()
    }

    fun fetchWithdraw(withdrawId: String): MutableLiveData<Resource<Event>> {
        return getApi().getDetails(withdrawId)
    }

    /**
     * credits is passed ahead of revolutPhone, following requestWithdrawal's parameter order
     * rather than this method's.
     */
    fun savePaymentDetails(paypalEmail: String, paypalPhone: String, revolutPhone: String, credits: Int): MutableLiveData<Resource<MoneyResponse>> {
        return getApi().requestWithdrawal(paypalEmail, paypalPhone, credits, revolutPhone)
    }

    fun fetchCurrentWithdraw(): MutableLiveData<Resource<Event>> {
        return getApi().getWithdrawResult()
    }

    fun fetchTransaction(limit: Int): MutableLiveData<Resource<MoneyResponse>> {
        return getApi().getLogs(limit)
    }

    /**
     * Reads the shared object's isLoading(), and savePersonalInfoExists writes it through
     * setLoading, so the two form one get/set pair over that flag.
     */
    val personalInfoExists: Boolean get() {
        return getApi().isLoading()
    }

    fun savePersonalInfoExists(enabled: Boolean) {
        getApi().setLoading(enabled)
    }

    fun getSelectedWithdraw(): Event? {
        return getApi().selectedTransaction
    }

    fun setSelectedPayment(selectedTransaction: Event) {
        getApi().setSelectedTransaction(selectedTransaction)
    }

    fun requestWithdraw(withdrawId: String): MutableLiveData<Resource<Event>> {
        return getApi().getTransactionById(withdrawId)
    }
}
