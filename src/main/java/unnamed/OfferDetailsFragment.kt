/*
 * Screen that shows one offer taken from the chest view model, colours and labels its status, and
 * opens its link in another app on request. The offer is read from viewModel.offerDetails rather
 * than from fragment arguments, so whatever that property holds when the view is created is what
 * gets shown.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadalin.R

class OfferDetailsFragment : BaseFragment<ChestViewModel, OurOfferDetailsFragmentBinding>() {

    override fun getViewModelClass(): Class<ChestViewModel> =
        ChestViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val offer = viewModel.offerDetails
        binding.offer = offer

        // Lets a long description scroll inside its own TextView.
        binding.descriptionTextView.movementMethod = ScrollingMovementMethod()

        // Status codes 0, 1 and 2 pick red not-started, gold in-progress or green finished; any
        // other code, or a null offer, leaves the layout's default text and colour.
        when (offer?.status) {
            0 -> {
                binding.statusTextView.setTextColor(resources.getColor(R.color.colorRed))
                binding.statusTextView.setText(R.string.not_started_offer)
            }
            1 -> {
                binding.statusTextView.setTextColor(resources.getColor(R.color.colorGold))
                binding.statusTextView.setText(R.string.in_progress_offer)
            }
            2 -> {
                binding.statusTextView.setTextColor(resources.getColor(R.color.colorSelectedTabGreen))
                binding.statusTextView.setText(R.string.finished_offer)
            }
        }


        // Fires an ACTION_VIEW intent for the offer's link and lets the system choose the handler;
        // with no offer the tap does nothing.
        binding.followButton.setOnClickListener {
            offer?.let {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.link))
                startActivity(intent)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): OurOfferDetailsFragmentBinding {
        return OurOfferDetailsFragmentBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): OfferDetailsFragment {
            return OfferDetailsFragment()
        }
    }
}
