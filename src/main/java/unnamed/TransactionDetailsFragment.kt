/*
 * Shows one withdrawal taken from the WithdrawRepository view model and keeps the screen in step
 * with it. If no withdrawal is selected, nothing is bound or wired. Otherwise bindDetails fills
 * the view. The cancel button sends requestWithdraw and rebinds with the returned Event. Loading
 * giveaways through UserDataRepository triggers a fresh fetchWithdraw, which also rebinds.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.quadalin.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionDetailsFragment : BaseFragment<WithdrawRepository, TransactionDetailsFragmentBinding>() {

    companion object {
        fun newInstance(): TransactionDetailsFragment {
            return TransactionDetailsFragment()
        }
    }

    /**
     * Tells the base fragment which view model class to create as viewModel.
     */
    override fun getViewModelClass(): Class<WithdrawRepository> {
        return WithdrawRepository::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null selection skips all binding and wiring below.
        val withdrawal = viewModel.getSelectedWithdraw()

        withdrawal?.let { withdraw ->
            bindDetails(withdraw)

            binding.cancelButton.setOnClickListener {
                // observe uses viewLifecycleOwner, so callbacks stop when the view is destroyed,
                // and no binding is touched afterwards.
                viewModel.requestWithdraw(withdraw.id).observe(viewLifecycleOwner, createCallback({
                    bindDetails(it)
                }))
            }

            val userDataRepository = ViewModelProviders.of(this).get(UserDataRepository::class.java)
            userDataRepository.getGiveaways().observe(viewLifecycleOwner, createCallback({
                // The withdrawal is fetched again only after the giveaways call reports back
                // through createCallback.
                viewModel.fetchWithdraw(withdraw.id).observe(viewLifecycleOwner, createCallback({
                    bindDetails(it)
                }))
            }))

        }

    }


    /**
     * Fills every view from one Event, so calling it again with a newer Event fully replaces
     * status, date and error display.
     */
    fun bindDetails(vz: Event) {

        binding.event = vz
        // The currency label shows "null:" when no user is set.
        binding.currencyTextView.text = "${UserSession.user?.currency}:"

        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

            // date is read as milliseconds since the epoch; a value such as "abc" throws
            // NumberFormatException, is caught, and leaves the date text unchanged.
            val timestamp = vz.date.toLong()
            val date = Date(timestamp)
            binding.dateOfWithdrawTextView.text = sdf.format(date)
        } catch (e: Throwable) {
        }
        // A null isPending is handled like true: pending icon with the cancel button shown.
        if (vz.isPending == null || vz.isPending!!) {
            binding.statusImageView.setImageResource(R.drawable.ic_transaction_pending)
            binding.statusTextView.setTextColor(resources.getColor(R.color.brownGrey))
            binding.cancelButton.visibility = View.VISIBLE
        } else {
            // Reached only when isPending is false. succeeded picks verified or returned.
            if (vz.succeeded) {
                binding.statusImageView.setImageResource(R.drawable.ic_transaction_verified)
                binding.statusTextView.setTextColor(resources.getColor(R.color.colorSelectedTabGreen))
                binding.cancelButton.visibility = View.GONE
            } else {
                binding.statusImageView.setImageResource(R.drawable.ic_returned_state)
                binding.statusTextView.setTextColor(resources.getColor(R.color.darkSkyBlue))
                binding.cancelButton.visibility = View.GONE
            }
        }

        // Both error views hide together on a null or empty message and show together otherwise.
        if (vz.errorMessage.isNullOrEmpty()) {
            binding.errorFromPayPalTextView.visibility = View.GONE
            binding.errorDescriptionTextView.visibility = View.GONE
        } else {
            binding.errorFromPayPalTextView.visibility = View.VISIBLE
            binding.errorDescriptionTextView.visibility = View.VISIBLE
            binding.errorDescriptionTextView.text = vz.errorMessage
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): TransactionDetailsFragmentBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        return TransactionDetailsFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Only calls super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
