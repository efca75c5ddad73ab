/*
 * Gson-mapped calendar day with an index, name, credit amount, claimed, alert and ready flags, and
 * an optional Christmas flag; each property maps to a same-named JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CalendarDay(
    @SerializedName("dayIndex")
    var dayIndex: Int,
    @SerializedName("name")
    var name: String?,
    @SerializedName("credits")
    var credits: Int,
    @SerializedName("isAlreadyClaimed")
    var isAlreadyClaimed: Boolean,
    @SerializedName("isNextAlert")
    var isNextAlert: Boolean,
    @SerializedName("isReadyToGet")
    var isReadyToGet: Boolean,
    @SerializedName("isChristmasDay")
    var isChristmasDay: Boolean? = null
)
