package unnamed

/**
 * Each endpoint takes one nullable body argument and returns a nullable we3 wrapping ApiResponse.
 */
interface RewardApi {
    /**
     * This path literal ends with a space, as the getUserHearts path does.
     */
    @yf3("/watchVideoForHeart ")
    fun watchVideoForHeart(@nf3 body: WatchVideoForHeartRequest?): we3<ApiResponse<UserHearts>>?

    @yf3("/saveAdvertismentId")
    fun saveAdvertismentId(@nf3 body: AAIDRequest?): we3<ApiResponse<SimpleResponse>>?

    @yf3("/sendAdSessionDataEstablished")
    fun sendAdSessionDataEstablished(@nf3 body: AdSessionData?): we3<ApiResponse<AdSessionDataResponse>>?

    @yf3("/claimMoneyRewardEstablished")
    fun claimMoneyRewardEstablished(@nf3 body: ClaimMoneyRewardRequest?): we3<ApiResponse<SimpleResponse>>?

    @yf3("/registerForNotificationEstablished")
    fun registerForNotificationEstablished(@nf3 body: FcmTokenRequest?): we3<ApiResponse<SimpleResponse>>?

    @yf3("/getUserHearts ")
    fun getUserHearts(@nf3 body: GetHeartsRequest?): we3<ApiResponse<UserHearts>>?

    @yf3("/getNewPhotoFromFacebookEstablished")
    fun getNewPhotoFromFacebookEstablished(@nf3 request: NewPhotoFromFacebookRequest?): we3<ApiResponse<SimpleResponse>>?

    @yf3("/markReferralPromptAsShownEstablished")
    fun markReferralPromptAsShownEstablished(@nf3 request: PollFishSurveyRequest?): we3<ApiResponse<SimpleResponse>>?

    @yf3("/userStayAtAppEstablished")
    fun userStayAtAppEstablished(@nf3 request: UserActiveTimeLogging?): we3<ApiResponse<RewardStatus>>?
}
