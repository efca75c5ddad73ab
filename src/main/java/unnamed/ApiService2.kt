/*
 * Declares the Retrofit endpoints for games, offers, referrals, chests, rewarded videos and the
 * seasonal calendar. Every method is a POST that sends its request object as the body. Each
 * returns an unexecuted Call whose reply is wrapped in ApiResponse, and nothing goes over the
 * network until the caller executes or enqueues that Call. Several endpoints share request types,
 * so one request object can feed more than one call.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService2 {

    /**
     * Starts one bubble round. The matching complete call below takes an EndGame and answers with
     * RewardStatus, and the puzzle pair follows the same pattern.
     */
    @POST("/startNewBubbleGameEstablished")
    fun startNewBubbleGame(@Body request: StartGameRequest): Call<ApiResponse<BubbleGame>>

    @POST("/completeBubbleGameEstablished ")
    fun completeBubbleGame(@Body request: EndGame): Call<ApiResponse<RewardStatus>>

    @POST("/startNewPuzzleGameEstablished")
    fun startNewPuzzleGame(@Body request: StartGameRequest): Call<ApiResponse<PuzzleGame>>

    @POST("/completePuzzleGameEstablished")
    fun completePuzzleGame(@Body request: EndGame): Call<ApiResponse<RewardStatus>>

    /**
     * Reads the current state of a rectangle game. Moves go through rectangleGameNewMove, and
     * quitting goes through userQuitRectangleGame.
     */
    @POST("/rectangleGameCurrentState")
    fun rectangleGameCurrentState(@Body request: RectGameStatusRequest): Call<ApiResponse<RectGameStatusResponse>>

    /**
     * RectangleGame is declared nullable here, so callers must handle a reply that carries no
     * game.
     */
    @POST("/rectangleGameNewMoveEstablished")
    fun rectangleGameNewMove(@Body request: TicTacNewMove): Call<ApiResponse<RectangleGame?>>

    /**
     * Shares its StartGameRequest and AdditionalOffers types with getOurOwnOfferwall.
     */
    @POST("/getAdditionalOffers")
    fun getAdditionalOffers(@Body request: StartGameRequest): Call<ApiResponse<AdditionalOffers>>

    @POST("/completeAdditionalOffer")
    fun completeAdditionalOffer(@Body request: CompleteAdditionalOfferRequest): Call<ApiResponse<RewardStatus>>

    @POST("/claimReferralReward")
    fun claimReferralReward(@Body request: ClaimReferralRewardRequest): Call<ApiResponse<SimpleResponse>>

    @POST("/getReferralLadderForUser")
    fun getReferralLadderForUser(@Body request: GetReferralLadderForUserRequest): Call<ApiResponse<UserFriendLadderResponse>>

    @POST("/userWatchRewardedVideoEstablished")
    fun userWatchRewardedVideo(
        @Body request: UserWatchedRewardedVideoRequest
    ): Call<ApiResponse<RewardStatus>>

    @POST("/claimDailyRewardEstablished")
    fun claimDailyRewardEstablished(
        @Body request: ClaimDailyRewardRequest
    ): Call<ApiResponse<RewardStatus>>

    @POST("/userQuitRectangleGameEstablished")
    fun userQuitRectangleGame(@Body request: UserQuitTicTacGame): Call<ApiResponse<SimpleResponse>>

    /**
     * startMatching and stopMatching take the same MatchingRequest, so one object can start
     * matching and later stop it.
     */
    @POST("/startMatchingEstablished")
    fun startMatching(@Body request: MatchingRequest): Call<ApiResponse<SimpleResponse>>

    @POST("/stopMatchingEstablished")
    fun stopMatching(@Body request: MatchingRequest): Call<ApiResponse<SimpleResponse>>

    /**
     * The three chest calls all take a ChestRequest. They answer with a Chest, a RewardStatus and
     * a LeftChestTime respectively.
     */
    @POST("/openChestEstablished")
    fun openChest(@Body request: ChestRequest): Call<ApiResponse<Chest>>

    @POST("/claimRewardFromChestEstablished")
    fun claimRewardFromChest(@Body request: ChestRequest): Call<ApiResponse<RewardStatus>>

    @POST("/decreaseChestTimeEstablished")
    fun decreaseChestTime(@Body request: ChestRequest): Call<ApiResponse<LeftChestTime>>

    @POST("/doublePrizeFromGame")
    fun doublePrizeFromGame(@Body request: DoublePrizeFromGameRequest): Call<ApiResponse<DoublePrizeResponse>>

    @POST("/getOurOwnOfferwall")
    fun getOurOwnOfferwall(@Body request: StartGameRequest): Call<ApiResponse<AdditionalOffers>>

    @POST("/getChristmasCalendar")
    fun getChristmasCalendar(@Body request: ChristmasCalendarRequest): Call<ApiResponse<ChristmasCalendar>>

    @POST("/getUserCreditsEstablished")
    fun getUserCreditsEstablished(@Body request: UserCreditsRequest): Call<ApiResponse<UserCredits>>

    @POST("/claimChristmasDailyReward")
    fun claimChristmasDailyReward(@Body request: ClaimChristmasDailyRewardRequest): Call<ApiResponse<RewardStatus>>

    @POST("/claimChristmasSpecialStep")
    fun claimChristmasSpecialStep(@Body request: ClaimChristmasSpecialStepRequest): Call<ApiResponse<RewardStatus>>

}
