package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply for missing keys: dayIndex 0, isClaimed (JSON isAlreadyClaimed) false.
 */
data class ChristmasReward(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("reward")
    var reward: Int? = null,

    @SerializedName("dayIndex")
    var dayIndex: Int = 0,

    @SerializedName("isAlreadyClaimed")
    var isClaimed: Boolean = false
)
