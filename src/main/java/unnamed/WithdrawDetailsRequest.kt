/*
 * Carries one withdraw id, which Gson serializes under the key withdrawId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WithdrawDetailsRequest(
    @SerializedName("withdrawId")
    val withdrawId: String
)
