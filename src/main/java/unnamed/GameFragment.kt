/*
 * Drives the screen for one rectangle game. It starts from the view model's selected giveaway and
 * shows both players' photos. It then follows two live-data streams: one redraws the board and
 * scores during play, the other marks the game ended and, after a delay, pops the screen and shows
 * the ending. The game view reports chosen lines and board changes back through the listener
 * methods. A chosen line becomes a status request, and a board change with a new count of empty
 * positions restarts the turn countdown and moves the turn indicator. Leaving early, by back press
 * or view destruction, marks the game finished and requests its info.
 */
package unnamed

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quadalin.R
import com.quadalin.offerwall.view.customViews.RectangleGameView
import com.quadalin.shared.view.DefaultActivity

class GameFragment : BaseFragment<ChestViewModel, RectGameLayoutBinding>(), GameEventListener2 {
    override fun getViewModelClass() = ChestViewModel::class.java

    /**
     * Number of empty (0) positions at the last board change; onBoardChanged skips repeats with
     * the same count, so the countdown restarts only when the board changes.
     */
    private var zeroCount = 0
    /**
     * Once true, both history observers ignore further emissions; the entries-history observer
     * sets it before scheduling the ending.
     */
    private var gameEnded: Boolean = false
    /**
     * The single turn timer; it is cancelled on a chosen line, at game end, on the back-press exit
     * and on view destruction.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts as the selected giveaway and is replaced by each board update; it stays null when no
     * giveaway is selected.
     */
    private var game: RectangleGame? = null
    /** The ending that came while the activity's state was saved; onResume runs it. */
    private var pendingEnding: Runnable? = null
    /**
     * Index of the first 0, or -1 when there is none or no board; e.g. positions [1, 0, 0] give 1.
     */
    private fun findZeroPosition(): Int {
        return game?.positions?.indexOfFirst { it == 0 } ?: -1
    }

