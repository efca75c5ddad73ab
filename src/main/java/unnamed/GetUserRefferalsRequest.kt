/*
 * Gson request body carrying only the user id under key userId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GetUserRefferalsRequest(@SerializedName("userId") val userId: String)
