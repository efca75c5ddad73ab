/*
 * Gson request body for claiming a giveaway reward; the address property goes out under the JSON
 * key adress, and epayKin and iban may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClaimRewardRequest(
        @SerializedName("userId")
        val userId: String,
        @SerializedName("giveawayId")
        val giveawayId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("adress")
        val address: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("epayKIN") val epayKin: String?,
        @SerializedName("IBAN") val iban: String?)
