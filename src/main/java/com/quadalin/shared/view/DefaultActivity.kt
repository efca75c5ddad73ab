/*
 * Runs the app's main screen, tying the toolbar, bottom navigation and fragment holders to the
 * shared UserSession, a view model, ad and survey managers, Branch deep links, a game socket room
 * and background reminder jobs. onCreate either sets the views up at once, when the session is
 * already loaded, or waits for onLoginFinished (reached through refresh). onLoginFinished joins
 * the room, starts a 10-second coin timer and sets isReady. onStop cancels that timer, saves its
 * count, reports ad-session counters and disconnects the socket. onStart restarts the timer and
 * socket only when both wasStopped and isReady are true.
 */
package com.quadalin.shared.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.NavigationUI
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.applovin.sdk.AppLovinSdk
import com.facebook.Profile
import com.facebook.internal.ImageRequest
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.Lifetime
import com.firebase.jobdispatcher.Trigger
import com.quadalin.R
import com.quadalin.base.view.BaseActivity
import com.quadalin.offerwall.view.InviteFriendInfoFragment
import com.quadalin.offerwall.view.OfferwallFragment
import com.quadalin.shared.receivers.ChestJobService
import com.quadalin.shared.receivers.FullHeartsJobService
import com.quadalin.shared.view.customViews.GivvyBottomNavigationView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.firebase.crashlytics.internal.common.CommonUtils
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import kotlinx.android.synthetic.main.activity_default.*
import java.io.IOException
import java.util.UUID
import unnamed.ActionListener
import unnamed.AdListener
import unnamed.AdUnitIds
import unnamed.AdManager
import unnamed.AdNetwork
import unnamed.AdRewardType
import unnamed.AdSessionManager
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.AppStateRepository
import unnamed.BadgeInfo
import unnamed.BottomNavController
import unnamed.BottomNavigationListener
import unnamed.ClaimMoneyRewardAction
import unnamed.CompletionCallback
import unnamed.Config
import unnamed.CurrencyAndLanguageViewModel
import unnamed.NativeAdLoader
import unnamed.FeedbackRepository
import unnamed.GameSocketManager
import unnamed.GameStateListener
import unnamed.Giveaway
import unnamed.HeartsListener
import unnamed.InformationDialogFragment
import unnamed.IntroductionPreferences
import unnamed.LeaderboardHistoryFragment
import unnamed.MatchingLoaderFragment
import unnamed.PollfishSurveyManager
import unnamed.PrefsStore
import unnamed.ProfileFragment
import unnamed.Refreshable
import unnamed.ResponseCallback
import unnamed.RewardDialog
import unnamed.RewardMessage
import unnamed.RewardMode
import unnamed.RewardPrompts
import unnamed.RewardedAdManager
import unnamed.RewardedManager
import unnamed.StartupFragment
import unnamed.TutorialDialogFragment
import unnamed.TutorialFirstTimerDialog
import unnamed.User
import unnamed.UserDataRepository
import unnamed.UserSession
import unnamed.WithdrawFragment
import unnamed.createCallback
import unnamed.lg3
import unnamed.MainThreadRunner

/**
 * Implements many listener interfaces so that this one instance can be handed as the callback to
 * the toolbar, the bottom navigation, UserSession, PollfishSurveyManager, AdManager and
 * RewardPrompts.
 */
class DefaultActivity : BaseActivity(), NavController.OnDestinationChangedListener, Refreshable, BottomNavigationListener, GameStateListener, UserSession.Observer, ResponseCallback, AdListener, CompletionCallback {

