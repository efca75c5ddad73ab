/*
 * Wraps RemoteSource profile calls so each result lands in a MutableLiveData the caller supplies:
 * success puts Resource.Success there, failure puts Resource.Error. Calls that need a user id read
 * it from SharedInstanceHolder through getAccessConfig when the call starts, and calls that return
 * a user also store it in UserSession. Nothing is returned directly, so callers must observe the
 * LiveData they pass in.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.quadalin.base.application.BaseApplication

object ProfileRepository2 : BaseRepository() {

    fun getAccessConfig(): UserPreferences {
        return SharedInstanceHolder
    }

    fun getCurrentUser(): User? {
        return UserSession.user
    }

    fun getRemoteSource(): RemoteSource {
        return RemoteSource
    }

    fun uploadPhoto(
        photo: String,
        liveData: MutableLiveData<Resource<User>>
    ) {
        // value is set directly, which LiveData allows only on the main thread, so these callbacks
        // are expected to run there; UserSession is updated first, so observers already find the
        // new user in the session.
        getRemoteSource().updatePhoto(
            success = {
                UserSession.setUser(it)
                liveData.value = Resource.Success(it)
            },
            failure = {
                liveData.value = Resource.Error(it)
            },
            userId = getAccessConfig().getUserId(),
            photo = photo
        )
    }

    fun updateProfile(
        name: String, telephone: String, address: String, email: String,
        liveData: MutableLiveData<Resource<User>>
    ) {
        getRemoteSource().updateProfile(
            success = {
                UserSession.setUser(it)
                liveData.value = Resource.Success(it)
            },
            failure = {
                liveData.value = Resource.Error(it)
            },
            userId = getAccessConfig().getUserId(),
            name = name,
            email = email,
            address = address,
            telephone = telephone
        )
    }

    fun logOut(liveData: MutableLiveData<Resource<SimpleResponse>>) {
        // Logout goes through getStatus; only on success are the stored preferences cleared and
        // the session marked not loaded, so a failed call leaves local state untouched.
        getRemoteSource().getStatus(
            success = {
                getAccessConfig().clearAll()
                UserSession.setLoaded(false)
                liveData.value = Resource.Success(it)
            },
            failure = {
                liveData.value = Resource.Error(it)
            },
            userId = getAccessConfig().getUserId()
        )
    }

    fun sendMessage(
        sendMessageRequest: SendFeedbackRequest,
        liveData: MutableLiveData<Resource<SimpleResponse>>
    ) {
        getRemoteSource().sendMessage(
            sendMessageRequest = sendMessageRequest,
            success = {
                liveData.value = Resource.Success(it)
            }, failure = {
                liveData.value = Resource.Error(it)
            }
        )
    }

    fun fetchFriends(
        liveData: MutableLiveData<Resource<ArrayList<UserReferral>>>
    ) {
        getRemoteSource().fetchFriends(
            success = {
                liveData.value = Resource.Success(it)
            }, failure = {
                liveData.value = Resource.Error(it)
            },
            userId = getAccessConfig().getUserId()
        )
    }

    fun verifyExternalUser(
        externalId: String,
        sdid: String?,
        load: Boolean,
        externalValidationToken: String,
        login: Boolean,
        liveData: MutableLiveData<Resource<User>>
    ) {
        // The userId sent is the stored one read when the call starts; on success it is replaced
        // by the id from the response, which must not be null since !! throws. Parameters are
        // renamed on the way: login becomes externalFlag, load becomes validationFlag and sdid
        // becomes externalInstanceId.
        getRemoteSource().verifyExternal(
            success = {
                UserSession.setUser(it)
                getAccessConfig().setUserId(it.userId!!)
                liveData.value = Resource.Success(it)
            }, failure = {
                liveData.value = Resource.Error(it)
            },
            deviceId = DeviceIdProvider.getDeviceId(BaseApplication.getAppContext()),
            userId = getAccessConfig().getUserId(),
            externalId = externalId,
            externalValidationToken = externalValidationToken,
            externalFlag = login,
            externalInstanceId = sdid,
            validationFlag = load
        )
    }

    fun fetchItems(
        temporaryLiveData: MutableLiveData<Resource<List<FeedNotification>>>
    ) {
        // fetchItems maps to the remote fetchSummaries call and delivers a FeedNotification list.
        getRemoteSource().fetchSummaries(
            success = {
                temporaryLiveData.value = Resource.Success(it)
            }, failure = {
                temporaryLiveData.value = Resource.Error(it)
            }, userId = getAccessConfig().getUserId()
        )
    }

    fun fetchBadges(
        temporaryLiveData: MutableLiveData<Resource<List<BadgeCategory>>>
    ) {
        // fetchBadges maps to the remote fetchUsers call, yet its result is a list of
        // BadgeCategory.
        getRemoteSource().fetchUsers(
            success = {
                temporaryLiveData.value = Resource.Success(it)
            }, failure = {
                temporaryLiveData.value = Resource.Error(it)
            }, userId = getAccessConfig().getUserId()
        )
    }
}
