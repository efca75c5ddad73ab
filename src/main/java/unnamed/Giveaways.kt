package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The giveaway list: the running giveaways and the finished ones.
 */
class Giveaways(
    @SerializedName("current") val current: List<Giveaway> = emptyList(),
    @SerializedName("finished") val finished: List<Giveaway> = emptyList()
)
