/*
 * Gson request body carrying a single reward id under key rewardId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RewardIdRequest(
    @SerializedName("rewardId")
    val rewardId: String
)
