/*
 * Carries a user ID and a credit count as an immutable, Gson-mapped request body with value
 * equality and a readable string form.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ConvertCoinsToMoneyRequest
/**
 *
 * @param userId User ID
 * @param credits Credits
 */
(
        /**
         *
         * @return UserId
         */
        @SerializedName("userId")
        val userId: String,
        /**
         *
         * @return Credits
         */
        @SerializedName("credits")
        val credits: Int) {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ConvertCoinsToMoneyRequest
                && this.userId == other.userId
                && this.credits == other.credits)

    }

    // Mixes the two fields as userId's hash times 31 plus credits; ("a", 1) gives 97 * 31 + 1 =
    // 3008.
    override fun hashCode(): Int {
        return userId.hashCode() * 31 + credits
    }

    override fun toString(): String {
        return "ConvertCoinsToMoneyRequest(" +
                "userId=" + userId +
                ", credits=" + credits + ")"
    }
}
