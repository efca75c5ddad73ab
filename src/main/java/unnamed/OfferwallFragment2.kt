/*
 * Shows the offers from the chest balance LiveData in a RecyclerView. When a value arrives with a
 * non-empty offer list, an EmptyImpl placeholder goes in at index 0 ahead of the offers, and a new
 * layout manager and adapter are installed. The adapter's callback opens offer.url with
 * ACTION_VIEW on onSuccess, and on onFailure it selects the offer and shows the details screen. A
 * null or empty list leaves the list as it was.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadalin.R

class OfferwallFragment2 : BaseFragment<ChestViewModel, OurOfferwallFragmentBinding>() {


    override fun getViewModelClass() = ChestViewModel::class.java

    companion object {
        fun newInstance() : OfferwallFragment2 {
            return OfferwallFragment2()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.chestBalance.observe(viewLifecycleOwner, createCallback({
            // Both null and empty lists skip the update, which makes the non-null assertion below
            // hold.
            if (!it.offers.isNullOrEmpty()){
                val offers = it.offers!!.toMutableList<Marker>().apply {
                    // Real offers therefore start at index 1 of the list the adapter receives.
                    add(0, EmptyImpl())
                }
                // This runs on every non-empty emission and replaces the previous adapter and its
                // list.
                binding.offersRecyclerView.layoutManager = LinearLayoutManager(context)
                binding.offersRecyclerView.adapter =OfferListAdapter(2,3,
                        15,
                        object : ResultCallback6{
                            override fun onSuccess(offer: Offer) {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(offer.url)))
                            }

                            override fun onFailure(offer: Offer) {
                                // The offer is set in the view model before navigation, so it is
                                // already selected when the details fragment is shown.
                                viewModel.selectOffer(offer)
                                navigator?.showOurOfferDetails(R.id.fragmentHolderLayout, true)
                            }

                        }, offers, layoutInflater)
            }

        }))
    }




    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): OurOfferwallFragmentBinding {
        return OurOfferwallFragmentBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
