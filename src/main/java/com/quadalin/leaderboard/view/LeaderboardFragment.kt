/*
 * Shows three leaderboards (daily, weekly and referral) in three stacked RecyclerViews,
 * cross-fading between them as tabs are selected. Each list loads its first page when its tab is
 * first opened and fetches further pages of 200 rows as the user scrolls to the adapter's loader
 * row. Each list keeps its own offset, in-flight flag, last page size and cached user ranking; the
 * user ranking is drawn into one shared header by bindEntry. The fragment also runs a
 * once-per-second clock, offers survey dialogs on resume, shows reward tutorial dialogs, and
 * navigates to rewards and history screens.
 */
package com.quadalin.leaderboard.view

import android.animation.Animator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.base.util.WrapContentLinearLayoutManager
import com.quadalin.shared.view.DefaultActivity
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import unnamed.ActionListener2
import unnamed.BaseFragment
import unnamed.Callback
import unnamed.ConfirmationListener
import unnamed.DailyGivvyReward
import unnamed.Leaderboard
import unnamed.LeaderboardAdapter
import unnamed.LeaderboardFragmentBinding
import unnamed.LeaderboardFragmentDirections
import unnamed.LeaderboardRepository3
import unnamed.LifecycleCallbacks
import unnamed.OfferCategory
import unnamed.PastGivvyRewardsCell
import unnamed.ReferralPeriod
import unnamed.SurveyAvailableDialog
import unnamed.SurveyStartDialogFragment
import unnamed.TutorialDialogFragment
import unnamed.UserRankingHistoryItem
import unnamed.ViewAnimator
import unnamed.UserSession
import unnamed.MatchNavigator
import unnamed.PollfishSurveyManager
import unnamed.TheoremReach
import unnamed.createCallback
import unnamed.w13
import androidx.navigation.Navigation.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Acts as the tab selection listener (onLeftSelected, onCenterSelected, onRightSelected) and as
 * the adapters' action listener (onToggle, onStringInt, onItem), so row and tab events all come
 * back into this fragment.
 */
class LeaderboardFragment : BaseFragment<LeaderboardRepository3, LeaderboardFragmentBinding>(), LifecycleCallbacks, ActionListener2 {

    /**
     * Each adapter is created only in the first-page callback of its load method, so nothing may
     * touch it before that page has arrived.
     */
    private lateinit var referralLeaderboardAdapter: LeaderboardAdapter
    private lateinit var weeklyLeaderboardAdapter: LeaderboardAdapter
    private lateinit var dailyLeaderboardAdapter: LeaderboardAdapter

    /**
     * Rows requested per call, and also the step by which each offset advances after a follow-up
     * request is issued.
     */
    private val pageLimit: Int = 200

    /**
     * Offsets start at pageLimit, not 0, because the first page is always requested explicitly
     * with offset 0; the next request uses 200, then 400, and so on.
     */
    private var referralOffset: Int = pageLimit
    private var weeklyOffset: Int = pageLimit
    private var dailyOffset: Int = pageLimit

    /**
     * True from the moment a request is issued until its callback runs; scroll listeners skip a
     * fetch while it is set, so only one page per list is in flight.
     */
    private var referralLoading = false
    private var weeklyLoading = false
    private var dailyLoading = false

    /**
     * The user's own ranking from the most recent page of each list, kept so the shared header can
     * be redrawn when switching tabs without reloading.
     */
    private var referralData: UserRankingHistoryItem? = null
    private var weeklyData: UserRankingHistoryItem? = null
    private var dailyData: UserRankingHistoryItem? = null


    /**
     * -1 means the list has never been loaded, which makes the tab handler request its first page;
     * 0 means the last page was empty, which makes the load method refuse further requests.
     */
    private var referralPageSize: Int = -1
    private var weeklyPageSize: Int = -1
    private var dailyPageSize: Int = -1

