/*
 * Retrofit interface for user endpoints. Each method POSTs its request object as the body and
 * returns an unexecuted Call whose result is wrapped in ApiResponse.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {

    @POST("/uuli")
    fun getUuli(@Body userRequest: AssociateUserRequest): Call<ApiResponse<User>>

    /**
     * changeUserField and uploadUserPhoto both answer with a User object.
     */
    @POST("/changeUserFieldEstablished")
    fun changeUserField(@Body changeUserFieldRequest: ChangeUserFieldsRequest): Call<ApiResponse<User>>

    @POST("/deleteUserEstablished")
    fun deleteUser(@Body deleteUserFieldRequest: DeleteUserRequest): Call<ApiResponse<SimpleResponse>>

    @POST("/getUserBadgesEstablished")
    fun getUserBadges(@Body getBadgesRequest: GetBadgesRequest): Call<ApiResponse<List<BadgeCategory>>>

    @POST("/getUserNotificationsEstablished")
    fun getUserNotifications(@Body request: GetUserNotificationsRequest): Call<ApiResponse<List<FeedNotification>>>

    /**
     * Returns an ArrayList rather than a List, so callers get a mutable list type.
     */
    @POST("/getRefferalForUserEstablished")
    fun getReferralForUser(@Body getUserReferralsRequest: GetUserRefferalsRequest): Call<ApiResponse<ArrayList<UserReferral>>>

    @POST("/sendMessageEstablished")
    fun sendMessage(@Body sendFeedbackRequest: SendFeedbackRequest): Call<ApiResponse<SimpleResponse>>

    @POST("/uploadUserPhotoEstablished")
    fun uploadUserPhoto(@Body userPhotoRequest: UploadUserPhotoRequest): Call<ApiResponse<User>>
}
