package unnamed

/**
 * Each call sends its request object as the body and returns a Call whose payload is wrapped in
 * ApiResponse.
 */
interface UserApi {

    @yf3("/uuli")
    fun getUuli(@Body userRequest: VerifyExternalRequest): Call<ApiResponse<User>>

    @yf3("/changeUserFieldEstablished")
    fun changeUserField(@Body changeUserFieldRequest: ChangeUserFieldsRequest): Call<ApiResponse<User>>

    @yf3("/deleteUserEstablished")
    fun deleteUser(@Body deleteUserFieldRequest: DeleteUserRequest): Call<ApiResponse<SimpleResponse>>

    @yf3("/getUserBadgesEstablished")
    fun getUserBadges(@Body getBadgesRequest: GetBadgesRequest): Call<ApiResponse<List<Badge>>>

    @yf3("/getUserNotificationsEstablished")
    fun getUserNotifications(@Body request: GetUserNotificationsRequest): Call<ApiResponse<List<FeedNotification>>>

    /**
     * The path string is sent exactly as written, so its spelling must stay as is even though the
     * method name differs.
     */
    @yf3("/getRefferalForUserEstablished")
    fun getReferralForUser(@Body getUserReferralsRequest: GetUserReferralsRequest): Call<ApiResponse<ArrayList<UserReferral>>>

    @yf3("/sendMessageEstablished")
    fun sendMessage(@Body sendFeedbackRequest: SendFeedbackRequest): Call<ApiResponse<SimpleResponse>>

    @yf3("/uploadUserPhotoEstablished")
    fun uploadUserPhoto(@Body userPhotoRequest: UploadUserPhotoRequest): Call<ApiResponse<User>>
}
