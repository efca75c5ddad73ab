package com.quadalin.offerwall.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadalin.R
import unnamed.AdListener
import unnamed.AdManager
import unnamed.AdNetwork
import unnamed.AdRewardType
import unnamed.BaseFragment
import unnamed.CalendarDay
import unnamed.Chest
import unnamed.ChestViewModel
import unnamed.GameActionListener
import unnamed.GameEventListener
import unnamed.GameType
import unnamed.ListenerHolder
import unnamed.OfferwallFragmentBinding
import unnamed.OfferwallSection
import unnamed.OptionsAdapter
import unnamed.PollfishSurveyManager
import unnamed.RewardedAdManager
import unnamed.RewardedManager
import unnamed.TheoremReach
import unnamed.User
import unnamed.UserSession
import unnamed.createCallback
import unnamed.w13

/**
 * The offerwall tab: the five-day gift calendar, the four chest slots and the section rows. A
 * row's enter button opens its screen; watching an ad (the AD row, or speeding up a chest) goes
 * through AdManager's rewarded video.
 */
class OfferwallFragment : BaseFragment<ChestViewModel, OfferwallFragmentBinding>(), ListenerHolder,
    GameEventListener, GameActionListener, AdListener {

    private var optionsAdapter: OptionsAdapter? = null

    /**
     * The user the rows were built for; the rows are built again when another user logs in.
     */
    private var boundUser: User? = null

    private val userObserver = object : UserSession.Observer {
        override fun onUserChanged(user: User?) {
            view?.post { if (view != null && UserSession.user !== boundUser) bindUser() }
        }
    }

    /**
     * The chest whose time is decreased once the rewarded video has been watched.
     */
    private var speedUpChestId: String? = null

    /**
     * True while a row's countdown runs: a newly loaded ad must not enable its button before the end.
     */
    private var countdownRunning = false

    override fun getViewModelClass() = ChestViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): OfferwallFragmentBinding =
        OfferwallFragmentBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserSession.addObserver(userObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.offerwallOptionsRecycler.layoutManager = LinearLayoutManager(context)
        boundUser = null
        AdManager.addObserver(this)
    }

    override fun onResume() {
        super.onResume()
        if (UserSession.user !== boundUser) bindUser() else bindTab()
        optionsAdapter?.onResume()
    }

    private fun bindUser() {
        boundUser = UserSession.user
        optionsAdapter = OptionsAdapter(this)
        binding.offerwallOptionsRecycler.adapter = optionsAdapter
        bindTab()
    }

    private fun bindTab() {
        binding.offerwallCalendarView.setCalendar(viewModel.getPrizeList(), this)
        bindChests()
        if (PollfishSurveyManager.surveyShowing && UserSession.user?.canWatchMorePollfishSurveys == true)
            optionsAdapter?.addPollFishSurvey()
        else
            optionsAdapter?.removePollFishSurvey()
    }

    override fun onPause() {
        super.onPause()
        optionsAdapter?.onPause()
    }

    override fun onDestroyView() {
        AdManager.removeObserver(this)
        super.onDestroyView()
    }

    private fun bindChests() {
        binding.chestHolderView.bindChests(viewModel.refreshChests(), this)
    }

    private fun openScreen(fragment: Fragment) {
        val tag = fragment.javaClass.simpleName
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragmentHolderLayout, fragment, tag)
            ?.addToBackStack(tag)
            ?.commit()
    }

    private fun showRewardedVideo(flow: AdRewardType) {
        RewardedManager.setRewardedFlow(flow)
        if (!AdManager.showPendingAd())
            Toast.makeText(context, R.string.no_ads_available, Toast.LENGTH_SHORT).show()
    }

    //region Section rows
    override fun addListener(section: OfferwallSection) {
        Toast.makeText(context, section.getSubtitle(requireContext()), Toast.LENGTH_LONG).show()
    }

    override fun removeListener(section: OfferwallSection) {
        when (section) {
            OfferwallSection.AD -> showRewardedVideo(AdRewardType.AD)
            OfferwallSection.INVITE_FRIEND -> openScreen(InviteFriendInfoFragment())
            OfferwallSection.POLL_FISH_SURVEY ->
                if (w13.d()) w13.e() else if (TheoremReach.getInstance().I()) TheoremReach.getInstance().U()
            OfferwallSection.PUZZLE -> navigator?.showPuzzleGame(R.id.fragmentFullScreenHolderLayout, true)
            OfferwallSection.BUBBLES -> navigator?.showBubblesGame(R.id.fragmentFullScreenHolderLayout, true)
            OfferwallSection.RECTANGLES ->
                navigator?.showMatchingLoader(R.id.fragmentFullScreenHolderLayout, GameType.RECT_GAME.toString())
            OfferwallSection.OFFERWALL -> activity?.let { RewardedAdManager.getInstance()?.showAd(it) }
            OfferwallSection.LOCAL_OFFERS -> openScreen(AdditionalOffersFragment())
            OfferwallSection.OUR_OFFERS -> navigator?.showOurOfferwall(R.id.fragmentHolderLayout, true)
            else -> {}
        }
    }

    /**
     * A row's countdown has ended: its enter button comes back once an ad is ready.
     */
    override fun clearListeners() {
        countdownRunning = false
        binding.root.post { if (AdManager.pendingShow) optionsAdapter?.showEnterButton() }
    }
    //endregion

    //region Chest slots
    override fun onGameStart(chest: Chest) {
        viewModel.openChest(chest.getId() ?: return).observe(viewLifecycleOwner, createCallback({ bindChests() }))
    }

    override fun onGameUpdate(chest: Chest) {
        viewModel.getChest(chest.getId() ?: return).observe(viewLifecycleOwner, createCallback({ bindChests() }))
    }

    override fun onGameEnd(chest: Chest) {
        speedUpChestId = chest.getId()
        showRewardedVideo(AdRewardType.DECREASE_CHEST_TIME)
    }
    //endregion

    //region Daily gifts
    override fun onResult(result: CalendarDay) {
        viewModel.openChestAt(result.dayIndex).observe(viewLifecycleOwner, createCallback({
            result.isAlreadyClaimed = true
            binding.offerwallCalendarView.markClaimed(result)
        }))
    }

    override fun onFinished() {
        navigator?.showChristmasCalendar(R.id.fragmentFullScreenHolderLayout, true)
    }
    //endregion

    //region Rewarded video
    override fun onAdLoaded() {
        if (!countdownRunning) optionsAdapter?.showEnterButton()
    }

    /**
     * The watch-ad row counts down after a watched video.
     */
    private fun startCountdown() {
        countdownRunning = true
        optionsAdapter?.onResume()
    }

    /**
     * The video was watched to the end.
     */
    override fun onAdOpened() {
        when (RewardedManager.getRewardedFlow()) {
            AdRewardType.AD -> viewModel.collectGift().observe(viewLifecycleOwner, createCallback({ startCountdown() }))
            AdRewardType.DECREASE_CHEST_TIME -> speedUpChestId?.let {
                viewModel.getLeftChestTime(it).observe(viewLifecycleOwner, createCallback({ bindChests() }))
            }
            else -> {}
        }
    }

    override fun onAdFailedToLoad(error: AdNetwork) {}

    override fun onAdClosed() {}

    override fun onAdImpression() {}
    //endregion
}
