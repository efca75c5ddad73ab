/*
 * Shows a referral ladder screen: it watches the view model's leaderboard state, fills a list with
 * the ladder steps plus one trailing locked step, scrolls near the user's current step and lets
 * the user share or copy the referral link. The `expanded` flag and the `ladderSteps` list are
 * shared by the toggle animation, the delayed scroll listeners and the claim callback. A tap or a
 * scroll on the controller image slides the content panel by five sixths of its height. Claims
 * come back through `onSizeChanged`, which marks the step claimed and hands the whole list back to
 * the adapter.
 */
package unnamed

import android.animation.Animator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R

/**
 * The fragment passes itself as the listener to each `LadderStepAdapter` it creates, so step
 * callbacks come back to `onSizeChanged`.
 */
class FriendLadderFragment : BaseFragment<ChestViewModel, FriendLadderFragmentBinding>(), IntPairListener {
    
    override fun getViewModelClass(): Class<ChestViewModel> {
        return ChestViewModel::class.java
    }
    
    /**
     * This is null until the first successful leaderboard result, and `onSizeChanged` changes its
     * items in place.
     */
    private var ladderSteps: List<LadderStep>? = null
    /**
     * Starts true, matching the panel's initial resting position, and every toggle direction is
     * chosen from it.
     */
    private var expanded: Boolean = true

