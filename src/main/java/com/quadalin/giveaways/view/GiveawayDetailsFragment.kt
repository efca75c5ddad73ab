/*
 * Shows one giveaway, looked up by the id in the fragment arguments, and lets the user join it.
 * onViewCreated binds either a money prize or an image pager with dot indicators. bindGiveaway
 * then fills in the entry counts, the winner or join button, the categories and a mystery-box
 * countdown. An observed stats stream later refreshes the counts through updateUserEntries.
 * Tapping the arrow, or scrolling down while collapsed, toggles the content panel; contentExpanded
 * is flipped before the slide animation ends, so the end handler knows which way it went, and the
 * join dialog calls back into joinGiveaway.
 */
package com.quadalin.giveaways.view

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyTextView
import unnamed.AdSize
import unnamed.AdUnitIds
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.ApiResponse
import unnamed.SimpleResponse
import unnamed.BaseFragment
import unnamed.GiveawayDetailsFragmentArgs
import unnamed.GiveawayDetailsFragmentBinding
import unnamed.GiveawayImagesAdapter
import unnamed.GiveawayJoinDialog
import unnamed.GiveawayJoinListener
import unnamed.GiveawayRepository
import unnamed.GiveawayUpdates
import unnamed.Giveaway
import unnamed.TimeUtils
import unnamed.TypefaceKey
import unnamed.UrlLauncher
import unnamed.ViewAnimator
import unnamed.createCallback

