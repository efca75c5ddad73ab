package unnamed

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.Drawable

/**
 * A message dialog with a confirm button and, when hasCancelButton, a cancel button. Each button
 * runs its action with this builder, then closes the dialog.
 */
class RewardDialog(
    val context: Context,
    val text: String,
    val confirmText: String,
    val hasCancelButton: Boolean,
    val cancelText: String,
    val confirmButtonOnLeft: Boolean,
    val onConfirm: (RewardDialog) -> Unit = {},
    val onCancel: (RewardDialog) -> Unit = {},
    val icon: Drawable? = null
) : BaseDialogBuilder() {

    override var transparentBackground = false

    override fun createBuilder(): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context).setMessage(text).setIcon(icon)
        val confirm = { onConfirm(this) }
        val cancel = { onCancel(this) }
        if (confirmButtonOnLeft) {
            builder.setNegativeButton(confirmText) { _, _ -> confirm() }
            if (hasCancelButton) builder.setPositiveButton(cancelText) { _, _ -> cancel() }
        } else {
            builder.setPositiveButton(confirmText) { _, _ -> confirm() }
            if (hasCancelButton) builder.setNegativeButton(cancelText) { _, _ -> cancel() }
        }
        return builder
    }
}
