/*
 * Gson model of a named list of badges; both fields default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BadgeCategory(
    @SerializedName("categoryName")
    var categoryName: String? = null,
    @SerializedName("badges")
    var badges: List<Badge>? = null
    )
