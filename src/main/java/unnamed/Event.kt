package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One withdraw request of the user (the socket's "newWithdrawRequest" sends one too). The
 * repositories name it RequestMoneyWithdrawEntity.
 */
class Event {
    @SerializedName("id")
    var id: String = ""

    /**
     * Epoch milliseconds as text.
     */
    @SerializedName("date")
    var date: String = ""

    /**
     * True (or missing) while the payment is still pending; the screens show it as pending then.
     */
    @SerializedName("isPending")
    var isPending: Boolean? = null

    @SerializedName("succeeded")
    var succeeded: Boolean = false

    @SerializedName("errorMessage")
    var errorMessage: String? = null

    @SerializedName("amountWithCurrency")
    private var amountWithCurrency: String? = null

    @SerializedName("contact")
    private var contact: String? = null

    @SerializedName("status")
    private var status: String? = null

    @SerializedName("isRevolut")
    private var isRevolut: Boolean? = null

    fun i(): String? = amountWithCurrency

    fun d(): String? = contact

    fun e(): String? = status

    fun k(): Boolean? = isRevolut
}

typealias RequestMoneyWithdrawEntity = Event
