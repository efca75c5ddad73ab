/*
 * Gson-mapped credit count read from the userCredits key, defaulting to zero.
 */
package unnamed

import com.google.gson.annotations.SerializedName

open class UserCredits {
    @SerializedName("userCredits")
    var credits: Int = 0
}
