/*
 * Shows the terms screen, with the terms text rendered from HTML and an accept button gated by a
 * checkbox. Accepting marks the introduction as shown, leaves the screen through proceedNext and
 * clears the accepted flag that shouldShareViewModel reports. Destroying the fragment ends the ad
 * session for its context.
 */
package unnamed

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity

class TermsFragment : BaseFragment<UserDataRepository, IntroductionFragmentBinding>() {

    /**
     * shouldShareViewModel returns this flag, so BaseActivity holds Back while it is true: while
     * the screen is shown. It becomes false once the terms were accepted and navigation began.
     */
    private var accepted = true

    override fun getViewModelClass(): Class<UserDataRepository> {
        return UserDataRepository::class.java
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup) =
        IntroductionFragmentBinding.inflate(inflater, container, false)
    companion object {
        fun newInstance() = TermsFragment()
    }

    /**
     * Online leads to phone verification and offline to the pending dialog. Both branches call
     * fragmentManager?.popBackStack() first.
     */
    private fun proceedNext() {

        val viewModel = ViewModelProviders.of(this)[UserDataRepository::class.java]
        if(viewModel.isOnline()){
            fragmentManager?.popBackStack()
            navigator?.showReferralPhoneVerification(R.id.fragmentFullScreenHolderLayout , true)
        }else {
            fragmentManager?.popBackStack()
            val activity = activity as? DefaultActivity
            activity?.showPendingDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Skipped when no context is attached. getInstance can return null, and in that case no
        // session is ended.
        context?.let {
            AdSessionManager.getInstance(it)?.endSession()
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset on each view creation, so a recreated view reports true again until the terms are
        // accepted.
        accepted = true

        binding.acceptButton.setOnClickListener {
            // With the box unchecked, both views shake and nothing else happens, so the terms must
            // be ticked first.
            if (!binding.checkBox.isChecked) {
                ViewAnimator.shakeView(binding.checkBox, 500)
                ViewAnimator.shakeView(binding.termsAndConditionsTextView, 500)
            } else {
                IntroductionPreferences.markIntroductionShown()
                proceedNext()
                // Cleared only after proceedNext has popped the back stack and started navigation.
                accepted = false
            }
        }
        // The string resource holds HTML, and LinkMovementMethod below makes its links respond to
        // taps.
        binding.termsAndConditionsTextView.text = Html.fromHtml(getString(R.string.introduction_tos_text))

        binding.termsAndConditionsTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun shouldShareViewModel(): Boolean {
        return accepted
    }

}
