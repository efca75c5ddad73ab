/*
 * Retrofit interface of six POST endpoints, each sending its request object as a JSON body and
 * returning a Call of ApiResponse. Nothing is sent until a caller executes or enqueues the
 * returned Call.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GivvyApi {
    /**
     * The leading slash makes Retrofit resolve each path from the host of the base URL, ignoring
     * any path segment the base URL carries.
     */
    @POST("/joinGiveAwayEstablished")
    fun joinGiveaway(@Body request: JoinGiveawayRequest): Call<ApiResponse<JoinGiveawayResponse>>

    @POST("/giveawayListEstablished")
    fun getGiveawayList(@Body request: GiveawayListRequest): Call<ApiResponse<Giveaways>>

    /**
     * The last four endpoints all answer with SimpleResponse, so they share one response shape.
     */
    @POST("/saveSearchedStringsEstablished")
    fun saveSearchedStrings(@Body request: SaveSearchedStringsRequest): Call<ApiResponse<SimpleResponse>>

    @POST("/verifyPhoneNumberEstablished")
    fun verifyPhoneNumber(@Body request: VerifyPhoneNumberRequest): Call<ApiResponse<SimpleResponse>>

    @POST("/cancelToVerifyPhoneNumberEstablished")
    fun cancelVerifyPhoneNumber(@Body request: CancelPhoneVerificationRequest): Call<ApiResponse<SimpleResponse>>

    @POST("/claimRewardEstablished")
    fun claimReward(@Body request: ClaimRewardRequest): Call<ApiResponse<SimpleResponse>>

}
