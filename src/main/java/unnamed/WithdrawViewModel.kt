/*
 * A singleton that builds LiveData for the withdrawal screens and delegates the work to
 * WithdrawRepository2. Most methods create a new MutableLiveData, set Resource.Loading on it at
 * once, pass it to a repository method and return it. The caller then observes whatever the
 * repository posts later. The object holds two pieces of state, selectedTransaction and
 * withdrawResult, and the latter is also installed as the repository's liveData. Because setting
 * value on LiveData must run on the main thread, these methods are meant to be called from there.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * As an object, every screen shares the same selected transaction and result holder.
 */
object WithdrawViewModel : BaseModelHolder<WithdrawRepository2>() {
    fun getRepository(): WithdrawRepository2 {
        return WithdrawRepository2
    }

    /**
     * Replaced on each getWithdrawResult call, so only the newest instance is wired to the
     * repository.
     */
    private var withdrawResult: MutableLiveData<Resource<RequestMoneyWithdrawEntity>>? = null

    /**
     * Loading is set before the repository call, so an observer sees it before any result the
     * repository delivers.
     */
    fun getTransactions(): MutableLiveData<Resource<List<RequestMoneyWithdrawEntity>>> {
        val getLiveData = MutableLiveData<Resource<List<RequestMoneyWithdrawEntity>>>()
        getLiveData.value = Resource.Loading()
        getRepository().fetchTransactions(getLiveData)
        return getLiveData
    }

    /**
     * Writable only through setSelectedTransaction, which Java sees as selectTransaction.
     */
    var selectedTransaction: RequestMoneyWithdrawEntity? = null
        private set
        get
    /**
     * Reports the repository's isEnabled value.
     */
    fun isLoading(): Boolean{
        return getRepository().isEnabled()
    }
    fun getPendingTransactions(): MutableLiveData<Resource<List<RequestMoneyWithdrawEntity>>> {
        val getLiveData = MutableLiveData<Resource<List<RequestMoneyWithdrawEntity>>>()
        getLiveData.value = Resource.Loading()
        getRepository().fetchWithdrawals(getLiveData)
        return getLiveData
    }

    /**
     * Passes the id to the repository's cancelWithdraw, which fills the returned LiveData.
     */
    fun getTransactionById(withdrawId: String): MutableLiveData<Resource<RequestMoneyWithdrawEntity>> {
        val getLiveData = MutableLiveData<Resource<RequestMoneyWithdrawEntity>>()
        getLiveData.value = Resource.Loading()
        getRepository().cancelWithdraw(withdrawId, getLiveData)
        return getLiveData
    }

    /**
     * The JVM name avoids clashing with the setSelectedTransaction setter generated for the
     * property.
     */
    @JvmName("selectTransaction")
    fun setSelectedTransaction(selectedTransaction: RequestMoneyWithdrawEntity) {
        this.selectedTransaction = selectedTransaction
    }

    /**
     * Hands the repository a new LiveData on every call, so a new history list never gets the last
     * socket withdraw again (it is already in that list).
     */
    fun getWithdrawResult(): MutableLiveData<Resource<RequestMoneyWithdrawEntity>> {
        withdrawResult = MutableLiveData()
        // Earlier LiveData instances stop receiving the repository's updates from this point on.
        getRepository().liveData = withdrawResult
        // The field is a nullable var, so a cast is needed instead of a smart cast.
        return withdrawResult as MutableLiveData<Resource<RequestMoneyWithdrawEntity>>

    }


    fun requestWithdrawal(
        payPalEmail: String,
        paypalPhone: String,
        method: Int,
        revolutPhone: String,
    ): MutableLiveData<Resource<MoneyResponse>> {
        val fetchLiveData: MutableLiveData<Resource<MoneyResponse>> = MutableLiveData()
        fetchLiveData.value = Resource.Loading()
        // The repository takes revolutPhone before method, unlike this method's parameters.
        getRepository().saveWithdrawMethod(payPalEmail, paypalPhone, revolutPhone, method, fetchLiveData)
        return fetchLiveData
    }

    fun getDetails(withdrawId: String): MutableLiveData<Resource<RequestMoneyWithdrawEntity>> {
        val fetchLiveData: MutableLiveData<Resource<RequestMoneyWithdrawEntity>> = MutableLiveData()
        fetchLiveData.value = Resource.Loading()
        getRepository().fetchWithdraw(withdrawId, fetchLiveData)
        return fetchLiveData
    }

    fun getLogs(pageIndex: Int): MutableLiveData<Resource<MoneyResponse>> {
        val fetchLiveData: MutableLiveData<Resource<MoneyResponse>> = MutableLiveData()
        fetchLiveData.value = Resource.Loading()
        // The page index goes to the repository's createWithdraw.
        getRepository().createWithdraw(pageIndex, fetchLiveData)
        return fetchLiveData
    }

    fun setLoading(loading: Boolean) {
        // Forwards the flag to the repository's setExplanationShown.
        getRepository().setExplanationShown(loading)
    }
}
