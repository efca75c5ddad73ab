package unnamed

/**
 * Every call returns a fresh LiveData2 that already holds Loading, which the data source later
 * replaces with Success or Error.
 */
object ProfileRepository : BaseModelHolder<ProfileRepository2>() {

    val dataSource: ProfileRepository2
        get() = ProfileRepository2

    fun fetchContacts(): LiveData2<Resource<List<BadgeCategory>>> {
        val temporaryLiveData: LiveData2<Resource<List<BadgeCategory>>> = LiveData2()
        // Loading is set before the data source call. If the source answers synchronously, its
        // result replaces Loading rather than being overwritten by it.
        temporaryLiveData.value = Resource.Loading()
        dataSource.fetchBadges(temporaryLiveData)
        return temporaryLiveData
    }

    fun fetchUserList(): LiveData2<Resource<ArrayList<UserReferral>>> {
        val temporaryLiveData: LiveData2<Resource<ArrayList<UserReferral>>> = LiveData2()
        temporaryLiveData.value = Resource.Loading()
        dataSource.fetchFriends(temporaryLiveData)
        return temporaryLiveData
    }

    fun getProfile(): User? {
        return dataSource.getCurrentUser()
    }

    fun fetchAlbums(): LiveData2<Resource<List<FeedNotification>>> {
        val temporaryLiveData: LiveData2<Resource<List<FeedNotification>>> = LiveData2()
        temporaryLiveData.value = Resource.Loading()
        dataSource.fetchItems(temporaryLiveData)
        return temporaryLiveData
    }

    fun uploadPhoto(photo: String): LiveData2<Resource<User>> {
        val temporaryLiveData: LiveData2<Resource<User>> = LiveData2()
        temporaryLiveData.value = Resource.Loading()
        dataSource.uploadPhoto(photo, temporaryLiveData)
        return temporaryLiveData
    }

    fun updateProfile(
        name: String,
        address: String,
        telephone: String,
        email: String
    ): LiveData2<Resource<User>> {
        val temporaryLiveData: LiveData2<Resource<User>> = LiveData2()
        temporaryLiveData.value = Resource.Loading()
        // The data source takes telephone before address, unlike this method's parameter order.
        // Keep the swap if either signature changes.
        dataSource.updateProfile(name, telephone, address, email, temporaryLiveData)
        return temporaryLiveData
    }

    fun linkExternalAccount(
        externalId: String, externalName: String?, isLoggedIn: Boolean,
        externalValidationToken: String, didUseExternalAccount: Boolean): LiveData2<Resource<User>> {
        val liveData = LiveData2<Resource<User>>().apply {
            value = Resource.Loading()
        }
        dataSource.verifyExternalUser(externalId, externalName, isLoggedIn,
            externalValidationToken, didUseExternalAccount, liveData)
        return liveData
    }

    fun claimReward(): LiveData2<Resource<SimpleResponse>> {
        val temporaryLiveData: LiveData2<Resource<SimpleResponse>> = LiveData2()
        temporaryLiveData.value = Resource.Loading()
        dataSource.logOut(temporaryLiveData)
        return temporaryLiveData
    }

    fun submitMessage(message: String): LiveData2<Resource<SimpleResponse>> {
        val temporaryLiveData: LiveData2<Resource<SimpleResponse>> = LiveData2()
        // The request is built from the raw message. An empty message is passed through unchanged.
        val request: SendFeedbackRequest = SendFeedbackRequest(message)
        temporaryLiveData.value = Resource.Loading()
        dataSource.sendMessage(request, temporaryLiveData)
        return temporaryLiveData
    }
}
