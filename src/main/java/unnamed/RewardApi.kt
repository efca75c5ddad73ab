/*
 * Declares Retrofit POST endpoints for hearts, advertising ids, ad session data, money rewards,
 * notification tokens, Facebook photos, referral prompts and active-time logging. Retrofit
 * generates the implementation, and the caller must execute or enqueue the returned Call. Each
 * request body is serialized from the given object. Each response is parsed as ApiResponse
 * wrapping the endpoint's own type, such as UserHearts, AdSessionDataResponse or RewardStatus,
 * while the remaining endpoints return SimpleResponse.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each endpoint takes one nullable body argument and returns a nullable Call wrapping ApiResponse.
 */
interface RewardApi {
    @POST("/watchVideoForHeart ")
    fun watchVideoForHeart(@Body body: WatchVideoForHeartRequest?): Call<ApiResponse<UserHearts>>?

    @POST("/saveAdvertismentId")
    fun saveAdvertismentId(@Body body: AAIDRequest?): Call<ApiResponse<SimpleResponse>>?

    @POST("/sendAdSessionDataEstablished")
    fun sendAdSessionDataEstablished(@Body body: AdSessionData?): Call<ApiResponse<AdSessionDataResponse>>?

    @POST("/claimMoneyRewardEstablished")
    fun claimMoneyRewardEstablished(@Body body: ClaimMoneyRewardRequest?): Call<ApiResponse<SimpleResponse>>?

    @POST("/registerForNotificationEstablished")
    fun registerForNotificationEstablished(@Body body: FcmTokenRequest?): Call<ApiResponse<SimpleResponse>>?

    @POST("/getUserHearts ")
    fun getUserHearts(@Body body: GetHeartsRequest?): Call<ApiResponse<UserHearts>>?

    @POST("/getNewPhotoFromFacebookEstablished")
    fun getNewPhotoFromFacebookEstablished(@Body request: NewPhotoFromFacebookRequest?): Call<ApiResponse<SimpleResponse>>?

    @POST("/markReferralPromptAsShownEstablished")
    fun markReferralPromptAsShownEstablished(@Body request: PollFishSurveyRequest?): Call<ApiResponse<SimpleResponse>>?

    @POST("/userStayAtAppEstablished")
    fun userStayAtAppEstablished(@Body request: UserActiveTimeLogging?): Call<ApiResponse<RewardStatus>>?
}
