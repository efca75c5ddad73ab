/*
 * Wraps a single user id, which Gson writes under the key userId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PollFishSurveyRequest(
        @SerializedName("userId")
        val userId : String
)
