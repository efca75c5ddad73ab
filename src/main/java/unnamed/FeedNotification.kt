/*
 * Holds one feed notification as Gson reads it, with nullable text fields and an isNew flag.
 * Equality, hashing and toString cover all eight properties, so notifications compare by content
 * rather than by identity.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class FeedNotification {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("body")
    var body: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("notificationType")
    var notificationType: String? = null

    /**
     * Read from the JSON key "id".
     */
    @SerializedName("id")
    var notificationId: String? = null

    @SerializedName("image")
    var image: String? = null

    /**
     * Read from the JSON key "deeplinkType", so code reading giveawayDetails gets that value.
     */
    @SerializedName("deeplinkType")
    var giveawayDetails: String? = null

    /**
     * Stays false when the JSON has no "isNew" key.
     */
    @SerializedName("isNew")
    var isNew: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedNotification) return false

        if (title != other.title) return false
        if (body != other.body) return false
        if (date != other.date) return false
        if (notificationType != other.notificationType) return false
        if (notificationId != other.notificationId) return false
        if (image != other.image) return false
        if (giveawayDetails != other.giveawayDetails) return false
        if (isNew != other.isNew) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0 and each non-null field its own hash, folded in order with
        // multiplier 31, so equal objects always get equal hashes and field order matters.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (notificationType?.hashCode() ?: 0)
        result = 31 * result + (notificationId?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (giveawayDetails?.hashCode() ?: 0)
        result = 31 * result + (if (isNew) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FeedNotification(title=$title, body=$body, date=$date, notificationType=$notificationType, notificationId=$notificationId, image=$image, giveawayDetails=$giveawayDetails, isNew=$isNew)"
    }
}
