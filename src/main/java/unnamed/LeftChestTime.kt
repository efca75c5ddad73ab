/*
 * A Gson-mapped holder for a remaining-time string, compared by value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class LeftChestTime {

    @SerializedName("remainingTime")
    var remainingTime: String? = null

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is LeftChestTime &&
                remainingTime == other.remainingTime
    }

    override fun hashCode(): Int {
        // A null remainingTime hashes to 0, which agrees with equals, since equals treats two
        // nulls as equal.
        return remainingTime.hashCode()
    }

    override fun toString(): String {
        return "LeftChestTime(timeLeft=$remainingTime)"
    }

}
