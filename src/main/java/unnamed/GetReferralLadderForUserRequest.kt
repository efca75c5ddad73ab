/*
 * Gson-serialized request body holding only a userId field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GetReferralLadderForUserRequest(
    @SerializedName("userId")
    val userId: String
)
