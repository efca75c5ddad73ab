/*
 * Builds an untitled, non-cancelable dialog with a transparent window. Its one button closes the
 * dialog and then asks RewardPrompts for an in-app review from the hosting activity. newInstance
 * only constructs the fragment. dismissDialog finds the fragment by its simple class name, so the
 * dialog must be shown under that tag.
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

class PositiveFeedbackDialog : BaseDialogFragment() {

    lateinit var dialogRootView: View

    companion object {
        fun newInstance(): PositiveFeedbackDialog = PositiveFeedbackDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        //set transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Back press and outside taps can't close it, so the button is the only way to dismiss it.
        isCancelable = false

        dialogRootView = inflater.inflate(R.layout.positive_feedback_fragment, container, false)

        // Set Listeners
        dialogRootView.findViewById<Button>(R.id.enterButton).setOnClickListener(object : View.OnClickListener { override fun onClick(v: View) {
            dismissDialog()
            // Skipped when the fragment is no longer attached to an activity.
            activity?.let { RewardPrompts.requestInAppReview(it) }
        } })

        return dialogRootView
    }

    fun dismissDialog() {
        val fragment = this.fragmentManager?.findFragmentByTag(PositiveFeedbackDialog::class.java.simpleName)

        if (fragment != null) {
            fragment as BaseDialogFragment
            fragment.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
