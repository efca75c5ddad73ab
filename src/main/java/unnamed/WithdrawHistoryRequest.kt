/*
 * Gson request for a user's withdrawal history, which toString labels GetWithdrawHistoryRequest.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WithdrawHistoryRequest(
        @SerializedName("userId")
        val userId:String
) {
    override fun toString(): String {
        return "GetWithdrawHistoryRequest(userId=$userId)"
    }
}