    private fun copyLink() {
        val clip = ClipData.newPlainText("text", UserSession.user?.referralLink)
        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
            setPrimaryClip(clip)
        }
        // The toast is shown even when no clipboard service was found.
        Toast.makeText(context, getString(R.string.link_copied), Toast.LENGTH_SHORT).show()
    }

    private fun toggleLadder() {
        // Clicks stay disabled until the slide ends, so a second toggle cannot stack another
        // relative translation on top of an unfinished one.
        binding.transitionControllerImageView.isClickable = false
        val yChange: Float
        if (expanded) {
            // The panel collapses downward by five sixths of its height, so a height of 600 px
            // gives a shift of 600 - 100 = 500.
            yChange = binding.contentHolderView.height.toFloat() - (binding.contentHolderView.height.toFloat() / 6)
            binding.transitionControllerImageView.animate()
                .rotation(360f)
        } else {
            // This is the exact opposite of the collapse shift, so the two cancel out as long as
            // the height has not changed between toggles.
            yChange = -(binding.contentHolderView.height.toFloat() - (binding.contentHolderView.height.toFloat() / 6))
            binding.transitionControllerImageView.animate()
                .rotation(180f)
        }
        binding.contentHolderView.animate()
            .translationYBy(yChange)
            .setListener(object : ViewAnimator.NoOpAnimatorListener() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    binding.transitionControllerImageView.isClickable = true
                }
            })
        // The flag flips when the animation starts, so scroll listeners already see the target
        // state while the panel is still moving.
        expanded = !expanded
    }

    private fun shareLink() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT, UserSession.user?.referralLink
        )
        // If the chooser cannot be started, the exception is swallowed and nothing is shown.
        try {
            startActivity(Intent.createChooser(sharingIntent, "Select an action"))
        } catch (ignored: Throwable) {
        }
    }

    /**
     * This is a shared failure handler that discards the error; claim requests use it.
     */
    private object ErrorIgnoringCallback : (ApiError) -> Unit {
        override fun invoke(p1: ApiError) {}
    }

    /**
     * The listeners are attached one second later, so scrolling during setup does not collapse the
     * ladder. After that, any scroll while expanded collapses it. Each successful leaderboard
     * result replaces the previous listener.
     */
    private fun scheduleAutoScroll() {
        // The interval equals the total time, so `onTick` does no work and `onFinish` runs once
        // after one second.
        object : CountDownTimer(1000L, 1000L) {
            override fun onFinish() {
                binding.ladderRecycler.clearOnScrollListeners()
                binding.ladderRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (expanded) {
                            // `performClick` goes through the controller's click listener, so the
                            // same guard and toggle apply as for a tap.
                            binding.transitionControllerImageView.performClick()
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // `canScrollVertically(1)` is false when the list cannot move further
                        // down.
                        if (!recyclerView.canScrollVertically(1) && expanded) {
                            // scrolled to end
                            binding.transitionControllerImageView.performClick()
                        }
                    }
                })
            }
            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each success creates a new layout manager and adapter. The scroll target is worked out
        // as follows: with 5 ladder steps plus the locked one (size 6) and `currentReferralStep`
        // 2, the position is 4, and because 5 < 6 the list scrolls to 5. With
        // `currentReferralStep` 1 the position is 5, and because 6 >= 6 it stays at 5.
        viewModel.leaderboardState.observe(viewLifecycleOwner, createCallback(onSuccess = {
            binding.ladderRecycler.layoutManager = LinearLayoutManager(context)
            ladderSteps = (it.ladder.toMutableList() as? MutableList<LadderStep>)?.also { steps ->
                steps.add(LadderStepLocked())
            }
            binding.ladderRecycler.adapter = ladderSteps?.run { LadderStepAdapter(this, this@FriendLadderFragment) }
            binding.numberOfFriends.text = it.currentReferrals.toString()
            ladderSteps?.also { steps ->
                val scrollPosition = steps.size - it.currentReferralStep
                // one step past the current one, unless that is beyond the list
                binding.ladderRecycler.scrollToPosition(if (scrollPosition + 1 >= steps.size) scrollPosition else scrollPosition + 1)
            }
            scheduleAutoScroll()
        }, onFail = {
            binding.ladderRecycler.visibility = View.INVISIBLE
        }))

        // The cast below needs this drawable to be a `GradientDrawable`, and the stroke width of 6
        // is in pixels.
        binding.numberOfFriends.background = resources.getDrawable(R.drawable.background_outline_peachy_to_pink_solid)
        with (binding.numberOfFriends.background as GradientDrawable) {
            setStroke(6, resources.getColor(R.color.colorPrimaryPink))
        }
        
        val c: Config? = UserSession.config
        
        // The config values fill the placeholders in order. If the config is null, all four
        // arguments are null.
        binding.descriptionTextView.text = String.format(getString(R.string.invite_friend_info_description), c?.referralInitialCredits, c?.referralAdditionalCredits, c?.referralCreditsNeededForAdditionalPrize, c?.referralMoneyValue)
        
        binding.shareLinkButton.setOnClickListener {
            shareLink()
        }
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.copyLinkButton.setOnClickListener {
            copyLink()
        }
        // Both the invite button and the share button open the same share chooser.
        binding.inviteFriendsButton.setOnClickListener {
            shareLink()
        }
        binding.numberOfFriends.setOnClickListener {
            // This uses the count currently shown, which is the layout's own text until the first
            // leaderboard result arrives.
            String.format(getString(R.string.invited_friend_so_far_description), binding.numberOfFriends.text).let {
                showDialog(it)
            }
        }
        binding.transitionControllerImageView.setOnClickListener {
            // A collapsed panel is not expanded while the list is still moving, because the scroll
            // listener would collapse it again on the next scroll event.
            if (binding.ladderRecycler.scrollState != RecyclerView.SCROLL_STATE_IDLE && !expanded) {
                return@setOnClickListener
            }
            toggleLadder()
        }
        // This check runs on every view creation.
        if (!viewModel.isChestAvailable) {
            viewModel.skipChest()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): FriendLadderFragmentBinding {
        // `attachToParent` is false, so the inflater does not attach the view to `container`.
        return FriendLadderFragmentBinding.inflate(inflater, container, false)
    }

    override fun onSizeChanged(step: Int, position: Int) {
        // The observer uses the fragment as owner, not `viewLifecycleOwner`, and `position` is not
        // used. On success, the first `FriendLadderStep` whose `step` matches is marked claimed,
        // and the full list is pushed back to the adapter. Failures are ignored.
        viewModel.getDayReward(step).observe(this, createCallback(onSuccess = {
            ladderSteps?.also { ladderSteps ->
                val index = ladderSteps.indexOfFirst {
                    (it as? FriendLadderStep)?.step == step
                }
                (ladderSteps[index] as? FriendLadderStep)?.also {
                    it.isClaimed = true
                }
                (binding.ladderRecycler.adapter as? LadderStepAdapter)?.setSteps(ladderSteps)
            }
        }, onFail = ErrorIgnoringCallback))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    companion object {
        /**
         * Creates the fragment without arguments.
         */
        fun newInstance(): FriendLadderFragment {
            return FriendLadderFragment()
        }
    }
}
