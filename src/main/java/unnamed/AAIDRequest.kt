/*
 * Pairs an advertising identifier with a user identifier for Gson serialization under the keys
 * shown. Equality and hashing use both strings, so two requests with the same pair are equal and
 * hash alike.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class AAIDRequest(
    @SerializedName("advertismentId")
    val advertismentId: String,
    @SerializedName("userId")
    val userId: String
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AAIDRequest) return false

        if (advertismentId != other.advertismentId) return false
        if (userId != other.userId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = advertismentId.hashCode()
        result = 31 * result + userId.hashCode()

        return result
    }

    override fun toString(): String {
        return "AAIDRequest(advertismentId=$advertismentId, userId=$userId)"
    }
}
