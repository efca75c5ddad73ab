package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A single process-wide instance, so selectedTransaction and withdrawResult persist between
 * screens.
 */
object WithdrawViewModel : BaseModelHolder<WithdrawRepository2>() {
    override fun getRepository(): WithdrawRepository2 {
        return WithdrawRepository2
    }

    private var withdrawResult: MutableLiveData<ResultAsyncState<RequestMoneyWithdrawEntity>>? = null

    /**
     * Each call returns a new LiveData set to Loading before the repository runs, so observers see
     * Loading first; setting value requires the main thread.
     */
    fun getTransactions(): MutableLiveData<ResultAsyncState<List<RequestMoneyWithdrawEntity>>> {
        val getLiveData = MutableLiveData<ResultAsyncState<List<RequestMoneyWithdrawEntity>>>()
        getLiveData.value = ResultAsyncState.Loading()
        getRepository().loadTransactions(getLiveData)
        return getLiveData
    }

    /**
     * Only setSelectedTransaction writes this; it stays null until then.
     */
    var selectedTransaction: RequestMoneyWithdrawEntity? = null
        private set
        get
    fun isLoading(): Boolean{
        return getRepository().isLoading()
    }
    fun getPendingTransactions(): MutableLiveData<ResultAsyncState<List<RequestMoneyWithdrawEntity>>> {
        val getLiveData = MutableLiveData<ResultAsyncState<List<RequestMoneyWithdrawEntity>>>()
        getLiveData.value = ResultAsyncState.Loading()
        getRepository().loadPendingTransactions(getLiveData)
        return getLiveData
    }

    fun getTransactionById(withdrawId: String): MutableLiveData<ResultAsyncState<RequestMoneyWithdrawEntity>> {
        val getLiveData = MutableLiveData<ResultAsyncState<RequestMoneyWithdrawEntity>>()
        getLiveData.value = ResultAsyncState.Loading()
        getRepository().loadTransactionById(withdrawId, getLiveData)
        return getLiveData
    }

    fun setSelectedTransaction(selectedTransaction: RequestMoneyWithdrawEntity) {
        this.selectedTransaction = selectedTransaction
    }

    /**
     * Reuses one lazily created LiveData and hands it to the repository on every call, so all
     * callers share the same result stream.
     */
    fun getWithdrawResult(): MutableLiveData<ResultAsyncState<RequestMoneyWithdrawEntity>> {
        if (withdrawResult == null) {
            withdrawResult = MutableLiveData()
        }
        getRepository().setLiveData(withdrawResult)
        return withdrawResult as MutableLiveData<ResultAsyncState<RequestMoneyWithdrawEntity>>

    }


    fun requestWithdrawal(
        payPalEmail: String,
        paypalPhone: String,
        method: Int,
        revolutPhone: String,
    ): MutableLiveData<ResultAsyncState<MoneyResponse>> {
        val fetchLiveData: MutableLiveData<ResultAsyncState<MoneyResponse>> = MutableLiveData()
        fetchLiveData.value = ResultAsyncState.Loading()
        // The repository takes revolutPhone before method, unlike this function's parameter order.
        getRepository().requestWithdrawal(payPalEmail, paypalPhone, revolutPhone, method, fetchLiveData)
        return fetchLiveData
    }

    fun getDetails(withdrawId: String): MutableLiveData<ResultAsyncState<RequestMoneyWithdrawEntity>> {
        val fetchLiveData: MutableLiveData<ResultAsyncState<RequestMoneyWithdrawEntity>> = MutableLiveData()
        fetchLiveData.value = ResultAsyncState.Loading()
        getRepository().fetchWithdrawDetails(withdrawId, fetchLiveData)
        return fetchLiveData
    }

    /**
     * pageIndex is passed through unchanged; results come as MoneyResponse, not entities.
     */
    fun getLogs(pageIndex: Int): MutableLiveData<ResultAsyncState<MoneyResponse>> {
        val fetchLiveData: MutableLiveData<ResultAsyncState<MoneyResponse>> = MutableLiveData()
        fetchLiveData.value = ResultAsyncState.Loading()
        getRepository().fetchWithdrawList(pageIndex, fetchLiveData)
        return fetchLiveData
    }

    fun setLoading(loading: Boolean) {
        getRepository().setLoading(loading)
    }
}
