/*
 * Gson-serialized request body pairing a user id string with a photo string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UploadUserPhotoRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("photo")
    val photo: String
)
