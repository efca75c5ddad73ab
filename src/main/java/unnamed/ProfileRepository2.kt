package unnamed

import androidx.lifecycle.MutableLiveData
import com.quadalin.base.application.BaseApplication

object ProfileRepository2 : BaseRepository() {

    fun getAccessConfig(): AccessConfig {
        return AccessConfig
    }

    fun getCurrentUser(): User {
        return AppConfig.getUser()
    }

    fun getRemoteSource(): RemoteSource {
        return RemoteSource
    }

    /**
     * The returned user is saved to AppConfig before success is posted, so observers that read
     * AppConfig see it. The callbacks set liveData.value, which LiveData allows only on the main
     * thread.
     */
    fun uploadPhoto(
        photo: String,
        liveData: MutableLiveData<Resource<User>>
    ) {
        getRemoteSource().updatePhoto(
            success = {
                AppConfig.setUser(it)
                liveData.value = Resource.Success(it)
            },
            error = {
                liveData.value = Resource.Error(it)
            },
            accessToken = getAccessConfig().getAccessToken(),
            source = photo
        )
    }

    fun updateProfile(
        name: String, telephone: String, address: String, email: String,
        liveData: MutableLiveData<Resource<User>>
    ) {
        // Same order as uploadPhoto: AppConfig is updated before observers hear of success.
        getRemoteSource().updateProfile(
            success = {
                AppConfig.setUser(it)
                liveData.value = Resource.Success(it)
            },
            error = {
                liveData.value = Resource.Error(it)
            },
            accessToken = getAccessConfig().getAccessToken(),
            name = name,
            email = email,
            address = address,
            phoneNumber = telephone
        )
    }

    /**
     * The access config and loaded flag are cleared only on success; on error the session stays as
     * it was.
     */
    fun logOut(liveData: MutableLiveData<Resource<SimpleResponse>>) {
        getRemoteSource().getStatus(
            success = {
                getAccessConfig().clear()
                AppConfig.setLoaded(false)
                liveData.value = Resource.Success(it)
            },
            error = {
                liveData.value = Resource.Error(it)
            },
            accessToken = getAccessConfig().getAccessToken()
        )
    }

    fun sendMessage(
        sendMessageRequest: SendMessageRequest,
        liveData: MutableLiveData<Resource<SimpleResponse>>
    ) {
        // Unlike the other calls here, this one passes no access token.
        getRemoteSource().sendMessage(
            request = sendMessageRequest,
            success = {
                liveData.value = Resource.Success(it)
            }, error = {
                liveData.value = Resource.Error(it)
            }
        )
    }

    fun fetchFriends(
        liveData: MutableLiveData<Resource<ArrayList<Friend>>>
    ) {
        getRemoteSource().fetchFriends(
            success = {
                liveData.value = Resource.Success(it)
            }, error = {
                liveData.value = Resource.Error(it)
            },
            accessToken = getAccessConfig().getAccessToken()
        )
    }

    fun verifyExternalUser(
        externalId: String,
        sdid: String,
        load: Boolean,
        externalValidationToken: String,
        login: Boolean,
        liveData: MutableLiveData<Resource<User>>
    ) {
        // Both the user and its userId are stored before success is posted; externalId is sent as
        // sid.
        getRemoteSource().verifyExternal(
            success = {
                AppConfig.setUser(it)
                getAccessConfig().setUserId(it.userId)
                liveData.value = Resource.Success(it)
            }, error = {
                liveData.value = Resource.Error(it)
            },
            deviceId = DeviceIdProvider.getDeviceId(BaseApplication.getAppContext()),
            accessToken = getAccessConfig().getAccessToken(),
            sid = externalId,
            token = externalValidationToken,
            login = login,
            sdid = sdid,
            load = load
        )
    }

    fun fetchItems(
        temporaryLiveData: MutableLiveData<Resource<List<HistoryItem>>>
    ) {
        getRemoteSource().fetchSummaries(
            success = {
                temporaryLiveData.value = Resource.Success(it)
            }, error = {
                temporaryLiveData.value = Resource.Error(it)
            }, accessToken = getAccessConfig().getAccessToken()
        )
    }

    fun fetchBadges(
        temporaryLiveData: MutableLiveData<Resource<List<Badge>>>
    ) {
        getRemoteSource().fetchUsers(
            success = {
                temporaryLiveData.value = Resource.Success(it)
            }, error = {
                temporaryLiveData.value = Resource.Error(it)
            }, accessToken = getAccessConfig().getAccessToken()
        )
    }
}
