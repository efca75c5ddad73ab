/*
 * Screen shown when the user has won a giveaway: it logs an analytics event, then fills its text
 * from the first pending reward of the current session user. The text view's existing text serves
 * as a format template and is filled with the reward title. After that, the part from the first
 * hyphen up to just before the last character is set in bold. Continue replaces this screen with
 * the won-giveaway data screen, and back defers to the activity.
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
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyTextView

class WonGiveawayFragment : BaseFragment<GiveawayRepository, WonGiveawayFragmentBinding>() {

    override fun getViewModelClass(): Class<GiveawayRepository> =
        GiveawayRepository::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        AnalyticsTracker.sendEvent(AnalyticsEvent.GIVEAWAY_WON_SCREEN)

        // Intentionally does nothing
        binding.closeButton.setOnClickListener { }

        // With no session user or no pending rewards list, the screen keeps its template text and
        // the continue and back buttons get no listeners.
        val userResponse = UserSession.user ?: return
        userResponse.pendingRewards?.get(0)?.let {
            requireView().findViewById<GivvyTextView>(R.id.givvyTextView).text =
                String.format(
                    requireView().findViewById<GivvyTextView>(R.id.givvyTextView).text.toString(),
                    it.title,
                )

            val message =
                requireView().findViewById<GivvyTextView>(R.id.givvyTextView).text.toString()
            val spannableStringBuilder = SpannableStringBuilder(message)
            val boldStyle = StyleSpan(Typeface.BOLD)
            // E.g. "Won - Car." has length 10 with its hyphen at index 4, so the span covers
            // indexes 4 to 8, bolding "- Car" and leaving the final period plain.
            val boldStartIndex =
                requireView().findViewById<GivvyTextView>(R.id.givvyTextView).text.toString()
                    .indexOf("-")
            val boldEndIndex =
                requireView().findViewById<GivvyTextView>(R.id.givvyTextView).text.toString().length
            spannableStringBuilder.setSpan(
                boldStyle, boldStartIndex, boldEndIndex - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            requireView().findViewById<GivvyTextView>(R.id.givvyTextView).text =
                spannableStringBuilder

            binding.giveaway = it

            binding.entriesLeftTextView.text = "${it.currentEntries}/${it.totalEntries}"


            binding.continueButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Pops this fragment off the back stack before asking the navigator to show
                    // the won-giveaway data in the full-screen holder.
                    fragmentManager?.popBackStack()
                    navigator?.showWonGiveawayData(
                        R.id.fragmentFullScreenHolderLayout,
                        true
                    )

                }
            })

            binding.backButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    activity?.onBackPressed()
                }

            })

        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): WonGiveawayFragmentBinding {
        return WonGiveawayFragmentBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): WonGiveawayFragment {
            // The arguments bundle is empty; the reward is read from UserSession, not from
            // arguments.
            val args = Bundle()

            val fragment = WonGiveawayFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
