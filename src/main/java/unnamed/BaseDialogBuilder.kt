/*
 * Template for AlertDialogs: subclasses supply the builder, and buildDialog applies the flags,
 * stores the result in dialog and returns it.
 */
package unnamed

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

abstract class BaseDialogBuilder {
    open var dialog: AlertDialog? = null
    open var cancelable = true
    open var transparentBackground = true

    abstract fun createBuilder(): AlertDialog.Builder

    open fun buildDialog(): AlertDialog {
        val builder = createBuilder()

        // The flags are read only here, so they must be set before buildDialog is called.
        dialog = builder.setCancelable(cancelable)
            .create()

        if (transparentBackground)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog!!
    }
}
