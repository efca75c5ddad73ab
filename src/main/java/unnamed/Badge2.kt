/*
 * Holds one badge as Gson reads it, with nullable text fields and an unlock flag, and compares,
 * hashes and prints it by all four values.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class Badge {
    @SerializedName("name"       ) var name       : String?  = null
    @SerializedName("category"   ) var category   : String?  = null
    @SerializedName("image"      ) var image      : String?  = null
    /**
     * Filled from the JSON key "isUserWin", not "isUnlocked", and stays false when that key is
     * absent.
     */
    @SerializedName("isUserWin"  ) var isUnlocked : Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Badge) return false

        if (name != other.name) return false
        if (category != other.category) return false
        if (image != other.image) return false
        if (isUnlocked != other.isUnlocked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        // The flag adds 1 or 0, matching equals, which also compares it.
        result = 31 * result + (if (isUnlocked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Badge(name=$name, category=$category, image=$image, isUnlocked=$isUnlocked)"
    }
}
