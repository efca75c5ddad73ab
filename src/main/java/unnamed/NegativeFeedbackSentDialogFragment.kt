/*
 * Shows a cancelable, untitled dialog with a transparent window background, and its close button
 * dismisses it. newInstance builds it with no arguments, and onDestroyView clears the cachedViews
 * map.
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

class NegativeFeedbackSentDialogFragment : BaseDialogFragment() {

    private lateinit var rootView: View
    private var cachedViews: HashMap<*, *>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Dropping the title and clearing the window background leaves only the inflated layout
        // visible.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = true

        rootView = inflater.inflate(R.layout.negative_feedback_sent_fragment, container, false)

        // The dialog is null when the fragment is not shown as a dialog, and then the tap does
        // nothing.
        rootView.findViewById<Button>(R.id.closeButton).setOnClickListener { dialog?.dismiss() }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    fun clearCachedViews() {
        cachedViews?.clear()
    }

    companion object {
        fun newInstance(): NegativeFeedbackSentDialogFragment = NegativeFeedbackSentDialogFragment()
    }
}
