/*
 * Dialog that sends typed feedback with the user's details attached, then swaps itself for a
 * thanks dialog. An empty field shakes the input instead of sending. Sending and failing lead to
 * the same ending: the keyboard is hidden, this dialog is found by its class-name tag and
 * dismissed, and the thanks dialog is shown in a new transaction.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyEditText

class NegativeFeedbackFragment : DialogFragment() {

    lateinit var dialogRootView: View

    companion object {
        fun newInstance(): NegativeFeedbackFragment {
            return NegativeFeedbackFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature has to be requested before the dialog gets its content, which
        // DialogFragment sets after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets only the layout's own drawn shape show around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = true
        dialogRootView =
            inflater.inflate(
                R.layout.negative_feedback_fragment,
                container, false
            )

        val questionEt = dialogRootView.findViewById<EditText>(R.id.yourQuestionEditText)
        val enterButton = dialogRootView.findViewById<Button>(R.id.enterButton)
        enterButton.setOnClickListener {
            if(questionEt.text.isNullOrEmpty()){
                // requireView works here because a click can only happen after this root view has
                // been returned and attached to the fragment.
                ViewAnimator.shakeView(requireView().findViewById<GivvyEditText>(R.id.yourQuestionEditText))
            }else{
                submitFeedback(questionEt, questionEt.text)
            }
        }
        return dialogRootView
    }

    fun dismissExistingDialog(){
        // The lookup uses the simple class name as tag, so it finds this dialog only when it was
        // shown with that tag; if nothing is found, nothing is dismissed.
        val existingDialog = fragmentManager?.findFragmentByTag(NegativeFeedbackFragment::class.java.simpleName)
        existingDialog?.let {
            (existingDialog as DialogFragment).dismiss()
        }
    }


    fun showThanksDialog(){
        // Any earlier thanks dialog is removed in the same transaction that shows the new one, so
        // at most one stays on screen.
        val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        val existingDialog =
            fragmentManager?.findFragmentByTag(NegativeFeedbackSentDialogFragment::class.java.simpleName)
        existingDialog?.let {
            if (transaction != null) {
                transaction.remove(existingDialog)
            }
        }
        transaction?.addToBackStack(null)

        val loadingDialog = NegativeFeedbackSentDialogFragment.newInstance()
        try {
            // show adds the dialog and commits the transaction; any exception it throws is
            // swallowed, leaving no thanks dialog.
            transaction?.let { loadingDialog.show(it,NegativeFeedbackSentDialogFragment::class.java.simpleName) }
        } catch (_: Exception) {
        }
    }


    fun submitFeedback(
        questionEt: View,
        text: Editable
    ) {
        // ViewModelProviders.of(this) scopes the UserRepository to this fragment, so it lives as
        // long as the fragment does.
        val repository = ViewModelProviders.of(this).get(UserRepository::class.java)
        // The sent text is the typed feedback, then a blank line, then labelled lines with the
        // user's name, email and id; with no user, each shows null.
        repository.sendMessage(text.toString()+"\n\n Име: ${UserSession.user?.name}\n Имейл: ${UserSession.user?.email}\n id: ${UserSession.user?.userId}").observe(this, createCallback({
            questionEt.hideKeyboard()
            dismissExistingDialog()
            showThanksDialog()
        }, onFail = {
            questionEt.hideKeyboard()
            dismissExistingDialog()
            showThanksDialog()
        }))
    }

    /**
     * Only calls super.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
