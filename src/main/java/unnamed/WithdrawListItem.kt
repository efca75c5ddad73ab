package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The reply of a convert or a withdraw: the new withdraw (not sent for a convert, so read it only after a withdraw) and the user's new
 * balance and coins.
 */
class WithdrawListItem(
    @SerializedName("withdrawData") val withdrawData: RequestMoneyWithdrawEntity,
    @SerializedName("userBalance") val userBalance: String,
    @SerializedName("userBalanceWithCurrency") val userBalanceWithCurrency: String,
    @SerializedName("userCredits") val userCredits: Int
)

typealias RequestSuccess = WithdrawListItem

typealias MoneyResponse = WithdrawListItem
