/*
 * Shows a non-cancelable, untitled dialog offering to start a survey. Each of its two buttons
 * closes it and then reports confirm or cancel to the ConfirmationListener given through
 * setListener. Because back presses and outside taps cannot cancel it, the buttons are how the
 * user leaves it.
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
import com.quadalin.R

class SurveyStartDialogFragment : BaseDialogFragment() {

    private lateinit var rootView: View
    private var listener: ConfirmationListener? = null
    private var cachedViews: HashMap<*, *>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false

        rootView = inflater.inflate(R.layout.start_survey_fragment, container, false)

        // Each button dismisses before notifying; with no listener set, it only closes the dialog.
        rootView.findViewById<Button>(R.id.fillSurveyButton).setOnClickListener {
            dismissSelf()
            listener?.onConfirm()
        }

        rootView.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            dismissSelf()
            listener?.onCanceled()
        }
        return rootView
    }

    fun dismissSelf() {
        // Finds itself by its simple class name, so this works only if it was shown with that tag;
        // otherwise nothing is dismissed.
        fragmentManager?.findFragmentByTag(SurveyStartDialogFragment::class.java.simpleName)?.let {
            (it as BaseDialogFragment).dismiss()
        }
    }

    /**
     * Call this before the user can tap. The listener is a plain field and not an argument, so a
     * recreated fragment has none.
     */
    fun setListener(listener: ConfirmationListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    fun clearCachedViews() {
        cachedViews?.clear()
    }

    companion object {
        fun newInstance(): SurveyStartDialogFragment = SurveyStartDialogFragment()
    }
}
