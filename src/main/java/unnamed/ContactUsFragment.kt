/*
 * Shows a contact form and sends the user's question as one message through the view model. When
 * the view is created, the email field is shown only if the session user has no email; otherwise
 * it is filled in and hidden. Send checks both fields, and then goes down one of two paths. If
 * there is no stored email, it first saves the typed email to the profile and puts the returned
 * user into UserSession. It then builds the message from the session user. Once sending finishes,
 * with or without success, it hides the keyboard and leaves the screen.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyButton
import com.quadalin.base.view.customviews.GivvyEditText

class ContactUsFragment : BaseFragment<UserRepository, FragmentContactUsBinding>() {

    companion object {
        fun newInstance(): ContactUsFragment {
            return ContactUsFragment()
        }
    }

    override fun getViewModelClass(): Class<UserRepository> {
        return UserRepository::class.java
    }

    /**
     * Chooses the path by the email stored in UserSession, not by the field. The field is
     * prefilled whenever that email exists.
     */
    private fun submitEmailFeedback() {
        val user = UserSession.user
        if (user?.email.isNullOrEmpty()) {
            // The user has no email yet: save the entered one to the profile before sending
            UserSession.user?.let { currentUser ->
                currentUser.telephone?.let {
                    // Keeps the current name and address, turning null into an empty string, and
                    // keeps the telephone. Only the email changes, taken from the field.
                    viewModel.updateProfile(
                        name = currentUser.name ?: "",
                        address = currentUser.address ?: "",
                        telephone = it,
                        email = requireView().findViewById<GivvyEditText>(R.id.emailEditText).text.toString()
                    ).observe(
                        this,
                        createCallback(
                            onSuccess = UserUpdateCallback(currentUser, this),
                        )
                    )
                }
            }

        } else {
            sendFeedbackMessage()
        }

    }

    private fun sendFeedbackMessage() {
        // Reads UserSession at send time, so after a profile update the new email is used. Any
        // null name, email or id shows up as the text "null" in the message.
        val messageText =
            ("Play and Earn feedback: \n "
                    + requireView().findViewById<GivvyEditText>(R.id.yourQuestionEditText).text
                    + "\n\n Име: "
                    + UserSession.user?.name
                    + "\n Имейл: "
                    + UserSession.user?.email
                    + "\n id: "
                    + UserSession.user?.userId)
        viewModel.sendMessage(messageText)
            .observe(this, createCallback(
                {
                    requireView().findViewById<GivvyEditText>(R.id.yourQuestionEditText).hideKeyboard()
                    // Success and failure are handled the same way, so both leave the screen.
                    activity?.onBackPressed()
                },
                onFail = {
                    requireView().findViewById<GivvyEditText>(R.id.yourQuestionEditText).hideKeyboard()
                    activity?.onBackPressed()
                }
            ))
    }

    private fun setupClickListeners() {

        requireView().findViewById<GivvyButton>(R.id.sendButton).setOnClickListener {
            // The email field is checked first, so if both fields are empty only the email field
            // shakes. A hidden field has already been prefilled, so it passes this check.
            if (requireView().findViewById<GivvyEditText>(R.id.emailEditText).text.isNullOrEmpty()) {
                ViewAnimator.shakeView(requireView().findViewById<GivvyEditText>(R.id.emailEditText))
            } else if (requireView().findViewById<GivvyEditText>(R.id.yourQuestionEditText).text.isNullOrEmpty()) {
                ViewAnimator.shakeView(requireView().findViewById<GivvyEditText>(R.id.yourQuestionEditText))
            } else {
                submitEmailFeedback()
            }
        }
        requireView().findViewById<ImageView>(R.id.facebookButton).setOnClickListener {
            UrlLauncher.openUrl("https://www.facebook.com/examplepage/", context)
        }
        requireView().findViewById<ImageView>(R.id.instagramButton).setOnClickListener {
            UrlLauncher.openUrl("https://www.instagram.com/examplepage/", context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()

        // This must run after setupClickListeners has been attached, since both use the inflated
        // view. The visibility depends on the session user at that moment.
        if (UserSession.user?.email.isNullOrEmpty()) {
            requireView().findViewById<GivvyEditText>(R.id.emailEditText).visibility = View.VISIBLE
        } else {
            requireView().findViewById<GivvyEditText>(R.id.emailEditText).setText(UserSession.user?.email)
            requireView().findViewById<GivvyEditText>(R.id.emailEditText).visibility = View.GONE
        }

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragmentContactUsBinding = FragmentContactUsBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Passed as the onSuccess handler of updateProfile. It stores the returned user in the session
     * before sending, so the message carries the saved email.
     */
    private class UserUpdateCallback(
        user: User,
        private val fragment: ContactUsFragment
    ) : ((User) -> Unit) {
        override fun invoke(updatedUser: User) {
            with(fragment) {
                UserSession.setUser(updatedUser)
                sendFeedbackMessage()
            }
        }
    }

}
