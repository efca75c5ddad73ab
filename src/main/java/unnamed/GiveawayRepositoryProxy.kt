/*
 * Exposes giveaway operations through a singleton wrapper around GiveawayDataRepository, which
 * getRepository returns directly. Each asynchronous operation creates its own MutableLiveData,
 * seeds it with Resource.Loading, hands it to the matching repository method to fill in, and
 * returns it for the caller to observe. getCachedList instead keeps one LiveData for giveaway
 * updates and reattaches it to the repository on each call. getGiveaways and getGiveaway return
 * repository data synchronously.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData

/**
 * Suppresses lint's static field leak warning for this singleton object.
 */
@SuppressLint("StaticFieldLeak")
object GiveawayRepositoryProxy: BaseModelHolder<GiveawayDataRepository>() {
    /**
     * Created lazily by getCachedList and then kept for the life of the object, so every caller of
     * that method observes the same instance.
     */
    private var cachedGiveaways : MutableLiveData<Resource<GiveawayUpdates>>? = null

    fun getRepository(): GiveawayDataRepository {
        return GiveawayDataRepository
    }

    fun enterGiveaway(code : Int, giveawayId : String) : MutableLiveData<Resource<ApiResponse<SimpleResponse>>>{
        // Each request returns a fresh MutableLiveData that already holds Loading before the repository
        // is called. Observers therefore see Loading first, even if the repository answers
        // synchronously.
        val liveData = MutableLiveData<Resource<ApiResponse<SimpleResponse>>>().apply {
            value = Resource.Loading()
        }

        getRepository().enterGiveaway(liveData, code, giveawayId)

        return liveData
    }

    fun requestVerification(phoneNumber : String) : MutableLiveData<Resource<SimpleResponse>>{
        val liveData = MutableLiveData<Resource<SimpleResponse>>().apply {
            value = Resource.Loading()
        }

        getRepository().verifyPhoneNumber(liveData, phoneNumber)

        return liveData
    }

    fun fetchProfile() : MutableLiveData<Resource<Giveaways>>{
        val liveData = MutableLiveData<Resource<Giveaways>>().apply {
            value = Resource.Loading()
        }
        getRepository().fetchGiveaways(liveData)
        return liveData
    }

    fun getCachedList() : MutableLiveData<Resource<GiveawayUpdates>> {
        if(cachedGiveaways == null){
            cachedGiveaways = MutableLiveData()
        }
        // Assigned on every call, not only on creation, so the repository's giveawayUpdates points
        // back at the cached instance each time a caller asks for it.
        getRepository().giveawayUpdates = cachedGiveaways
        // Non-null here because the check above assigns the field when it is null.
        return cachedGiveaways!!
    }

    fun getGiveaways() : List<Giveaway>{
        return getRepository().getGiveaways()
    }

    fun submitGiveaway(name : String, address : String, telephone : String, giveawayId : String, extraOne : String?, extraTwo : String?) : MutableLiveData<Resource<ApiResponse<SimpleResponse>>>{
        val liveData = MutableLiveData<Resource<ApiResponse<SimpleResponse>>>().apply {
            value = Resource.Loading()
        }
        getRepository().submitClaimDetails(liveData,name,address,telephone,giveawayId,extraOne,extraTwo)

        return liveData
    }

    fun searchGiveaways(searchedStrings: List<String>) : MutableLiveData<Resource<ApiResponse<SimpleResponse>>> {
        val liveData = MutableLiveData<Resource<ApiResponse<SimpleResponse>>>().apply {
            value = Resource.Loading()
        }
        getRepository().saveSearchHistory(liveData, searchedStrings)

        return liveData
    }

    fun fetchAll() : MutableLiveData<Resource<ApiResponse<SimpleResponse>>> {
        val liveData = MutableLiveData<Resource<ApiResponse<SimpleResponse>>>().apply {
            value = Resource.Loading()
        }
        getRepository().fetchParticipations(liveData)

        return liveData
    }

    fun getGiveaway(giveawayId: String) : Giveaway? {
        return getRepository().getGiveaway(giveawayId)
    }
}
