/*
 * Server reward state read by Gson and extending UserCredits. Each property is bound to the JSON
 * key in its @SerializedName. Nullable properties stay null when the key is absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The key for canWatchMorePollfishSurveys is spelled differently from the property, and the
 * annotation string is what must match the payload. The var counts and canWatchVideoForHeart can
 * be changed after parsing. The heart times stay unparsed strings.
 */
open class RewardStatus (
    @SerializedName("earnCredits") val earnCredits: Int,
    @SerializedName("chest") val chest: Chest? = null,
    @SerializedName("needToWatchVideoToPlay") val needToWatchVideoToPlay: Boolean? = null,
    @SerializedName("canPlayMorePuzzleGames") val canPlayMorePuzzleGames: Boolean? = null,
    @SerializedName("canPlayMoreBubbleGames") val canPlayMoreBubbleGames: Boolean? = null,
    @SerializedName("canWatchMoreVideos") val canWatchMoreVideos: Boolean? = null,
    @SerializedName("canWatchMoreVideosAppBrain") val canWatchMoreVideosAppBrain: Boolean? = null,
    @SerializedName("canWatchMorePollfishSuryveys") val canWatchMorePollfishSurveys: Boolean? = null,
    @SerializedName("numberOfAvailableAds") val numberOfAvailableAds: Int? = null,
    @SerializedName("numberOfAvailablePuzzleGames") var numberOfAvailablePuzzleGames: Int? = null,
    @SerializedName("numberOfAvailablePuzzleGamesMax") var numberOfAvailablePuzzleGamesMax: Int? = null,
    @SerializedName("numberOfAvailableBubbleGames") var numberOfAvailableBubbleGames: Int? = null,
    @SerializedName("numberOfAvailableBubbleGamesMax") var numberOfAvailableBubbleGamesMax: Int? = null,
    @SerializedName("canWatchAdToDoubleCredits") val canWatchAdToDoubleCredits: Boolean? = null,
    @SerializedName("canWatchVideoForHeart") var canWatchVideoForHeart: Boolean? = null,
    @SerializedName("needToLoadRewardedVideo") val needToLoadRewardedVideo: Boolean? = null,
    @SerializedName("timeToMaxHearts") val timeToMaxHearts: String? = null,
    @SerializedName("timeLeftToNextHeart") val timeLeftToNextHeart: String? = null,
) : UserCredits()
