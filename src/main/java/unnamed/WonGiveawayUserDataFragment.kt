/*
 * Screen where a giveaway winner confirms name, address and telephone, pre-filled from
 * UserSession.user and sent through viewModel.submitWinnerDetails after length checks. A
 * successful submit hides the inputs, shows a success message and sets giveawayWon, after which
 * the same button pops the back stack instead of submitting again. For a money prize, two option
 * tabs relabel the address field, and selectedOption decides which argument of submitWinnerDetails
 * carries the typed address. Switching tabs animates each tab's TransitionDrawable background and
 * its text colour.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyEditText
import com.quadalin.base.view.customviews.GivvyTextView

class WonGiveawayUserDataFragment : BaseFragment<GiveawayRepository, WonGiveawayUserDataFragmentBinding>() {

    /**
     * Set only by onSubmitSuccess; once true, the submit button closes the screen instead of
     * sending again.
     */
    private var giveawayWon = false
    /**
     * Starts LEFT to match the label set in onViewCreated; changed only by the tab click listeners
     * and read by the submit listener.
     */
    private var selectedOption = OptionSide.LEFT
    override fun getViewModelClass(): Class<GiveawayRepository> = GiveawayRepository::class.java

    companion object {
        /**
         * The arguments bundle is empty, so the screen takes all its data from UserSession.
         */
        fun newInstance(): WonGiveawayUserDataFragment {
            val bundle = Bundle()
            val fragment = WonGiveawayUserDataFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each view's layout space, so the success text stays where
     * the layout placed it.
     */
    fun hideInputFields() {
        requireView().findViewById<GivvyEditText>(R.id.nameEditText).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.nameEditTextUnderlineView).visibility = View.INVISIBLE
        requireView().findViewById<GivvyTextView>(R.id.nameTextView).visibility = View.INVISIBLE

        requireView().findViewById<GivvyEditText>(R.id.addressEditText).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.addressEditTextUnderlineView).visibility = View.INVISIBLE
        requireView().findViewById<GivvyTextView>(R.id.addressLabelTextView).visibility = View.INVISIBLE

        requireView().findViewById<GivvyEditText>(R.id.telephoneEditText).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.telephoneEditTextUnderlineView).visibility = View.INVISIBLE
        requireView().findViewById<GivvyTextView>(R.id.telephoneLabelTextView).visibility = View.INVISIBLE

        binding.leftOptionTextView.visibility = View.INVISIBLE
        binding.rightOptionTextView.visibility = View.INVISIBLE

        view?.let {
            it.hideKeyboard()
        }
    }

    /**
     * Inputs are hidden and the message shown before giveawayWon flips, so the next press of the
     * submit button closes the screen.
     */
    fun onSubmitSuccess() {
        hideInputFields()
        showSuccessMessage()
        giveawayWon = true
        AnalyticsTracker.newEventBuilder()
            .submit(AnalyticsEvent.GIVEAWAY_WON_SCREEN_SUCCESS)
    }

    /**
     * Only the first pending reward is checked; for a non-money prize the success view keeps the
     * text its layout gives it.
     */
    fun showSuccessMessage() {
        val user = UserSession.user
        val isMoneyPrize = user?.pendingRewards?.get(0)?.isMoneyPrize == true
        if (isMoneyPrize) {
            requireView().findViewById<GivvyTextView>(R.id.successTextView).setText(R.string.successful_update_delivery_bank)
        }
        requireView().findViewById<GivvyTextView>(R.id.successTextView).visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires on every view creation, including when the view is rebuilt.
        AnalyticsTracker.newEventBuilder()
            .submit(AnalyticsEvent.GIVEAWAY_WON_SCREEN_DATA)

        // Giving this view a listener makes it clickable, so taps on it are consumed and do not
        // reach views beneath it.
        binding.noOpView.setOnClickListener(NoOpClickListener.noOpListener)

        val user = UserSession.user

        requireView().findViewById<GivvyEditText>(R.id.nameEditText).setText(user?.name)
        requireView().findViewById<GivvyEditText>(R.id.addressEditText).setText(user?.address)
        requireView().findViewById<GivvyEditText>(R.id.telephoneEditText).setText(user?.telephone)

        // The reward is read once here and captured by the submit listener, which keeps using it
        // even if UserSession changes later.
        val reward = user?.pendingRewards?.get(0)
        val isMoneyPrize = reward?.isMoneyPrize == true

        // For a non-money prize the tabs are not shown here and the address label keeps its layout
        // text.
        if (isMoneyPrize) {
            binding.leftOptionTextView.visibility = View.VISIBLE
            binding.rightOptionTextView.visibility = View.VISIBLE
            binding.addressLabelTextView.text = getString(R.string.iban)

            // The left option asks for an IBAN, the right one for a KIN
            binding.leftOptionTextView.setOnClickListener {
                // Clicking the tab that is already selected does nothing, so background
                // transitions are never run twice in the same direction.
                when (selectedOption) {
                    OptionSide.LEFT -> { }
                    // Both tab backgrounds are reversed, the left text fades pink to dirty white
                    // and the right dirty white to pink, then the label returns to IBAN.
                    OptionSide.RIGHT -> {
                        reverseTransition2(requireView().findViewById(R.id.leftOptionTextView))
                        animateTextColor(requireView().findViewById(R.id.leftOptionTextView), resources.getColor(R.color.colorPrimaryPink), resources.getColor(R.color.colorDirtyWhite))
                        reverseTransition2(requireView().findViewById(R.id.rightOptionTextView))
                        animateTextColor(requireView().findViewById(R.id.rightOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorPrimaryPink))
                        binding.addressLabelTextView.text = getString(R.string.iban)
                        selectedOption = OptionSide.LEFT
                    }
                }
            }

            binding.rightOptionTextView.setOnClickListener {
                when (selectedOption) {
                    // The left background runs forward while the right one reverses, and the text
                    // colours swap the other way from the right-to-left case.
                    OptionSide.LEFT -> {
                        startBackgroundTransition(requireView().findViewById(R.id.leftOptionTextView))
                        animateTextColor(requireView().findViewById(R.id.leftOptionTextView), resources.getColor(R.color.colorDirtyWhite), resources.getColor(R.color.colorPrimaryPink))
                        binding.addressLabelTextView.text = getString(R.string.kin)
                        reverseTransition2(requireView().findViewById(R.id.rightOptionTextView))
                        animateTextColor(requireView().findViewById(R.id.rightOptionTextView), resources.getColor(R.color.colorPrimaryPink), resources.getColor(R.color.colorDirtyWhite))
                        selectedOption = OptionSide.RIGHT
                    }
                    OptionSide.RIGHT -> { }
                }
            }
        }

        // Fields are checked in order, name, address, telephone, and the first one that fails
        // shakes, shows a toast and ends the click.
        binding.submitButton.setOnClickListener {
            if(giveawayWon) {
                fragmentManager?.popBackStack()
                return@setOnClickListener
            }

            val name = requireView().findViewById<GivvyEditText>(R.id.nameEditText).text.toString()
            // Minimum length is 3: "ab" is rejected and "abc" passes.
            if (name.isEmpty() || name.length < 3) {
                ViewAnimator.shakeView(requireView().findViewById(R.id.nameEditText))
                ViewAnimator.shakeView(requireView().findViewById(R.id.nameEditTextUnderlineView))
                Toast.makeText(context, resources.getString(R.string.name_should_be_more_than_3_symbols), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val address = requireView().findViewById<GivvyEditText>(R.id.addressEditText).text.toString()
            // Minimum length is 5: "Main" fails and "Main1" passes.
            if (address.isEmpty() || address.length < 5) {
                ViewAnimator.shakeView(requireView().findViewById(R.id.addressEditText))
                ViewAnimator.shakeView(requireView().findViewById(R.id.addressEditTextUnderlineView))
                Toast.makeText(context, resources.getString(R.string.address_should_be_more_than_5_symbols), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val telephone = requireView().findViewById<GivvyEditText>(R.id.telephoneEditText).text.toString()
            // Minimum length is 9, so an 8-digit number such as 12345678 is rejected.
            if (telephone.isEmpty() || telephone.length < 9) {
                ViewAnimator.shakeView(requireView().findViewById(R.id.telephoneEditText))
                ViewAnimator.shakeView(requireView().findViewById(R.id.telephoneEditTextUnderlineView))
                Toast.makeText(context, resources.getString(R.string.phone_should_be_more_than_8_symbols), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val rewardId = reward?.giveawayId ?: ""

            // For a money prize the second argument is an empty string, and the address text goes
            // in the fifth argument on LEFT or the sixth on RIGHT, with the other set to null.
            if (reward?.isMoneyPrize == true) {
                when (selectedOption) {
                    OptionSide.LEFT -> {
                        // Observed with this fragment as lifecycle owner; onSubmitSuccess is the
                        // lambda handed to createCallback.
                        viewModel.submitWinnerDetails(name, "", telephone, rewardId, address, null)
                            .observe(this, createCallback({ onSubmitSuccess() }))
                    }
                    OptionSide.RIGHT -> {
                        viewModel.submitWinnerDetails(name, "", telephone, rewardId, null, address)
                            .observe(this, createCallback({ onSubmitSuccess() }))
                    }
                }
            } else {
                // For a non-money prize the address text goes in the second argument, using the
                // four-argument form.
                viewModel.submitWinnerDetails(name, address, telephone, rewardId)
                    .observe(this, createCallback({ onSubmitSuccess() }))
            }
        }
    }

    /**
     * attachToParent is false, so the fragment framework attaches the returned root view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): WonGiveawayUserDataFragmentBinding {
        val binding = WonGiveawayUserDataFragmentBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * ArgbEvaluator blends each ARGB channel separately over 250 ms, and the listener applies the
     * colour of every frame.
     */
    fun animateTextColor(textView: TextView, startColor: Int, endColor: Int) {
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorAnimation.duration = 250

        colorAnimation.addUpdateListener(TextColorUpdateListener(textView))
        colorAnimation.start()
    }

    /**
     * The view's background must be a TransitionDrawable or the cast throws; the default 300 ms
     * matches the fixed time in reverseTransition2.
     */
    fun startBackgroundTransition(view: TextView, duration: Int = 300) {
        (view.background as TransitionDrawable).startTransition(duration)
    }

    /**
     * Runs the background transition back toward its first layer over 300 ms.
     */
    private fun reverseTransition2(view: TextView) {
        (view.background as TransitionDrawable).reverseTransition(300)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class TextColorUpdateListener(private val textView: TextView) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // animatedValue is an Int because the evaluator was given Int colour values.
            textView.setTextColor(animation.animatedValue as Int)
        }
    }

    private class NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
        companion object {
            /**
             * One shared instance serves every view that needs a listener which does nothing.
             */
            val noOpListener = NoOpClickListener()
        }
    }
}
