/*
 * Runs an offerwall screen. It fills a calendar view, a chest holder view and a recycler of
 * section rows from ChestViewModel. It listens to UserSession from onCreate to onDestroy, and to
 * AdManager, ObserverHub and the hosting DefaultActivity from onViewCreated to onDestroyView. Row
 * events come in through addListener, which opens an info dialog, and removeListener, which runs
 * the row's action. showRewardedVideo stores the reward flow in RewardedManager, and onAdOpened
 * reads it back to decide whether to collect a gift or cut a chest's time; speedUpChestId and
 * countdownRunning carry state between these calls.
 */
package com.quadalin.offerwall.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity
import unnamed.ActionListener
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
import unnamed.ObserverHub
import unnamed.OfferCategory
import unnamed.OfferwallFragmentBinding
import unnamed.OfferwallSection
import unnamed.OptionsAdapter
import unnamed.PollfishSurveyManager
import unnamed.ResultCallback
import unnamed.ResultCallback5
import unnamed.RewardMessage
import unnamed.RewardPrompts
import unnamed.RewardedAdManager
import unnamed.RewardedManager
import unnamed.TheoremReach
import unnamed.TutorialDialogFragment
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
    GameEventListener, GameActionListener, AdListener, ResultCallback5, ActionListener, ResultCallback {

    /**
     * bindUser creates a new one for each user, so old rows are dropped. It is null before the
     * first bindUser, and every use goes through ?., so earlier calls do nothing.
     */
    private var optionsAdapter: OptionsAdapter? = null

    /**
     * The user the rows were built for; the rows are built again when another user logs in.
     */
    private var boundUser: User? = null

    private val userObserver = object : UserSession.Observer {
        override fun onUserChanged(user: User?) {
            // The change can arrive while no view exists, so the rebind is posted and checks view
            // again when it runs. The identity check skips a rebind when the same User object is
            // reported again.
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

    /**
     * attachToRoot is false, so the container only supplies layout params and the view is attached
     * by the fragment machinery.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): OfferwallFragmentBinding =
        OfferwallFragmentBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This listener lasts for the fragment's whole life, not just the view's. A change that
        // comes while no view exists is missed by the posted block, but onResume's identity check
        // picks it up.
        UserSession.addObserver(userObserver)
    }

    override fun onDestroy() {
        UserSession.removeObserver(userObserver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.offerwallOptionsRecycler.layoutManager = LinearLayoutManager(context)
        // Clearing boundUser forces the next onResume to call bindUser, so a new view always gets
        // an adapter on its own recycler even for the same user.
        boundUser = null
        // These registrations are undone in onDestroyView, so callbacks only arrive while the
        // binding's views exist.
        AdManager.addObserver(this)
        ObserverHub.addObserver(this)
        (activity as? DefaultActivity)?.addObserver(this)
    }

    override fun onResume() {
        super.onResume()
        // Example: if the user is the same object, only the tab is refreshed and the adapter is
        // kept; a different user or a fresh view gets a new adapter.
        if (UserSession.user !== boundUser) bindUser() else bindTab()
        // Runs after the bind, so it reaches the adapter that may have just been created.
        optionsAdapter?.onResume()
    }

    private fun bindUser() {
        // Set first, so a later userObserver check sees this user as the current one.
        boundUser = UserSession.user
        optionsAdapter = OptionsAdapter(this)
        binding.offerwallOptionsRecycler.adapter = optionsAdapter
        bindTab()
    }

    private fun bindTab() {
        binding.offerwallCalendarView.setCalendar(viewModel.getPrizeList(), this)
        bindChests()
        // The survey row is shown only when a survey is showing and the flag is exactly true; a
        // null user removes it.
        if (PollfishSurveyManager.surveyShowing && UserSession.user?.canWatchMorePollfishSurveys == true)
            optionsAdapter?.addPollFishSurvey()
        else
            optionsAdapter?.removePollFishSurvey()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the adapter's onResume call in onResume.
        optionsAdapter?.onPause()
    }

    override fun onDestroyView() {
        AdManager.removeObserver(this)
        ObserverHub.removeObserver(this)
        (activity as? DefaultActivity)?.removeObserver(this)
        super.onDestroyView()
    }

    private fun bindChests() {
        // This is the only place the chest slots are redrawn; each chest change ends here.
        binding.chestHolderView.bindChests(viewModel.refreshChests(), this)
    }

    private fun openScreen(fragment: Fragment) {
        // The simple class name serves as both the fragment tag and the back-stack name.
        val tag = fragment.javaClass.simpleName
        // The screen replaces the content of fragmentHolderLayout and goes on the back stack, so
        // Back returns here; with no activity, nothing happens.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragmentHolderLayout, fragment, tag)
            ?.addToBackStack(tag)
            ?.commit()
    }

    /**
     * If the host is not a DefaultActivity, the tip is dropped.
     */
    private fun showTip(tip: RewardMessage) {
        (activity as? DefaultActivity)?.showDialog(tip)
    }

    private fun showInfo(category: OfferCategory, chestId: String? = null) {
        val dialog = TutorialDialogFragment.create(category, chestId = chestId)
        // Every info dialog reports back to onResult(success, adType, message), which acts only on
        // the chest speed-up category.
        dialog.listener = this
        dialog.show(childFragmentManager, TutorialDialogFragment::class.java.simpleName)
    }

    /**
     * A game row with no heart left offers a video for one in place of the game.
     */
    private fun openGame(canPlay: Boolean?, open: () -> Unit) {
        // Only an explicit false blocks the game; a null flag, for example with no user, opens it.
        if (canPlay == false)
            RewardPrompts.showWatchVideoForLivesDialog(context) {
                (activity as? DefaultActivity)?.let { AdManager.addObserver(it) }
                showRewardedVideo(AdRewardType.VIDEO_FOR_MORE_LIVES)
            }
        else open()
    }

    private fun showRewardedVideo(flow: AdRewardType) {
        // The flow is stored before the ad is shown, so onAdOpened knows which reward to grant; it
        // stays set even when no ad is available.
        RewardedManager.setRewardedFlow(flow)
        if (!AdManager.showPendingAd())
            Toast.makeText(context, R.string.no_ads_available, Toast.LENGTH_SHORT).show()
    }

    //region Section rows
    override fun addListener(section: OfferwallSection) {
        // The when is used as an expression without else, so every OfferwallSection needs a
        // mapping here or the code does not compile.
        showInfo(when (section) {
            OfferwallSection.AD -> OfferCategory.AD
            OfferwallSection.CAPTCHA -> OfferCategory.CAPTCHA
            OfferwallSection.OFFERWALL -> OfferCategory.OFFERWALL
            OfferwallSection.INVITE_FRIEND -> OfferCategory.REFFER_A_FRIEND
            OfferwallSection.POLL_FISH_SURVEY -> OfferCategory.POLL_FISH_SURVEY
            OfferwallSection.OUR_OFFERS -> OfferCategory.OUR_OFFERS
            OfferwallSection.BUBBLES -> OfferCategory.BUBBLE
            OfferwallSection.PUZZLE -> OfferCategory.PUZZLE
            OfferwallSection.RECTANGLES -> OfferCategory.RECTANGLE
            OfferwallSection.LOCAL_OFFERS -> OfferCategory.LOCAL_OFFERS
        })
    }

    override fun removeListener(section: OfferwallSection) {
        val user = UserSession.user
        // Sections not listed, such as CAPTCHA, fall to the empty else branch and do nothing.
        when (section) {
            OfferwallSection.AD ->
                if (user?.canWatchMoreVideos == false) showTip(RewardMessage.MAX_ADS) else showRewardedVideo(AdRewardType.AD)
            OfferwallSection.INVITE_FRIEND -> openScreen(InviteFriendInfoFragment())
            OfferwallSection.POLL_FISH_SURVEY ->
                if (w13.d()) w13.e() else if (TheoremReach.getInstance().I()) TheoremReach.getInstance().U()
            // Each game row checks its own per-game flag before opening.
            OfferwallSection.PUZZLE -> openGame(user?.canPlayMorePuzzleGames) {
                navigator?.showPuzzleGame(R.id.fragmentFullScreenHolderLayout, true)
            }
            OfferwallSection.BUBBLES -> openGame(user?.canPlayMoreBubbleGames) {
                navigator?.showBubblesGame(R.id.fragmentFullScreenHolderLayout, true)
            }
            OfferwallSection.RECTANGLES -> openGame(user?.canPlayMoreRectangleGames) {
                navigator?.showMatchingLoader(R.id.fragmentFullScreenHolderLayout, GameType.RECT_GAME.toString())
            }
            // A null instance or a missing activity skips the ad.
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
        // The button comes back only if AdManager already has an ad. Otherwise, now that
        // countdownRunning is false, onAdLoaded shows it when the next ad loads.
        binding.root.post { if (AdManager.pendingShow) optionsAdapter?.showEnterButton() }
    }
    //endregion

    //region Hearts on the game rows
    override fun onResult(result: String) {
        // A full refresh redraws the hearts on every game row.
        optionsAdapter?.notifyDataSetChanged()
    }

    override fun onAction() {
        optionsAdapter?.notifyDataSetChanged()
    }
    //endregion

    //region Chest slots
    override fun onGameStart(chest: Chest) {
        // A chest without an id is ignored. Observing with viewLifecycleOwner drops the callback
        // once the view is destroyed.
        viewModel.openChest(chest.getId() ?: return).observe(viewLifecycleOwner, createCallback({
            bindChests()
            (activity as? DefaultActivity)?.scheduleChestJobs()
            // When no ad is ready, the chest tip is shown and resumeChest is called on the view
            // model.
            if (!viewModel.isAdReady()) {
                showTip(RewardMessage.CHEST)
                viewModel.resumeChest()
            }
        }))
    }

    override fun onGameUpdate(chest: Chest) {
        viewModel.getChest(chest.getId() ?: return).observe(viewLifecycleOwner, createCallback({ bindChests() }))
    }

    override fun onGameEnd(chest: Chest) {
        // The chest id goes into the dialog and comes back as the message of onResult.
        showInfo(OfferCategory.CHEST_SPEED_UP, chest.getId())
    }

    /**
     * The speed-up dialog was accepted: the video is played for its chest.
     */
    override fun onResult(success: Boolean, adType: OfferCategory, message: String) {
        // Info dialogs opened from the section rows also call back here, with other categories,
        // and are ignored.
        if (adType != OfferCategory.CHEST_SPEED_UP) return
        // Kept because the reward arrives later, in onAdOpened.
        speedUpChestId = message
        showRewardedVideo(AdRewardType.DECREASE_CHEST_TIME)
    }
    //endregion

    //region Daily gifts
    override fun onResult(result: CalendarDay) {
        viewModel.openChestAt(result.dayIndex).observe(viewLifecycleOwner, createCallback({
            // The day is marked claimed only inside the callback, after openChestAt reports back.
            result.isAlreadyClaimed = true
            binding.offerwallCalendarView.markClaimed(result)
            if (!viewModel.isTimerRunning()) {
                showTip(RewardMessage.CALENDAR)
                viewModel.dismissChestDialog()
            }
        }))
    }

    override fun onFinished() {
        // Opens the calendar screen in the full-screen holder when the calendar view reports it is
        // finished.
        navigator?.showChristmasCalendar(R.id.fragmentFullScreenHolderLayout, true)
    }
    //endregion

    //region Rewarded video
    override fun onAdLoaded() {
        // Example: while a countdown runs, a loaded ad is ignored here; clearListeners checks
        // AdManager.pendingShow when the countdown ends.
        if (!countdownRunning) optionsAdapter?.showEnterButton()
    }

    /**
     * The watch-ad row counts down after a watched video.
     */
    private fun startCountdown() {
        // Set before the adapter refresh, so an ad loading during the countdown leaves the button
        // hidden.
        countdownRunning = true
        optionsAdapter?.onResume()
    }

    /**
     * The video was watched to the end.
     */
    override fun onAdOpened() {
        // Reads the flow that showRewardedVideo stored; any other flow falls to the empty else
        // branch.
        when (RewardedManager.getRewardedFlow()) {
            AdRewardType.AD -> viewModel.collectGift().observe(viewLifecycleOwner, createCallback({
                startCountdown()
                bindChests()
            }))
            // Nothing happens if no speed-up chest was recorded.
            AdRewardType.DECREASE_CHEST_TIME -> speedUpChestId?.let {
                viewModel.getLeftChestTime(it).observe(viewLifecycleOwner, createCallback({
                    // The chest slots and the activity's chest jobs are refreshed after the new
                    // remaining time arrives.
                    bindChests()
                    (activity as? DefaultActivity)?.scheduleChestJobs()
                }))
            }
            else -> {}
        }
    }

    /**
     * Load failures, closes and impressions need no action on this screen.
     */
    override fun onAdFailedToLoad(error: AdNetwork) {}

    override fun onAdClosed() {}

    override fun onAdImpression() {}
    //endregion
}