    /**
     * Drives the clock text; cancelled and cleared in onDestroyView so its ticks stop writing to a
     * destroyed binding.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getViewModelClass(): Class<LeaderboardRepository3> = LeaderboardRepository3::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): LeaderboardFragmentBinding = LeaderboardFragmentBinding.inflate(inflater, container, false)

    /**
     * Returns every list to its never-loaded state, so the next tab selection runs a first-page
     * load and builds a fresh adapter.
     */
    private fun resetState() {
        referralPageSize = -1
        weeklyPageSize = -1
        dailyPageSize = -1
        referralLoading = false
        weeklyLoading = false
        dailyLoading = false
        referralData = null
        weeklyData = null
        dailyData = null
        referralOffset = pageLimit
        weeklyOffset = pageLimit
        dailyOffset = pageLimit
    }

    /**
     * Weekly is the list shown first, so it is the one loaded when the view is created.
     */
    private fun loadWeeklyFirstPage() {
        loadWeeklyPage(0, true)
    }

    /**
     * The three listeners are identical except for the list, adapter, flag and offset they use;
     * each runs only when the scroll state changes, not on every scrolled pixel.
     */
    private fun setupScrollListeners() {
        binding.referralLeaderboardRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The cast below needs a layout manager; one is set only when the first page
                // arrives.
                if (recyclerView.layoutManager == null) {
                    return
                }

                // Despite its name this holds the adapter position of the last visible row, which
                // isLoaderAt compares against the loader row.
                val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // The next page is fetched only when the adapter reports its loader at the
                // position returned by findLastVisibleItemPosition(). The offset advances as soon as the request is issued,
                // not when it completes, and loadReferralPage returns false once a page comes back
                // empty.
                if (referralLeaderboardAdapter.isLoaderAt(visibleItemCount)) {
                    if (!referralLoading) {
                        if (loadReferralPage(referralOffset)) {
                            referralOffset += pageLimit
                            referralLeaderboardAdapter.showLoader()
                        }
                    }
                }
            }
        })


        binding.weeklyLeaderboardRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (recyclerView.layoutManager == null) {
                    return
                }

                val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                if (weeklyLeaderboardAdapter.isLoaderAt(visibleItemCount)) {
                    if (!weeklyLoading) {
                        if (loadWeeklyPage(weeklyOffset)) {
                            weeklyOffset += pageLimit
                            weeklyLeaderboardAdapter.showLoader()
                        }
                    }
                }
            }
        })

        binding.dailyLeaderboardRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (recyclerView.layoutManager == null) {
                    return
                }

                val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                if (dailyLeaderboardAdapter.isLoaderAt(visibleItemCount)) {
                    if (!dailyLoading) {
                        if (loadDailyPage(dailyOffset)) {
                            dailyOffset += pageLimit
                            dailyLeaderboardAdapter.showLoader()
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds a transaction that first removes any survey prompt still registered under the same
     * tag, so two copies are never stacked, then adds it to the back stack.
     */
    private fun showSurveyPrompt() {
        var ft = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(SurveyAvailableDialog::class.java.simpleName)

        if (prev != null) {
            ft?.remove(prev)
        }

        ft?.addToBackStack(null)

        val dialog = SurveyAvailableDialog.newInstance()
        // Confirming moves on to the survey start dialog; cancelling turns off the Pollfish flag
        // that onResume checks, so the first onResume branch stops offering the prompt.
        dialog.setListener(object : ConfirmationListener {
            override fun onConfirm() {
                showSurveyDialog()
            }

            override fun onCanceled() {
                UserSession.user?.canWatchMorePollfishSurveys = false
            }

        })

        // Any exception from show is dropped and the prompt is simply not shown.
        try {
            if (ft != null) {
                dialog.show(ft, SurveyAvailableDialog::class.java.simpleName)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Same remove-then-show pattern as showSurveyPrompt, with its own tag.
     */
    private fun showSurveyDialog() {
        var ft = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(SurveyStartDialogFragment::class.java.simpleName)

        if (prev != null) {
            ft?.remove(prev)
        }

        ft?.addToBackStack(null)

        val dialog = SurveyStartDialogFragment.newInstance()
        dialog.setListener(object : ConfirmationListener {
            override fun onConfirm() {
                // Two providers are tried in order; when both checks fail the user gets a short
                // toast instead of a survey.
                if (w13.d()) {
                    w13.e()
                } else {
                    val theoremReach = TheoremReach.getInstance()
                    if (theoremReach.I()) {
                        TheoremReach.getInstance().U()
                    } else {
                        Toast.makeText(context, "No available surveys!", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Cancelling here clears the same flag as cancelling the prompt.
            override fun onCanceled() {
                UserSession.user?.canWatchMorePollfishSurveys = false
            }

        })

        try {
            if (ft != null) {
                dialog.show(ft, SurveyStartDialogFragment::class.java.simpleName)
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        //offer another survey when the user may still take more of them
        //or when TheoremReach has one available
        if (PollfishSurveyManager.surveyShowing
            && UserSession.user?.canWatchMorePollfishSurveys == true) {
            showSurveyPrompt()
        } else if (TheoremReach.getInstance().I()) {
            showSurveyPrompt()
        }
    }

    /**
     * Fields outlive the view, so this runs again each time the view is recreated, for example
     * after returning from the rewards screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // referralData is null on first creation and after resetState; only then are the weekly
        // list loaded and scroll listeners attached.
        if (referralData == null) {
            loadWeeklyFirstPage()
            setupScrollListeners()
        }
        binding.leaderboardTabsView.setSelectedListener(this)

        // Sets the process-wide default time zone from config, falling back to GMT+3, which the
        // formatter below then uses.
        TimeZone.setDefault(TimeZone.getTimeZone(UserSession.config?.timezone ?: "GMT+3"))
        // Shows the date in SHORT style and the time in MEDIUM style right away, so the text is
        // filled before the first tick.
        binding.timerTextView.text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(Date())
        // The very long duration keeps the timer ticking once per second for the whole life of the
        // view.
        countDownTimer = object : CountDownTimer(999999999999999, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.timerTextView.text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(Date())
            }

            // Only reached if the full duration elapses.
            override fun onFinish() {
                countDownTimer?.cancel()
            }

        }.start()

        // A session refresh is requested only for placement types 0 and 2 and only while the
        // fragment is attached to a context.
        val placementType = UserSession.config?.interstitialPlacementType;
        if ((placementType == 0 ||
                placementType == 2) &&
            context != null
        ) {
            MatchNavigator.getInstance()?.let{
                it.refreshSession()
            }
        }
    }

    /**
     * The timer is cancelled before the view is torn down, since onTick writes to the binding.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /**
     * true opens the tutorial for LEADERBOARD_REWARD_MULTIPLE, false for LEADERBOARD_REWARD.
     */
    override fun onToggle(multiplier: Boolean) {
        if (multiplier) {
            showRewardDialog(OfferCategory.LEADERBOARD_REWARD_MULTIPLE)
        } else {
            showRewardDialog(OfferCategory.LEADERBOARD_REWARD)
        }
    }

    override fun onStringInt(userId: String, leaderboardPeriod: Int) {

        // Opens the given user's history for the given period in fragmentHolderLayout; the cast on
        // the next line requires the host activity to be a DefaultActivity.
        navigator?.showLeaderboardHistory(R.id.fragmentHolderLayout, userId, leaderboardPeriod, true)
        (activity as DefaultActivity).onProfileOpened()
    }

    /**
     * Opens the rewards screen on the tab given by the period's code, then clears all list state
     * so each list reloads from offset 0 when next shown.
     */
    override fun onItem(type: ReferralPeriod) {
        val action = LeaderboardFragmentDirections.actionLeaderboardFragmentToLeaderboardRewardsFragment()
        action.setPosition(type.code)
        view?.let { view ->
            val navController = findNavController(view)
            if (navController != null) {
                navController.navigate(action)
            }
        }

        resetState()
    }

    /**
     * The right tab shows the referral list; its first page is requested only if it has never been
     * loaded.
     */
    override fun onRightSelected() {
        if (referralPageSize == -1) {
            loadReferralPage(0, true)
        }

        // The selected list fades in and becomes visible when its fade starts; the other two are
        // made INVISIBLE only when this fade ends, so both remain on screen during the cross-fade.
        binding.referralLeaderboardRecyclerView.animate()
            .alpha(1f)
            .setListener(object : ViewAnimator.NoOpAnimatorListener() {
                override fun onAnimationStart(animator: Animator) {
                    binding.referralLeaderboardRecyclerView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {
                    binding.weeklyLeaderboardRecyclerView.visibility = View.INVISIBLE
                    binding.dailyLeaderboardRecyclerView.visibility = View.INVISIBLE
                }
            })

        // The outgoing lists get empty listeners, which replace any listener left on their
        // animators by an earlier tab switch.
        binding.weeklyLeaderboardRecyclerView.animate()
            .alpha(0f)
            .setListener(object : ViewAnimator.NoOpAnimatorListener() {

            })

        binding.dailyLeaderboardRecyclerView.animate()
            .alpha(0f)
            .setListener(object : ViewAnimator.NoOpAnimatorListener() {

            })

        // The header is shared by all tabs, so it is redrawn from this list's cached ranking; if
        // no page has arrived yet it keeps the previous tab's values until the load completes.
        if (referralData != null) {
            bindEntry(referralData!!)
        }
    }

    /**
     * Left tab: same steps as onRightSelected, applied to the weekly list.
     */
    override fun onLeftSelected() {

        if (weeklyPageSize == -1) {
            loadWeeklyPage(0, true)
        }

        binding.weeklyLeaderboardRecyclerView.animate()
            .alpha(1f)
            .setListener(object : ViewAnimator.NoOpAnimatorListener() {
                override fun onAnimationStart(animator: Animator) {
                    binding.weeklyLeaderboardRecyclerView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {
                    binding.referralLeaderboardRecyclerView.visibility = View.INVISIBLE
                    binding.dailyLeaderboardRecyclerView.visibility = View.INVISIBLE
                }
            })

        binding.referralLeaderboardRecyclerView.animate()
            .alpha(0f)
            .setListener(object : ViewAnimator.NoOpAnimatorListener() {

            })

        binding.dailyLeaderboardRecyclerView.animate()
            .alpha(0f)
            .setListener(object : ViewAnimator.NoOpAnimatorListener() {

            })

        if (weeklyData != null) {
            bindEntry(weeklyData!!)
        }
    }

    /**
     * Center tab: same steps as onRightSelected, applied to the daily list.
     */
    override fun onCenterSelected() {
        if (dailyPageSize == -1) {
            loadDailyPage(0, true)
        }

        binding.dailyLeaderboardRecyclerView.animate()
            .alpha(1f)
            .setListener(object : ViewAnimator.NoOpAnimatorListener() {
                override fun onAnimationStart(animator: Animator) {
                    binding.dailyLeaderboardRecyclerView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {
                    binding.referralLeaderboardRecyclerView.visibility = View.INVISIBLE
                    binding.weeklyLeaderboardRecyclerView.visibility = View.INVISIBLE
                }
            })

        binding.referralLeaderboardRecyclerView.animate()
            .alpha(0f)
            .setListener(object : ViewAnimator.NoOpAnimatorListener() {

            })

        binding.weeklyLeaderboardRecyclerView.animate()
            .alpha(0f)
            .setListener(object : ViewAnimator.NoOpAnimatorListener() {

            })

        if (dailyData != null) {
            bindEntry(dailyData!!)
        }
    }

    /**
     * Returns false without requesting when the previous daily page held no rows; true only means
     * a request was issued, not that rows arrived.
     */
    private fun loadDailyPage(offset: Int, shouldSetupAdapter: Boolean = false): Boolean {
        if (dailyPageSize == 0) {
            return false
        }

        dailyLoading = true

        // The header is rebound only when userRanking is non-null. dailyPageSize and dailyLoading
        // are updated in every case.
        viewModel.getLeaderboard(ReferralPeriod.DAILY, offset, pageLimit).observe(this, createCallback({ leaderboard: Leaderboard ->
            run {
                dailyData = leaderboard.userRanking
                // rankings is copied into a mutable list so a reward cell can be put in front of
                // it.
                val data: MutableList<Callback> = leaderboard.rankings.toMutableList()
                if (shouldSetupAdapter) {
                    // The reward cell goes only at the top of the first page, and only when
                    // rewards is non-empty.
                    if (leaderboard.rewards != null && leaderboard.rewards!!.isNotEmpty()) {
                        data.add(0, DailyGivvyReward(leaderboard.rewards!!))
                    }
                    binding.dailyLeaderboardRecyclerView.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // The adapter gets the combined list, with the reward cell if one was added,
                    // plus a separate copy of the rankings alone, along with the ad positions
                    // reported by the server.
                    dailyLeaderboardAdapter = LeaderboardAdapter(
                        leaderboard.firstAdIndex,
                        leaderboard.nextAdIndex,
                        data,
                        layoutInflater,
                        6,
                        ReferralPeriod.DAILY,
                        this,
                        leaderboard.rankings.toMutableList()
                    )
                    binding.dailyLeaderboardRecyclerView.adapter = dailyLeaderboardAdapter
                } else {
                    // Follow-up pages are handed to the existing adapter, which must already have
                    // been built by a first-page call.
                    dailyLeaderboardAdapter.appendRankings(data)
                }
                leaderboard.userRanking?.let { bindEntry(it) }
            }

            // Set after every response; a page with 0 rows makes later loadDailyPage calls return
            // false, which ends paging for this list.
            dailyPageSize = leaderboard.rankings.size
            dailyLoading = false
        }))
        return true
    }

    /**
     * Same flow as loadDailyPage for the referral list; the reward cell type is the same as the
     * daily one.
     */
    private fun loadReferralPage(offset: Int, shouldSetupAdapter: Boolean = false): Boolean {
        if (referralPageSize == 0) {
            return false
        }

        referralLoading = true

        viewModel.getLeaderboard(ReferralPeriod.REFERRAL, offset, pageLimit).observe(this, createCallback({ leaderboard: Leaderboard ->
            val data: MutableList<Callback> = leaderboard.rankings.toMutableList()
            if (shouldSetupAdapter) {
                if (leaderboard.rewards != null && leaderboard.rewards!!.isNotEmpty()) {
                    data.add(0, DailyGivvyReward(leaderboard.rewards!!))
                }
                binding.referralLeaderboardRecyclerView.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                referralLeaderboardAdapter = LeaderboardAdapter(
                    leaderboard.firstAdIndex,
                    leaderboard.nextAdIndex,
                    data,
                    layoutInflater,
                    6,
                    ReferralPeriod.REFERRAL,
                    this,
                    leaderboard.rankings.toMutableList()
                )
                binding.referralLeaderboardRecyclerView.adapter = referralLeaderboardAdapter
            } else {
                referralLeaderboardAdapter.appendRankings(data)
            }

            // referralData is replaced even when userRanking is null, so onRightSelected may find
            // nothing to redraw.
            referralPageSize = leaderboard.rankings.size
            referralData = leaderboard.userRanking
            leaderboard.userRanking?.let { bindEntry(it) }
            referralLoading = false
        }))
        return true
    }

    /**
     * Same flow as loadDailyPage for the weekly list, except that past rewards use a
     * PastGivvyRewardsCell.
     */
    private fun loadWeeklyPage(offset: Int, shouldSetupAdapter: Boolean = false): Boolean {
        if (weeklyPageSize == 0) {
            return false
        }

        weeklyLoading = true

        viewModel.getLeaderboard(ReferralPeriod.WEEKLY, offset, pageLimit).observe(this, createCallback({ leaderboard: Leaderboard ->
            val data: MutableList<Callback> = leaderboard.rankings.toMutableList()
            if (shouldSetupAdapter) {
                if (leaderboard.rewards != null && leaderboard.rewards!!.isNotEmpty()) {
                    data.add(0, PastGivvyRewardsCell(leaderboard.rewards!!))
                }
                binding.weeklyLeaderboardRecyclerView.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                weeklyLeaderboardAdapter = LeaderboardAdapter(
                    leaderboard.firstAdIndex,
                    leaderboard.nextAdIndex,
                    data,
                    layoutInflater,
                    6,
                    ReferralPeriod.WEEKLY,
                    this,
                    leaderboard.rankings.toMutableList()
                )
                binding.weeklyLeaderboardRecyclerView.adapter = weeklyLeaderboardAdapter
            } else {
                weeklyLeaderboardAdapter.appendRankings(data)
            }

            // The header is redrawn before weeklyData is stored; both come from the same
            // userRanking.
            leaderboard.userRanking?.let { bindEntry(it) }
            weeklyPageSize = leaderboard.rankings.size
            weeklyData = leaderboard.userRanking
            weeklyLoading = false
        }))
        return true
    }

    /**
     * Unlike the survey dialogs, this transaction is not added to the back stack.
     */
    private fun showRewardDialog(category: OfferCategory) {
        var ft = fragmentManager?.beginTransaction()
        val prev = fragmentManager?.findFragmentByTag(TutorialDialogFragment::class.java.simpleName)

        if (prev != null) {
            ft?.remove(prev)
        }

        val dialog = TutorialDialogFragment.create(category)

        try {
            if (ft != null) {
                dialog.show(ft, TutorialDialogFragment::class.java.simpleName)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Fills the shared header from one ranking; the branch is picked by comparing its type with
     * the referral period's code.
     */
    private fun bindEntry(it: UserRankingHistoryItem) {
        // For referrals the big number shows referralsText, the small coin count shows credits,
        // and usernameTextView is left as it was.
        if (it.type == ReferralPeriod.REFERRAL.code) {
            binding.referralsCountTextView.visibility = View.GONE
            binding.coinsSmallCountTextView.text = it.credits.toString()
            binding.coinsSmallCountTextView.visibility = View.VISIBLE
            binding.placeTextView.text = it.position.toString()
            binding.iconImageView.setImageResource(R.drawable.ic_referrals_white)
            binding.coinsCountTextView.text = it.referralsText
            binding.coinsCountTextView.setTextColor(binding.coinsCountTextView.context.resources.getColor(R.color.colorDirtyWhite))
        } else {
            // For daily and weekly, the big number shows credits and the referrals line shows
            // referralsText.
            binding.referralsCountTextView.visibility = View.VISIBLE
            binding.coinsSmallCountTextView.visibility = View.GONE
            binding.coinsCountTextView.text = it.credits.toString()
            binding.placeTextView.text = it.position.toString()
            binding.usernameTextView.text = it.username
            binding.referralsCountTextView.text = it.referralsText
            binding.iconImageView.setImageResource(R.drawable.ic_coin)
            binding.coinsCountTextView.setTextColor(binding.coinsCountTextView.context.resources.getColor(R.color.colorDirtyWhite))
        }

        // A non-empty photo URL is loaded with a circular crop and replaces the placeholder; a
        // null or empty one shows the placeholder views.
        if (it.userPhoto != null && it.userPhoto!!.isNotEmpty()) {
            Glide.with(binding.profileImageViewPlaceHolder)
                .load(it.userPhoto)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.profileImageView)
            binding.profilePlaceHolderImageView.visibility = View.INVISIBLE
            binding.profileImageView.visibility = View.VISIBLE
        } else {
            binding.profilePlaceHolderImageView.visibility = View.VISIBLE
            binding.profileImageViewPlaceHolder.visibility = View.VISIBLE
            binding.profileImageView.visibility = View.INVISIBLE
        }

        // Replaces the header's click listener on each bind, so a tap opens the history of the
        // ranking drawn last; userId must be non-null by then.
        binding.profileLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onStringInt(it.userId!!, it.type)
            }
        })
    }
}
