/*
 * Request body that Gson serialises to a single userId field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChristmasCalendarRequest(
    @SerializedName("userId")val userId: String
)
