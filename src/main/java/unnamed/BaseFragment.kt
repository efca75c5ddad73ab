package unnamed

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

/**
 * A binding fragment with its view model, made by ViewModelProviders from getViewModelClass().
 * Back is left to the activity unless isBackPressEnabled is false.
 */
abstract class BaseFragment<VM : ViewModel, VDB : ViewDataBinding> : BaseBindingFragment<VDB>() {

    lateinit var viewModel: VM

    abstract fun getViewModelClass(): Class<VM>

    open val isBackPressEnabled: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this)[getViewModelClass()]
    }

    override fun onBackPressed(): Boolean = !isBackPressEnabled

}
