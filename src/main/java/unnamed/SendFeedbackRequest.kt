/*
 * Feedback request body with one message, sent by Gson as "message". Equality, hashing and
 * toString depend only on that text.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SendFeedbackRequest (
    @SerializedName("message") val message: String
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendFeedbackRequest) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "SendFeedbackRequest(message=$message)"

}
