/*
 * Shows the maintenance screen as a BaseFragment backed by ChestViewModel, with back navigation
 * left enabled.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quadalin.databinding.MaintenanceFragmentBinding

class MaintenanceFragment : BaseFragment<ChestViewModel, MaintenanceFragmentBinding>() {

    companion object {
        fun create() = MaintenanceFragment()
    }

    override fun getViewModelClass() = ChestViewModel::class.java

    /**
     * attachToRoot is false so that the fragment framework adds the view to container itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup)
            = MaintenanceFragmentBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val isBackPressEnabled: Boolean
        get() = true

}