    fun isGameEnded() = gameEnded
    /**
     * The timer is cancelled before anything else, so a late tick cannot touch the binding. The
     * info request only happens while hasFinished is false. The back-press exit sets it to true
     * before popping, so the request is not sent a second time here. resetAll and refreshAll run
     * in every case.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
        if (game != null && game?.hasFinished == false) {
            game?.hasFinished = true
            game?.id?.let {
                viewModel.getGameInfo(it)
            }
        }
        viewModel.resetAll()
        viewModel.refreshAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no selected giveaway nothing is wired up: no listener, no observers, and game stays
        // null.
        viewModel.selectedGiveaway?.let { selectedGiveaway ->
            val rectangleGameView = binding.rectangleGameView
            viewModel.setGameType("rectangle")
            rectangleGameView.setGameListener(this)
            val item = selectedGiveaway
            game = item

            rectangleGameView.setGame(item)
            // The placeholder is hidden only when a non-empty photo URL starts loading, so a
            // missing photo keeps the placeholder.
            if (item.userOnePhoto?.isNotEmpty() == true) {
                Glide.with(binding.firstProfileImageView.context).load(item.userOnePhoto)
                    .apply(RequestOptions.circleCropTransform()).into(binding.firstProfileImageView)
                binding.firstProfilePlaceHolderImageView.visibility = View.INVISIBLE
            }
            if (item.userTwoPhoto?.isNotEmpty() == true) {
                Glide.with(binding.secondProfileImageView.context).load(item.userTwoPhoto)
                    .apply(RequestOptions.circleCropTransform()).into(binding.secondProfileImageView)
                binding.secondProfilePlaceHolderImageView.visibility = View.INVISIBLE
            }
            val currentUserSymbol = item.currentUserSymbol
            viewModel.getGiveawayHistory.observe(viewLifecycleOwner, createCallback({
                if (isGameEnded()) {
                    return@createCallback
                }
                // An update without positions leaves the current board and scores as they are.
                if (it.positions == null) {
                    return@createCallback
                }
                binding.rectangleGameView.setGame(it)
                game = it
                binding.userOneScoreTextView.text = game?.userOnePoints
                binding.userTwoScoreTextView.text = game?.userTwoPoints
            }))
            viewModel.getGiveawayEntriesHistory.observe(viewLifecycleOwner, createCallback({
                if (isGameEnded()) {
                    return@createCallback
                }
                // Setting this first makes both observers drop later emissions, so the ending is
                // scheduled only once.
                setGameEnded(true)
                binding.rectangleGameView.setGame(it)

                countDownTimer?.cancel()
                game = it
                // The 2500 ms delay lets the final board stay visible before the screen is popped
                // and the ending is shown. With the state saved no transaction may run, so the
                // ending waits for onResume.
                MainThreadPoster.postToMain(object : Runnable { override fun run() {
                    if (isStateSaved) { pendingEnding = this; return }
                    // Read before the pop, which detaches this fragment.
                    val attached = context != null
                    fragmentManager?.popBackStackImmediate()
                    // gameState is 1 only when didCurrentUserWin is true; false or null give 2.
                    val i = if (it?.didCurrentUserWin == true) {
                        1
                    } else {
                        2

                    }
                    if (game?.didCurrentUserWin == true) {
                        viewModel.claimReward()
                    }
                    viewModel.resetAll()
                    val jener = navigator
                    jener?.showGameEnding(R.id.fragmentFullScreenHolderLayout,
                        gameState = i,
                        credits = it.earnedCredits ?: 0
                    )
                    val iType = UserSession.config?.interstitialPlacementType
                    // The session refresh only runs for placement types 0 and 1, and only while
                    // the fragment was attached when the game ended.
                    if ((iType == 0 || iType == 1) && attached) {
                        MatchNavigator.getInstance()?.refreshSession()
                    }
                } }, 2500)
            }))
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared before posting, so a saved ending runs at most once per resume.
        pendingEnding?.let { pendingEnding = null; MainThreadPoster.postToMain(it, 0) }
    }

    override fun onBackPressed(): Boolean {
        if (game != null && game?.hasFinished == false) {
            showDialog(getString(R.string.leave_match_game),
                getString(R.string.stay),
                true,
                getString(R.string.exit),
                true,
                onConfirm = NoOpAction, onCancel = {
                    countDownTimer?.cancel()
                    game?.hasFinished = true
                    game?.id?.let {
                        viewModel.getGameInfo(it)
                    }
                    viewModel.resetAll()
                    val gameActivity = activity as DefaultActivity
                    gameActivity.popAllFragments()
                })
            return true
        }

        return false
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): RectGameLayoutBinding {
        return RectGameLayoutBinding.inflate(inflater, container, false)
    }

    fun setGameEnded(gameEnded: Boolean) {
        this.gameEnded = gameEnded
    }

    /**
     * The starting value is shown at once. Each tick shows whole seconds left, e.g. 9500 ms
     * remaining gives TimeUtils.format(9).
     */
    fun startCountdown(seconds: Long) {
        binding.timer2TextView.text = TimeUtils.format(seconds)
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onFinish() {
                countDownTimer?.cancel()
                // The automatic move needs the current user's turn, an added and visible fragment,
                // and a game id. It clicks the first empty position on the game view, as a tap
                // would, and skips when the board has no 0.
                if (game?.isCurrentUserTurn == true && isAdded && isVisible) {
                    game?.let { game ->
                        game.id?.let { gameId ->
                            findZeroPosition().let { zeroPosition ->
                                if (zeroPosition != -1) {
                                    requireView().findViewById<RectangleGameView>(R.id.rectangleGameView)
                                        .clickLine(zeroPosition)
                                }
                            }
                        }
                    }
                }
            }

            override fun onTick(p0: Long) {
                val formattedTime = TimeUtils.format(p0 / 1000)
                binding.timer2TextView.text = formattedTime
            }
        }
        countDownTimer?.start()
    }

    override fun onLineChosen(lineIndex: Int, gameId: String) {
        countDownTimer?.cancel()
        // Counts every entry, so this is the board size. A board of 8 positions delays the status
        // request by 1000 ms; any other size sends it at once.
        val positionCount = game?.positions?.count { it.toInt(); true } ?: 0

        if (positionCount == 8) {
            MainThreadPoster.postToMain(Runnable {
                viewModel.getGameStatus(gameId, lineIndex)
            }, 1000)
        } else {
            viewModel.getGameStatus(gameId, lineIndex)
        }
    }

    override fun onBoardChanged(isCurrentUserTurn: Boolean, positions: List<Int>) {
        // Only a change in the number of empty positions restarts the timer and moves the
        // indicators. For example, going from 5 zeros to 4 restarts it, while a repeat with 4 does
        // nothing. A first board with no zeros matches the initial 0 and is skipped.
        val zeroCount = positions.count { it == 0 }
        if (zeroCount == this.zeroCount) {
            return
        }
        this.zeroCount = zeroCount
        // Uses the game's round time in seconds, or 10 when it is missing.
        startCountdown(game?.timerForRound?.toLong() ?: 10L)
        // Symbol 1 belongs to the first indicator. When isCurrentUserTurn is true the current
        // user's indicator is shown, otherwise the opponent's.
        if (isCurrentUserTurn) {
            if (game?.currentUserSymbol == 1) {
                binding.firstTurnIndicator.animate().alpha(1f)
                binding.secondTurnIndicator.animate().alpha(0f)
            } else {
                binding.firstTurnIndicator.animate().alpha(0f)
                binding.secondTurnIndicator.animate().alpha(1f)
            }
        } else {
            if (game?.currentUserSymbol == 1) {
                binding.firstTurnIndicator.animate().alpha(0f)
                binding.secondTurnIndicator.animate().alpha(1f)
            } else {
                binding.firstTurnIndicator.animate().alpha(1f)
                binding.secondTurnIndicator.animate().alpha(0f)
            }
        }
    }

    companion object {
        fun newInstance(): GameFragment {
            return GameFragment()
        }
    }
}
