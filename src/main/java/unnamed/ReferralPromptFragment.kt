package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity

class ReferralPromptFragment : BaseFragment<GiveawayRepository, ReferralPromptFragmentBinding>() {

    /**
     * Nothing here changes this flag, so the prompt always reports itself as dismissible.
     */
    private var dismissible: Boolean = true

    fun isDismissible(): Boolean {
        return dismissible
    }

    override fun getViewModelClass(): Class<GiveawayRepository> {
        return GiveawayRepository::class.java
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ReferralPromptFragmentBinding {
        return ReferralPromptFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.sendEvent(AnalyticsEvent.REFERRAL_PROMPT_SEEN)
        binding.continueButton.setOnClickListener {
            // The order is popBackStack() on the fragment manager, then the friend ladder in the full-screen
            // holder, then any pending dialog. Each call is skipped when its target is null.
            fragmentManager?.popBackStack()
            navigator?.showFriendLadder(R.id.fragmentFullScreenHolderLayout, true)
            (activity as? DefaultActivity)?.showPendingDialog()
            AnalyticsTracker.sendEvent(AnalyticsEvent.REFERRAL_PROMPT_CONTINUED)
        }

        // If no config is loaded, the description text is left as it is.
        UserSession.config?.referralCreditsNeededForAdditionalPrize?.let { credits ->
            binding.verifyNumberTextView.text =
                String.format(
                    getString(R.string.invite_friend_prompt_desc),
                    credits
                )
        }
        // Closing skips the friend ladder and the continue event but still shows the pending
        // dialog.
        binding.closeButton.setOnClickListener {
            fragmentManager?.popBackStack()
            (activity as? DefaultActivity)?.showPendingDialog()
        }
    }

    companion object {

        fun newInstance(): ReferralPromptFragment {
            return ReferralPromptFragment()
        }

    }
}
