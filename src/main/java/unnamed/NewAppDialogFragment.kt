/*
 * Non-cancelable dialog with two buttons; each button first closes the dialog and then reports the
 * choice to an optional listener as `onCompleted` or `onCanceled`. The listener has to be set with
 * `setListener` before a click, or the click only dismisses. Closing goes through a
 * fragment-manager lookup by the class's simple name.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.quadalin.R

class NewAppDialogFragment : BaseDialogFragment() {
    private lateinit var dialogRootView: View
    private var listener: CancelableCallback? = null

    companion object {
        fun newInstance() = NewAppDialogFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A color value of 0 is fully transparent, so only the inflated layout draws a visible
        // background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // Back presses and outside touches cannot close it; only the two buttons do.
        isCancelable = false

        dialogRootView = inflater.inflate(R.layout.new_app_dialog_fragment, container, false)

        // The dialog is dismissed before the listener runs, so the callback may open other UI.
        dialogRootView.findViewById<Button>(R.id.fillSurveyButton).setOnClickListener {
            dismissDialog()
            listener?.onCompleted()
        }
        dialogRootView.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            dismissDialog()
            listener?.onCanceled()
        }

        return dialogRootView
    }

    /**
     * Dismisses only an instance added under this class's simple name as its tag; if it was shown
     * under another tag, nothing happens.
     */
    fun dismissDialog(){
        val newAppDialogFragment = fragmentManager?.findFragmentByTag(NewAppDialogFragment::class.java.simpleName)
        newAppDialogFragment?.let {
            (newAppDialogFragment as BaseDialogFragment).dismiss()
        }
    }

    fun setListener(listener: CancelableCallback) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
