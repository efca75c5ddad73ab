/*
 * Wraps the server's game, reward, chest, offer and referral endpoints as callback-style calls,
 * and runs a polling loop for the rectangle game. Most methods build a request, enqueue it on a
 * fresh ApiService2 proxy, and pass the reply to success or the error to failure. The rectangle
 * game methods share four fields. sendUserMove and requestStatus push game states to
 * GameSocketManager and record the current game id. scheduleHandler posts 5 second polls, and a
 * finishGame reply sets finishing so that later replies dispatch nothing until fetchGameOffers
 * succeeds again, while cancelAndFetchGame and reset remove the pending poll.
 */
package unnamed

import android.os.Handler
import android.util.Log
import java.io.IOException

/**
 * A single shared instance, so the polling state below is global to the process and every caller
 * sees the same game id and flags.
 */
object RectangleGameRepository : ApiHolder<ApiService2>() {

    /**
     * Built with the no-argument constructor, so polls run on the Looper of the thread that first
     * initialises this object; removeCallbacksAndMessages(null) on it clears every pending poll at
     * once.
     */
    private val handler = Handler()
    /**
     * True while a poll runnable is posted and has not yet run; because only scheduleHandler posts
     * and it checks this flag, at most one poll is pending at a time.
     */
    private var scheduled = false
    /**
     * Id of the rectangle game being played, read by the poll runnable when it fires; null after a
     * finish, a successful quit or reset.
     */
    private var gameId: String? = null
    /**
     * Set once a status reply carries finishGame; while true, status replies dispatch nothing and
     * a disconnected poll stops requesting. Only a successful fetchGameOffers clears it.
     */
    private var finishing = false

    /**
     * Creates the ApiService2 proxy from RetrofitClient.retrofit on every call, so each request
     * method below gets its own proxy.
     */
    fun createApi() = RetrofitClient.retrofit.create(ApiService2::class.java)

