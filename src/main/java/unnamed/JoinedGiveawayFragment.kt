/*
 * Shows one joined giveaway whose id arrives in the fragment arguments. The view model supplies
 * the giveaway, and the header text is filled with its title and partly bolded. The binding then
 * shows the entries, a back action, and either a money prize or an image.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyTextView

class JoinedGiveawayFragment : BaseFragment<GiveawayRepository, JoinedGiveawayFragmentBinding>() {

    override fun getViewModelClass(): Class<GiveawayRepository> {
        return GiveawayRepository::class.java
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): JoinedGiveawayFragmentBinding {
        return JoinedGiveawayFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty id. The giveaway may come back null, so the code
        // below uses safe calls on it.
        val giveawayId = arguments?.getString("giveawayId") ?: ""
        val giveaway = viewModel.getGiveaway(giveawayId)

        // The text set in the layout serves as a format pattern and receives the title. A null
        // giveaway or title inserts "null".
        requireView().findViewById<GivvyTextView>(R.id.givvyTextView).text = String.format(
            requireView().findViewById<GivvyTextView>(R.id.givvyTextView).text.toString(),
            giveaway?.title
        )

        val str = SpannableStringBuilder(requireView().findViewById<GivvyTextView>(R.id.givvyTextView).text.toString())
        requireView().findViewById<ConstraintLayout>(R.id.rootConstraintLayout).setOnClickListener(NoOpClickListener())
        // Bolds from the first "-" up to just before the last character, so the formatted text
        // must contain a "-".
        str.setSpan(
            StyleSpan(Typeface.BOLD),
            requireView().findViewById<GivvyTextView>(R.id.givvyTextView).text.toString().indexOf("-"),
            requireView().findViewById<GivvyTextView>(R.id.givvyTextView).text.toString().length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<GivvyTextView>(R.id.givvyTextView).text = str
        binding.giveaway = giveaway
        // For example, 3 current and 10 total entries shows "3/10".
        binding.entriesLeftTextView.text = "${giveaway?.currentEntries}/" + "${giveaway?.totalEntries}"
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        if (giveaway?.isMoneyPrize == true) {
            // INVISIBLE keeps the image's space in the layout, while the else branch uses GONE for
            // the prize holder.
            binding.giveawayImageView.visibility = View.INVISIBLE
            binding.prizeTextHolder.visibility = View.VISIBLE
            binding.prizeTextView.text = giveaway.prize.toString()
            binding.prizeLabelTextView.text = giveaway.currency.toString()
        } else {
            binding.prizeTextHolder.visibility = View.GONE
            binding.giveawayImageView.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Stores the id under "giveawayId", the key that onViewCreated reads.
         */
        fun newInstance(giveawayId: String): JoinedGiveawayFragment {
            val args = Bundle()
            args.putString("giveawayId", giveawayId)
            val fragment = JoinedGiveawayFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Swallows clicks on the root layout
    private class NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {

        }
    }
}
