package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The Christmas calendar (/getChristmasCalendar): the progress, today's day index, one reward per
 * day and the special prizes reached by progress.
 */
data class ChristmasCalendar(
    @SerializedName("currentProgress")
    var currentProgress: Int = 0,

    @SerializedName("currentDay")
    var currentDay: Int = 0,

    @SerializedName("rewardImageUrl")
    var rewardImageUrl: String? = null,

    @SerializedName("christmasRewards")
    var christmasRewards: List<ChristmasReward> = emptyList(),

    @SerializedName("specialPrizesAtProgress")
    var specialPrizesAtProgress: List<ChristmasReward> = emptyList()
)
