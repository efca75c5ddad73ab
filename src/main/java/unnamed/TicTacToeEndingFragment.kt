/*
 * Shows the end screen for a tic-tac-toe, puzzle or bubbles round and offers replay or close.
 * newInstance packs the game state, game flags and credits into arguments. onViewCreated reads
 * them to choose the animation, result text, win flag and GameType, then wires both buttons,
 * registers with AdManager and PollfishSurveyManager, and may show a reward prompt. The
 * adDismissed and isStopped flags are set by button clicks and by onStop, and they control back
 * handling and the dialogs. Ad and survey callbacks later show dialogs or report the doubled
 * credits through the view model.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity

class TicTacToeEndingFragment : BaseFragment<ChestViewModel, TicTacEndingFragmentBinding>(), AdListener, CompletionCallback {
    /**
     * Set once, so if the view is created again on the same instance, the observers are still
     * added only once.
     */
    private var listenerRegistered: Boolean = false
    /**
     * Becomes true when the user closes or starts a replay. Until then, back presses go to the
     * close button, and the reward prompt is skipped once it is set.
     */
    private var adDismissed: Boolean = false
    /**
     * Set in onStop and never cleared, so after the first stop the reward prompt and the no-ads
     * dialog stay suppressed for this instance.
     */
    private var isStopped: Boolean = false
    /**
     * Defaults to true; only a gameState of 1 clears it, and the value is passed to the reward
     * prompt.
     */
    private var isNotWon: Boolean = true
    /**
     * The config value (0 if missing) is replaced in onViewCreated by the earnedCredits argument,
     * which also defaults to 0.
     */
    private var earnedCredits: Int = UserSession.config?.memoryGameCoins?:0
    private var gameType: GameType = GameType.TIK_TAK_TOE

    override fun getViewModelClass() = ChestViewModel::class.java

    /**
     * While adDismissed is false, back is consumed by simulating a close tap, which sets
     * adDismissed and pops all fragments.
     */
    override fun onBackPressed(): Boolean {
        if (adDismissed) {
            return super.onBackPressed()
        }

        binding.closeButton.performClick()

        return true
    }


    companion object {

        /**
         * These keys must match the ones read in onViewCreated. For example, newInstance(1, false,
         * true, 50) shows the win animation, sets earnedCredits to 50 and sets gameType to
         * BUBBLES_GAME.
         */
        fun newInstance(gameState: Int, isFromPuzzle: Boolean, isFromBubbleGame: Boolean, credits: Int) = TicTacToeEndingFragment().apply {
            this.arguments = Bundle().apply {
                putInt("gameState", gameState)
                putBoolean("isPuzzle", isFromPuzzle)
                putBoolean("isBubbles", isFromBubbleGame)
                putInt("earnedCredits", credits)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gameState: Int? = arguments?.getInt("gameState", 0)
        // 1 means won and 2 means lost. Any other value, including a missing argument read as 0,
        // shows the draw state.
        when(gameState) {
            1 -> {
                binding.imagePlaceHolder.setAnimation(R.raw.success_animation)
                binding.resultTextView.setText(R.string.user_won)
                isNotWon = false
            }
            2 -> {
                binding.imagePlaceHolder.setAnimation(R.raw.fail_animation)
                binding.resultTextView.setText(R.string.user_lost)
                isNotWon = true
            }
            else -> {
                binding.imagePlaceHolder.setAnimation(R.raw.draw)
                binding.resultTextView.setText(R.string.draw)
                isNotWon = true
            }
        }

        earnedCredits = arguments?.getInt("earnedCredits", 0)?:0
        val isPuzzleGame = arguments?.getBoolean("isPuzzle", false) ?: false
        val isBubblesGame = arguments?.getBoolean("isBubbles", false) ?: false
        // Puzzle wins when both flags are set; with neither flag, gameType keeps its TIK_TAK_TOE
        // default.
        if (isPuzzleGame) {
            gameType = GameType.PUZZLE_GAME
        } else if(isBubblesGame) {
            gameType = GameType.BUBBLES_GAME
        }

        binding.closeButton.setOnClickListener {
                adDismissed = true
                (activity as DefaultActivity).popAllFragments()
        }
        binding.playAgainButton.setOnClickListener {
            val user = UserSession.user

            // Replay checks the allowance for the matching game on the cached user. A null user
            // counts as not allowed and shows the MAX_GAMES dialog.
            if (isBubblesGame) {
                if (user?.canPlayMoreBubbleGames == true) {
                    navigator?.showBubblesGame(R.id.fragmentFullScreenHolderLayout, true)
                    adDismissed = true
                } else {
                    showResultDialog(RewardMessage.MAX_GAMES)
                }
            } else if (isPuzzleGame) {
                if (user?.canPlayMorePuzzleGames == true) {
                    navigator?.showPuzzleGame(R.id.fragmentFullScreenHolderLayout, true)
                    adDismissed = true
                } else {
                    showResultDialog(RewardMessage.MAX_GAMES)
                }
            } else {
                if (user?.canPlayMoreRectangleGames == true) {
                    navigateToGame()
                    adDismissed = true
                } else {
                    showResultDialog(RewardMessage.MAX_GAMES)
                }
            }

        }
        binding.imagePlaceHolder.visibility = View.VISIBLE
        binding.imagePlaceHolder.playAnimation()
        binding.imagePlaceHolder.repeatCount = 213

        if (!this.listenerRegistered) {
            // Both observers are removed in onDestroy, not in onDestroyView, which matches the
            // flag's lifetime per instance.
            AdManager.addObserver(this)
            PollfishSurveyManager.addObserver(this)
            this.listenerRegistered = true
        }

        // Shown only while the fragment is attached, not stopped and not yet left. Its callback
        // shows a pending ad or, if there is none, the no-ads message.
        if (!isStopped && isAdded && !adDismissed) {
            RewardPrompts.showRewardPrompt(isNotWon, fragmentManager, requireContext()) {
                showNoAdsDialog()
            }
        }
    }

    private fun navigateToGame() {
        navigator?.showMatchingLoader(R.id.fragmentFullScreenHolderLayout, "ticTacToe")
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): TicTacEndingFragmentBinding =
        TicTacEndingFragmentBinding.inflate(inflater, container, false)

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    private fun showNoAdsDialog() {
        // Checked again because the prompt callback can run after the fragment has been stopped or
        // detached.
        if(isStopped || !isAdded) return
        // A false result means no pending ad was shown, so the user sees the no-ads message
        // instead.
        if (!AdManager.showPendingAd()) {
            showDialog(
                getString(R.string.no_ads_available),
                getString(R.string.okay),
                false,
                cancelable = true
            )
        }
    }

    override fun onAdOpened() {
        // The current rewarded flow decides what happens. Double coins turns off further doubling
        // on the cached user, confirms and reports the credits. More lives hands off to the
        // activity's dialog. Any other flow is ignored.
        val rewardType = RewardedManager.getRewardedFlow()
        when (rewardType) {
            AdRewardType.VIDEO_FOR_DOUBLE_COINS -> {
                UserSession.user?.canWatchAdToDoubleCredits = false
                showDialog(
                    getString(R.string.successfully_watched_video_for_double_credits),
                    getString(R.string.okay),
                    false,
                    "",
                    icon = resources.getDrawable(R.drawable.ic_earn_credits_active_big),
                    cancelable = true
                )
                // Reports earnedCredits and the GameType name through the view model, observed
                // with this fragment as lifecycle owner and a non-dismissible callback whose
                // success handler is empty.
                viewModel.getGameTypeHistory(earnedCredits, gameType.toString()).observe(this@TicTacToeEndingFragment, createCallback({ }, dismissible = false))
            }

            AdRewardType.VIDEO_FOR_MORE_LIVES -> {
                (activity as? DefaultActivity)?.showVideoRewardDialog()
            }
            else -> {}
        }
    }

    override fun onAdFailedToLoad(adProvider: AdNetwork) {
    }

    override fun onAdClosed(){
    }

    override fun onAdImpression() {}

    fun onAdClicked() {}

    fun onAdShown() {}

    override fun onAdLoaded() {}

    /**
     * Removes both observers registered in onViewCreated before the superclass teardown runs.
     */
    override fun onDestroy() {
        AdManager.removeObserver(this)
        PollfishSurveyManager.removeObserver(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFailed() {}

    override fun onDismissed() {}

    /**
     * Logs POLLFISH_COMPLETED, then shows a confirmation that cannot be cancelled and whose
     * confirm action does nothing.
     */
    override fun onCompleted() {
        AnalyticsTracker.sendEvent(AnalyticsEvent.POLLFISH_COMPLETED)
        showDialog(
            getString(R.string.successful_survey),
            getString(R.string.great),
            cancelable = false,
            onConfirm = {},
            icon = context?.resources?.getDrawable(R.drawable.ic_big_check)
        )
    }

    /**
     * Removes any existing dialog with the same tag in the same transaction, so repeated taps
     * replace the dialog instead of stacking it; the transaction is added to the back stack.
     */
    private fun showResultDialog(reward: RewardMessage) {
        val ft: FragmentTransaction = childFragmentManager.beginTransaction()
        val prev: Fragment? = childFragmentManager.findFragmentByTag(TutorialFirstTimerDialog::class.java.simpleName)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val newFragment: DialogFragment = TutorialFirstTimerDialog.newInstance(reward)
        // Any exception thrown by show is swallowed, and no dialog appears.
        try {
            newFragment.show(ft, TutorialFirstTimerDialog::class.java.simpleName)
        } catch(e: Exception) {
        }
    }
}
