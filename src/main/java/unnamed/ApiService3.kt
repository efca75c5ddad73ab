/*
 * Declares the Retrofit interface for the withdrawal and coin-conversion calls. Each method POSTs
 * its request object as the body to a fixed path. It returns a Call, and nothing is sent until the
 * caller executes or enqueues it. Every reply is wrapped in ApiResponse.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService3 {
    // Withdrawal Endpoints
    @POST("/requestMoneyWithdrawEstablished")
    fun requestMoneyWithdraw(
        @Body request: RequestMoneyWithdrawRequest
    ): Call<ApiResponse<WithdrawListItem>>

    @POST("/convertCoinsToMoneyEstablished")
    fun convertCoinsToMoney(
        @Body request: ConvertCoinsToMoneyRequest
    ): Call<ApiResponse<WithdrawListItem>>

    @POST("/getMyWithdrawHistoryEstablished")
    fun getMyWithdrawHistory(
        @Body request: WithdrawHistoryRequest
    ): Call<ApiResponse<List<RequestMoneyWithdrawEntity>>>

    /**
     * Takes the same request type and returns the same list type as getMyWithdrawHistory; only the
     * path differs.
     */
    @POST("/getWithdrawHistoryEstablished")
    fun getWithdrawHistory(
        @Body request: WithdrawHistoryRequest
    ): Call<ApiResponse<List<RequestMoneyWithdrawEntity>>>

    @POST("/cancelUserPayment")
    fun cancelPayment(
        @Body request: WithdrawDetailsRequest
    ): Call<ApiResponse<RequestMoneyWithdrawEntity>>

    @POST("/getDetailedWithdrawHistory")
    fun getDetailedWithdrawHistory(
        @Body request: WithdrawDetailsRequest
    ): Call<ApiResponse<RequestMoneyWithdrawEntity>>
}
