/*
 * Full-screen reward screen that shows a coin amount passed through its arguments and closes with
 * a back press. Build it through newInstance so onViewCreated can read the amount and the
 * isSpecial flag. The flag picks which string template the amount is formatted into.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyTextView

class ChristmasRewardFragment : BaseFragment<ChestViewModel, ChristmasRewardFragmentBinding>() {

    override fun getViewModelClass(): Class<ChestViewModel> = ChestViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ChristmasRewardFragmentBinding = ChristmasRewardFragmentBinding.inflate(inflater, container, false)

    companion object {
        // Stores the amount and the flag under the keys that onViewCreated reads back.
        fun newInstance(amount: Int, isSpecial: Boolean): ChristmasRewardFragment {
            val args = Bundle()
            args.putInt("rewardAmount", amount)
            args.putBoolean("isSpecial", isSpecial)
            val f = ChristmasRewardFragment()
            f.arguments = args
            return f
        }

        object EmptyClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                // Intentionally empty: swallows clicks on the root layout
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key yields 0, so the text then shows 0.
        val rewardAmount = arguments?.getInt("rewardAmount") ?: 0

        // Setting a listener makes the root clickable, so it consumes touches instead of letting
        // them fall through.
        requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout)
            .setOnClickListener(ChristmasRewardFragment.Companion.EmptyClickListener)

        // Example: amount 50 with isSpecial true is formatted into christmasClimedSpecialStep,
        // otherwise into christmas_calendar_givvy_coins. If context is null, the text is set to
        // null.
        if (arguments?.getBoolean("isSpecial") == true) {
            requireView().findViewById<GivvyTextView>(R.id.awardTextView).text =
                context?.getString(R.string.christmasClimedSpecialStep)?.let {String.format(it, rewardAmount)}
        } else {
            requireView().findViewById<GivvyTextView>(R.id.awardTextView).text =
                    context?.getString(R.string.christmas_calendar_givvy_coins)?.let {String.format(it, rewardAmount) }
        }

        binding.closeButton.setOnClickListener{activity?.onBackPressed()}
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
