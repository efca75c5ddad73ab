/*
 * A request body serialized by Gson with one userId field; equality, hashing and the text form all
 * depend only on userId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class GetUserNotificationsRequest(@SerializedName("userId") val userId: String) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is GetUserNotificationsRequest &&
                userId == other.userId

    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

    override fun toString(): String {
        return "GetUserNotificationsRequest(userId=$userId)"
    }
}
