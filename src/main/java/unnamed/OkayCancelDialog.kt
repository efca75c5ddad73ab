/*
 * Two-button dialog built on the fragment_invite_friend_ladder_dialog layout, where each button
 * runs its listener and then dismisses the dialog. Listeners can be set later through the setters,
 * or both at once through the secondary constructor, whose lambdas run with the dialog as
 * receiver.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyButton

class OkayCancelDialog(context: Context) : BaseDialogBuilder() {
    private val dialogView by lazy { LayoutInflater.from(context).inflate(R.layout.fragment_invite_friend_ladder_dialog, null) }
    private val builder = AlertDialog.Builder(context)
            .setView(dialogView)

    private val okayButton  by lazy { dialogView.findViewById<GivvyButton>(R.id.okayButton) }
    private val cancelButton by lazy { dialogView.findViewById<GivvyButton>(R.id.cancelButton) }

    override fun createBuilder(): AlertDialog.Builder {
        return builder
    }

    fun setOkayClickListener(listener: () -> Unit) = bindClickListener(okayButton, listener)

    fun setCancelClickListener(listener: () -> Unit) = bindClickListener(cancelButton, listener)

    /**
     * The action runs before dismiss, and a null action only dismisses. Setting a listener again
     * replaces the earlier one on that button.
     */
    private fun bindClickListener(view: View, action: (()-> Unit)?) {
        view.setOnClickListener {
            action?.invoke()
            dialog?.dismiss()
        }
    }

    /**
     * This delegates to the primary constructor first, so the builder and view are ready before
     * the listeners are bound.
     */
    constructor(context: Context, okayAction: OkayCancelDialog.() -> Unit, cancelAction: OkayCancelDialog.() -> Unit) : this(context){
        setOkayClickListener{
            okayAction()
        }
        setCancelClickListener{
            cancelAction()
        }
    }
}
