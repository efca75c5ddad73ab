/*
 * Gson maps the giveaway id and the two entry counts from JSON keys of the same names, next to
 * whatever UserCredits declares.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class JoinGiveawayResponse(
	@SerializedName("giveawayId") val giveawayId: String?,
	@SerializedName("currentEntries") val currentEntries: Int,
	@SerializedName("userEntries") val userEntries: Int
) : UserCredits()
