/*
 * Builds a payment-status alert dialog from an inflated layout. The primary constructor inflates
 * the view and hands it to an AlertDialog.Builder, which createBuilder returns. The secondary
 * constructor then fills the title and body from HTML, labels the OK button, and applies the
 * success or failed background and button tint. Every click listener set through
 * attachClickListener runs its action first and then dismisses the dialog.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyButton
import com.quadalin.base.view.customviews.GivvyTextView

class PaymentStatusDialog(context: Context?) : BaseDialogBuilder() {
    /**
     * The builder below forces this value at once, so inflation happens during construction and
     * every view lookup searches this same view.
     */
    private val dialogViewLazy = lazy {
        LayoutInflater.from(context).inflate(R.layout.fragment_payment_status_update_dialog, null)
    }

    /**
     * Property order matters here: dialogViewLazy must be initialized before this line reads it.
     */
    private val builder = AlertDialog.Builder(context).setView(dialogViewLazy.value)

    private val contentBackgroundLazy = lazy {
        dialogView.findViewById<ConstraintLayout>(R.id.alertDialogContentBackgroundConstraintLayout)
    }

    private val alertDialogContentBackgroundConstraintLayout: ConstraintLayout by contentBackgroundLazy

    val dialogView: View by dialogViewLazy

    private val titleTextViewLazy = lazy {
        dialogView.findViewById<GivvyTextView>(R.id.titleTextView)
    }
    private val titleTextView: GivvyTextView by titleTextViewLazy

    private val messageTextViewLazy = lazy {
        dialogView.findViewById<GivvyTextView>(R.id.messageTextView)
    }
    private val messageTextView: GivvyTextView by messageTextViewLazy

    private val okayButtonLazy = lazy {
        dialogView.findViewById<GivvyButton>(R.id.okayButton)
    }
    private val okayButton: GivvyButton by okayButtonLazy

    private var visible: Boolean = false

    constructor(
        context: Context?,
        title: String,
        body: String,
        statusSuccess: Boolean,
        okayButtonTitle: String,
        okayAction: (PaymentStatusDialog) -> Unit = {}
    ) : this(context) {
        // Title and body are parsed as HTML, so they may carry markup.
        titleTextView.text = Html.fromHtml(title)

        messageTextView.text = Html.fromHtml(body)
        // Makes links in the body text respond to taps.
        messageTextView.movementMethod = LinkMovementMethod.getInstance()

        okayButton.text = okayButtonTitle
        // The action receives this dialog; attachClickListener then dismisses it.
        setOkayClickListener { okayAction.invoke(this) }
        if (statusSuccess) {
            alertDialogContentBackgroundConstraintLayout.background = context?.resources?.getDrawable(R.drawable.background_status_success)
            val successColor = context?.resources?.getColor(R.color.colorSelectedTabGreen)
            // The tint is applied only when a context exists to resolve the color.
            if (successColor != null) okayButton.background.setTint(successColor)
        } else {
            alertDialogContentBackgroundConstraintLayout.background = context?.resources?.getDrawable(R.drawable.background_status_failed)
            val successColor = context?.resources?.getColor(R.color.colorPrimaryPink)
            if (successColor != null) okayButton.background.setTint(successColor)
        }
    }

    fun setOkayClickListener(listener: (() -> Unit)?) {
        attachClickListener(okayButton, listener)
    }

    private fun attachClickListener(view: View, listener: (() -> Unit)?) {
        view.setOnClickListener {
            listener?.invoke()
            // dialog comes from BaseDialogBuilder; if it is null, the click runs the action
            // without dismissing anything.
            dialog?.dismiss()
        }
    }

    override fun createBuilder(): AlertDialog.Builder = builder

    /**
     * Reads back visible, which this class never sets, so the dialog reports that it is not
     * cancelable.
     */
    override var cancelable: Boolean = false
        get() = visible
}
