/*
 * Shows the user's notification history in a vertical list, fed by the history LiveData of its
 * UserRepository view model through createCallback.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.base.util.WrapContentLinearLayoutManager

class NotificationsFragment: BaseFragment<UserRepository, NotificationsFragmentBinding>() {

    /**
     * Names the view model type whose history is observed below.
     */
    override fun getViewModelClass(): Class<UserRepository> {
        return UserRepository::class.java
    }

    /**
     * Passing false leaves adding the inflated view to the container to the caller.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): NotificationsFragmentBinding {
        return NotificationsFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Only Success has its own handling here: Loading does nothing, and errors still run
     * apiError.handle() because dismissible defaults to true. Each Success also clears
     * hasNewNotification, but only while UserSession.user is non-null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the fragment's view lifecycle. Each Success rebuilds the layout
        // manager and the adapter from the new list.
        viewModel.history.observe(
            viewLifecycleOwner,
            createCallback(
                onSuccess = { notifications ->
                    binding.notificationsRecyclerView.layoutManager =
                        WrapContentLinearLayoutManager(
                            context,
                            RecyclerView.VERTICAL,
                            false
                        )
                    binding.notificationsRecyclerView.adapter = NotificationsAdapter(notifications)
                    UserSession.user?.hasNewNotification = false
                }
            )
        )
    }

    companion object {
        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }
    }
}
