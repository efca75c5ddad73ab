/*
 * Acts as a view model (it extends BaseViewModel) over AppStateRepository. Each member forwards
 * one call to that repository, except getMaintenanceMessage, which makes the same
 * OfferwallRepository call as ChestViewModel.getMaintenanceMessage. Members typed
 * MutableLiveData<Resource<…>> hand the repository's LiveData straight back, so observers receive
 * Loading, Error or Success from it. The wrapper names often differ from their targets, so the
 * called member decides the behavior.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class UserDataRepository : BaseViewModel<AppStateRepository>() {

    /**
     * Reads the AppStateRepository object on every access; this class keeps no state of its own.
     */
    val repository get() = AppStateRepository

    fun getRewardCount() = repository.count

    fun getChestOffers(chestIndex: Int) = repository.fetchByIndex(chestIndex)

    fun getMaintenanceMessage() = OfferwallRepository.getSimpleResponse()

    fun setNotificationsEnabled(boolean: Boolean) = repository.setFlagTwo(boolean)

    /**
     * getSubscriptions and getDailyChests both yield Resource<UserHearts>, but from loadUserHearts
     * and loadCaptchaGames respectively.
     */
    fun getSubscriptions(): MutableLiveData<Resource<UserHearts>> {
        return repository.loadUserHearts()
    }

    fun getUserId() = repository.getStringValue()

    fun isVerified() = repository.isConnected

    fun canShowAds() = repository.isAvailable

    fun resetProgress() = repository.resetState()

    fun isTabLocked(position: Int) = repository.isIndexValid(position)

    fun saveReferrer(referrerId: String) = repository.setReferrerId(referrerId)

    fun getGiveaways(): MutableLiveData<Resource<UpdateWithdrawStatus>> {
        return repository.getWithdrawStatus()
    }

    fun markInfoPopUpShown(infoPopUpTag: String) = repository.markInfoPopUpShown(infoPopUpTag)

    fun setSelectedTab(position: Int) = repository.setIndex(position)

    /**
     * The session map and id go to fetchAdSession unchanged.
     */
    fun sendAdSessionData(adSessionDataMap: Map<String, Int>, adSessionId: String): MutableLiveData<Resource<AdSessionDataResponse>> {
        return repository.fetchAdSession(adSessionDataMap, adSessionId)
    }

    fun clearCache() = repository.stopSession()

    fun setAdsEnabled(boolean: Boolean) = repository.setFlagOne(boolean)

    fun getDailyChests(): MutableLiveData<Resource<UserHearts>> {
        return repository.loadCaptchaGames()
    }

    fun setDarkMode(boolean: Boolean) = repository.setEnabled(boolean)

    fun isAdsLoaded() = repository.isLoaded

    fun uploadPhoto(photo: String) = repository.uploadPhoto(photo)

    /**
     * getDiamondCount and getCoinsCount read two separate Int states, getIntegerState and
     * getIntegerStateTwo.
     */
    fun getDiamondCount(): MutableLiveData<Resource<Int>> {
        return repository.getIntegerState()
    }

    fun getCoinsCount(): MutableLiveData<Resource<Int>> {
        return repository.getIntegerStateTwo()
    }

    fun getGiveawayRequirements(giveawayId: String): MutableLiveData<Resource<ApiResponse<SimpleResponse>>> {
        return repository.fetchGiveaway(giveawayId)
    }

    fun isSubscribed() = repository.hasPendingAction()

    fun getPromotions(): MutableLiveData<Resource<SimpleResponse>> {
        return repository.loadRectangleGames()
    }

    fun getUserByAaid(aaid: String) = repository.fetchAdvertisingInfo(aaid)

    fun getPlayerStats(): MutableLiveData<Resource<BadgeInfo>> {
        return repository.getWonBadge()
    }

    fun isOnline() = repository.isFinished()

    fun isBlocked() = repository.isReady

    fun wasInfoPopUpShown(infoPopUpTag: String) = repository.isInfoPopUpShown(infoPopUpTag)

}
