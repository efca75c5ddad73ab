/*
 * Gson body that pairs a user ID with a photo string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NewPhotoFromFacebookRequest(
    @SerializedName("userId")
    val userId: String,

    @SerializedName("photo")
    val photo: String
)