	/**
	 * Created with no Looper argument while the activity is being built, so it posts to the main
	 * thread; only the coin timer uses it.
	 */
	private val uiHandler: Handler = Handler()
	private val navigationController = BottomNavController(this, this)
	/**
	 * True when the session was not yet loaded at onCreate, so view setup has to wait for
	 * onLoginFinished.
	 */
	private var needsSetup = false
	private lateinit var launchIntent: Intent
	/**
	 * The last dialog opened by showDialog, kept so onStop can dismiss it while allowing state
	 * loss.
	 */
	private var activeDialog: TutorialFirstTimerDialog? = null
	/**
	 * Becomes true once startCoinsTimer runs; onStop then writes elapsedSeconds back through
	 * setSelectedTab.
	 */
	private var pendingCoinsUpdate: Boolean = false
	/**
	 * Set near the end of onLoginFinished; it gates popAllFragments, back-stack clearing in
	 * onDestinationChanged and the resume path in onStart.
	 */
	private var isReady: Boolean = false
	/**
	 * Set in onStop's finally block and cleared by onStart; a timer tick that sees it true ends
	 * the repeating chain.
	 */
	private var wasStopped: Boolean = false
	/**
	 * Seeded from getRewardCount and raised by 10 on each timer tick.
	 */
	private var elapsedSeconds: Int = 0
	/**
	 * True only when onCreate already ran setupViews; onLoginFinished calls setupViews only while
	 * it is false.
	 */
	private var toolbarInitialized: Boolean = false
	/**
	 * Visibility flags for the two withdraw placeholders; onPlayPaused and onPlayFinished flip
	 * them.
	 */
	private var isWithdrawPlaceholderShown = false
	private var isOfferwallPlaceholderShown = false
	private var referralId: String? = null
	private var pairingId: String? = null
	private var appName: String? = null
	/**
	 * Set when a Branch link arrives before any session exists; onLoginFinished then submits the
	 * pairing id and clears the flag.
	 */
	private var hasPendingPairing: Boolean = false
	/**
	 * Stays null until the first addObserver call, so notifying before that does nothing.
	 */
	private var observers: MutableList<ActionListener>? = null
	private var livesListeners: MutableList<HeartsListener>? = null
	/**
	 * Volatile because the Branch callback writes it and isBranchInitialized may read it from
	 * another thread.
	 */
	@Volatile private var branchInitialized: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_default)
		MainThreadRunner.runAsync(Runnable { AppLovinSdk.initializeSdk(this) })
		if (UserSession.sessionId.isNullOrEmpty()) {
		}
		launchIntent = this.intent
		AdUnitIds.init(PrefsStore.shouldUseAdmob(), PrefsStore.shouldUseMopub())

		initBranchSession()

		UserSession.addObserver(this)
		FeedbackRepository.incrementAppEntry()
		// The splash goes into the full-screen holder before the session state is known.
		fragmentNavigator.showSplash(R.id.fragmentFullScreenHolderLayout, true)
		needsSetup = !UserSession.isLoaded()

		if (!needsSetup) {
			toolbarInitialized = true
			setupViews()
		} else {
			// While the session is still loading, only the coin count is wired to the toolbar; the
			// rest waits for setupViews.
			showPendingDialog()
			viewModel.getDiamondCount().observe(this, createCallback { coins: Int ->
				givvyToolbar.setCoinsCount(coins.toString())
			})
		}

		// The toolbar listeners are registered on both paths, whether or not setupViews has run.
		givvyToolbar.setEventsListener(this)
		givvyToolbar.setLivesToolbarListener(this)

		// Registered here and removed in onDestroy, so survey callbacks follow the activity's
		// whole lifetime.
		PollfishSurveyManager.addObserver(this)
	}

	/**
	 * Runs once the session is ready, either from onCreate or from onLoginFinished, and wires the
	 * toolbar, the bottom navigation and the coin animations.
	 */
	private fun setupViews() {
		val theoremReach = lg3.b0()
		theoremReach.f("Play & Earn")
		theoremReach.e("#FF8181")

		setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
		bottomNavigationView.setOnBottomNavigationEventsListener(this)

		// Re-selects the controller's current tab and then selects GIVVIES through onItemSelected
		// right after.
		navigationController.selectTab(navigationController.getCurrentTab())

		onItemSelected(GivvyBottomNavigationView.TabType.GIVVIES)

		// Observe coins and animate increments
		viewModel.getDiamondCount().observe(this, createCallback { coins: Int ->
			givvyToolbar.setCoinsCount(coins.toString())
			// The balance is updated only when both the user and the user's balance string are
			// non-null.
			UserSession.user?.userBalanceWithCurrency?.let { balance ->
				givvyToolbar.setBalance(balance)
			}
		})

		// Only positive amounts animate; for example, 25 pulses the toolbar count and floats a
		// "+25" label placed under the toolbar.
		viewModel.getCoinsCount().observe(this, createCallback { coins: Int ->
			if (coins > 0) {
				givvyToolbar.animateCoinsIncrease(coins)
				// Floats the "+amount" label 200 pixels down while fading it out over one second, then
				// takes it off the layout.
				val increaseView = addCoinsIncreaseView(coins)
				increaseView.animate().translationY(200F).alpha(0.0f).setDuration(1000)
						.withEndAction { rootConstraintLayout.removeView(increaseView) }
			}
		})

		// Each tap toggles the placeholder through onPlayPaused; if the placeholder was showing,
		// the withdraw screen opens first and the placeholder is then hidden.
		withdrawPlaceHolderImageView.setOnClickListener {
			if (isWithdrawPlaceholderShown) {
				fragmentNavigator.showWithdraw(R.id.fragmentHolderLayout, true)
			}
			onPlayPaused()
		}

		// Works the same way for the offerwall placeholder, toggled through onPlayFinished.
		withdrawOfferwallPlaceHolderImageView.setOnClickListener {
			if (isOfferwallPlaceholderShown) {
				fragmentNavigator.showWithdraw(R.id.fragmentHolderLayout, true)
			}
			onPlayFinished()
		}
	}

	override fun onBackPressed() {
		// The keyboard is hidden before any fragment reacts, so a closing screen does not leave it
		// open.
		CommonUtils.hideKeyboard(this, givvyToolbar)

		try {

			val fragment = getCurrentFragment()

			// With no fragment stacked over the navigation host, the bottom-navigation controller
			// decides what back means.
			if (fragment == null) {
				navigationController.handleBackPress()
			} else {

				if (fragment is StartupFragment) {
					finish()
				}

				// The matching loader gets its own back call, its result is ignored, and the whole
				// fragment stack is then cleared.
				if (fragment is MatchingLoaderFragment) {
					fragment.onBackPressed()
					popAllFragments()
					return
				}

				// A false result means the fragment did not take the press; profile-related
				// screens put the toolbar back in profile mode before the default back runs.
				if (!fragment.onBackPressed()) {
					if (fragment is ProfileFragment || fragment is LeaderboardHistoryFragment || fragment is InviteFriendInfoFragment || fragment is WithdrawFragment) {
						givvyToolbar.showProfile()
					}

					super.onBackPressed()
				}

			}
		} catch (e: Throwable) {
			// Any error during back handling is printed and swallowed, so the press never crashes
			// the activity.
			e.printStackTrace()
		}
	}

	override fun onCompleted() {
		// Called when some flow completes, and fetches the maintenance message again.
		viewModel.getMaintenanceMessage()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Both ad configs are released if they exist; either one may be null.
		AdUnitIds.primaryAdConfig?.onDestroy()
		AdUnitIds.secondaryAdConfig?.onDestroy()
		PollfishSurveyManager.removeObserver(this)
	}

	override fun onPause() {
		lg3.b0().N()
		super.onPause()
	}

	override fun onStart() {
		super.onStart()

		// Resumes the timer, the socket room and the maintenance check only after a real stop once
		// the user is ready; the first start is handled by onLoginFinished instead.
		if (wasStopped && isReady) {
			startCoinsTimer()
			GameSocketManager.joinRoom(true)
			wasStopped = false
			viewModel.getMaintenanceMessage()
		}

		viewModel.getPlayerStats().observe(this, createCallback { badge ->
			showDialog(RewardMessage.BADGE, badge)
		})

		// A missing title or body shows as an empty string, and a missing success flag counts as
		// false.
		viewModel.getGiveaways().observe(this, createCallback { updateWithdrawStatus ->
			RewardPrompts.showInfoDialog(this, updateWithdrawStatus.title ?: "", updateWithdrawStatus.body ?: "", updateWithdrawStatus.isSuccess
					?: false)
		})
	}

	override fun onStop() {
		super.onStop()

		try {
			// Drops every pending timer post so that no tick runs while the activity is stopped.
			uiHandler.removeCallbacksAndMessages(null)

			if (pendingCoinsUpdate) viewModel.setSelectedTab(elapsedSeconds)

			activeDialog?.run { dismissAllowingStateLoss() }
			val config = UserSession.config

			// Ad-session counters are reported only when a config exists, ads are not switched
			// off, and an ad session id has been created.
			if (config != null && !config.noAds) {
				val adSessionId = NativeAdLoader.sessionId
				if (adSessionId != null) {
					viewModel.sendAdSessionData(NativeAdLoader.priorityCounts, adSessionId.toString()).observe(this, createCallback { response ->
						if (response.shouldForceReset) {

							NativeAdLoader.sessionId = UUID.randomUUID()

							NativeAdLoader.priorityCounts.apply {
								put("max", 0)
								put("high", 0)
								put("medium", 0)
								put("low-medium", 0)
								put("low", 0)
							}

							finish()
						}
					})
				}
			}

		} catch (e: Throwable) {
			e.printStackTrace()
		} finally {
			// Runs even when reporting throws, so the stopped state, the socket shutdown and the
			// badge clearing always happen.
			wasStopped = true
			GameSocketManager.isRunning = false
			GameSocketManager.socket?.disconnect()
			AppStateRepository.clearWonBadgeState()
		}

	}

	override fun onResume() {
		super.onResume()
		lg3.b0().a(this)
	}

	/**
	 * Results are passed on as local broadcasts: 998 with RESULT_OK sends the camera action, and
	 * 999 with RESULT_OK sends the gallery action with the picked URI string, which is null when
	 * data is null.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 998 && resultCode == Activity.RESULT_OK) {
			val intent = Intent("CameraTakePictureAction")
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
		}
		if (resultCode == Activity.RESULT_OK && requestCode == 999) {
			val intent = Intent("ImageFromGalleryAction")
			intent.putExtra("imageUriString", data?.dataString)
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode == 1000) {
			val intent = Intent("CameraPermissionAction")
			// An empty grantResults array, as happens when the request is cancelled, reports false
			// instead of failing on index 0.
			intent.putExtra("isGranted", grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
		}
	}

	/**
	 * Calls the base back handler directly, skipping this class's override, until no fragment is
	 * on top; it does nothing before isReady.
	 */
	fun popAllFragments() {
		if (isReady) {
			while (getCurrentFragment() != null) {
				super.onBackPressed()
			}

			givvyToolbar.showProfile()
		}
	}

	fun restart() {
		// Closes this instance and relaunches it with the intent it was first started with.
		finish()
		startActivity(launchIntent)
	}

	/**
	 * Reads the referral id, pairing id and app name from Branch deep link parameters
	 */
	private fun initBranchSession() {
		Branch.getInstance().initSession(object : Branch.BranchUniversalReferralInitListener {
			override fun onInitFinished(obj: BranchUniversalObject?, properties: LinkProperties?, error: BranchError?) {

				try {
					// Each key is read in its own try, so a missing key or a non-String value
					// leaves only that field unchanged.
					referralId = Branch.getInstance().latestReferringParams["referralId"] as String
				} catch (e: Throwable) {

				}

				try {
					pairingId = Branch.getInstance().latestReferringParams["pairingId"] as String
				} catch (e: Throwable) {

				}

				try {
					appName = Branch.getInstance().latestReferringParams["appName"] as String
				} catch (e: Throwable) {

				}

				try {
					val pi = "PairingId $pairingId"
					val an = "appName $appName"

					// With a session, the referral is claimed and the pairing is submitted at
					// once; without one, the referral is saved and the pairing waits for
					// onLoginFinished.
					if (!TextUtils.isEmpty(UserSession.sessionId)) {
						val vm = ViewModelProviders.of(this@DefaultActivity).get(CurrencyAndLanguageViewModel::class.java)

						referralId?.let {
							vm.claimReferrer(it).observe(this@DefaultActivity, createCallback(onSuccess = { }, onFail = { }, dismissible = false))
						}

						pairingId?.let {
							// When the link carried no app name, "missing_app_name" is sent in its
							// place.
							vm.submitReferrer(it, appName ?: "missing_app_name").observe(this@DefaultActivity, createCallback(onSuccess = { }, onFail = { }, dismissible = false))
						}

					} else {
						referralId?.run {
							viewModel.saveReferrer(this)
						}
						hasPendingPairing = true
					}

					if (referralId != null) {
						val vm = ViewModelProviders.of(this@DefaultActivity).get(UserDataRepository::class.java)
						viewModel.setDarkMode(true)
					}

				} catch (e: Throwable) {
					e.printStackTrace()
				}

				// Reached even when the block above throws, because its catch swallows the error,
				// so the flag is always set once Branch answers.
				setBranchInitialized(true)
			}
		})
	}

	private fun notifyObservers() {
		observers?.run { forEach { it.onAction() } }
	}

	fun notifyLivesListeners() {
		livesListeners?.forEach { it.onHeartsChanged() }
	}

	private fun showNoAdsPrompt() {
		// The "no ads available" dialog appears only when AdManager has nothing waiting to show.
		val canShow = AdManager.pendingShow

		if (!canShow) {
			RewardDialog(this, getString(R.string.no_ads_available), getString(R.string.okay), false, "", true).buildDialog().show()
		}
	}

	private fun observeRefreshEvents() {
		// Called from dismiss and onAdClosed; once subscriptions load, observers are notified and
		// the toolbar buttons are refreshed.
		viewModel.getSubscriptions().observe(this, createCallback {
			notifyObservers()
			updateToolbarButtons()
		})
	}

	/**
	 * Keeps at most one full-hearts reminder pending, because the fixed tag and setReplaceCurrent
	 * replace any earlier job; full hearts cancel it instead.
	 */
	private fun scheduleFullHeartsJob() {
		UserSession.user?.run {

			val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(this@DefaultActivity))

			if (haveMaxHearts == true) {
				dispatcher.cancel("full-hearts-tag")
				return
			}

			val time = timeToMaxHearts

			if (time != null && time.isNotEmpty()) {
				// timeToMaxHearts is in milliseconds; for example, "90000" becomes 90 s and a
				// window of 90 to 100 s. A non-numeric value makes parseInt throw
				// NumberFormatException.
				val seconds = (Integer.parseInt(time) / 1000)
				val job = dispatcher.newJobBuilder()
						.setService(FullHeartsJobService::class.java)
						.setTag("full-hearts-tag")
						.setRecurring(false)
						.setLifetime(Lifetime.FOREVER)
						.setTrigger(Trigger.executionWindow(seconds, seconds + 10))
						.setReplaceCurrent(true)
						.build()

				dispatcher.mustSchedule(job)
			}
		}
	}

	private fun updateToolbarButtons() {
		// The offerwall screen or the earn-credits tab shows the offerwall balance; otherwise the
		// normal balance shows, and for unlimited-lives users it is shown first in every case.
		if (UserSession.user?.hasUnlimitedLives == true) {
			givvyToolbar.showBalance()

			if (getCurrentFragment() is OfferwallFragment)
				updateToolbarState()
			else if (navigationController.isEarnCreditsTabSelected())
				updateToolbarState()
		} else {

			if (getCurrentFragment() is OfferwallFragment)
				updateToolbarState()
			else if (navigationController.isEarnCreditsTabSelected())
				updateToolbarState()
			else
				refreshToolbar()
		}
	}

	fun showVideoRewardDialog() {
		// Only the lives-for-video flow gives a reward here; once daily chests load, the dialog's
		// action refreshes the toolbar and the observers.
		when (RewardedManager.getRewardedFlow()) {
			AdRewardType.VIDEO_FOR_MORE_LIVES -> {
				viewModel.getDailyChests().observe(this, createCallback(onSuccess = {
					RewardDialog(this, getString(R.string.successfully_watched_video_for_hearts), getString(R.string.okay), false, "", false,
							{
								updateToolbarButtons()
								notifyObservers()
							}, icon = resources.getDrawable(R.drawable.ic_heart_without_ad_big)).buildDialog().show()
				}, onFail = { }))
			}
			else -> {

			}
		}
	}

	private fun addCoinsIncreaseView(amount: Int): ConstraintLayout {
		val constraintLayout = rootConstraintLayout
		// Inflated with no parent and then added to the root, so it takes the root's layout
		// params.
		val coinsIncreaseLayout: ConstraintLayout = layoutInflater.inflate(R.layout.increase_coin_view, null) as ConstraintLayout
		constraintLayout.addView(coinsIncreaseLayout)
		coinsIncreaseLayout.findViewById<TextView>(R.id.coinsCountTextView).text = "+$amount"
		// A generated id is needed so that ConstraintSet can target the new view; the clone
		// happens after addView so the set includes it.
		val id = View.generateViewId()
		coinsIncreaseLayout.id = id
		val constraintSet = ConstraintSet()
		constraintSet.clone(constraintLayout)
		constraintSet.connect(id, ConstraintSet.TOP, R.id.givvyToolbar, ConstraintSet.BOTTOM, 0)
		// The label is pinned under the toolbar with a 10-pixel end margin, and the caller
		// animates it and removes it.
		constraintSet.connect(id, ConstraintSet.END, R.id.rootConstraintLayout, ConstraintSet.END, 10)
		constraintSet.applyTo(constraintLayout)
		return coinsIncreaseLayout
	}

	fun isBranchInitialized(): Boolean {
		return branchInitialized
	}

	fun setBranchInitialized(initialized: Boolean) {
		branchInitialized = initialized
	}

	/**
	 * Re-tapping a tab clears every stacked fragment, puts the toolbar in profile mode, and
	 * returns the nav graph to its start destination.
	 */
	override fun onItemReselected(currentTab: GivvyBottomNavigationView.TabType) {
		while (getCurrentFragment() != null) {
			super.onBackPressed()
		}

		givvyToolbar.showProfile()
		navigationController.popToStartDestination()
	}

	override fun onItemSelected(currentTab: GivvyBottomNavigationView.TabType) {
		navigationController.selectTab(currentTab)
	}

	override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
		NavigationUI.setupActionBarWithNavController(this, controller)
		supportActionBar?.setDisplayShowTitleEnabled(false)
		destination.let { changedDestination ->
			val isGiveaways = (changedDestination.label == "Giveaways")

			// Giveaways, Offerwall, Leaderboard and Exchange are the top-level labels; any other
			// destination gets a back arrow.
			if (!isGiveaways && changedDestination.label != "Offerwall" && changedDestination.label != "Leaderboard" && changedDestination.label != "Exchange") {
				givvyToolbar.showBackArrow()
			} else {

				// Reaching a top-level destination clears overlay fragments, but only once the
				// user is ready.
				if (isReady) {
					while (getCurrentFragment() != null) {
						super.onBackPressed()
					}
				}

				givvyToolbar.showProfile()

				if (UserSession.isLoaded()) {
					val user = UserSession.user

					val photo = user?.photo

					// The photo loads only if the toolbar has none yet and the user has a
					// non-empty one.
					if (givvyToolbar.photo.isEmpty() && photo != null && photo.isNotEmpty())
						givvyToolbar.loadProfilePhoto(photo)
				}

				when (changedDestination.label) {
					"Offerwall" -> AnalyticsTracker.sendEvent(AnalyticsEvent.OFFERWALL_OPENED)
					"Giveaways" -> AnalyticsTracker.sendEvent(AnalyticsEvent.GIVEAWAYS_OPENED)
					"Leaderboard" -> AnalyticsTracker.sendEvent(AnalyticsEvent.LEADERBOARD_OPENED)
					"Exchange" -> AnalyticsTracker.sendEvent(AnalyticsEvent.EXCHANGE_OPENED)
				}
			}
		}
	}

	override fun onPlayStarted() {
		// Logs PROFILE_OPENED, then opens the profile in the main holder with a back arrow.
		AnalyticsTracker.sendEvent(AnalyticsEvent.PROFILE_OPENED)
		fragmentNavigator.showProfile(R.id.fragmentHolderLayout, true)
		givvyToolbar.showBackArrow()
	}

	fun onProfileOpened() {
		givvyToolbar.showBackArrow()
	}

	override fun onPlayFinished() {
		// Each call flips the offerwall placeholder: visible becomes invisible and the reverse.
		if (isOfferwallPlaceholderShown) {
			withdrawOfferwallPlaceHolderImageView.visibility = View.INVISIBLE
			withdrawOfferwallTextView.visibility = View.INVISIBLE
			isOfferwallPlaceholderShown = false
		} else {
			withdrawOfferwallPlaceHolderImageView.visibility = View.VISIBLE
			withdrawOfferwallTextView.visibility = View.VISIBLE
			isOfferwallPlaceholderShown = true
		}
	}

	override fun onPlayPaused() {
		// Each call flips the withdraw placeholder and its text in the same way.
		if (isWithdrawPlaceholderShown) {
			withdrawPlaceHolderImageView.visibility = View.INVISIBLE
			withdrawTextView.visibility = View.INVISIBLE
			isWithdrawPlaceholderShown = false
		} else {
			withdrawPlaceHolderImageView.visibility = View.VISIBLE
			withdrawTextView.visibility = View.VISIBLE
			isWithdrawPlaceholderShown = true
		}
	}

	override fun dismiss() {
		observeRefreshEvents()
	}

	override fun onPlayReset() {
		onBackPressed()
	}

	override fun refresh() {
		// A refresh reruns the whole post-login sequence.
		onLoginFinished()
	}

	fun onLoginFinished() {

		val userId = PrefsStore.getUserId()

		// The deferred pairing is sent once; the flag is cleared only when a pairing id actually
		// exists.
		if (hasPendingPairing) {
			pairingId?.run {
				ViewModelProviders.of(this@DefaultActivity).get(CurrencyAndLanguageViewModel::class.java).submitReferrer(this, appName ?: "missing_app_name")
						.observe(this@DefaultActivity, createCallback(onSuccess = { }, onFail = { }, dismissible = false))
				hasPendingPairing = false
			}
		}

		if (UserSession.user?.canMakeMoreTheoremReactSurveys == true) {
			lg3.b("YOUR_THEOREMREACH_API_KEY", userId, this)
		}

		RewardedAdManager.getInstance()?.loadAds(this as Context)

		PollfishSurveyManager.startSurvey(this, userId)

		// Covers the case where onCreate found no loaded session and skipped view setup.
		if (!toolbarInitialized) {
			setupViews()
		}

		// The room is joined and the timer started before isReady is set, so onStart can only
		// resume them after this point.
		GameSocketManager.joinRoom(true)
		startCoinsTimer()
		isReady = true


		UserSession.user?.run {

			givvyToolbar.loadProfilePhoto(photo ?: "")

			if (!pendingRewards.isNullOrEmpty()) {
				fragmentNavigator.showWonGiveaway(R.id.fragmentFullScreenHolderLayout, true)
			}

			if (!pendingMoneyReward.isNullOrEmpty()) {
				// Only the first pending money reward is shown; for example, prize 5 and currency
				// USD read as "5 USD", and the dialog's action fetches the requirements to claim
				// it.
				val giveaway = pendingMoneyReward!![0] as Giveaway
				val reward = "${giveaway.prize} ${giveaway.currency}"

				RewardDialog(this@DefaultActivity, String.format(getString(R.string.you_won_money_reward), reward), getString(R.string.okay), false, "", true, {
					viewModel.getGiveawayRequirements(giveaway.giveawayId).observe(this@DefaultActivity, createCallback(ClaimMoneyRewardAction))
				}, icon = resources.getDrawable(R.drawable.ic_earn_credits_active_big)).buildDialog().show()
			}
		}

		val currentProfile = Profile.getCurrentProfile()

		if (currentProfile != null) {
			// A 300x300 Facebook picture URI is uploaded only when it differs from the stored
			// photo.
			val profilePictureUri = ImageRequest.getProfilePictureUri(currentProfile.id, 300, 300)
			val user = UserSession.user

			if (profilePictureUri != null && user != null && user.photo != profilePictureUri.toString()) {
				viewModel.uploadPhoto(profilePictureUri.toString())
			}
		}
		// The introduction takes priority; otherwise, when ad sessions are not blocked, either the
		// referral prompt or the pending info dialog shows, followed by the promo dialog.
		if (!IntroductionPreferences.isIntroductionShown) {
			fragmentNavigator.showIntroduction(R.id.fragmentFullScreenHolderLayout, true)
		} else {
			val adSessionManager = AdSessionManager.getInstance(this)

			if (adSessionManager != null && !adSessionManager.isBlocked()) {

				if (UserSession.user?.shouldShowInviteFriendPrompt == true) {
					fragmentNavigator.showReferralPrompt(R.id.fragmentFullScreenHolderLayout, true)
					viewModel.getPromotions()
				} else {
					showPendingDialog()
				}

				RewardPrompts.showPromoDialog(packageManager, supportFragmentManager, this@DefaultActivity)
			}
		}
	}

	override fun onRefreshed() {
		super.onRefreshed()
		updateToolbarButtons()
		// Each refresh updates the toolbar and reschedules the full-hearts reminder.
		scheduleFullHeartsJob()
	}

	override fun onAdFailedToLoad(error: AdNetwork) {
	}

	override fun onAdClosed() {
		// Unregisters the observer added in onResponse, then reloads subscriptions.
		AdManager.removeObserver(this)
		observeRefreshEvents()
	}

	override fun onAdImpression() {

	}

	override fun onFailed() {

	}

	override fun onDismissed() {

	}

	/**
	 * The list is created on first use; adding the same observer twice means it is notified twice.
	 */
	fun addObserver(observer: ActionListener) {
		if (observers == null) {
			observers = mutableListOf<ActionListener>()
		}

		observers?.add(observer)
	}

	fun removeObserver(observer: ActionListener) {
		observers?.remove(observer)
	}

	fun updateToolbarState() {
		// Safe calls leave these helpers doing nothing when the toolbar view is not found.
		givvyToolbar?.showOfferwallBalance()
	}

	fun resetToolbar() {
		givvyToolbar?.showBackArrow()
	}

	fun refreshToolbar() {
		givvyToolbar?.showBalance()
	}

	override fun onCreditsChanged(coins: Int) {
		super.onCreditsChanged(coins)
	}

	fun showPendingDialog() {

		// The popup shows only if the user exists, has a tag not yet marked shown, and has a
		// non-empty message.
		val user = UserSession.user ?: return
		val messageId = user.infoPopUpTag

		if (messageId != null && !viewModel.wasInfoPopUpShown(messageId)) {

			if (!UserSession.user?.infoPopUpMessage.isNullOrEmpty()) {

				val fragmentTransaction = supportFragmentManager.beginTransaction()
				val fragmentToRemove: Fragment? = supportFragmentManager?.findFragmentByTag(InformationDialogFragment::class.java.simpleName)

				// Any earlier copy is removed in the same transaction, and the new one goes on the
				// back stack.
				if (fragmentToRemove != null) fragmentTransaction.remove(fragmentToRemove)

				fragmentTransaction.addToBackStack(null)

				val fragment = InformationDialogFragment.newInstance()
				try {
					fragment.show(fragmentTransaction, InformationDialogFragment::class.java.simpleName)
					// The popup is marked shown only when show did not throw.
					viewModel.markInfoPopUpShown(messageId)
				} catch (e: Exception) {

				}
			}
		}
	}

	fun showDialog(option: RewardMessage, cb: BadgeInfo? = null) {
		// No tutorial dialog opens while a Pollfish survey is on screen.
		if (PollfishSurveyManager.surveyShowing == true) {
			return
		}

		val fragmentTransaction = supportFragmentManager.beginTransaction()

		val fragmentToRemove = supportFragmentManager.findFragmentByTag(TutorialFirstTimerDialog::class.java.simpleName)

		if (fragmentToRemove != null) {
			fragmentTransaction.remove(fragmentToRemove)
		}

		// Replaces any open tutorial dialog and stays in activeDialog so that onStop can dismiss
		// it.
		activeDialog = TutorialFirstTimerDialog.newInstance(option, cb)

		try {
			activeDialog?.show(fragmentTransaction, TutorialFirstTimerDialog::class.java.simpleName)
		} catch (e: Exception) {

		}
	}

	override fun onConfigChanged(config: Config?) {
		super.onConfigChanged(config)
		// A null config counts as noAds, so null gives notifications enabled and ads disabled.
		val noAdsFeature: Boolean = config?.noAds ?: true
		val isVerified: Boolean? = config?.isVerified

		val adsAvailable: Boolean = when (isVerified) {
			// Ads are enabled only for a verified config whose ad session manager exists and
			// reports ads available.
			false, null -> false
			true -> AdSessionManager.getInstance(this)?.areAdsAvailable() ?: false
		}

		viewModel.setNotificationsEnabled(noAdsFeature)
		viewModel.setAdsEnabled(adsAvailable)

		this.onShown(this)

		// The advertising id is fetched only until PrefsStore records that it was sent.
		if (!PrefsStore.isAaidSent()) {
			fetchAdvertisingId()
		}

	}

	private fun fetchAdvertisingId() {
		MainThreadRunner.runAsync(Runnable {
			var adInfo: AdvertisingIdClient.Info? = null
			// Any of the three Play services errors leaves adInfo null, and then nothing is sent.
			try {
				adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this)
			} catch (e: GooglePlayServicesNotAvailableException) {
			} catch (e: GooglePlayServicesRepairableException) {
			} catch (e: IOException) {
			}

			adInfo?.run {
				try {
					// The lookup is posted back to the UI thread because the view model is used
					// there.
					id?.let { runOnUiThread { viewModel.getUserByAaid(it) } }
				} catch (e: NullPointerException) {
				}
			}
		})
	}

	override fun onResponse(livesState: RewardMode) {
		RewardPrompts.showLivesDialog(livesState, this) {
			// The rewarded flow is set so onAdOpened knows to grant lives for this video.
			AdManager.addObserver(this@DefaultActivity)
			AdManager.showPendingAd()
			RewardedManager.setRewardedFlow(AdRewardType.VIDEO_FOR_MORE_LIVES)
			// The no-ads dialog then appears only when AdManager has no ad waiting.
			showNoAdsPrompt()
		}
	}

	override fun onUserChanged(user: User?) {
		super.onUserChanged(user)
		// A user change refreshes the toolbar buttons and the username.
		updateToolbarButtons()
		givvyToolbar.setUsername()
		// Chest changes reach the user through UserSession, so the chest reminders follow them here.
		scheduleChestJobs()
	}

	override fun onAdOpened() {
		showVideoRewardDialog()
	}

	override fun onBalanceChanged(userBalanceWithCurrency: String) {
		givvyToolbar.setBalance(userBalanceWithCurrency)
	}

	override fun onAdLoaded() {

	}

	private fun onShown(activity: Activity) {

	}

	/**
	 * The annotation silences lint's missing-super-call check for this override.
	 */
	@SuppressLint("MissingSuperCall")
	override fun onSaveInstanceState(outState: Bundle) {
		// Does not call super, so no instance state is saved
	}

	private fun startCoinsTimer() {
		pendingCoinsUpdate = true
		// Starts the count from the view model's stored value, so the time spent before a stop
		// carries over.
		elapsedSeconds = viewModel.getRewardCount()
		startTimer()
	}

	/**
	 * Reschedules itself every 10000 ms until wasStopped is true or onStop clears the handler.
	 */
	private fun startTimer() {
		uiHandler.postDelayed({

			if (wasStopped) {
				uiHandler.removeCallbacks(null)
				return@postDelayed
			}

			elapsedSeconds += 10
			// Integer division: for example, 590 seconds plus 10 gives 600 and 10 minutes, which
			// is checked with isTabLocked.
			val minutesElapsed = elapsedSeconds / 60

			if (viewModel.isTabLocked(minutesElapsed)) {
				viewModel.getChestOffers(minutesElapsed).observe(this, createCallback {
					if (!viewModel.isSubscribed()) {
						val isPollfishShown = PollfishSurveyManager.surveyShowing

						// Because && binds tighter than ||, a false survey state shows the dialog
						// at once, while a null state also needs no fragment on screen.
						if (isPollfishShown == false || isPollfishShown == null && getCurrentFragment() == null) {
							showDialog(RewardMessage.TIMING)
						}

						viewModel.clearCache()
					}
				})
			}

			startTimer()
		}, 10000)
	}

	fun scheduleChestJobs() {
		val dispatcher = FirebaseJobDispatcher(GooglePlayDriver(this))

		UserSession.user?.run {
			// All chests share one tag and each job replaces the last, so the soonest goes last.
			chests?.sortedByDescending { it.getRemainingTime()?.toLongOrNull() ?: 0 }?.forEach {
				val time = it.getRemainingTime()

				if (time != null && time.isNotEmpty()) {
					// Remaining time is in milliseconds; "30000" gives a 30 to 40 second window.
					val seconds = (Integer.parseInt(time) / 1000)
					val job = dispatcher.newJobBuilder()
							.setService(ChestJobService::class.java)
							.setTag("chest-tag")
							.setRecurring(false)
							.setLifetime(Lifetime.FOREVER)
							.setTrigger(Trigger.executionWindow(seconds, seconds + 10))
							.setReplaceCurrent(true)
							.build()

					dispatcher.mustSchedule(job)

				}
			}
		}

		UserSession.user?.chests?.run {
			// An empty chest list cancels the reminder, while a null list leaves any scheduled job
			// in place.
			if (isEmpty()) {
				dispatcher.cancel("chest-tag")
			}
		}
	}
}
