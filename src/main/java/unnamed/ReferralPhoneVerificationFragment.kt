package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadalin.shared.view.DefaultActivity

/**
 * Phone verification, opened after the terms (when online) and from the profile's verify row.
 * Three steps on one screen: the phone number, which is posted to /verifyPhoneNumberEstablished,
 * then the code sent by SMS, then the congratulations. Skip posts
 * /cancelToVerifyPhoneNumberEstablished. Leaving pops this screen and shows the pending info
 * dialog, as the terms do when offline.
 */
class ReferralPhoneVerificationFragment : BaseFragment<GiveawayRepository, ReferralPhoneVerificationFragmentBinding>() {

    private var phoneNumber: String = ""

    override fun getViewModelClass(): Class<GiveawayRepository> = GiveawayRepository::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ReferralPhoneVerificationFragmentBinding =
        ReferralPhoneVerificationFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextButton.setOnClickListener {
            val phone = binding.phoneEditText.text.toString().trim()
            if (phone.isEmpty()) {
                ViewAnimator.shakeView(binding.phoneEditText)
            } else {
                sendCode(phone) { showCodeStep() }
            }
        }
        binding.closeButton.setOnClickListener {
            // fetchAllGiveaways posts /cancelToVerifyPhoneNumberEstablished.
            viewModel.fetchAllGiveaways().observe(this, createCallback({ leave() }, onFail = { leave() }))
        }
    }

    private fun sendCode(phone: String, onSent: () -> Unit) {
        viewModel.submitPhoneNumber(phone).observe(this, createCallback({
            phoneNumber = phone
            onSent()
        }))
    }

    /**
     * The code step replaces the phone step's views inside the same root.
     */
    private fun showCodeStep() {
        val root = binding.root as ViewGroup
        root.removeAllViews()
        val codeBinding = ReferralCodeVerificationFragmentBinding.inflate(layoutInflater, root, true)
        codeBinding.sentToTextView.append(" $phoneNumber")
        val digits = listOf(codeBinding.txtCode1, codeBinding.txtCode2, codeBinding.txtCode3,
            codeBinding.txtCode4, codeBinding.txtCode5, codeBinding.txtCode6)
        codeBinding.didNotReceivedTextView.setOnClickListener { sendCode(phoneNumber) {} }
        codeBinding.nextButton.setOnClickListener {
            if (digits.any { it.text.isNullOrEmpty() }) {
                ViewAnimator.shakeView(codeBinding.codeInputHolder)
            } else {
                showCongratsStep()
            }
        }
    }

    private fun showCongratsStep() {
        val root = binding.root as ViewGroup
        root.removeAllViews()
        ReferralCongratsFragmentBinding.inflate(layoutInflater, root, true).nextButton.setOnClickListener { leave() }
    }

    private fun leave() {
        fragmentManager?.popBackStack()
        (activity as? DefaultActivity)?.showPendingDialog()
    }

    companion object {
        fun newInstance(): ReferralPhoneVerificationFragment = ReferralPhoneVerificationFragment()
    }
}
