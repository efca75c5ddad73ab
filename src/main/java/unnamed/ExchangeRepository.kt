/*
 * Wraps the withdrawal and coin-conversion endpoints of ApiService3 in callback-style functions.
 * Each public function builds a request body from its arguments, gets a service from
 * createService, and enqueues the call with a private ApiCallback subclass. That subclass forwards
 * onSuccess and onError to the caller's success and failure lambdas, so results arrive after the
 * function has returned. An IOException thrown while building or enqueuing becomes
 * failure(ApiError()) at once, so the failure lambda may run either synchronously or later.
 */
package unnamed

import java.io.IOException

object ExchangeRepository : ApiHolder<ApiService3>(){

    /**
     * Builds an ApiService3 implementation from the shared RetrofitClient.retrofit instance; each
     * repository function calls it again rather than keeping a reference.
     */
    fun createService(): ApiService3 {

        return RetrofitClient.retrofit.create(ApiService3::class.java)
    }
    fun fetchWithdraw(success: (RequestMoneyWithdrawEntity) -> Unit,
        failure: (ApiError) -> Unit,withdrawId: String){

        // Only IOException is caught here, and the exception itself is not passed on to failure.
        try {
            val request = WithdrawDetailsRequest(withdrawId)
            val call = createService().getDetailedWithdrawHistory(request)
            call.enqueue(WithdrawDetailCallback(success, failure))

        }catch (e: IOException){
            failure(ApiError())
        }
    }


    fun fetchWithdrawals(success: (List<RequestMoneyWithdrawEntity>) -> Unit,
                         failure: (ApiError) -> Unit ,
                                           userId : String ){

        // Sends the same request body as fetchTransactions, but to getMyWithdrawHistory, and
        // delivers the result through WithdrawListCallback.
        try {
            val request= WithdrawHistoryRequest(userId)
            val call= createService().getMyWithdrawHistory(request)
            call.enqueue(WithdrawListCallback(success,failure))
        }catch (e:IOException){
            failure(ApiError())
        }
    }

    fun fetchTransactions(success: (List<RequestMoneyWithdrawEntity>) -> Unit,
                                        failure: (ApiError) -> Unit , userId : String ){

        // Reuses WithdrawHistoryRequest keyed by userId; only the endpoint, getWithdrawHistory,
        // differs from fetchWithdrawals.
        try {
            val request= WithdrawHistoryRequest(userId)
            val call= createService().getWithdrawHistory(request)
            call.enqueue(TransactionListCallback(success,failure))
        }catch (e:IOException){
            failure(ApiError())
        }
    }

    fun createWithdraw(success: (WithdrawListItem) -> Unit,
                           failure: (ApiError) -> Unit , userId : String ,coinValue: Int){

        try {
            // coinValue is sent as given, and the WithdrawListItem the server replies with goes to
            // success.
            val request= ConvertCoinsToMoneyRequest(userId,coinValue)
            val call= createService().convertCoinsToMoney(request)
            call.enqueue(CreateWithdrawCallback(success,failure))
        }catch (e:IOException){
            failure(ApiError())
        }
    }

    fun saveWithdrawMethod(success: (WithdrawListItem) -> Unit,
                           failure: (ApiError) -> Unit, userId : String ,coinValue: Int, paypalEmail: String, paypalPhone: String, revolutPhone: String){

        try {
            // Arguments are passed by position, so their order must match the
            // RequestMoneyWithdrawRequest constructor: userId, coinValue, paypalEmail,
            // paypalPhone, revolutPhone.
            val request= RequestMoneyWithdrawRequest(userId ,coinValue,paypalEmail ,paypalPhone ,revolutPhone )
            val call= createService().requestMoneyWithdraw(request)
            call.enqueue(PaymentMethodCallback(success,failure))
        }catch (e:IOException){
            failure(ApiError())
        }
    }
    fun cancelWithdraw(success: (RequestMoneyWithdrawEntity) -> Unit,
                                      failure: (ApiError) -> Unit , withdrawId : String){

        try {
            // Uses the same WithdrawDetailsRequest as fetchWithdraw but targets cancelPayment, and
            // success receives the entity the server returns.
            val request= WithdrawDetailsRequest(withdrawId)
            val call= createService().cancelPayment(request)
            call.enqueue(WithdrawCallback(success,failure))

        }catch (e:IOException){
            failure(ApiError())
        }
    }
    /**
     * The callback classes differ only in their response type; each forwards onSuccess to success
     * and onError to failure without changing the value.
     */
    private class WithdrawCallback (private val success:(RequestMoneyWithdrawEntity) -> Unit, private val failure:(ApiError) -> Unit): ApiCallback<RequestMoneyWithdrawEntity> (){

        override fun onSuccess(response: RequestMoneyWithdrawEntity) = success(response)
        override fun onError(apiError: ApiError) = failure(apiError)
    }

    private class CreateWithdrawCallback (private val success:(WithdrawListItem) -> Unit, private val failure:(ApiError) -> Unit): ApiCallback<WithdrawListItem> (){
        override fun onSuccess(response: WithdrawListItem) = success(response)
        override fun onError(apiError: ApiError) = failure(apiError)
    }

    private class WithdrawDetailCallback (private val success:(RequestMoneyWithdrawEntity) -> Unit, private val failure:(ApiError) -> Unit): ApiCallback<RequestMoneyWithdrawEntity> (){
        override fun onSuccess(response: RequestMoneyWithdrawEntity) = success(response)
        override fun onError(apiError: ApiError) = failure(apiError)
    }
    private class WithdrawListCallback (private val success:(List<RequestMoneyWithdrawEntity>) -> Unit, private val failure:(ApiError) -> Unit): ApiCallback<List<RequestMoneyWithdrawEntity>> (){
        override fun onSuccess(response: List<RequestMoneyWithdrawEntity>) = success(response)
        override fun onError(apiError: ApiError) = failure(apiError)
    }
    private class TransactionListCallback (private val success:(List<RequestMoneyWithdrawEntity>) -> Unit, private val failure:(ApiError) -> Unit): ApiCallback<List<RequestMoneyWithdrawEntity>> (){
        override fun onSuccess(response: List<RequestMoneyWithdrawEntity>) = success(response)
        override fun onError(apiError: ApiError) = failure(apiError)
    }
    /**
     * Used by saveWithdrawMethod and behaves the same as CreateWithdrawCallback.
     */
    private class PaymentMethodCallback (private val success:(WithdrawListItem) -> Unit, private val failure:(ApiError) -> Unit): ApiCallback<WithdrawListItem> (){
        override fun onSuccess(response: WithdrawListItem) = success(response)
        override fun onError(apiError: ApiError) = failure(apiError)

    }

}
