/*
 * Non-cancelable dialog showing the loading_dialog layout under a no-action-bar Material theme,
 * through the builder handed to BaseDialogBuilder.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.quadalin.R

class LoadingDialog(context: Context) : BaseDialogBuilder(){
    private val dialogView by lazy { LayoutInflater.from(context).inflate(R.layout.loading_dialog, null) }
    /**
     * Reading dialogView here forces the lazy inflation during construction, so the lazy delegate
     * does not postpone it.
     */
    private val builder = AlertDialog.Builder(context, android.R.style.Theme_Material_NoActionBar).setView(dialogView)


    override var cancelable = false

    override fun createBuilder(): AlertDialog.Builder {
        return builder
    }
}
