/*
 * Shows the extra offers carried in the view model's balance info as a list, and reacts when the
 * user taps one. Each onStart swaps in a fresh observer on balanceInfo. Every non-empty emission
 * installs a new layout manager and OffersAdapter. The adapter's callback sends links containing
 * "facebook" to openFacebookPage, which tries the installed app first and otherwise opens the web
 * address. Any other non-null link opens as a plain VIEW intent. In every case the callback then
 * asks the view model for the offer's chest two seconds later.
 */
package com.quadalin.offerwall.view

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.AdditionalOffersBinding
import unnamed.BaseFragment
import unnamed.ChestViewModel
import unnamed.MainThreadPoster
import unnamed.OffersAdapter
import unnamed.StringPairCallback
import unnamed.createCallback

class AdditionalOffersFragment : BaseFragment<ChestViewModel, AdditionalOffersBinding>() {

    override fun getViewModelClass(): Class<ChestViewModel> = ChestViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): AdditionalOffersBinding {
        return AdditionalOffersBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openFacebookPage() {
        val FACEBOOK_URL = "https://www.facebook.com/100000000000000"
        val FACEBOOK_PAGE_ID = "100000000000000"

        // Without an attached context nothing is opened at all.
        context?.let {
            fun openFacebookPageFallback() {
                (Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL))).apply {
                    startActivity(this)
                }
            }

            // A missing package makes getApplicationInfo throw, and the disabled branch throws on
            // purpose. Both land in the catch, as does any failing startActivity, so each failure
            // ends on the web address.
            try {
                val applicationInfo: ApplicationInfo = it.packageManager
                    .getApplicationInfo("com.facebook.katana", 0)
                if (applicationInfo.enabled) {
                    val packageInfo = it.packageManager.getPackageInfo("com.facebook.katana", 0)
                    val versionCode = packageInfo.versionCode

                    // Facebook app versions from 3002850 on open pages through the facewebmodal scheme
                    val facebookUrl = if (versionCode >= 3002850) {
                        "fb://facewebmodal/f?href=$FACEBOOK_URL"
                    } else {
                        "fb://page/$FACEBOOK_PAGE_ID"
                    }
                    Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)).apply {
                        startActivity(this)
                    }
                } else {
                    throw Exception("Facebook is disabled")
                }
            } catch (e: Exception) {
                openFacebookPageFallback()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing earlier observers first stops repeated onStart calls from piling up observers
        // on the same view lifecycle. Without it, one emission would rebuild the list several
        // times.
        viewModel.balanceInfo.removeObservers(viewLifecycleOwner)
        viewModel.balanceInfo.observe(viewLifecycleOwner, createCallback({
            val offers = it.additionalOffers
            // A null or empty list returns early and leaves any adapter already set in place
            // rather than clearing the list.
            if(offers.isNullOrEmpty()) return@createCallback

            binding.offersRecyclerView.layoutManager = LinearLayoutManager(context)

            binding.offersRecyclerView.adapter = OffersAdapter(
                1,
                2,
                15,
                object : StringPairCallback {
                    override fun onKeyValue(facebook: String?, offerId: String) {
                        // Only links containing "facebook" take the app-aware route; every other
                        // non-null value is opened as a plain VIEW intent.
                        if (facebook != null && facebook.contains("facebook")) {
                            openFacebookPage()
                        } else if (facebook != null) {
                            Intent(Intent.ACTION_VIEW, Uri.parse(facebook)).apply {
                                startActivity(this)
                            }
                        }
                        // The request for the offer's chest runs 2000 ms later whether or not a
                        // link was opened, including when facebook is null.
                        MainThreadPoster.postToMain({
                            viewModel.getOfferChest(offerId)
                        }, 2000L)

                    }
                },
                offers.toMutableList(),
                layoutInflater
            )
        }))
    }

    companion object {

    }
}
