/*
 * Withdrawal request body with the coin amount, PayPal email, PayPal phone and Revolut phone, all
 * non-null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RequestMoneyWithdrawRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("moneyRequestedInCoins") val moneyRequestedInCoins: Int,
    @SerializedName("paypalEmail") val paypalEmail: String,
    @SerializedName("paypalPhone") val paypalPhone: String,
    @SerializedName("revolutPhone") val revolutPhone: String
)
