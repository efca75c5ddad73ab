/*
 * Gson request body sending the version name under the JSON key "version".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CheckVersionRequest(
    @SerializedName("version")
    val versionName: String
)
