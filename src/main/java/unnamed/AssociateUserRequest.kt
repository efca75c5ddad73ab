/*
 * Gson request body that ties a user and device to an external id. photoUrl is sent under the key
 * "photo", and the nullable fields may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AssociateUserRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("externalId")
    val externalId: String,
    @SerializedName("photo")
    val photoUrl: String?,
    @SerializedName("isGoogleLogin")
    val isGoogleLogin: Boolean?,
    @SerializedName("externalValidationToken")
    val externalValidationToken: String?,
    @SerializedName("forceAssociate")
    val forceAssociate : Boolean,
)
