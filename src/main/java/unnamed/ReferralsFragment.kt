/*
 * Shows the user's referrals from the UserRepository view model, switching between an empty-state
 * message and a RecyclerView. BaseFragment provides the binding and view model, and
 * getViewModelClass and inflateBinding tell it which types to use. A failed load goes to the
 * error's own handle call, and the dismissible flag is turned off.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.base.util.WrapContentLinearLayoutManager

class ReferralsFragment : BaseFragment<UserRepository, UserReferralsFragmentBinding>() {

    private var cachedViews: HashMap<*, *>? = null

    override fun getViewModelClass() = UserRepository::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the fragment's view as lifecycle owner; each non-empty success builds a new
        // layout manager and adapter for the list.
        viewModel.tasks.observe(viewLifecycleOwner, createCallback(
            onSuccess = { referrals ->
                if (referrals.isEmpty()) {
                    // For an empty list the message shows, and the list is INVISIBLE, so it keeps
                    // its layout space.
                    binding.noReferralsYetNameTextView.visibility = View.VISIBLE
                    binding.userReferralRecyclerView.visibility = View.INVISIBLE
                } else {
                    // GONE removes the message from layout entirely instead of only hiding it.
                    binding.noReferralsYetNameTextView.visibility = View.GONE
                    binding.userReferralRecyclerView.visibility = View.VISIBLE
                    binding.userReferralRecyclerView.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    binding.userReferralRecyclerView.adapter = ReferralAdapter(referrals)
                    // The new-notification flag is cleared only after a non-empty list has been
                    // shown; with no user in session nothing changes.
                    UserSession.user?.apply {
                        hasNewNotification = false
                    }
                }
            },
            onFail = { error ->
                error.handle()
            }, dismissible = false)
        )
    }

    /**
     * attachToParent is false because the fragment framework attaches the returned root view
     * itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): UserReferralsFragmentBinding =
        UserReferralsFragmentBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    fun clearCachedViews() {
        cachedViews?.clear()
    }

    companion object {
        fun newInstance(): ReferralsFragment = ReferralsFragment()
    }
}
