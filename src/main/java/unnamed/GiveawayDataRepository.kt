/*
 * Single shared store for giveaway data. It forwards giveaway calls to GiveawayRepository2 with
 * the user id from SharedInstanceHolder, and hands each outcome to the caller's MutableLiveData as
 * Resource.Success or Resource.Error. Only fetchGiveaways also keeps state: the current and
 * finished lists from its last success. getGiveaways and getGiveaway read those lists back without
 * a network call, so lookups return nothing until a fetch has succeeded.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object GiveawayDataRepository : BaseRepository() {

    var giveawayUpdates: MutableLiveData<Resource<GiveawayUpdates>>? = null

    /**
     * Starts empty, so getGiveaway finds nothing until a fetch succeeds. Only fetchGiveaways
     * replaces it.
     */
    var currentGiveaways: List<Giveaway>? = mutableListOf()
        private set
    private var finishedGiveaways: List<Giveaway>? = mutableListOf()

    fun sessionStore(): UserPreferences {
        return SharedInstanceHolder
    }

    fun apiService(): GiveawayRepository2 {
        return GiveawayRepository2
    }

    /**
     * On success the result is posted first, then both cached lists are replaced. On error the
     * caches keep their previous contents.
     */
    fun fetchGiveaways(temporaryLiveData: MutableLiveData<Resource<Giveaways>>): Unit {
        // Both callbacks use postValue because it may be called from any thread. Values posted
        // before the main thread runs are merged, so an observer may see only the last one.
        apiService().fetchUser({ giveaways ->
            temporaryLiveData.postValue(Resource.Success(giveaways))
            // When this callback runs on the main thread, observers of the posted value run only
            // after the lambda returns, so they see the new caches.
            finishedGiveaways = giveaways.finished
            currentGiveaways = giveaways.current
        }, { apiError ->
            temporaryLiveData.postValue(Resource.Error(apiError))
        }, sessionStore().getUserId())
    }

    /**
     * The finished giveaways of the last fetch, for the finished list.
     */
    fun getGiveaways(): List<Giveaway> = finishedGiveaways.orEmpty()

    /**
     * position is passed through unchanged. This method leaves the cached lists alone, so they
     * stay as they were until the next fetchGiveaways.
     */
    fun enterGiveaway(temporaryLiveData: MutableLiveData<Resource<ApiResponse<SimpleResponse>>>, position: Int, giveawayId: String) {
        apiService().enterGiveaway({ apiResponse ->
            temporaryLiveData.postValue(Resource.Success(apiResponse))
        }, { error ->
            temporaryLiveData.postValue(Resource.Error(error))
        }, giveawayId, position, sessionStore().getUserId())
    }

    /**
     * Finished giveaways are searched first, so an id present in both lists resolves to the
     * finished entry. Returns null if neither list has it.
     */
    fun getGiveaway(giveawayId: String): Giveaway? {
        // Example: with finished = [A] and current = [A, B], looking up A returns the finished A,
        // B returns the current B, and C returns null.
        return finishedGiveaways?.firstOrNull { it.giveawayId == giveawayId } ?:
        currentGiveaways?.firstOrNull { it.giveawayId == giveawayId }
    }

    fun submitClaimDetails(temporaryLiveData: MutableLiveData<Resource<ApiResponse<SimpleResponse>>>, name: String, address: String, telephone: String, giveawayId: String, additionalInformationDeliveryAddress: String?, optionalTelephone: String?) {
        // The API takes giveawayId first and the user id after telephone, an order unlike this
        // method's parameters. Both optional fields are passed on even when null.
        apiService().submitClaimDetails({ apiResponse ->
            temporaryLiveData.postValue(Resource.Success(apiResponse))
        }, { error ->
            temporaryLiveData.postValue(Resource.Error(error))
        }, giveawayId, name, address, telephone, sessionStore().getUserId(), additionalInformationDeliveryAddress, optionalTelephone)
    }

    fun saveSearchHistory(temporaryLiveData: MutableLiveData<Resource<ApiResponse<SimpleResponse>>>, searchedStrings: List<String>) {
        apiService().saveSearchHistory({ apiResponse ->
            temporaryLiveData.postValue(Resource.Success(apiResponse))
        }, { error ->
            temporaryLiveData.postValue(Resource.Error(error))
        }, sessionStore().getUserId(), searchedStrings)
    }

    fun fetchParticipations(temporaryLiveData: MutableLiveData<Resource<ApiResponse<SimpleResponse>>>) {
        apiService().fetchParticipations({ participation ->
            temporaryLiveData.postValue(Resource.Success(participation))
        }, { error ->
            temporaryLiveData.postValue(Resource.Error(error))
        }, sessionStore().getUserId())
    }

    fun verifyPhoneNumber(temporaryLiveData: MutableLiveData<Resource<SimpleResponse>>, phoneNumber: String) {
        apiService().verifyPhoneNumber({ apiSuccess ->
            temporaryLiveData.postValue(Resource.Success(apiSuccess))
        }, { error ->
            temporaryLiveData.postValue(Resource.Error(error))
        }, sessionStore().getUserId(), phoneNumber)
    }
}
