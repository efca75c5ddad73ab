/*
 * Dialog that shows the session user's infoPopUpMessage with no title bar and a transparent window
 * background. The okay button closes it by looking up the fragment stored under this class's
 * simple name, so the button only works when the dialog was shown with that tag. Tapping outside
 * or pressing back also closes it, since it is cancelable.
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
import com.quadalin.base.view.customviews.GivvyTextView

class InformationDialogFragment : DialogFragment() {

    private lateinit var dialogRootView: View

    companion object {
        fun newInstance() = InformationDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        isCancelable = true
        dialogRootView = inflater.inflate(R.layout.information_fragment, container, false)

        (dialogRootView.findViewById(R.id.okayButton) as Button).setOnClickListener {
            dismissDialog()
        }
        val infoTextView = dialogRootView.findViewById(R.id.infoTextView) as GivvyTextView
        val user = UserSession.user
        // With no session user, the text is set to null.
        infoTextView.text = user?.infoPopUpMessage

        return dialogRootView
    }

    fun dismissDialog() {
        // If nothing is registered under that tag, the button press has no effect.
        val pin = fragmentManager?.findFragmentByTag(InformationDialogFragment::class.java.simpleName)
        if (pin != null) {
            (pin as DialogFragment).dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
