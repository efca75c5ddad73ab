package unnamed

import unnamed.Call
import unnamed.Body
import retrofit2.http.POST

/**
 * Paths start with "/", so they resolve from the host root and skip any path in the base URL.
 */
interface GivvyApi {
    /**
     * Every call is a POST with a JSON body, even for reads.
     */
    @POST("/joinGiveAwayEstablished")
    fun joinGiveaway(@Body request: JoinGiveawayRequest): Call<ApiResponse<JoinGiveawayResponse>>

    @POST("/giveawayListEstablished")
    fun getGiveawayList(@Body request: GiveawayListRequest): Call<ApiResponse<Giveaways?>>

    @POST("/saveSearchedStringsEstablished")
    fun saveSearchedStrings(@Body request: SaveSearchedStringsRequest): Call<ApiResponse<ApiSuccess>>

    @POST("/verifyPhoneNumberEstablished")
    fun verifyPhoneNumber(@Body request: VerifyPhoneNumberRequest): Call<ApiResponse<ApiSuccess>>

    @POST("/cancelToVerifyPhoneNumberEstablished")
    fun cancelVerifyPhoneNumber(@Body request: CancelPhoneVerificationRequest): Call<ApiResponse<ApiSuccess>>

    @POST("/claimRewardEstablished")
    fun claimReward(@Body request: ClaimRewardRequest): Call<ApiResponse<ApiSuccess>>

}
