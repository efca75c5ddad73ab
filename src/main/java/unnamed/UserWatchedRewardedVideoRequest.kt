/*
 * Gson request body that sends the user id under the JSON key userId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserWatchedRewardedVideoRequest(@SerializedName("userId")
                                           val userId: String)
