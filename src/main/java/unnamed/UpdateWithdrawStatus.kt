/*
 * Gson-mapped title, body and success flag; any field missing from the JSON stays null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateWithdrawStatus(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("body")
    var body: String? = null,
    @SerializedName("isSuccess")
    var isSuccess: Boolean? = null,
)
