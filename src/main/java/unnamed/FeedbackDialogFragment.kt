/*
 * Shows a two-choice feedback dialog. When the user picks the positive or negative option, it
 * dismisses itself, records the choice in FeedbackRepository, sends the matching analytics event
 * and opens a follow-up dialog for that choice. Each choice has an image view and a text view that
 * lead to the same outcome. Lookups go through fragment tags built from class simple names, so
 * this dialog must be shown under its own class simple name for dismissSelf and the removal step
 * to find it.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.quadalin.R
import unnamed.AnalyticsEvent.RATING_NEGATIVE
import unnamed.AnalyticsEvent.RATING_POSITIVE
import unnamed.AnalyticsEvent.RATING_SHOWN
import unnamed.FeedbackRepository.FeedbackType

class FeedbackDialogFragment : BaseDialogFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var dialogRootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Sent each time the view is created, so a recreated dialog reports being shown again.
        AnalyticsTracker.sendEvent(RATING_SHOWN)
        isCancelable = true
        dialogRootView = inflater.inflate(R.layout.ask_for_feedback_fragment, container, false)

        // The other three listeners repeat this sequence; the order of the analytics call and the
        // repository call differs between the image and text listeners, but both calls always
        // happen.
        dialogRootView.findViewById<ImageView>(R.id.positiveFeedbackImageView).setOnClickListener {
            dismissSelf()

            FeedbackRepository.setFeedbackType(FeedbackType.POSITIVE)
            AnalyticsTracker.sendEvent(RATING_POSITIVE)
            showFeedbackResult(true)
        }

        dialogRootView.findViewById<ImageView>(R.id.negativeFeedbackImageView).setOnClickListener {
            dismissSelf()

            FeedbackRepository.setFeedbackType(FeedbackType.NEGATIVE)
            AnalyticsTracker.sendEvent(RATING_NEGATIVE)
            showFeedbackResult(false)
        }

        dialogRootView.findViewById<TextView>(R.id.positiveFeedbackTextView).setOnClickListener {
            dismissSelf()

            AnalyticsTracker.sendEvent(RATING_POSITIVE)
            FeedbackRepository.setFeedbackType(FeedbackType.POSITIVE)
            showFeedbackResult(true)
        }

        dialogRootView.findViewById<TextView>(R.id.negativeFeedbackTextView).setOnClickListener {
            dismissSelf()

            AnalyticsTracker.sendEvent(RATING_NEGATIVE)
            FeedbackRepository.setFeedbackType(FeedbackType.NEGATIVE)
            showFeedbackResult(false)
        }

        return dialogRootView
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds one transaction that removes whatever is still tagged with this class's name, adds
     * itself to the back stack and shows the chosen follow-up dialog under that dialog's class
     * name.
     */
    private fun showFeedbackResult(typeIsPositive: Boolean) {
        val transaction = fragmentManager?.beginTransaction()
        val previousDialog = fragmentManager?.findFragmentByTag(FeedbackDialogFragment::class.java.simpleName)
        if (previousDialog != null && transaction != null) {
            transaction.remove(previousDialog)
        }

        transaction?.addToBackStack(null)

        val dialog: DialogFragment =
            if (typeIsPositive)
                PositiveFeedbackDialog.newInstance()
            else {
                NegativeFeedbackFragment.newInstance()
            }

        // Any exception thrown by show is swallowed, and the user then sees no follow-up dialog.
        try {
            if (typeIsPositive) {
                if (transaction != null) {
                    dialog.show(transaction, PositiveFeedbackDialog::class.java.simpleName)
                }
            } else {
                if (transaction != null) {
                    dialog.show(transaction, NegativeFeedbackFragment::class.java.simpleName)
                }
                NegativeFeedbackFragment.newInstance()
            }
        } catch (ex: Exception) {
            // A dialog that cannot be shown is ignored
        }
    }

    /**
     * Finds the instance by tag instead of dismissing this, so nothing happens when no fragment
     * carries this class's simple name.
     */
    fun dismissSelf() {
        fragmentManager?.findFragmentByTag(FeedbackDialogFragment::class.java.simpleName)?.let {
            (it as BaseDialogFragment).dismiss()
        }
    }

    companion object {
        fun newInstance(): FeedbackDialogFragment {
            return FeedbackDialogFragment()
        }
    }
}
