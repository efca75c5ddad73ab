package unnamed

object GiveawayRepository : BaseRepository() {

    var giveawayUpdates: xc<Resource<GiveawayUpdates>>? = null

    /**
     * Starts empty, so findGiveaway finds nothing until a fetch succeeds. Only fetchGiveaways
     * replaces it.
     */
    var currentGiveaways: List<Giveaway>? = mutableListOf()
        private set
    private var finishedGiveaways: List<Giveaway>? = mutableListOf()

    fun sessionStore(): SessionStore {
        return SessionStore
    }

    fun apiService(): GiveawayRepository2 {
        return GiveawayRepository2
    }

    /**
     * On success the result is posted first, then both cached lists are replaced. On error the
     * caches keep their previous contents.
     */
    fun fetchGiveaways(temporaryLiveData: xc<Resource<Giveaways>>): Unit {
        apiService().fetchUser({ giveaways ->
            temporaryLiveData.a(Resource.Success(giveaways))
            finishedGiveaways = giveaways.finished
            currentGiveaways = giveaways.current
        }, { apiError ->
            temporaryLiveData.a(Resource.Error(apiError))
        }, sessionStore().userId)
    }

    fun enterGiveaway(temporaryLiveData: xc<Resource<ApiResponse<SimpleResponse>>>, position: Int, giveawayId: String) {
        apiService().enterGiveaway({ apiResponse ->
            temporaryLiveData.a(Resource.Success(apiResponse))
        }, { error ->
            temporaryLiveData.a(Resource.Error(error))
        }, giveawayId, position, sessionStore().userId)
    }

    /**
     * Finished giveaways are searched first, so an id present in both lists resolves to the
     * finished entry. Returns null if neither list has it.
     */
    fun findGiveaway(giveawayId: String): Giveaway? {
        return finishedGiveaways?.firstOrNull { it.giveawayId == giveawayId } ?:
        currentGiveaways?.firstOrNull { it.giveawayId == giveawayId }
    }

    fun submitClaimDetails(temporaryLiveData: xc<Resource<ApiResponse<SimpleResponse>>>, name: String, address: String, telephone: String, giveawayId: String, additionalInformationDeliveryAddress: String?, optionalTelephone: String?) {
        apiService().submitClaimDetails({ apiResponse ->
            temporaryLiveData.a(Resource.Success(apiResponse))
        }, { error ->
            temporaryLiveData.a(Resource.Error(error))
        }, giveawayId, name, address, telephone, sessionStore().userId, additionalInformationDeliveryAddress, optionalTelephone)
    }

    fun saveSearchHistory(temporaryLiveData: xc<Resource<ApiResponse<SimpleResponse>>>, searchedStrings: List<String>) {
        apiService().saveSearchHistory({ apiResponse ->
            temporaryLiveData.a(Resource.Success(apiResponse))
        }, { error ->
            temporaryLiveData.a(Resource.Error(error))
        }, sessionStore().userId, searchedStrings)
    }

    fun fetchParticipations(temporaryLiveData: xc<Resource<ApiResponse<SimpleResponse>>>) {
        apiService().fetchParticipations({ participation ->
            temporaryLiveData.a(Resource.Success(participation))
        }, { error ->
            temporaryLiveData.a(Resource.Error(error))
        }, sessionStore().userId)
    }

    fun verifyPhoneNumber(temporaryLiveData: xc<Resource<SimpleResponse>>, phoneNumber: String) {
        apiService().verifyPhoneNumber({ apiSuccess ->
            temporaryLiveData.a(Resource.Success(apiSuccess))
        }, { error ->
            temporaryLiveData.a(Resource.Error(error))
        }, sessionStore().userId, phoneNumber)
    }
}
