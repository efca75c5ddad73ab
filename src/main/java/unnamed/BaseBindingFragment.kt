package unnamed

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.quadalin.R

abstract class BaseBindingFragment<VDB : ViewDataBinding> : Fragment() {

    lateinit var binding: VDB

    var navigator: FragmentNavigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null if the fragment has no activity at this point.
        navigator = activity?.supportFragmentManager?.let { FragmentHelperProvider.obtainHelper(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no container, this returns null and binding is never set, so reading binding later
        // throws.
        return container?.let {
            binding = inflateBinding(inflater, it)
            binding.root
        }
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): VDB

    /**
     * Defaults to false. Subclasses override it to opt in.
     */
    open fun shouldShareViewModel():Boolean{
        return false
    }

    /**
     * True when the fragment handled Back itself, so the activity doesn't pop it.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * The one message dialog of all screens: the text with a confirm button and, when
     * showCancelButton, a cancel button. With dismissOnClick false the dialog stays open after a
     * confirm tap.
     */
    fun showDialog(
        text: String?,
        buttonText: String = getString(R.string.okay),
        showCancelButton: Boolean = false,
        cancelText: String? = null,
        cancelable: Boolean = true,
        dismissOnClick: Boolean = true,
        onConfirm: () -> Unit = {},
        onCancel: () -> Unit = {},
        icon: Drawable? = null
    ) {
        val builder = RewardDialog(requireContext(), text ?: "", buttonText, showCancelButton, cancelText ?: getString(R.string.cancel), false, icon = icon)
        builder.cancelable = cancelable
        val dialog = builder.buildDialog()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (dismissOnClick) dialog.dismiss()
            onConfirm()
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
    }

}
