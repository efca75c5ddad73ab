/*
 * Gson request body whose JSON keys userId and dayIndex match the Kotlin property names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClaimChristmasDailyRewardRequest(@SerializedName("userId") val userId:String, @SerializedName("dayIndex") val dayIndex: Int)