    /**
     * Sends chestId and userId as a ChestRequest to openChest and forwards the Chest reply or the
     * ApiError unchanged.
     */
    fun openChest(success: (Chest) -> Unit, failure: (ApiError) -> Unit, chestId: String, userId: String) {
        try {
            createApi().openChest(
                ChestRequest(chestId, userId)
            ).enqueue(object : ApiCallback<Chest>() {
                override fun onSuccess(res: Chest) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            // Reached only if building or enqueuing the call throws IOException; failure then gets
            // a default-constructed ApiError instead of a server error.
            failure.invoke(ApiError())
        }
    }

    /**
     * Calls getUserCreditsEstablished with the user id and returns the UserCredits reply.
     */
    fun fetchProfile(success: (UserCredits) -> Unit, failure: (ApiError) -> Unit, userId: String) {
        try {
            createApi().getUserCreditsEstablished(UserCreditsRequest(
                userId
            )).enqueue(object : ApiCallback<UserCredits>() {
                override fun onSuccess(res: UserCredits) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Calls startNewBubbleGame with a StartGameRequest for the user and hands back the BubbleGame
     * it returns.
     */
    fun fetchStats(success: (BubbleGame) -> Unit, failure: (ApiError) -> Unit, userId: String) {
        try {
            createApi().startNewBubbleGame(StartGameRequest(userId)).enqueue(object : ApiCallback<BubbleGame>() {
                override fun onSuccess(res: BubbleGame) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Calls startNewPuzzleGame with a StartGameRequest and hands back the PuzzleGame.
     */
    fun fetchRewards(success: (PuzzleGame) -> Unit, failure: (ApiError) -> Unit, userId: String) {
        try {
            createApi().startNewPuzzleGame(StartGameRequest(userId)).enqueue(object : ApiCallback<PuzzleGame>() {
                override fun onSuccess(res: PuzzleGame) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Sends the user id to userWatchRewardedVideo and returns the RewardStatus reply.
     */
    fun fetchBalance(success: (RewardStatus) -> Unit, failure: (ApiError) -> Unit, userId: String) {
        try {
            createApi().userWatchRewardedVideo(UserWatchedRewardedVideoRequest(
                userId
            )).enqueue(object : ApiCallback<RewardStatus>() {
                override fun onSuccess(res: RewardStatus) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Sends EndGame(userId, gameId, amount) to completeBubbleGame; the Boolean is passed through
     * in third position and the RewardStatus goes to success.
     */
    fun startGame(success: (RewardStatus) -> Unit, failure: (ApiError) -> Unit, userId: String, gameId: String, amount: Boolean) {
        try {
            createApi().completeBubbleGame(EndGame(
                userId, gameId, amount
            )).enqueue(object : ApiCallback<RewardStatus>() {
                override fun onSuccess(res: RewardStatus) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Sends userId and the Int argument as a ClaimChristmasDailyRewardRequest to
     * claimChristmasDailyReward.
     */
    fun requestReward(success: (RewardStatus) -> Unit, failure: (ApiError) -> Unit, userId: String, email: Int) {
        try {
            createApi().claimChristmasDailyReward(ClaimChristmasDailyRewardRequest(
                userId, email
            )).enqueue(object : ApiCallback<RewardStatus>() {
                override fun onSuccess(res: RewardStatus) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Sends userId and offerId to completeAdditionalOffer and returns the RewardStatus.
     */
    fun requestOffer(success: (RewardStatus) -> Unit, failure: (ApiError) -> Unit, userId: String, offerId: String) {
        try {
            createApi().completeAdditionalOffer(CompleteAdditionalOfferRequest(
                userId, offerId
            )).enqueue(object : ApiCallback<RewardStatus>() {
                override fun onSuccess(res: RewardStatus) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Asks rectangleGameCurrentState for the state of offerId's game; errors are only logged and
     * there is no failure callback.
     */
    fun requestStatus(userId: String, offerId: String?, fromHandler: Boolean = false) {

        // With fromHandler true the next poll is posted before the request, so the 5 second loop
        // continues even if this request fails; other callers pass false and get a single request.
        if(fromHandler) {
            scheduleHandler(userId, offerId)
        }

        Log.wtf("RECTS", "Calling status request")

        try {
            createApi().rectangleGameCurrentState(RectGameStatusRequest(
                userId, offerId
            )).enqueue(object : ApiCallback<RectGameStatusResponse>() {
                override fun onSuccess(res: RectGameStatusResponse) {
                    Log.wtf("RECTS", "Calling status request success $res")
                    // Overwritten on every successful reply, with null when newMoveGame is absent,
                    // and before the finishing check, so even a reply after finishing changes the
                    // id the next poll uses.
                    gameId = res.newMoveGame?.id
                    // Once finishing is set, replies still update gameId but push nothing to
                    // GameSocketManager.
                    if(!finishing) {
                        res.newMoveGame?.let {
                            Log.wtf("RECTS", "Calling status request updating move")
                            GameSocketManager.dispatchRectangleGame(it)
                        }

                        // When one reply carries both parts, the move is dispatched first and then
                        // the finish is handled.
                        res.finishGame?.let {
                            Log.wtf("RECTS", "Calling status request on finish")
                            GameSocketManager.handleLoginData(it)
                            // Ends the loop: finishing blocks later dispatches, gameId is cleared,
                            // the pending runnable is removed, and scheduled is reset so a later
                            // scheduleHandler can post again.
                            finishing = true
                            gameId = null
                            Log.wtf("RECTS", "Stopping callbacks to handler finish game")
                            handler.removeCallbacksAndMessages(null)
                            scheduled = false
                        }
                    }
                }

                // Only logs; if the request came from the poll loop the next poll is already
                // posted, otherwise nothing retries.
                override fun onError(er: ApiError) {
                    Log.wtf("RECTS", "Calling status request fail")
                }
            })
        } catch (e: IOException) {}
    }

    /**
     * Posts the move value newGange for gameId to rectangleGameNewMove, then keeps the status loop
     * going based on the returned board.
     */
    fun sendUserMove(success: (SimpleResponse) -> Unit, failure: (ApiError) -> Unit, userId: String, gameId: String, newGange: Int) {
        // Recorded before the request so a poll firing while the move is in flight already targets
        // this game.
        this.gameId = gameId
        try {
            createApi().rectangleGameNewMove(
                TicTacNewMove(
                    gameId, newGange, userId
                )).enqueue(object : ApiCallback<RectangleGame?>() {
                override fun onSuccess(res: RectangleGame?) {
                    // success gets a new SimpleResponse, not the returned RectangleGame, and runs
                    // before the game is dispatched.
                    success(SimpleResponse())

                    Log.wtf("RECTS", "after move data ${res?.isCurrentUserTurn}")

                    // Passed on even when the reply body is null.
                    GameSocketManager.dispatchRectangleGame(res)

                    // Makes later polls follow the id the server reports, or no game at all when
                    // the body is null.
                    RectangleGameRepository.gameId = res?.id

                    // A reply without positions, or without a body, triggers one immediate status
                    // request that does not reschedule; a board with positions waits for a poll
                    // instead. Example: a move at t=0 returning positions posts a poll for t=5s;
                    // if the socket is then disconnected, status is requested and the next poll is
                    // posted for t=10s.
                    if(res?.positions == null) {
                        requestStatus(userId, gameId)
                    } else {
                        scheduleHandler(userId, gameId)
                    }
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Fetches the user's additional offers via getAdditionalOffers.
     */
    fun fetchStatus(success: (AdditionalOffers) -> Unit, failure: (ApiError) -> Unit, userId: String) {
        try {
            createApi().getAdditionalOffers(StartGameRequest(
                userId
            )).enqueue(object : ApiCallback<AdditionalOffers>() {
                override fun onSuccess(res: AdditionalOffers) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Calls startMatching for userId and gameType.
     */
    fun fetchGameOffers(success: (SimpleResponse) -> Unit, failure: (ApiError) -> Unit, userId: String, gameType: String) {
        try {
            createApi().startMatching(MatchingRequest(
                userId, gameType
            )).enqueue(object : ApiCallback<SimpleResponse>() {
                override fun onSuccess(res: SimpleResponse) {
                    success(res)
                    // Runs after the caller's callback; clearing finishing is what lets status
                    // replies dispatch moves and finishes again after a game ended.
                    finishing = false
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Calls doublePrizeFromGame; the request takes userId, currency, gameType in that order, while
     * this method takes currency first.
     */
    fun fetchGameList(success: (DoublePrizeResponse) -> Unit, failure: (ApiError) -> Unit, currency: Int, gameType: String, userId: String) {
        try {
            createApi().doublePrizeFromGame(DoublePrizeFromGameRequest(
                userId, currency, gameType
            )).enqueue(object : ApiCallback<DoublePrizeResponse>() {
                override fun onSuccess(res: DoublePrizeResponse) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Quits the rectangle game and, on success, makes one status request for the quit game.
     */
    fun cancelAndFetchGame(success: (SimpleResponse) -> Unit, failure: (ApiError) -> Unit, userId: String, gameId: String) {
        // Polling stops before the quit request is sent, so no poll fires while it is in flight.
        handler.removeCallbacksAndMessages(null)
        scheduled = false
        try {
            createApi().userQuitRectangleGame(UserQuitTicTacGame(
                userId, gameId
            )).enqueue(object : ApiCallback<SimpleResponse>() {
                override fun onSuccess(res: SimpleResponse) {
                    success(res)
                    // Cleared after success runs; the following requestStatus has fromHandler
                    // false, so it does not restart polling, though its reply may set gameId
                    // again.
                    RectangleGameRepository.gameId = null
                    requestStatus(userId, gameId)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Calls stopMatching with the same MatchingRequest shape as fetchGameOffers, but leaves
     * finishing untouched.
     */
    fun fetchGameScores(success: (SimpleResponse) -> Unit, failure: (ApiError) -> Unit, userId: String, gameType: String) {
        try {
            createApi().stopMatching(MatchingRequest(
                userId, gameType
            )).enqueue(object : ApiCallback<SimpleResponse>() {
                override fun onSuccess(res: SimpleResponse) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Sends userId and em to claimChristmasSpecialStep and returns the RewardStatus.
     */
    fun submitScore(success: (RewardStatus) -> Unit, failure: (ApiError) -> Unit, userId: String, em: Int) {
        try {
            createApi().claimChristmasSpecialStep(ClaimChristmasSpecialStepRequest(
                userId, em
            )).enqueue(object : ApiCallback<RewardStatus>() {
                override fun onSuccess(res: RewardStatus) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Fetches the ChristmasCalendar for the user.
     */
    fun fetchHistory(success: (ChristmasCalendar) -> Unit, failure: (ApiError) -> Unit, userId: String) {
        try {
            createApi().getChristmasCalendar(ChristmasCalendarRequest(
                userId
            )).enqueue(object : ApiCallback<ChristmasCalendar>() {
                override fun onSuccess(res: ChristmasCalendar) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Fetches getOurOwnOfferwall using the same StartGameRequest and AdditionalOffers types as
     * fetchStatus.
     */
    fun fetchSummary(success: (AdditionalOffers) -> Unit, failure: (ApiError) -> Unit, userId: String) {
        try {
            createApi().getOurOwnOfferwall(StartGameRequest(
                userId
            )).enqueue(object : ApiCallback<AdditionalOffers>() {
                override fun onSuccess(res: AdditionalOffers) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (e: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Sends userId and step to claimReferralReward; success gets the SimpleResponse.
     */
    fun fetchPage(success: (SimpleResponse) -> Unit, failure: (ApiError) -> Unit, userId: String, step: Int) {
        try {
            createApi().claimReferralReward(
                ClaimReferralRewardRequest(
                    userId, step
                )
            ).enqueue(object : ApiCallback<SimpleResponse>() {
                override fun onSuccess(res: SimpleResponse) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (ie: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Fetches the user's referral ladder via getReferralLadderForUser.
     */
    fun fetchLeaderboard(success: (UserFriendLadderResponse) -> Unit, failure: (ApiError) -> Unit, userId: String) {
        try {
            createApi().getReferralLadderForUser(
                GetReferralLadderForUserRequest(
                    userId
                )
            ).enqueue(object : ApiCallback<UserFriendLadderResponse>() {
                override fun onSuccess(res: UserFriendLadderResponse) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (ie: IOException) {
            failure.invoke(ApiError())
        }
    }

    // Polls the game status after 5 seconds unless a poll is already pending
    fun scheduleHandler(me: String, offerId: String?) {
        Log.wtf("RECTS", "scheduling handler before check")
        // Keeps calls from moves, status requests and the runnable itself from stacking up more
        // than one pending poll.
        if(scheduled) return
        Log.wtf("RECTS", "scheduling handler after check")
        // The runnable reads the gameId field when it fires, not the offerId passed here, so a
        // move or status reply within those 5 seconds changes which game is polled.
        handler.postDelayed(object : Runnable {
            override fun run() {
                Log.wtf("RECTS", "handler executing")
                // Cleared first so the scheduleHandler calls below pass the guard.
                scheduled = false
                // Requests status only while GameSocketManager reports no connection; with a live
                // socket it re-posts itself without checking finishing.
                if(!GameSocketManager.isConnected()) {
                    if(!finishing) {
                        Log.wtf("RECTS", "handler starting")
                        // fromHandler true makes requestStatus post the next poll; when finishing
                        // is set this call is skipped and nothing is re-posted, so the loop ends.
                        requestStatus(me, gameId, true)
                    }
                } else {
                    Log.wtf("RECTS", "handler skipping start and scheduling again")
                    scheduleHandler(me, gameId)
                }
                // Runs on every firing, whichever branch was taken.
                GameSocketManager.setPaused(false)
            }
        }, 5000)
        // Stays set until the runnable fires or a stop clears it along with the pending callbacks.
        scheduled = true
    }

    /**
     * Sends userId and daySelected to claimDailyRewardEstablished.
     */
    fun claimDailyReward(success: (RewardStatus) -> Unit, failure: (ApiError) -> Unit, userId: String, daySelected: Int) {
        try {
            createApi().claimDailyRewardEstablished(
                ClaimDailyRewardRequest(
                    userId, daySelected
                )
            ).enqueue(object : ApiCallback<RewardStatus>() {
                override fun onSuccess(res: RewardStatus) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (ie: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Sends EndGame(userId, gameId, message) to completePuzzleGame and returns the RewardStatus.
     */
    fun postGameStatus(success: (RewardStatus) -> Unit, failure: (ApiError) -> Unit, userId: String, gameId: String, message: Boolean) {
        try {
            createApi().completePuzzleGame(
                EndGame(
                    userId, gameId, message
                )
            ).enqueue(object : ApiCallback<RewardStatus>() {
                override fun onSuccess(res: RewardStatus) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (ie: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Calls decreaseChestTime for the chest and returns the LeftChestTime reply.
     */
    fun openChestDetails(success: (LeftChestTime) -> Unit, failure: (ApiError) -> Unit, chestId: String, userId: String) {
        try {
            createApi().decreaseChestTime(
                ChestRequest(
                    chestId, userId
                )
            ).enqueue(object : ApiCallback<LeftChestTime>() {
                override fun onSuccess(res: LeftChestTime) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (ie: IOException) {
            failure.invoke(ApiError())
        }
    }

    /**
     * Calls claimRewardFromChest with the same ChestRequest shape and returns the RewardStatus.
     */
    fun claimChest(success: (RewardStatus) -> Unit, failure: (ApiError) -> Unit, chestId: String, userId: String) {
        try {
            createApi().claimRewardFromChest(
                ChestRequest(
                    chestId, userId
                )
            ).enqueue(object : ApiCallback<RewardStatus>() {
                override fun onSuccess(res: RewardStatus) {
                    success(res)
                }

                override fun onError(er: ApiError) {
                    failure(er)
                }
            })
        } catch (ie: IOException) {
            failure.invoke(ApiError())

        }
    }

    /**
     * Removes any pending poll and forgets the game id; finishing keeps its value, so after a
     * finish, status replies stay blocked until fetchGameOffers succeeds.
     */
    fun reset() {
        handler.removeCallbacksAndMessages(null)
        scheduled = false
        gameId = null
    }
}
