/*
 * Shows a survey offer as a dialog that back press and outside taps cannot close, so it closes
 * only through its two buttons. A caller builds it with newInstance and should call setListener
 * before the user can click. Each button first dismisses the dialog and then calls onConfirm or
 * onCanceled on the listener, if one is set.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.quadalin.R

class SurveyAvailableDialog : DialogFragment() {
    companion object {
        fun newInstance(): SurveyAvailableDialog {
            val dialog = SurveyAvailableDialog()
            return dialog
        }
    }

    private lateinit var dialogRootView: View
    /**
     * This plain field is lost when the system recreates the fragment, and the buttons then
     * dismiss without notifying anyone.
     */
    private var listener: ConfirmationListener? = null

    fun setListener(listener: ConfirmationListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press and outside taps are ignored, so only the two buttons close the dialog.
        isCancelable = false

        dialogRootView = inflater.inflate(R.layout.survey_available_fragment, container, false)
        dialogRootView.findViewById<Button>(R.id.fillSurveyButton).setOnClickListener {
            dismissSelf()
            listener?.onConfirm()
        }
        dialogRootView.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            dismissSelf()
            listener?.onCanceled()
        }
        return dialogRootView
    }

    fun dismissSelf() {
        // The lookup uses the class simple name as tag. If the dialog was shown under another tag
        // or fragmentManager is null, nothing is dismissed, but the click handler still notifies
        // the listener.
        val dialog = (fragmentManager?.findFragmentByTag(SurveyAvailableDialog::class.java.simpleName))
        dialog?.let {
            (it as DialogFragment).dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
