/*
 * Wraps each giveaway-related network call in a pair of callbacks. Each method builds a request
 * from its arguments, queues it on a GivvyApi service made from the shared Retrofit instance, and
 * hands the result to success or failure. Calls are asynchronous, so a method returns before
 * either lambda runs. Wrapped responses are passed on with the same status fields but an empty
 * SimpleResponse body. Only enterGiveaway touches shared state, updating UserSession and
 * GameSocketManager before it reports success.
 */
package unnamed

import java.io.IOException

object GiveawayRepository2 : ApiHolder<GivvyApi>() {
    /**
     * This is a getter, not a stored value: every access asks the Retrofit instance for a new
     * GivvyApi implementation, so each method below builds its service at call time.
     */
    val api: GivvyApi
        get() = RetrofitClient.retrofit.create(GivvyApi::class.java)

    /**
     * Requests the giveaway list for userId; ApiCallback hands over the unwrapped Giveaways body,
     * which goes straight to success.
     */
    fun fetchUser(
        success: (Giveaways) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
    ) {
        try {
            api.getGiveawayList(GiveawayListRequest(userId))
                .enqueue(object : ApiCallback<Giveaways>() {
                    override fun onError(apiError: ApiError) {
                        failure(apiError)
                    }

                    override fun onSuccess(response: Giveaways) {
                        success(response)
                    }
                })
        } catch (e: IOException) {
            // An IOException thrown while the call is built or queued never reaches the caller; it
            // becomes a no-argument ApiError, so failure still fires.
            failure(ApiError())
        }
    }

    /**
     * Joins a giveaway with the given number of entries; ApiCallback2 delivers the ApiResponse
     * wrapper, whose data holds the credits and entry counts used below.
     */
    fun enterGiveaway(
        success: (ApiResponse<SimpleResponse>) -> Unit,
        failure: (ApiError) -> Unit,
        giveawayId: String,
        numberOfEntries: Int,
        userId: String,
    ) {
        try {
            api.joinGiveaway(
                JoinGiveawayRequest(
                    giveawayId = giveawayId,
                    numberOfEntries = numberOfEntries,
                    userId = userId
                )
            ).enqueue(object : ApiCallback2<JoinGiveawayResponse>() {
                override fun onError(apiError: ApiError) {
                    failure(apiError)
                }

                override fun onSuccess(response: ApiResponse<JoinGiveawayResponse>) {
                    // Update the local balance and entry counts before reporting success
                    UserSession.addCredits(response.data.credits)
                    // The server's giveawayId is preferred; when it is null, the id sent in the
                    // request is used, so the entry update always has a key.
                    GameSocketManager.updateGiveawayEntries(
                        response.data.giveawayId ?: giveawayId,
                        response.data.userEntries,
                        response.data.currentEntries
                    )
                    // Callers receive only the status fields; the join payload is used up above
                    // and replaced by an empty SimpleResponse.
                    success(
                        ApiResponse(
                            response.statusCode,
                            response.statusText,
                            response.statusDesc,
                            SimpleResponse()
                        )
                    )
                }
            })
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Sends the claim details for a giveaway; the two nullable arguments go into
     * ClaimRewardRequest as they are, so null values are sent unchanged.
     */
    fun submitClaimDetails(
        success: (ApiResponse<SimpleResponse>) -> Unit,
        failure: (ApiError) -> Unit,
        giveawayId: String,
        name: String,
        address: String,
        telephone: String,
        userId: String,
        emailAddress: String?,
        epayKinPhoneNumber: String?,
    ) {
        try {
            api.claimReward(
                ClaimRewardRequest(
                    userId = userId,
                    giveawayId = giveawayId,
                    name = name,
                    address = address,
                    phone = telephone,
                    epayKin = epayKinPhoneNumber,
                    iban = emailAddress
                )
            ).enqueue(object : ApiCallback2<SimpleResponse>() {
                override fun onError(apiError: ApiError) {
                    failure(apiError)
                }

                override fun onSuccess(response: ApiResponse<SimpleResponse>) {
                    // As in enterGiveaway, the body is dropped and only statusCode, statusText and
                    // statusDesc reach the caller.
                    success(
                        ApiResponse(
                            response.statusCode,
                            response.statusText,
                            response.statusDesc,
                            SimpleResponse()
                        )
                    )
                }
            })
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Posts the whole searchedStrings list in one request; an empty list is still sent, since
     * nothing here checks its size.
     */
    fun saveSearchHistory(
        success: (ApiResponse<SimpleResponse>) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        searchedStrings: List<String>,
    ) {
        try {
            api.saveSearchedStrings(
                SaveSearchedStringsRequest(
                    userId = userId,
                    searchedStrings = searchedStrings,
                )
            ).enqueue(object : ApiCallback2<SimpleResponse>() {
                override fun onError(apiError: ApiError) {
                    failure(apiError)
                }

                override fun onSuccess(response: ApiResponse<SimpleResponse>) {
                    success(
                        ApiResponse(
                            response.statusCode,
                            response.statusText,
                            response.statusDesc,
                            SimpleResponse()
                        )
                    )
                }
            })
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Sends a CancelPhoneVerificationRequest for userId through cancelVerifyPhoneNumber and
     * reports only the response status, with an empty body.
     */
    fun fetchParticipations(
        success: (ApiResponse<SimpleResponse>) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
    ) {
        try {
            api.cancelVerifyPhoneNumber(CancelPhoneVerificationRequest(userId))
                .enqueue(object : ApiCallback2<SimpleResponse>() {
                    override fun onError(apiError: ApiError) {
                        failure(apiError)
                    }

                    override fun onSuccess(response: ApiResponse<SimpleResponse>) {
                        success(
                            ApiResponse(
                                response.statusCode,
                                response.statusText,
                                response.statusDesc,
                                SimpleResponse()
                            )
                        )
                    }
                })
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * Unlike the ApiCallback2 methods, this one forwards the server's SimpleResponse to success
     * unchanged instead of rebuilding it.
     */
    fun verifyPhoneNumber(
        success: (SimpleResponse) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        phoneNumber: String,
    ) {
        try {
            api.verifyPhoneNumber(VerifyPhoneNumberRequest(userId, phoneNumber))
                .enqueue(object : ApiCallback<SimpleResponse>() {
                    override fun onError(apiError: ApiError) {
                        failure(apiError)
                    }

                    override fun onSuccess(response: SimpleResponse) {
                        success(response)
                    }
                })
        } catch (e: IOException) {
            failure(ApiError())
        }
    }
}
