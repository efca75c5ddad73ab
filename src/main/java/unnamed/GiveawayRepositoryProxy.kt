package unnamed

import android.annotation.SuppressLint

/**
 * A process-wide singleton, so cachedGiveaways lives as long as the app.
 */
@SuppressLint("StaticFieldLeak")
object GiveawayRepositoryProxy: BaseModelHolder<GiveawayDataRepository>() {
    /**
     * Created lazily on first use and then shared by every caller of getCachedList.
     */
    private var cachedGiveaways : LiveData2<Resource<GiveawayUpdates>>? = null

    fun getRepository(): GiveawayDataRepository {
        return GiveawayDataRepository
    }

    fun enterGiveaway(code : Int, giveawayId : String) : LiveData2<Resource<ApiResponse<SimpleResponse>>>{
        // Each request returns a fresh LiveData2 that already holds Loading before the repository
        // is called. Observers therefore see Loading first, even if the repository answers
        // synchronously.
        val liveData = LiveData2<Resource<ApiResponse<SimpleResponse>>>().apply {
            value = Resource.Loading()
        }

        getRepository().enterGiveaway(liveData, code, giveawayId)

        return liveData
    }

    fun requestVerification(phoneNumber : String) : LiveData2<Resource<SimpleResponse>>{
        val liveData = LiveData2<Resource<SimpleResponse>>().apply {
            value = Resource.Loading()
        }

        getRepository().verifyPhoneNumber(liveData, phoneNumber)

        return liveData
    }

    fun fetchProfile() : LiveData2<Resource<Giveaways>>{
        val liveData = LiveData2<Resource<Giveaways>>().apply {
            value = Resource.Loading()
        }
        getRepository().fetchGiveaways(liveData)
        return liveData
    }

    fun getCachedList() : LiveData2<Resource<GiveawayUpdates>> {
        // Always returns the same instance. Every call asks the repository to reload into it, so
        // existing observers receive the refreshed list.
        if(cachedGiveaways == null){
            cachedGiveaways = LiveData2()
        }
        getRepository().giveawayUpdates = cachedGiveaways
        return cachedGiveaways!!
    }

    /**
     * A synchronous read from the repository, with no Loading state.
     */
    fun getGiveaways() : List<Giveaway>{
        return getRepository().getGiveaways()
    }

    fun submitGiveaway(name : String, address : String, telephone : String, giveawayId : String, extraOne : String?, extraTwo : String?) : LiveData2<Resource<ApiResponse<SimpleResponse>>>{
        val liveData = LiveData2<Resource<ApiResponse<SimpleResponse>>>().apply {
            value = Resource.Loading()
        }
        getRepository().submitClaimDetails(liveData,name,address,telephone,giveawayId,extraOne,extraTwo)

        return liveData
    }

    fun searchGiveaways(searchedStrings: List<String>) : LiveData2<Resource<ApiResponse<SimpleResponse>>> {
        val liveData = LiveData2<Resource<ApiResponse<SimpleResponse>>>().apply {
            value = Resource.Loading()
        }
        getRepository().saveSearchHistory(liveData, searchedStrings)

        return liveData
    }

    fun fetchAll() : LiveData2<Resource<ApiResponse<SimpleResponse>>> {
        val liveData = LiveData2<Resource<ApiResponse<SimpleResponse>>>().apply {
            value = Resource.Loading()
        }
        getRepository().fetchParticipations(liveData)

        return liveData
    }

    fun getGiveaway(giveawayId: String) : Giveaway? {
        return getRepository().getGiveaway(giveawayId)
    }
}
