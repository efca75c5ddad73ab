/*
 * Thin layer that passes each read and action on to the ProfileRepository object. Every property
 * is a getter, so each read makes a new call instead of returning a stored result.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class UserRepository : BaseViewModel<ProfileRepository>() {
    val api: ProfileRepository
        get() = ProfileRepository

    val countries get() = api.fetchContacts()

    val tasks get() = api.fetchUserList()

    val history get() = api.fetchAlbums()

    fun sendMessage(message: String) = api.submitMessage(message)

    fun uploadPhoto(photo: String) = api.uploadPhoto(photo)

    /**
     * This is a getter, so each read calls claimReward again instead of returning a cached
     * MutableLiveData.
     */
    val status: MutableLiveData<Resource<SimpleResponse>>
        get() = api.claimReward()

    val user: User? get() = api.getProfile()

    fun updateProfile(name: String, address: String, telephone: String, email: String) = api.updateProfile(
        name,
        address,
        telephone,
        email
    )

    /**
     * isLinking is passed before the token and saveChanges, because that is linkExternalAccount's
     * parameter order, which differs from this method's.
     */
    fun validateExternal(
        externalId: String,
        externalType: String?,
        externalValidationToken: String,
        saveChanges: Boolean,
        isLinking: Boolean
    ) = api.linkExternalAccount(externalId, externalType, isLinking, externalValidationToken, saveChanges)
}
