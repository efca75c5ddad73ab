/*
 * Gives callers LiveData results by delegating each request to the ProfileRepository2 object
 * through dataSource. Every LiveData method follows the same three steps: build the holder, mark
 * it, then hand it to the matching data-source call. Caller-facing names differ from the
 * data-source names, such as fetchContacts calling fetchBadges, fetchUserList calling fetchFriends
 * and fetchAlbums calling fetchItems. getProfile is the one synchronous read.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Every call returns a fresh MutableLiveData that already holds Loading, which the data source later
 * replaces with Success or Error.
 */
object ProfileRepository : BaseModelHolder<ProfileRepository2>() {

    val dataSource: ProfileRepository2
        get() = ProfileRepository2

    fun fetchContacts(): MutableLiveData<Resource<List<BadgeCategory>>> {
        val temporaryLiveData: MutableLiveData<Resource<List<BadgeCategory>>> = MutableLiveData()
        // Loading is set before the data-source call, so a result the data source delivers
        // immediately is not overwritten by Loading.
        temporaryLiveData.value = Resource.Loading()
        dataSource.fetchBadges(temporaryLiveData)
        return temporaryLiveData
    }

    fun fetchUserList(): MutableLiveData<Resource<ArrayList<UserReferral>>> {
        val temporaryLiveData: MutableLiveData<Resource<ArrayList<UserReferral>>> = MutableLiveData()
        temporaryLiveData.value = Resource.Loading()
        dataSource.fetchFriends(temporaryLiveData)
        return temporaryLiveData
    }

    /**
     * Reads the current user directly from the data source with no LiveData; the result can be
     * null.
     */
    fun getProfile(): User? {
        return dataSource.getCurrentUser()
    }

    fun fetchAlbums(): MutableLiveData<Resource<List<FeedNotification>>> {
        val temporaryLiveData: MutableLiveData<Resource<List<FeedNotification>>> = MutableLiveData()
        temporaryLiveData.value = Resource.Loading()
        dataSource.fetchItems(temporaryLiveData)
        return temporaryLiveData
    }

    fun uploadPhoto(photo: String): MutableLiveData<Resource<User>> {
        val temporaryLiveData: MutableLiveData<Resource<User>> = MutableLiveData()
        temporaryLiveData.value = Resource.Loading()
        dataSource.uploadPhoto(photo, temporaryLiveData)
        return temporaryLiveData
    }

    fun updateProfile(
        name: String,
        address: String,
        telephone: String,
        email: String
    ): MutableLiveData<Resource<User>> {
        val temporaryLiveData: MutableLiveData<Resource<User>> = MutableLiveData()
        temporaryLiveData.value = Resource.Loading()
        // The arguments are reordered here: telephone goes before address in the data-source call,
        // unlike this method's own parameter order.
        dataSource.updateProfile(name, telephone, address, email, temporaryLiveData)
        return temporaryLiveData
    }

    fun linkExternalAccount(
        externalId: String, externalName: String?, isLoggedIn: Boolean,
        externalValidationToken: String, didUseExternalAccount: Boolean): MutableLiveData<Resource<User>> {
        val liveData = MutableLiveData<Resource<User>>().apply {
            value = Resource.Loading()
        }
        // externalName may be null and is passed on as is, together with both flags and the
        // validation token.
        dataSource.verifyExternalUser(externalId, externalName, isLoggedIn,
            externalValidationToken, didUseExternalAccount, liveData)
        return liveData
    }

    fun claimReward(): MutableLiveData<Resource<SimpleResponse>> {
        val temporaryLiveData: MutableLiveData<Resource<SimpleResponse>> = MutableLiveData()
        temporaryLiveData.value = Resource.Loading()
        // claimReward is backed by dataSource.logOut and reports a SimpleResponse.
        dataSource.logOut(temporaryLiveData)
        return temporaryLiveData
    }

    fun submitMessage(message: String): MutableLiveData<Resource<SimpleResponse>> {
        val temporaryLiveData: MutableLiveData<Resource<SimpleResponse>> = MutableLiveData()
        // The raw message is wrapped in a SendFeedbackRequest before it reaches the data source.
        val request: SendFeedbackRequest = SendFeedbackRequest(message)
        temporaryLiveData.value = Resource.Loading()
        dataSource.sendMessage(request, temporaryLiveData)
        return temporaryLiveData
    }
}
