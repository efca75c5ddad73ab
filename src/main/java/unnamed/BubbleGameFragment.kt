/*
 * Runs a timed balloon-tapping game whose rules (target count, time limit, bomb odds, speeds,
 * starting balloon count) come from the BubbleGame that viewModel.chestList emits. Each emission
 * sets up the round: screen metrics and the Random, a paced chain of async inflations that add
 * balloons to the root layout, and a one-second CountDownTimer. Each balloon is reused: when its
 * float ends or it is tapped, placeBubble rolls a new bomb or plain state and colour and starts a
 * new float. All callbacks share points, gameOver, isFinished and timer, and every ending path
 * reports the result through openGameChest before showing the game ending.
 */
package unnamed

import android.animation.Animator
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity

import java.util.Random

class BubbleGameFragment : BaseFragment<ChestViewModel, BubbleFragmentBinding>(),
    AdListener {
    override fun getViewModelClass(): Class<ChestViewModel> {
        return ChestViewModel::class.java
    }

    /**
     * The ad callbacks have empty bodies, so ad events do not affect the round.
     */
    override fun onAdImpression() {}

    override fun onAdLoaded() {}

    override fun onAdOpened() {}

    override fun onAdClosed() {}

    override fun onAdFailedToLoad(adProvider: AdNetwork) {}

    /**
     * Screen size in pixels, set by initScreenMetrics and read by randomizePosition; both stay 0
     * until config arrives.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0


    /**
     * Balloons are added here after each float ends; the set holds each view once, however often
     * it is re-added.
     */
    private val bubbleViews = LinkedHashSet<View>()
    /**
     * Counts inflation requests from spawnBubbles and is compared against initialBubbleCount; it
     * is never reset.
     */
    private var spawnCount = 0
    /**
     * Becomes true once a chest result comes back; while it is true, onViewCreated skips setup and
     * onBackPressed lets back through.
     */
    private var isFinished =
        false
    /**
     * Created in initScreenMetrics, so placeBubble and randomizePosition must not run before the
     * first config emission.
     */
    private lateinit var random: Random
    /**
     * Set by a bomb tap or a winning tap; it stops new balloons being attached and stops point
     * changes.
     */
    private var gameOver = false

    private var timer: CountDownTimer? = null
    private var config: BubbleGame? = null
    /**
     * Can go below zero, because escaped plain balloons subtract a point: two taps and then three
     * escapes give -1.
     */
    private var points = 0
    /**
     * Cancelling the timer stops onFinish from showing a result dialog after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        viewModel.refreshAll()
    }

    /**
     * Reads the default display's pixel size through the host activity and creates the Random
     * together with it, so both are ready before the first balloon is placed.
     */
    private fun initScreenMetrics() {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        screenHeight = metrics.heightPixels
        screenWidth = metrics.widthPixels
        random = Random()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isFinished) {

            // Every emission reruns the whole setup. A later one inflates at least one more
            // balloon, because spawnBubbles inflates before it checks the count, and it starts a
            // new timer.
            viewModel.chestList.observe(viewLifecycleOwner, createCallback({
                config = it
                viewModel.setGameType("bubbles")
                initScreenMetrics()
                // Without a context no balloons are spawned, but the timer still runs.
                val bubbleInflater = context?.let { it1 ->
                    AsyncLayoutInflater(
                        it1
                    )
                }
                // Newly inflated balloons reach placeBubble with recycle false, so they are
                // attached to the root.
                val inflateListener = object : AsyncLayoutInflater.OnInflateFinishedListener {
                    override fun onInflateFinished(v: View, i: Int, group: ViewGroup?) {
                        placeBubble(v as ConstraintLayout, false)
                    }
                }
                if (bubbleInflater != null) {
                    spawnBubbles(inflateListener, bubbleInflater)
                }
                // Shows the starting progress, for example "0/20" when leastBubbleCount is 20.
                binding.pointsCounterView.text = 0.toString() + '/' + it.leastBubbleCount
                // With secondsTimer 30 this counts down 30000 ms and ticks once per second.
                object : CountDownTimer((it.secondsTimer * 1000).toLong(), 1000) {
                    override fun onFinish() {
                        timer?.cancel()
                        // Results are shown only while the fragment is added and visible. Bomb and
                        // winning taps cancel the timer, so this path is reached only when time
                        // actually runs out.
                        if (isAdded && isVisible) {
                            if (points >= it.leastBubbleCount) {
                                // The win message is formatted with the bubble-game coin amount
                                // from UserSession, or 0 when no config is present.
                                showDialog(
                                    String.format(getString(R.string.math_game_won), UserSession.config?.bubbleGameCoins ?: 0),
                                    getString(R.string.great),
                                    cancelable = false,
                                    onConfirm = {
                                        viewModel.openGameChest(true, config?.gameId ?: "")
                                            .observe(
                                                viewLifecycleOwner, createCallback({
                                                    // Win paths pass 1 to showGameEnding, loss paths
                                                    // pass 2, and both pass along the earned credits.
                                                    navigator
                                                        ?.showGameEnding(
                                                            R.id.fragmentFullScreenHolderLayout,
                                                            1,
                                                            true,
                                                            false,
                                                            true,
                                                            it.earnCredits
                                                        )
                                                    // The session is refreshed only when
                                                    // interstitialPlacementType is 0 or 1 and a context
                                                    // exists.
                                                    if (UserSession.config?.interstitialPlacementType == 0 || UserSession.config?.interstitialPlacementType == 1) {
                                                        context?.let {
                                                            MatchNavigator.getInstance()?.refreshSession()
                                                        }
                                                    }
                                                    isFinished = true
                                                })
                                            )
                                    },
                                    icon = context?.resources?.getDrawable(R.drawable.ic_big_check)
                                )
                            } else {
                                showDialog(
                                    getString(R.string.math_game_no_time),
                                    getString(R.string.Back),
                                    cancelable = false,
                                    onConfirm = {
                                        viewModel.openGameChest(false, config?.gameId ?: "")
                                            .observe(
                                                viewLifecycleOwner,
                                                createCallback({
                                                    navigator?.showGameEnding(
                                                        R.id.fragmentFullScreenHolderLayout,
                                                        2,
                                                        true,
                                                        false,
                                                        true,
                                                        it.earnCredits
                                                    )
                                                    isFinished = true

                                                })
                                            )
                                    },
                                    icon = context?.resources?.getDrawable(R.drawable.ic_big_x)
                                )
                            }
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Drops the leading "mm:" part of the formatted time
                        binding.timerPostTextView.text =
                            TimeUtils.format(millisUntilFinished / 1000).removeRange(0, 3)
                    }

                }.also { timer1 ->
                    timer?.cancel()
                    // The previous timer is cancelled just before this one is stored, so a
                    // repeated emission does not leave two countdowns running.
                    timer = timer1
                    timer1.start()
                }

            }))
        }
    }


    /**
     * Consumes back while the round is live and asks the user first. Confirming does nothing.
     * Cancelling stops the timer, reports a loss and pops every fragment once the result arrives.
     * After the round ends it returns false.
     */
    override fun onBackPressed(): Boolean {
        if (!isFinished) {
            showDialog(
                getString(R.string.leave_match_game),
                getString(R.string.stay),
                true,
                getString(R.string.exit),
                true,
                onConfirm = {},
                onCancel = {
                    timer?.cancel()
                    viewModel.openGameChest(false, config?.gameId ?: "").observe(
                        this@BubbleGameFragment,
                        createCallback({

                            // The result is observed with the fragment itself as lifecycle owner,
                            // not viewLifecycleOwner.
                            isFinished = true
                            (activity as DefaultActivity).popAllFragments()
                        })
                    )
                }
            )
            return true
        } else {

            return false
        }
    }

    // Inflates one bubble and keeps spawning every 200 ms until the configured count is reached
    private fun spawnBubbles(listener: AsyncLayoutInflater.OnInflateFinishedListener, bubbleInflater: AsyncLayoutInflater) {
        // Inflates first and checks afterwards, so at least one balloon appears even when
        // initialBubbleCount is 0. With the default of 6, inflations start at 0, 200, 400, 600,
        // 800 and 1000 ms, and the check after the sixth fails.
        inflateBubble(listener, bubbleInflater)
        spawnCount++
        MainThreadPoster.postToMain(Runnable {
            if (spawnCount <
                (config?.initialBubbleCount ?: 6)
            ) {
                spawnBubbles(listener, bubbleInflater)
            }
        }, 200)
    }

    private fun inflateBubble(listener: AsyncLayoutInflater.OnInflateFinishedListener, bubbleInflater: AsyncLayoutInflater) {
        // The view is inflated with no parent; placeBubble attaches it.
        bubbleInflater.inflate(R.layout.bubble_view, null, listener)
    }

    /**
     * On first placement (recycle false) the balloon is attached, given a generated id and moved
     * to a start spot, unless the game is over or the root is missing. Every call then rerolls its
     * type and colour, replaces its click listener and starts a new float.
     */
    private fun placeBubble(bubble: ConstraintLayout, recycle: Boolean) {
        val root = view
            ?.findViewById<ConstraintLayout>(
                ViewIds.rootConstraintLayout
            )
        if (!recycle && !gameOver && root != null) {
            root.addView(bubble)
            bubble.id = View.generateViewId()
            randomizePosition(bubble)
        }
        val min = 0
        val max = config?.bombChance ?: 3
        // Draws from 0 to bombChance inclusive, and only 0 makes a bomb, so the bomb odds are 1 in
        // bombChance+1: 1 in 4 with the default of 3.
        val randomInt = random.nextInt(max - min + 1) + min

        // Picks one of four colours with equal odds.
        val bubbleDrawable = random.nextInt(4) + 0

        val container = bubble.findViewById<ImageView>(R.id.containerView)
        val drawable = if (randomInt == 0) {
            when (bubbleDrawable) {
                0 -> R.drawable.ic_balloon_blue_bomb
                1 -> R.drawable.ic_balloon_green_bomb
                2 -> R.drawable.ic_balloon_pink_bomb
                3 -> R.drawable.ic_balloon_yellow_bomb
                else -> 0
            }
        } else {
            when (bubbleDrawable) {
                0 -> R.drawable.ic_balloon_blue
                1 -> R.drawable.ic_balloon_green
                2 -> R.drawable.ic_balloon_pink
                3 -> R.drawable.ic_balloon_yellow
                else -> 0
            }
        }
        container.setImageResource(
            drawable
        )
        // Tag 3 marks a bomb, tag 4 a plain balloon
        if (randomInt == 0) {
            container.tag = 3
        } else {
            container.tag = 4
        }
        // Reassigned on every placement, so a balloon's tap behaviour matches its current tag.
        container.setOnClickListener {
            // A bomb tap ends the round as a loss at once.
            if (container.tag == 3) {
                timer?.cancel()
                gameOver = true
                showDialog(
                    getString(R.string.clicked_a_bomb),
                    getString(R.string.Back),
                    cancelable = false,
                    onConfirm = {
                        viewModel.openGameChest(false, config?.gameId ?: "")
                            .observe(
                                viewLifecycleOwner,
                                createCallback({
                                    navigator?.showGameEnding(
                                        R.id.fragmentFullScreenHolderLayout,
                                        2,
                                        true,
                                        false,
                                        true,
                                        it.earnCredits
                                    )
                                    isFinished = true

                                })
                            )
                    },
                    icon = context?.resources?.getDrawable(R.drawable.ic_big_x)
                )
            } else {
                // Taps on plain balloons are ignored once the round has ended.
                if (gameOver) {
                    return@setOnClickListener
                }
                points++
                binding.pointsCounterView.text =
                    points.toString() + '/' + config?.leastBubbleCount
                // Points rise by one per tap, so checking for equality catches the first time the
                // target is reached.
                if (config?.let { b -> points == b.leastBubbleCount } == true) {
                    if (gameOver) {
                        return@setOnClickListener
                    }
                    timer?.cancel()
                    gameOver = true
                    showDialog(
                        getString(R.string.enough_bubbles_won_game),
                        getString(R.string.okay),
                        cancelable = false,
                        onConfirm = {
                            viewModel.openGameChest(true, config?.gameId ?: "")
                                .observe(
                                    viewLifecycleOwner,
                                    createCallback({

                                        navigator?.showGameEnding(
                                            R.id.fragmentFullScreenHolderLayout,
                                            1,
                                            true,
                                            false,
                                            true,
                                            it.earnCredits
                                        )
                                        if (UserSession.config?.interstitialPlacementType == 0 || UserSession.config?.interstitialPlacementType == 1) {
                                            context?.let {
                                                MatchNavigator.getInstance()?.refreshSession()
                                            }
                                        }
                                        isFinished = true

                                    }))
                        },
                        icon = context?.resources?.getDrawable(R.drawable.ic_givvies_active)
                    )
                } else {
                    // Clearing the listener first keeps the interrupted float from running its end
                    // callback, which would take the point back off as an escape.
                    bubble.animate().setListener(null)
                    randomizePosition(bubble)
                    placeBubble(bubble, true)
                }
            }
        }
        // The float lasts a uniform whole number of milliseconds in [min, max], 1500 to 3500 by
        // default.
        val minDuration = config?.bubbleSpeedMin ?: 1500
        val maxDuration = config?.bubbleSpeedMax ?: 3500
        // Moves the balloon by animating translationY to -200 pixels at a constant rate.
        bubble.animate()?.translationY((-200).toFloat())
            ?.setDuration(
                (random.nextInt(maxDuration - minDuration + 1) + minDuration).toLong()
            )
            ?.setInterpolator(LinearInterpolator())
            ?.setListener(object : ViewAnimator.NoOpAnimatorListener() {
                // An escaped plain balloon costs a point (3/10 becomes 2/10); escaped bombs cost
                // nothing. Then the balloon is recorded, its listener cleared and it is placed
                // again.
                override fun onAnimationEnd(animation: Animator) {
                    // A plain balloon that floats away unclicked costs a point
                    if (container.tag == 4 && !gameOver) {
                        points--
                        binding.pointsCounterView.text = points.toString() + '/' + config?.leastBubbleCount
                    }
                    randomizePosition(bubble)
                    bubbleViews.add(bubble)
                    bubble.animate().setListener(null)
                    placeBubble(bubble, true)
                }
            })
    }

    /**
     * x falls in [0, screenWidth-150) and y is the bottom edge, so a balloon starts along the
     * bottom of the screen. screenWidth must be above 150, because nextInt needs a positive bound.
     */
    private fun randomizePosition(v: ConstraintLayout) {
        v.x = random.nextInt(screenWidth - 150).toFloat()
        v.y = screenHeight.toFloat()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): BubbleFragmentBinding {
        // The binding is inflated without attaching it to the container.
        return BubbleFragmentBinding.inflate(inflater, container, false)
    }

    companion object {
        fun newInstance(): BubbleGameFragment {
            return BubbleGameFragment()
        }
    }
}
