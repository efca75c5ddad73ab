/*
 * Runs the startup screen. Once a device id and a user identifier exist, it checks the app
 * version, loads referral stats, optionally claims a stored referrer and then closes itself after
 * a configured delay. Without those ids it first opens the currency and language picker, whose
 * onResult restarts the activity. Each step starts from the success callback of the previous
 * LiveData, and closing pops the back stack and refreshes a Refreshable host.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

class StartupFragment : BaseFragment<CurrencyAndLanguageViewModel, SplashFragmentBinding>(), OnCurrencyAndChangeLanguageListener {
    override fun getViewModelClass(): Class<CurrencyAndLanguageViewModel> {
        return CurrencyAndLanguageViewModel::class.java
    }

    var userDataRepository: UserDataRepository? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): SplashFragmentBinding =
            SplashFragmentBinding.inflate(inflater, container, false)

    private var started = false
    private var listener: Refreshable? = null

    companion object {
        fun newInstance() = StartupFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun dismissFragment() {
        fragmentManager?.popBackStack()
        listener?.refresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Refreshable) {
            listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userDataRepository = ViewModelProviders.of(this)[UserDataRepository::class.java]

        // Swallows clicks on the root view
        binding.root.setOnClickListener { }
        showContent()
    }

    private fun showContent() {
        if (viewModel.getDeviceId() != null && viewModel.getUserIdentifier() != null) {
            startOnce()
        } else {
            // Passes this fragment as the listener, so the picker's choice arrives in onResult;
            // the version check does not run on this path.
            navigator?.showCurrencyLanguage(R.id.fragmentFullScreenHolderLayout, true, this)
        }
    }

    private fun observeUpdates() {

        // A failed version check opens the maintenance screen and stops the chain.
        viewModel.fetchReferrals().observe(viewLifecycleOwner, createCallback(onSuccess = { checkVersion ->
            if(checkVersion.forceUpdate){
                val message = resources.getString(R.string.there_is_a_new_version_of_the_app)
                val buttonTitle = resources.getString(R.string.Download)
                showDialog(message, buttonTitle, cancelable = false, dismissOnClick = false, onConfirm = {
                    UrlLauncher.openUrl(checkVersion.androidUrl , context)
                })
            }else if(checkVersion.hasUpdate){
                val message = resources.getString(R.string.there_is_a_new_update_of_the_app)
                val buttonTitle = resources.getString(R.string.Download)
                // An optional update offers a cancel button: cancelling continues with
                // observeStartup, while downloading opens the URL and does not continue.
                showDialog(message, buttonTitle, showCancelButton = true, cancelable = false, dismissOnClick = false, onConfirm = {

                    UrlLauncher.openUrl(checkVersion.androidUrl , context)
                }, onCancel = {
                    observeStartup()
                })
            }else{
             observeStartup()
            }
        }, onFail = {
            navigator?.showMaintenance(R.id.fragmentFullScreenHolderLayout, true)
        }, dismissible = false))

    }

    private fun observeStartup() {
        // If the stats request fails, the fragment closes at once without the splash delay.
        viewModel.fetchReferralStats().observe(viewLifecycleOwner, createCallback(onSuccess = {
            if(it.referralLink == null || it.referralLink?.length == 0){
                 // A link is generated only when the stats carry no referral link, using the user
                 // id, or an empty string if it is null.
                 createShareLink(it.userId ?: "")
            }
            val dismiss: () -> Runnable? = {
                val config = UserSession.config
                if (config?.shouldUseMopubAndroid == true) {
                    // With the Mopub flag set, dismissal waits the Mopub splash delay, defaulting
                    // to 1500 ms when the config value is missing.
                    MainThreadPoster.postToMain({
                        dismissFragment()
                    }, config.mopubDelaySplashMillis?.toLong() ?: 1500L)
                } else {
                    // Otherwise the Facebook delay is used, defaulting to 750 ms, including when
                    // the config itself is null.
                    MainThreadPoster.postToMain({
                        dismissFragment()
                    }, config?.facebookDelaySplashMillis?.toLong() ?: 750L)
                }
            }

            val referrer = userDataRepository?.getUserId()

            if (referrer != null && referrer.isNotEmpty()) {
                // A non-empty value from getUserId is claimed before closing. On success it is
                // cleared by saving an empty string so it is not claimed again, and on failure the
                // screen still closes.
                viewModel.claimReferrer(referrer).observe(viewLifecycleOwner, createCallback(onSuccess = {
                    userDataRepository?.saveReferrer("")
                    dismiss.invoke()
                }, onFail = {
                    dismiss.invoke()
                }, dismissible = false))
            } else {
                dismiss.invoke()
            }
        }, onFail = {
            dismissFragment()
        }, dismissible = false))
    }


    private fun startOnce() {
        // Keeps the version check from running twice if the view is created again for the same
        // instance.
        if (started) return
        started = true

        observeUpdates()

    }

    private fun createShareLink(referralId : String){
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier("content/12345")
            .setTitle(getString(R.string.branch_link_title))
            .setContentDescription(getString(R.string.branch_link_description))
            .setContentImageUrl("https://media.example/share.png")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setContentMetadata(
                ContentMetadata().addCustomMetadata("referralId", referralId))

        val lp = LinkProperties()
            .setChannel("facebook")
            .setFeature("sharing")
            .setCampaign("content 123 launch")
            .setStage("new user")
            .addControlParameter("referralId",referralId)

        context?.let {
            // generateShortUrl reports back through this listener; only a URL produced without
            // error reaches fetchReferralByLink, and failures are dropped.
            buo.generateShortUrl(it, lp, Branch.BranchLinkCreateListener { url, error ->
                if (error == null) {
                    viewModel.fetchReferralByLink(url)
                }
            })
        }
    }

    override fun onResult(language: Language, currency: Currency) {
        // If Branch is not yet initialized in the host activity, saving the language waits 3000 ms
        // instead of running now.
        val context = (activity as DefaultActivity).isBranchInitialized()
        if(context){
            saveLanguage(language)
        }else{
            MainThreadPoster.postToMain({
                saveLanguage(language)
            }, 3000)
        }

    }

    /**
     * Restarts the host activity, then stores the chosen language through LanguageManager.
     */
    private fun saveLanguage(language : Language){
        (activity as DefaultActivity).restart()
        LanguageManager.setLanguage(requireContext(), language.toString())
    }
}
