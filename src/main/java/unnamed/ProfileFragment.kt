/*
 * Shows the profile screen as a list of options, turns their clicks into analytics events and
 * navigator calls, and links Google or Facebook accounts to the signed-in user. Both sign-in flows
 * return through onActivityResult: Facebook results go to the CallbackManager created in
 * onViewCreated, whose callback fetches the Graph profile, and a Google result under request code
 * 101 is read from the intent. Each flow then calls updateProfile and loginUser on the view model,
 * and loginUser's observer either refreshes the adapter or, after a confirmed retry, relaunches
 * the app. The language picker reports back through onResult, which recreates the activity.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import org.json.JSONObject

class ProfileFragment :
    BaseFragment<UserRepository, ProfileFragmentBinding>(),
    ActionListener3,
    OnCurrencyAndChangeLanguageListener {

    /**
     * Null until onViewCreated finds a user on the view model; loginUser pushes refreshed users
     * into it.
     */
    private var adapter: ProfileOptionsAdapter? = null

    /**
     * Created in onViewCreated; onActivityResult forwards Facebook results here through a safe
     * call, which does nothing while it is still null.
     */
    private var callbackManager: CallbackManager? = null

    override fun getViewModelClass(): Class<UserRepository> = UserRepository::class.java

    companion object {
        fun newInstance() = ProfileFragment()
    }

    /**
     * Asks for an ID token for UserSession.config?.gcid plus the email; without an attached
     * context it returns an empty Intent.
     */
    fun getSignInIntent(): Intent {
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(UserSession.config?.gcid)
            .requestEmail()
            .build()
        return context?.let {
            val client = GoogleSignIn.getClient(it, gso)
            client.signInIntent
        } ?: Intent()
    }

    override fun onBadgesClicked() {
        AnalyticsTracker.sendEvent(AnalyticsEvent.PROFILE_BADGES)
        navigator?.showBadges(R.id.fragmentHolderLayout, true)
    }

    override fun onNotificationsClicked() {
        AnalyticsTracker.sendEvent(AnalyticsEvent.PROFILE_NOTIFICATIONS)
        navigator?.showNotifications(R.id.fragmentHolderLayout, true)
    }

    override fun onReferralPhoneVerificationClicked() {
        navigator?.showReferralPhoneVerification(R.id.fragmentFullScreenHolderLayout, true)
    }

    override fun onAssociateGmailClicked() {
        AnalyticsTracker.sendEvent(AnalyticsEvent.PROFILE_ASSOCIATE_GMAIL)
        // Request code 101 is the one handleGoogleSignInResult matches when the result comes back.
        startActivityForResult(getSignInIntent(), 101)
    }

    override fun onContactUsClicked() {
        AnalyticsTracker.sendEvent(AnalyticsEvent.PROFILE_CONTACT_US)
        navigator?.showContactUs(R.id.fragmentHolderLayout, true)
    }

    /**
     * 64206 goes to the Facebook CallbackManager; every other code is tried as a Google result,
     * and a toast appears whenever handleGoogleSignInResult returns false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Facebook login request code
            64206 -> callbackManager?.onActivityResult(requestCode, resultCode, data)
            else -> if (!handleGoogleSignInResult(requestCode, data)) {
                Toast.makeText(context, "Couldn't login with google", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must exist before the login button registers its callback below.
        callbackManager = CallbackManager.Factory.create()
        val recyclerView: RecyclerView = binding.profileRecycler
        recyclerView.layoutManager = LinearLayoutManager(context)
        val user = viewModel.user
        // Without a user the adapter is null and the list stays empty.
        adapter = if (user != null) {
            ProfileOptionsAdapter(user, this)
        } else {
            null
        }
        recyclerView.adapter = adapter

        (requireView().findViewById<LoginButton>(R.id.facebookLoginButton))
            .registerCallback(
                callbackManager,
                createFacebookCallback(
                    onSuccess =
                    {
                    },
                ),
            )
        (requireView().findViewById<LoginButton>(R.id.facebookLoginButton))
            .setFragment(this)
    }

    override fun onClick() {
        AnalyticsTracker.sendEvent(AnalyticsEvent.PROFILE_SETTINGS)
        navigator?.showEditProfile(R.id.fragmentHolderLayout, true)
    }

    override fun onRetry() {
        AnalyticsTracker.sendEvent(AnalyticsEvent.PROFILE_USER_REFERRALS)
        navigator?.showUserReferrals(R.id.fragmentHolderLayout, true)
    }

    override fun onDismiss() {
        // Starts Facebook linking by clicking the login button from code, so the result takes the
        // callbackManager path.
        AnalyticsTracker.sendEvent(AnalyticsEvent.PROFILE_ASSOCIATE_FACEBOOK)
        (requireView().findViewById<LoginButton>(R.id.facebookLoginButton)).performClick()
    }

    override fun onReset() {
        // Passes this fragment as the listener, so the chosen language and currency come back
        // through onResult.
        navigator?.showCurrencyLanguage(R.id.fragmentHolderLayout, true, this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): ProfileFragmentBinding {
        return ProfileFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Success fetches the Graph profile before running onSuccess, while cancel and error go
     * straight to their lambdas, which default to doing nothing.
     */
    private fun createFacebookCallback(
        onSuccess: () -> Unit,
        onCancel: () -> Unit = { },
        onError: (Exception) -> Unit = { },
    ): FacebookCallback<LoginResult> =
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                requestFacebookProfile(loginResult.accessToken, onSuccess)
            }

            override fun onCancel() = onCancel()

            override fun onError(exception: FacebookException) = onError(exception)
        }

    private fun requestFacebookProfile(
        accessToken: AccessToken,
        onSuccess: () -> Unit,
    ) {
        // Runs asynchronously; UserInfoCallback receives the JSON for the access token's user.
        GraphRequest
            .newMeRequest(
                accessToken,
                UserInfoCallback(accessToken, onSuccess),
            ).apply {
                parameters =
                    Bundle().apply {
                        // Requests name, email, id and the large picture, which UserInfoCallback
                        // reads.
                        putString("fields", "name,email,id,picture.type(large)")
                    }
            }.executeAsync()
    }

    /**
     * Reads every field from response.jsonObject, while userObject is only checked for an id.
     */
    private inner class UserInfoCallback(
        private val accessToken: AccessToken,
        private val onSuccess: () -> Unit,
    ) : GraphRequest.GraphJSONObjectCallback {
        override fun onCompleted(
            userObject: JSONObject?,
            response: GraphResponse?,
        ) {
            // Any exception while reading the JSON, including the cast of an absent picture url
            // below, is printed, and neither the update nor onSuccess runs.
            try {
                if (userObject!!.has("id")) {
                    // Get facebook data from login
                    val name: String? = response!!.jsonObject.get("name") as? String
                    val email: String =
                        if (response.jsonObject.has("email")) {
                            // An email that is present but not a string ends the callback with
                            // nothing updated; an absent email becomes an empty string.
                            response.jsonObject.get("email") as? String ?: return
                        } else {
                            ""
                        }
                    // A missing or non-string id also returns early.
                    val id: String = (response.jsonObject.get("id") as? String ?: return)
                    val profilePicObj: JSONObject? =
                        if (response.jsonObject.has("picture")) {
                            (response.jsonObject.get("picture") as? JSONObject)?.get("data") as? JSONObject
                        } else {
                            null
                        }

                    val url: String = profilePicObj?.get("url") as String

                    val user =
                        viewModel.user
                    // Keeps the stored address and telephone, replaces name and email with
                    // Facebook's, and only after the update succeeds stores the user and links the
                    // account with isAssociate and restartApp both false.
                    viewModel
                        .updateProfile(
                            name = name ?: "",
                            address = user?.address ?: "",
                            telephone = user?.telephone ?: "",
                            email = email,
                        ).observe(
                            this@ProfileFragment,
                            createCallback(
                                onSuccess = { updatedUser ->
                                    UserSession.setUser(updatedUser)
                                    loginUser(id, url, accessToken.token, false, false)
                                },
                            ),
                        )

                    // Runs right after the update is started, not after it finishes.
                    onSuccess()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On success restartApp decides between relaunching the app with the new user and just
     * refreshing the adapter; failures go to ErrorDialogHandler with the same arguments, with
     * dismissible set to false.
     */
    private fun loginUser(
        id: String,
        url: String,
        code: String,
        isAssociate: Boolean,
        restartApp: Boolean,
    ) {
        viewModel
            .validateExternal(id, url, code, isAssociate, restartApp)
            .observe(
                this@ProfileFragment,
                createCallback(
                    onSuccess = { user ->
                        if (restartApp) {
                            UserSession.setUser(user)
                            // Launch intent for this package made the root of a new task with the
                            // old task cleared, so the app starts over; it stays null when there
                            // is no context or launch intent.
                            val intent =
                                context
                                    ?.let { context -> context.packageManager.getLaunchIntentForPackage(context.packageName) }
                                    ?.apply {
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        addCategory(Intent.CATEGORY_HOME)
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                            context?.startActivity(intent)
                        } else {
                            adapter?.setUser(user)
                        }
                    },
                    onFail = ErrorDialogHandler(id, url, code, isAssociate),
                    dismissible = false,
                ),
            )
    }

    /**
     * Remembers loginUser's arguments so a confirmed retry can repeat the same login; status codes
     * other than 1001 show nothing.
     */
    private inner class ErrorDialogHandler(
        val id: String,
        val url: String,
        val code: String,
        val isAssociate: Boolean,
    ) : (ApiError) -> Unit {
        override fun invoke(error: ApiError) {
            when (error.statusCode) {
                // Ask for confirmation, then log in again and restart the app
                1001 -> {
                    showDialog(
                        text = error.statusText,
                        buttonText = resources.getString(R.string.Yes),
                        showCancelButton = true,
                        cancelText = resources.getString(R.string.No),
                        onConfirm =
                        OkListener(isAssociate, id, url, code),
                    )
                }
            }
        }

        /**
         * Repeats the login with restartApp true, so its success relaunches the app.
         */
        private inner class OkListener(
            private val isAssociate: Boolean,
            var id: String,
            var url: String,
            var code: String,
        ) : () -> Unit {
            override fun invoke() {
                loginUser(id, url, code, isAssociate, true)
            }
        }
    }

    /**
     * Only request code 101, the one onAssociateGmailClicked uses, is read as a Google result;
     * anything else returns false.
     */
    private fun handleGoogleSignInResult(
        requestCode: Int,
        data: Intent?,
    ): Boolean = if (requestCode == 101) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        handleSignInTask(task)
    } else {
        false
    }

    /**
     * Returns false only when getResult throws ApiException; an account missing an email, id or
     * token still returns true without logging in.
     */
    private fun handleSignInTask(completedTask: Task<GoogleSignInAccount>): Boolean =
        try {
            val account = completedTask.getResult(ApiException::class.java)
            val user = viewModel.user

            account?.let {
                // The photoUrl.toString() below yields the text "null" when the account has no
                // photo.
                it.email?.let { mail ->
                    it.id?.also { id ->
                        it.idToken?.also { idToken ->
                            it.photoUrl.toString().also { image ->
                                loginUser(id, image, idToken, true, false)
                            }
                        }
                        // Runs once an email and id exist, even without an ID token, and alongside
                        // the login call rather than after it; the name falls back to the stored
                        // name, then to empty.
                        viewModel
                            .updateProfile(
                                name = it.displayName ?: user?.name ?: "",
                                address = user?.address ?: "",
                                telephone = user?.telephone ?: "",
                                email = mail,
                            ).observe(
                                this@ProfileFragment,
                                createCallback(
                                    onSuccess = { user ->
                                        UserSession.setUser(user)
                                    },
                                ),
                            )
                    }
                }
            }
            true
        } catch (e: ApiException) {
            "signInResult:failed code=${e.statusCode}".let {
                false
            }
        }

    /**
     * Clears the fragment back stack, recreates the activity to redraw its text, then stores the
     * chosen language.
     */
    override fun onResult(
        language: Language,
        currency: Currency,
    ) {
        (activity as DefaultActivity).popAllFragments()
        // Restart the whole activity to refresh all text on the screen
        activity?.recreate()
        context?.let { LanguageManager.setLanguage(it, language.toString()) }
    }
}
