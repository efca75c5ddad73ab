/*
 * Issues user-related calls through a Retrofit-built UserApi and reports each result to a pair of
 * lambdas. Every public method builds a request object from its arguments and enqueues the call
 * with a nested ApiCallback subclass. That subclass's onSuccess and onError overrides forward to
 * the success and failure lambdas. An IOException thrown while building the proxy or enqueuing is
 * turned into failure(ApiError()) at once, on the calling thread. Each method reads api again, so
 * it gets a new proxy each time.
 */
package unnamed

import java.io.IOException

object RemoteSource : ApiHolder<UserApi>() {

    /**
     * Retrofit.create builds a new proxy on every access and reads RetrofitClient.retrofit each
     * time, so calls use whatever instance that property holds at that moment.
     */
    val api: UserApi
        get() = RetrofitClient.retrofit.create(UserApi::class.java)

    /**
     * Sends userId in a GetUserRefferalsRequest to getReferralForUser. failure can therefore run
     * either synchronously from the catch below or later through FriendsCallback.
     */
    fun fetchFriends(success: (ArrayList<UserReferral>) -> Unit, failure: (ApiError) -> Unit, userId: String) =
        try {
            api.getReferralForUser(GetUserRefferalsRequest(userId)).enqueue(FriendsCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }

    /**
     * Sends userId in a GetBadgesRequest to getUserBadges, and the success lambda receives the
     * BadgeCategory list.
     */
    fun fetchUsers(success: (List<BadgeCategory>) -> Unit, failure: (ApiError) -> Unit, userId: String) =
        try {
            api.getUserBadges(GetBadgesRequest(userId)).enqueue(UsersCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }

    /**
     * Requests userId's notifications through getUserNotifications. SummariesCallback uses block
     * bodies but forwards the same way as the other callbacks.
     */
    fun fetchSummaries(success: (List<FeedNotification>) -> Unit, failure: (ApiError) -> Unit, userId: String) =
        try {
            api.getUserNotifications(GetUserNotificationsRequest(userId)).enqueue(SummariesCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }

    /**
     * AssociateUserRequest takes its arguments in a different order from this parameter list:
     * userId, deviceId, externalId, externalInstanceId, externalFlag, externalValidationToken,
     * validationFlag. When editing either side, keep the two in step, since several of these
     * arguments share a type.
     */
    fun verifyExternal(
        success: (User) -> Unit,
        failure: (ApiError) -> Unit,
        deviceId: String,
        userId: String,
        externalId: String,
        externalValidationToken: String,
        externalFlag: Boolean,
        externalInstanceId: String?,
        validationFlag: Boolean
    ) =
        try {
            api.getUuli(
                AssociateUserRequest(userId, deviceId, externalId, externalInstanceId, externalFlag, externalValidationToken, validationFlag)
            ).enqueue(VerifyExternalCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }

    /**
     * ChangeUserFieldsRequest takes address before email, the reverse of this method's parameter
     * order. Both are Strings, so a mismatched position compiles and silently sends each value in
     * the other field.
     */
    fun updateProfile(
        success: (User) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        name: String,
        email: String,
        address: String,
        telephone: String
    ) =
        try {
            api.changeUserField(
                ChangeUserFieldsRequest(
                    userId, name, address, email, telephone
                )
            ).enqueue(
                UpdateProfileCallback(success, failure)
            )
        } catch (e: IOException) {
            failure(ApiError())
        }

    /**
     * Sends photo as a String together with userId to uploadUserPhoto, and UpdatePhotoCallback
     * delivers the resulting User.
     */
    fun updatePhoto(success: (User) -> Unit, failure: (ApiError) -> Unit, userId: String, photo: String) =
        try {
            api.uploadUserPhoto(UploadUserPhotoRequest(userId, photo)).enqueue(UpdatePhotoCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }

    /**
     * Sends a DeleteUserRequest for userId to the deleteUser endpoint and hands the SimpleResponse
     * to success.
     */
    fun getStatus(success: (SimpleResponse) -> Unit, failure: (ApiError) -> Unit, userId: String) =
        try {
            api.deleteUser(DeleteUserRequest(userId)).enqueue(StatusCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }

    /**
     * Unlike the other methods, this takes a ready-made request as its first argument and has a
     * block body returning Unit. Because the lambdas come last, trailing-lambda syntax applies
     * only to failure.
     */
    fun sendMessage(
        sendMessageRequest: SendFeedbackRequest,
        success: (SimpleResponse) -> Unit,
        failure: (ApiError) -> Unit
    ) {
        // Only IOException is caught here and in the other methods; any other exception from
        // creating the proxy or enqueuing propagates to the caller.
        try {
            api.sendMessage(sendMessageRequest).enqueue(SendMessageCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Each nested callback stores its two lambdas and passes the response or ApiError through
     * unchanged. What counts as success or error is therefore decided wherever onSuccess and
     * onError are invoked.
     */
    class SendMessageCallback(private val success: (SimpleResponse) -> Unit, private val failure: (ApiError) -> Unit) :
        ApiCallback<SimpleResponse>() {

        override fun onSuccess(response: SimpleResponse) = success(response)

        override fun onError(apiError: ApiError) = failure(apiError)
    }

    class FriendsCallback(
        private val success: (ArrayList<UserReferral>) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<ArrayList<UserReferral>>() {

        override fun onSuccess(response: ArrayList<UserReferral>) = this.success(response)

        override fun onError(apiError: ApiError) = failure(apiError)
    }

    class UsersCallback(
        private val success: (List<BadgeCategory>) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<List<BadgeCategory>>() {

        override fun onSuccess(response: List<BadgeCategory>) = this.success(response)

        override fun onError(apiError: ApiError) = failure(apiError)
    }

    class SummariesCallback(
        private val success: (List<FeedNotification>) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<List<FeedNotification>>() {

        override fun onSuccess(response: List<FeedNotification>) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    /**
     * VerifyExternalCallback, UpdateProfileCallback and UpdatePhotoCallback differ only in name,
     * and each delivers a User.
     */
    class VerifyExternalCallback(
        private val success: (User) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<User>() {

        override fun onSuccess(response: User) = success(response)

        override fun onError(apiError: ApiError) = failure(apiError)
    }

    class UpdateProfileCallback(
        private val success: (User) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<User>() {

        override fun onSuccess(response: User) = success(response)

        override fun onError(apiError: ApiError) = failure(apiError)
    }

    class UpdatePhotoCallback(
        private val success: (User) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<User>() {

        override fun onSuccess(response: User) = success(response)

        override fun onError(apiError: ApiError) = failure(apiError)
    }

    /**
     * getStatus uses this callback for its deleteUser call.
     */
    class StatusCallback(
        private val success: (SimpleResponse) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<SimpleResponse>() {

        override fun onSuccess(response: SimpleResponse) = this.success(response)

        override fun onError(apiError: ApiError) = failure(apiError)
    }
}
