/*
 * Gson request body that sends a userId and its searchedStrings list as JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SaveSearchedStringsRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("searchedStrings") val searchedStrings: List<String>
)