class GiveawayDetailsFragment : BaseFragment<GiveawayRepository, GiveawayDetailsFragmentBinding>(),
    GiveawayJoinListener {

    override fun getViewModelClass(): Class<GiveawayRepository> = GiveawayRepository::class.java
    /**
     * Set only when the view model returns a giveaway for the argument id; until then reading it
     * throws, which is why the stats observer checks isInitialized.
     */
    private lateinit var giveaway: Giveaway
    /**
     * Kept so joinGiveaway can dismiss the dialog after a successful request.
     */
    private var joinDialog: GiveawayJoinDialog? = null
    /**
     * True while the content panel is expanded; changed only by expandTransition and
     * collapseTransition.
     */
    private var contentExpanded = false
    /**
     * Indicator dots in page order, rebuilt from scratch by setupIndicators.
     */
    private val indicatorViews = mutableListOf<TextView>()
    /**
     * Loaded in onViewCreated and attached to entriesLeftTextView in updateUserEntries.
     */
    private var slideInAnimation: Animation? = null
    private var slideOutAnimation: Animation? = null

    /**
     * Mystery-box countdown, cancelled and cleared in onDestroyView.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set once an ad view has been created in adHolderView, so expanding the panel does not create
     * a second one.
     */
    private var adShown = false

    /**
     * Shows up to two category chips and tints each background with the category's color, or with
     * 0 when it has none. A null list counts as size 0. Three or more categories fall into the
     * else branch just like none, which hides both chips.
     */
    private fun updateCategoryViews() {
        when(giveaway.categories?.size ?: 0) {
            2 -> {
                requireView().findViewById<GivvyTextView>(R.id.firstCategoryTextView).let {
                    it.visibility = View.VISIBLE
                    requireView().findViewById<GivvyTextView>(R.id.secondCategoryTextView).let { it2->
                        it2.visibility = View.VISIBLE
                        it.text = giveaway.categories?.get(0)?.name
                        it2.text = giveaway.categories?.get(1)?.name

                        val firstColor = giveaway.categories?.get(0)?.toColorInt() ?: 0
                        val secondColor = giveaway.categories?.get(1)?.toColorInt() ?: 0

                        val firstWrappedDrawable: Drawable = DrawableCompat.wrap(it.background)
                        DrawableCompat.setTint(firstWrappedDrawable, firstColor)

                        val secondWrappedDrawable: Drawable = DrawableCompat.wrap(it2.background)
                        DrawableCompat.setTint(secondWrappedDrawable, secondColor)
                    }
                }
            }
            1 -> {
                requireView().findViewById<GivvyTextView>(R.id.firstCategoryTextView).let {
                    it.visibility = View.VISIBLE
                    requireView().findViewById<GivvyTextView>(R.id.secondCategoryTextView).let { it2->
                        it2.visibility = View.INVISIBLE
                        val color = giveaway.categories?.get(0)?.toColorInt() ?: 0
                        it.text = giveaway.categories?.get(0)?.name
                        val wrappedDrawable: Drawable = DrawableCompat.wrap(it.background)
                        DrawableCompat.setTint(wrappedDrawable, color)
                    }
                }
            }
            else -> {
                requireView().findViewById<GivvyTextView>(R.id.firstCategoryTextView).visibility = View.INVISIBLE
                requireView().findViewById<GivvyTextView>(R.id.secondCategoryTextView).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Flips the panel state: expand/collapseTransition update contentExpanded at once, and the
     * click handler's animation end finishes the work. Collapsing hides the ad and description
     * immediately; expanding only fades out an unfinished giveaway's ad, which the animation end
     * fades back in.
     */
    private fun toggleContent() {
        if (contentExpanded) {
            collapseTransition(binding.contentHolderConstraintLayout)
            // Rotation targets are absolute, so the arrow swings between 180 and 360 degrees.
            binding.transitionControllerImageView.animate().rotation(360f)
            binding.adHolderView.alpha = 0f
            binding.descriptionLabelTextView.visibility = View.GONE
            binding.descriptionTextView.visibility = View.GONE
        } else {
            expandTransition(binding.contentHolderConstraintLayout)
            binding.transitionControllerImageView.animate().rotation(180f)

            if (!giveaway.hasFinished) {
                // setListener(null) clears any listener an earlier animate() call left on this
                // view, since ViewPropertyAnimator keeps it across animations.
                binding.adHolderView.animate().alpha(0f).setDuration(100).setListener(null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loaded once here; updateUserEntries sets their duration and attaches them.
        slideInAnimation = AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_slide_in_bottom)
        slideOutAnimation = AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_slide_out_top)

        // Scrolling down while collapsed acts like a tap on the arrow and expands the panel.
        binding.contentHolderScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (!contentExpanded && scrollY > oldScrollY) {
                binding.transitionControllerImageView.performClick()
            }
        })


        binding.transitionControllerImageView.setOnClickListener {

            // toggleContent runs first, so contentExpanded already holds the new state when the
            // animation end handler below reads it.
            toggleContent()

            // View.y includes translation. With topView at y 100 and the scroll view at y 600, the
            // first tap sets translationY to -500, lifting it to 100. The next tap computes 100 -
            // 100 = 0 and returns it to 600, so taps alternate between the two positions.
            binding.contentHolderScrollView.animate()
                .translationY(binding.topView.y - binding.contentHolderScrollView.y)
                .setListener(object : ViewAnimator.NoOpAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)

                        if (contentExpanded) {

                            // Resets the panel to its top before starting a fling.
                            binding.contentHolderScrollView.scrollTo(0,0)
                            binding.contentHolderScrollView.fling(33)

                            // Setting alpha to zero before making the views visible lets the
                            // description fade in instead of appearing at once.
                            binding.descriptionLabelTextView.alpha = 0f
                            binding.descriptionTextView.alpha = 0f

                            binding.descriptionTextView.visibility = TextView.VISIBLE
                            binding.descriptionTextView.visibility = TextView.VISIBLE

                            binding.descriptionLabelTextView.animate().alpha(1f)
                            binding.descriptionTextView.animate().alpha(1f)

                            binding.descriptionLabelTextView.visibility = TextView.VISIBLE
                            binding.descriptionTextView.visibility = TextView.VISIBLE

                            binding.adHolderView.animate().alpha(1f).setDuration(300).setListener(null)
                            // bindGiveaway already creates the ad and sets adShown for unfinished
                            // giveaways, so this creates one only for a finished giveaway on its
                            // first expand.
                            if (!adShown) {
                                AdUnitIds.primaryAdConfig?.createView(layoutInflater, binding.adHolderView, "giveaway_details", null, AdSize.MEDIUM, "GiveawayDetails${giveaway.giveawayId}", false)
                                adShown = true
                            }
                        } else {
                            binding.descriptionTextView.visibility = TextView.GONE
                            binding.descriptionTextView.visibility = TextView.GONE
                            // Once collapsed, an unfinished giveaway's ad fades back in and a
                            // finished one's stays hidden.
                            if (!giveaway.hasFinished) {
                                binding.adHolderView.animate().alpha(1f).setDuration(300).setListener(null)
                            } else {
                                binding.adHolderView.animate().alpha(0f).setDuration(300).setListener(null)
                            }
                        }
                    }

                })
        }


        // Without arguments nothing is bound, no stats are observed and the second scroll listener
        // is not set.
        arguments?.let {
            val safeArgs = GiveawayDetailsFragmentArgs.fromBundle(it)
            val giveawayId = safeArgs.giveawayId

            // A null id, or a lookup that returns null, leaves giveaway uninitialized and the
            // views unbound.
            giveawayId?.let { giveawayId ->
                viewModel.getGiveaway(giveawayId)?.let {
                    giveaway = it
                    // A null isMoneyPrize takes the image route.
                    if (it.isMoneyPrize == true) {
                        binding.prizeTextHolder.visibility = ViewGroup.VISIBLE
                        binding.viewpager.visibility = ViewGroup.INVISIBLE
                        binding.indicatorHolderLayout.visibility = ViewGroup.INVISIBLE
                        binding.prizeLabelTextView.text = it.currency.toString()
                        binding.prizeTextView.text = it.prize.toString()
                        bindGiveaway(it)
                    } else {
                        binding.viewpager.apply {
                            // Indicators take the last index: 3 images give setupIndicators(0, 2)
                            // and three dots, while no images give (0, -1), an empty range, and no
                            // dots.
                            val list = it.images.orEmpty()
                            setupIndicators(0, list.size.minus(1))
                            bindGiveaway(it)

                            addOnPageChangeListener(PagerPageListener(list, this@GiveawayDetailsFragment))

                            // The adapter is set only when fragmentManager is non-null.
                            adapter = fragmentManager?.let { it1 ->
                                GiveawayImagesAdapter(it1, list)
                            }
                        }
                    }

                }
            }

            // Stats can arrive for any giveaway, and only those matching the shown id update the
            // counts. A null result from fetchStats means no observer is attached.
            viewModel.fetchStats()?.observe(viewLifecycleOwner, createCallback({ updates: GiveawayUpdates ->
                if (::giveaway.isInitialized && updates.giveawayId == giveaway.giveawayId)
                    updateUserEntries(updates.currentEntries, updates.userEntries)
            }))

            // Replaces the listener set earlier, since a view holds a single scroll change
            // listener; the behaviour is the same, but the arrow is found through requireView.
            binding.contentHolderScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY && !contentExpanded) {
                    requireView().findViewById<ImageView>(R.id.transitionControllerImageView).performClick()
                }
            })
        }


    }

    /**
     * Rebuilds every dot on each call and colors the one at position. count is the last index, not
     * the number of dots, so a count of -1 yields none; otherwise position must lie in 0..count or
     * the lookup throws.
     */
    fun setupIndicators(position: Int, count: Int) {
        indicatorViews.clear()
        binding.indicatorHolderLayout.removeAllViews()
        (0..count).forEach {
            val tv = TextView(context).apply {
                text = Html.fromHtml("&#8226;")
                textSize = 35f
                setTextColor(resources.getColor(R.color.transparentWhite))
            }
            binding.indicatorHolderLayout.addView(tv)
            indicatorViews.add(tv)
        }

        if (indicatorViews.size > 0)
            indicatorViews[position].setTextColor(resources.getColor(R.color.colorGreenBlue))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup) =
        GiveawayDetailsFragmentBinding.inflate(inflater, container, false)


    /**
     * Callers assign the giveaway field first, and updateCategoryViews reads that field instead of
     * the parameter. Finished giveaways show the winner and, when a draw URL exists, a button to
     * open it; open ones get the ad and a join button.
     */
    private fun bindGiveaway(it: Giveaway) {
        binding.giveaway = it

        // The factory is installed only while the view has no child yet, so binding again does not
        // add more child views.
        if (binding.entriesLeftTextView.getChildAt(0) == null)
            // Children are themed with AppTheme and styled bold and white, at the size from
            // giveaway_view_title_float.
            binding.entriesLeftTextView.setFactory {
                GivvyTextView(
                    ContextThemeWrapper(
                        binding.root.context,
                        R.style.AppTheme
                    ),
                    null,
                    0
                )
                    .apply {
                        applyFont(TypefaceKey.MONTSERRAT_BOLD)
                        setTextColor(binding.root.context.resources.getColor(android.R.color.white))
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            context.resources.getInteger(R.integer.giveaway_view_title_float)
                                .toFloat()
                        )
                    }
            }
        // No animations are attached yet on the first bind; updateUserEntries adds them for later
        // changes.
        binding.entriesLeftTextView.setText(it.currentEntries.toString())
        // For 40 total entries this reads /40.
        binding.entriesTotalTextView.text = "/" + it.totalEntries

        val textView = binding.userEntriesTextView
        val imageView = binding.userEntriesImageView

        if (it.isUserParticipant) {
            imageView.visibility = View.VISIBLE
            textView.visibility = View.VISIBLE

            textView.text = it.userEntries.toString()
        } else {
            imageView.visibility = View.GONE
            textView.visibility = View.GONE
        }
        if (it.hasFinished) {
            // A null or empty draw URL hides the button but keeps its space.
            if (it.drawUrl?.isNotEmpty() == true) {
                binding.joinButton.visibility = View.VISIBLE
                binding.joinButton.text = resources.getString(R.string.see_draw)
                // Here it is the Giveaway; the click's view parameter is ignored.
                binding.joinButton.setOnClickListener { _ ->
                    UrlLauncher.openUrl(it.drawUrl, context)
                }
            } else {
                binding.joinButton.visibility = View.INVISIBLE
            }
            binding.winnerLabelTextView.visibility = View.VISIBLE
            binding.winnerUnderlineView.visibility = View.VISIBLE
            binding.winnerTextView.visibility = View.VISIBLE
            binding.winnerTextView.text = it.winnerName
        } else {
            // Open giveaways get the ad at once, and adShown stops the expand handler from
            // creating another.
            AdUnitIds.primaryAdConfig?.createView(layoutInflater, binding.adHolderView, "", null, AdSize.MEDIUM, "GiveawayDetails${it.giveawayId}", false)
            adShown = true
            binding.joinButton.text = resources.getString(R.string.Join)
            binding.joinButton.setOnClickListener { _ ->
                if (it.isOnlyForReferrals == true) {
                    showDialog(getString(R.string.referral_giveaway),
                        getString(R.string.Back),
                        cancelable = false,
                        onConfirm = NoOpAction,
                        icon = context?.resources?.getDrawable(R.drawable.ic_invite_friends)
                        )
                } else {

                    // Any dialog already under this tag is removed in the same transaction, and
                    // the transaction is added to the child back stack.
                    val transaction = childFragmentManager.beginTransaction()
                    val prev = childFragmentManager.findFragmentByTag(GiveawayJoinDialog::class.java.simpleName)
                    if (prev != null) {
                        transaction.remove(prev)
                    }
                    transaction.addToBackStack(null)

                    // Kept in the field so joinGiveaway can dismiss it once the request succeeds.
                    joinDialog = GiveawayJoinDialog.newInstance(it.giveawayId, it.entryPrice)
                    AnalyticsTracker.sendEvent(AnalyticsEvent.GIVEAWAY_JOIN)

                    // An exception from show is swallowed, leaving joinDialog set but not shown.
                    try {
                        joinDialog?.show(transaction, GiveawayJoinDialog::class.java.simpleName)
                    } catch (e : Exception) {

                    }

                }
            }
        }

        binding.descriptionTextView.text = it.productDescription

        updateCategoryViews()

        if (it.isMysteryBox == true) {
            binding.timeLeftLogoImageView.visibility = View.VISIBLE
            binding.timeLeftTextView.visibility = View.VISIBLE


            // A null timeLeft starts the timer at 0, which finishes at once and hides the
            // countdown.
            var timeLeft = 0L

            it.timeLeft?.let { timeLeft = it }

            countDownTimer = object : CountDownTimer(timeLeft, 1000) {
                override fun onFinish() {
                    binding.timeLeftTextView.visibility = View.GONE
                    binding.timeLeftLogoImageView.visibility = View.GONE
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Whole seconds go to TimeUtils.format: with 90500 ms left it gets 90.
                    val timeText = TimeUtils.format(millisUntilFinished.div(1000))
                    binding.timeLeftTextView.text = timeText
                    // Writing back keeps the giveaway's remaining time current.
                    it.timeLeft = millisUntilFinished
                }

            }

            countDownTimer?.start()
        }

    }

    /**
     * Zero user entries hide the count; these views use INVISIBLE, whereas bindGiveaway uses GONE.
     * An update without user entries (null) leaves the count as it is.
     */
    fun updateUserEntries(currentEntries: Int, userEntries: Int?) {
        if (userEntries ?: 0 > 0) {
            binding.userEntriesImageView.visibility = View.VISIBLE
            binding.userEntriesTextView.visibility = View.VISIBLE
            binding.userEntriesTextView.setText("$userEntries")
        } else if (userEntries != null) {
            binding.userEntriesImageView.visibility = View.INVISIBLE
            binding.userEntriesTextView.visibility = View.INVISIBLE
        }
        // Animations are attached here, so only count changes after the first bind slide in.
        slideInAnimation?.duration = 300
        slideOutAnimation?.duration = 300
        binding.entriesLeftTextView.inAnimation = slideInAnimation
        binding.entriesLeftTextView.outAnimation = slideOutAnimation
        binding.entriesLeftTextView.setText(currentEntries.toString())
    }

    private fun expandTransition(layout: ConstraintLayout, duration: Int = 300) {
        // The background must be a TransitionDrawable or the cast throws. The flag changes at
        // once, before the default 300 ms transition ends.
        val transition = layout.background as TransitionDrawable
        transition.startTransition(duration)
        contentExpanded = true
    }

    private fun collapseTransition(layout: ConstraintLayout) {
        // Plays the same background transition backwards over 300 ms.
        val transition = layout.background as TransitionDrawable
        transition.reverseTransition(300)
        contentExpanded = false
    }

    /**
     * Called by the join dialog. On success it navigates to the joined-giveaway screen and closes
     * the dialog; failures are dropped by NoOpResultCallback.
     */
    override fun joinGiveaway(giveawayId: String, entries: Int, isFree: Boolean?, onSuccess: () -> Unit) {

        viewModel.fetchGiveawayEntries(entries, giveawayId).observe(this, createCallback({ _: ApiResponse<SimpleResponse> ->
            navigator?.showJoinedGiveaway(R.id.fragmentFullScreenHolderLayout, true, giveawayId)
            joinDialog?.dismiss()
        }, onFail = NoOpResultCallback))
    }

    override fun onDestroyView() {
        // Cancelled before the view goes, so no tick or finish callback touches the binding
        // afterwards.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
}
