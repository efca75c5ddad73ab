/*
 * Decides which reward or engagement prompt to show and builds it, either as a fragment dialog or
 * as a RewardDialog or PaymentStatusDialog. Every fragment-based prompt follows the same sequence:
 * begin a transaction, remove any fragment with the same tag, add the transaction to the back
 * stack, then let DialogFragment.show commit it, ignoring any exception. showRewardPrompt is the
 * main entry point. It asks determinePromptType, which reads UserSession.user, FeedbackRepository,
 * PollfishSurveyManager and AdManager, for one PromptType, then runs the matching show method.
 * Confirm and cancel callbacks write flags back into UserSession.user or set RewardedManager's
 * flow type, and later checks read them.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.quadalin.R
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Holds no state of its own; every method reads shared state from UserSession.user and the other
 * singletons.
 */
object RewardPrompts {
    fun showPromoDialog(packageManager: PackageManager,
                        fragmentManager: FragmentManager?,
                        activity: Activity,
    ) {
        // All four conditions must hold: the user flag is set, the package is not installed,
        // PrefsStore still allows the dialog, and userId is non-empty. If any of them fails,
        // nothing happens.
        if (UserSession.user?.needToShowDialogForNewApp == true
            && !isPackageInstalled("com.givvyplayearngamesfunplayearngamesfun", packageManager)
            && PrefsStore.shouldShowNewAppDialog()
            && UserSession.user?.userId.isNullOrEmpty().not()){
            val ft = fragmentManager?.beginTransaction()
            // The count goes up before the show attempt, so it also grows when fragmentManager is
            // null or show throws.
            PrefsStore.incrementNewAppDialogShown()
            fragmentManager?.findFragmentByTag(NewAppDialogFragment::class.java.simpleName)?.let { prev -> ft?.remove(prev) }
            ft?.addToBackStack(null)
            val dialog = NewAppDialogFragment.newInstance()
            dialog.setListener(object : CancelableCallback {
                override fun onCompleted() {
                    // Confirm opens linkForPairing as an ACTION_VIEW intent; cancel does nothing.
                    val promoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(UserSession.user?.linkForPairing))
                    activity.startActivity(promoIntent)
                }

                override fun onCanceled() {
                }
            })
            // DialogFragment.show commits the transaction. When ft is null no dialog appears, and
            // any exception from show is caught and ignored.
            try {
                ft?.let {
                    dialog.show(it, NewAppDialogFragment::class.java.simpleName)
                }
            }
            catch (e : Exception) {
            }
        }
    }

    /**
     * Sets RewardedManager's flow to VIDEO_FOR_MORE_LIVES only once the user confirms, then
     * invokes the callback. A null context shows nothing.
     */
    fun showWatchVideoForLivesDialog(context: Context?,
                         onWatchVideoAnswerCallback: Function0<Unit>) {
        context?.let {
            RewardDialog(
                it,
                it.resources.getString(R.string.you_will_be_rewarded_life_from_video),
                it.resources.getString(R.string.watch_ad_title),
                true,
                it.resources.getString(R.string.cancel),
                true,
                onConfirm = { _ ->
                    RewardedManager.setRewardedFlow(AdRewardType.VIDEO_FOR_MORE_LIVES)
                    onWatchVideoAnswerCallback.invoke() },
                onCancel = { rewardDialog -> rewardDialog.dialog?.dismiss() },
                icon = it.resources.getDrawable(R.drawable.ic_heart_with_ad_big)
            ).buildDialog().show()
        }
    }

    /**
     * Removing the old fragment with the same tag in the same transaction keeps two feedback
     * dialogs from stacking.
     */
    fun showRatingDialog(fragmentManager: FragmentManager?) {
        val rateDialogFragment = fragmentManager?.beginTransaction()
        fragmentManager?.findFragmentByTag(FeedbackDialogFragment::class.java.simpleName)
            ?.let { prev ->
                rateDialogFragment?.remove(prev)
            }
        rateDialogFragment?.addToBackStack(null)
        val ratingDialogHolder = FeedbackDialogFragment.newInstance()
        try {
            rateDialogFragment?.let { ratingDialogHolder.show(it, FeedbackDialogFragment::class.java.simpleName) }
        } catch (e: Exception) {
        }
    }

    /**
     * Confirm logs POLLFISH_STARTED and then tries two survey sources in order. Cancel clears
     * canWatchMorePollfishSurveys, so determinePromptType stops choosing SURVEY.
     */
    fun launchPollfishSurvey(fragmentManager: FragmentManager?,
                             context: Context) {
        val ft = fragmentManager?.beginTransaction()
        fragmentManager?.findFragmentByTag(SurveyStartDialogFragment::class.java.simpleName)
            ?.let { prev -> ft?.remove(prev) }
        ft?.addToBackStack(null)
        val dialog = SurveyStartDialogFragment.newInstance()
        dialog.setListener(object : ConfirmationListener {
            override fun onConfirm() {
                AnalyticsTracker.sendEvent(AnalyticsEvent.POLLFISH_STARTED)
                // Pollfish survey SDK first, TheoremReach as fallback
                if (w13.d()){
                    w13.e()
                }
                else {
                    val theoremReach = TheoremReach.getInstance()
                    if (theoremReach.I()){
                        TheoremReach.getInstance().U()
                    }
                    else {
                        // Reached only when both availability checks return false.
                        Toast.makeText(context, "No available surveys!",
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onCanceled() {
                UserSession.user?.canWatchMorePollfishSurveys = false
            }
        })
        try {
            ft?.let { dialog.show(it, SurveyStartDialogFragment::class.java.simpleName) }
        } catch (e: Exception) {
        }
    }

    /**
     * The flow type is set to VIDEO_FOR_DOUBLE_COINS as soon as the dialog is built, so it is set
     * whether the user confirms or cancels. Cancel also clears canWatchAdToDoubleCredits, which
     * removes DOUBLE_COINS from later picks.
     */
    private fun showDoubleCoinsDialog(context: Context?,
                              onWatchVideoAnswerCallback: Function0<Unit>){
        context?.let {
            RewardedManager.setRewardedFlow(AdRewardType.VIDEO_FOR_DOUBLE_COINS)
            RewardDialog(
                it,
                it.resources.getString(R.string.want_to_double_your_wins),
                it.resources.getString(R.string.watch_ad_title),
                true,
                it.resources.getString(R.string.cancel),
                true,
                onConfirm = {
                    onWatchVideoAnswerCallback.invoke()
                },
                onCancel = { UserSession.user?.canWatchAdToDoubleCredits = false },
                icon = it.resources?.getDrawable(R.drawable.bg_double_coins)
            ).buildDialog().show()
        }
    }

    /**
     * A two-step prompt: confirm passes to launchPollfishSurvey, which shows a second confirmation
     * before any survey starts. Cancel clears the same flag that launchPollfishSurvey clears.
     */
    private fun showSurveyDialog(
        fragmentManager: FragmentManager?,
        context: Context) {
        val pollFishManager = fragmentManager?.beginTransaction()

        fragmentManager?.findFragmentByTag(SurveyAvailableDialog::class.java.simpleName)?.let {
            prev -> pollFishManager?.remove(prev)
        }

        pollFishManager?.addToBackStack(null)
        val pollfishDialog = SurveyAvailableDialog.newInstance()

        pollfishDialog.setListener(object : ConfirmationListener{
            override fun onConfirm() {
                launchPollfishSurvey(fragmentManager, context)
            }

            override fun onCanceled() {
                UserSession.user?.canWatchMorePollfishSurveys = false
            }
        })

        try {
            pollFishManager?.let {
                pollfishDialog.show(it, SurveyAvailableDialog::class.java.simpleName)
            }
        }
        catch (e : Exception) {
        }
    }

    /**
     * Shows at most one dialog. The HEARTS case also passes doubleCoinsCompletionBlock as its
     * watch-video callback, so the caller's block runs after confirming either video prompt.
     */
    fun showRewardPrompt(
        promptRandomly: Boolean,
        fragmentManager: FragmentManager?,
        context: Context,
        doubleCoinsCompletionBlock: Function0<Unit>) {

        when (determinePromptType(promptRandomly)) {
            PromptType.RATING -> showRatingDialog(fragmentManager)
            PromptType.SURVEY -> showSurveyDialog(fragmentManager, context)
            PromptType.HEARTS -> showWatchVideoForLivesDialog(context, doubleCoinsCompletionBlock)
            PromptType.DOUBLE_COINS -> showDoubleCoinsDialog(context, doubleCoinsCompletionBlock)
            PromptType.NONE -> { /* nothing to show */ }
        }
    }

    /**
     * The checks run in priority order and the first match wins. For example, with promptRandomly
     * false and feedback due, the result is RATING even when a survey and a video are both
     * available. With promptRandomly true, RATING is never chosen and the survey check comes
     * first.
     */
    private fun determinePromptType(promptRandomly: Boolean): PromptType {
        val user = UserSession.user

        return if (!promptRandomly && FeedbackRepository.shouldShowFeedback()) {
            PromptType.RATING
        } else if (PollfishSurveyManager.surveyShowing && user?.canWatchMorePollfishSurveys == true) {
            PromptType.SURVEY
        } else if (user?.canWatchVideoForHeart == true && user.hasAvailableGameSlots() && AdManager.pendingShow) {
            PromptType.HEARTS
        } else if (UserSession.user?.canWatchAdToDoubleCredits == true && AdManager.pendingShow) {
            PromptType.DOUBLE_COINS
        } else {
            PromptType.NONE
        }
    }

    /**
     * MAX and TIMER show an OK-only dialog and differ only in text. Any other mode not listed, or
     * a null context or resources, shows nothing.
     */
    fun showLivesDialog(
        livesState: RewardMode,
        context: Context?,
        watchVideoBlock: Function0<Unit>
    ) {
        context?.resources?.let { res ->
            when (livesState) {
                RewardMode.MAX -> {
                    RewardDialog(
                        context = context,
                        text = res.getString(R.string.you_have_max_hearts),
                        confirmText = res.getString(R.string.okay),
                        hasCancelButton = false,
                        cancelText = "",
                        confirmButtonOnLeft = true,
                        icon =  res.getDrawable(R.drawable.ic_heart_without_ad_big)
                    ).buildDialog().show()
                }
                RewardMode.TIMER -> {
                    RewardDialog(
                        context = context,
                        text = res.getString(R.string.you_will_be_rewarded_life),
                        confirmText = res.getString(R.string.okay),
                        hasCancelButton = false,
                        cancelText = "",
                        confirmButtonOnLeft = true,
                        icon =  res.getDrawable(R.drawable.ic_heart_without_ad_big)
                    ).buildDialog().show()
                }
                RewardMode.VIDEO -> {
                    // Uses the same conditions as HEARTS, minus the game-slot check. Unlike
                    // showWatchVideoForLivesDialog, confirming here does not set RewardedManager's
                    // flow; only watchVideoBlock runs.
                    val canShowVideoDialog = UserSession.user?.canWatchVideoForHeart == true && AdManager.pendingShow
                    if (canShowVideoDialog) {
                        RewardDialog(
                            context,
                            res.getString(R.string.you_will_be_rewarded_life_from_video),
                            res.getString(R.string.watch_ad_title),
                            true,
                            res.getString(R.string.cancel),
                            true,
                            onConfirm = { watchVideoBlock.invoke() },
                            onCancel = { rewardDialog -> rewardDialog.dialog?.dismiss() },
                            icon = res.getDrawable(R.drawable.ic_heart_with_ad_big)
                        ).buildDialog().show()
                    }
                }
                else -> { /* No dialog to show */ }
            }
        }
    }

    /**
     * The review request starts inside MainThreadRunner.runAsync, and the launch is passed to
     * runOnMainThread only after the request succeeds. REVIEW_FLOW_REQUEST_COMPLETED is logged on
     * both outcomes; a failed request stops there.
     */
    fun requestInAppReview(activity: Activity) {
        MainThreadRunner.runAsync({
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()

            request.addOnCompleteListener { taskRequest ->
                AnalyticsTracker.sendEvent(AnalyticsEvent.REVIEW_FLOW_REQUEST_COMPLETED)
                if (taskRequest.isSuccessful) {
                    MainThreadRunner.runOnMainThread {
                        val reviewInfo = taskRequest.result
                        val flow = manager.launchReviewFlow(activity, reviewInfo)

                        // Sent on any completion of the flow task, because the task's success is
                        // never checked.
                        flow.addOnCompleteListener {
                            AnalyticsTracker.sendEvent(AnalyticsEvent.REVIEW_FLOW_SUCCEEDED)
                        }
                    }
                }
            }
        })
    }

    fun showInfoDialog(context: Context?,
                       title: String,
                       body: String,
                       hasCancelButton: Boolean){
        // A null context, or null resources, shows nothing.
        context?.resources?.let {
            PaymentStatusDialog(
                context,
                title,
                body,
                hasCancelButton,
                it.getString(R.string.okay)
            ).buildDialog().show()
        }
    }

    /**
     * Returns true unless getPackageInfo throws NameNotFoundException; any other exception
     * propagates to the caller.
     */
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        var found = true
        try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            found = false
        }
        return found
    }

    /**
     * NONE makes showRewardPrompt do nothing.
     */
    enum class PromptType {
        RATING, SURVEY, HEARTS, DOUBLE_COINS, NONE
    }
}
