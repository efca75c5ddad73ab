/*
 * Gson-serialized body holding a user id and a day index under matching JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClaimDailyRewardRequest (
        @SerializedName("userId")
        val userId: String,

        @SerializedName("dayIndex")
        val dayIndex: Int

)
