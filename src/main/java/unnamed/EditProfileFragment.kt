/*
 * Profile edit screen that shows the view model's user fields and photo and sends edits, photo
 * uploads and account deletion through the UserRepository view model. Picking a photo runs through
 * two local broadcasts. A "CameraPermissionAction" intent with isGranted opens the gallery, and an
 * "ImageFromGalleryAction" intent with a URI is decoded, scaled to 30%, displayed and uploaded as
 * base64. Both receivers are registered once from onStart, guarded by receiversRegistered, and
 * unregistered in onDestroy, which resets the guard.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.quadalin.R
import com.quadalin.base.util.BroadcastReceiverUtil
import com.quadalin.base.view.customviews.GivvyButton
import com.quadalin.base.view.customviews.GivvyTextView
import com.quadalin.shared.view.customViews.RoundedCornerImageView
import com.quadalin.shared.view.customViews.TextViewAndEditText

class EditProfileFragment : BaseFragment<UserRepository, EditProfileFragmentBinding>() {

    /**
     * Kept so onDestroy can unregister the same instance that was registered.
     */
    private var cameraPermissionReceiver: BroadcastReceiver? = null
    private var galleryImageReceiver: BroadcastReceiver? = null
    /**
     * Stops stop/start cycles from registering duplicate receivers; only onDestroy sets it back to
     * false.
     */
    private var receiversRegistered = false

    override fun getViewModelClass(): Class<UserRepository> {
        return UserRepository::class.java
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): EditProfileFragmentBinding {
        val b = EditProfileFragmentBinding.inflate(inflater, container, false)
        return b
    }

    companion object {
        fun newInstance() = EditProfileFragment()
    }

    /**
     * An intent whose isGranted extra is true opens the picker. A missing extra defaults to false
     * and shows the denial toast. A null intent is ignored.
     */
    fun registerCameraPermissionReceiver() {
        val intentFilter = IntentFilter("CameraPermissionAction")

        cameraPermissionReceiver =
            BroadcastReceiverUtil.createBroadcast("CameraPermissionAction", { intent: Intent? ->
                if (intent != null) {
                    val isGranted =
                        intent.getBooleanExtra("isGranted", false)

                    if (isGranted) {
                        // Permission is granted
                        openImagePicker()

                    } else {
                        // Permission is not granted.
                        Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()

                    }

                }

            })

        // When the fragment has no activity, the receiver is created but never registered.
        cameraPermissionReceiver?.let { activity?.let { act ->
            LocalBroadcastManager.getInstance(act)
                .registerReceiver(
                    it,
                    intentFilter
                )
        } }

    }

    /**
     * Turns a picked image URI into a scaled bitmap, shows it in the profile image view and
     * uploads it.
     */
    fun registerGalleryReceiver() {
        val intentFilter = IntentFilter("ImageFromGalleryAction")

        galleryImageReceiver =
            BroadcastReceiverUtil.createBroadcast("ImageFromGalleryAction", { intent: Intent? ->
                if (intent != null) {
                    val uriString =
                        intent.getStringExtra("imageUriString")

                    val imageUri = Uri.parse(uriString)
                    val inputStream = activity?.contentResolver?.openInputStream(imageUri)
                    // The use block closes the stream after decoding, even if decoding throws.
                    val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

                    // reduce size of image to 30%
                    val widthScaleFactor = 0.3
                    val heightScaleFactor = 0.3

// Calculate the new width and height
                    val newWidth = (bitmap.width * widthScaleFactor).toInt()
                    // Both sides shrink to 30% and are truncated by toInt; for example, a
                    // 4000x3000 image becomes 1200x900, and a width of 1001 gives 300.3, which
                    // becomes 300.
                    val newHeight = (bitmap.height * heightScaleFactor).toInt()

// Create a new scaled bitmap from the original bitmap

                    val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
                    // The default placeholder is hidden first so the view that Glide fills is the
                    // one on screen.
                    binding.profileImageViewDefault.visibility = View.INVISIBLE
                    binding.profileImageView.visibility = View.VISIBLE

                    // The local bitmap is shown at once, before the upload reports any result.
                    Glide.with(this)
                        .load(scaledBitmap)
                        .into(requireView().findViewById<RoundedCornerImageView>(ViewIds.profileImageView))
                    // convert bitmap into base64 string
                    val base64String = BitmapEncoder.encodeToBase64(scaledBitmap)
                    // trigger repo method
                    uploadProfilePicture(base64String)

                }
            })

        galleryImageReceiver?.let { activity?.let { act ->
            LocalBroadcastManager.getInstance(act)
                .registerReceiver(
                    it,
                    intentFilter
                )
        } };

    }

    fun openImagePicker() {
        launchGalleryIntent()

    }


    /**
     * Launched from the activity, so the result with request code 999 is delivered to the
     * activity, not to this fragment.
     */
    fun launchGalleryIntent() {
       val intent = Intent(Intent.ACTION_PICK)
       intent.type = "image/*"
       activity?.startActivityForResult(intent, 999)
   }

    /**
     * The observer is tied to this fragment's lifecycle and does nothing on success. The analytics
     * event is sent as soon as the upload starts, not when it finishes.
     */
    fun uploadProfilePicture(photo: String) {
        viewModel.uploadPhoto(photo).observe(this, createCallback({ }))
        AnalyticsTracker.sendEvent(AnalyticsEvent.PROFILE_SETTINGS_CHANGE_FIELDS)
    }

    /**
     * Each receiver is unregistered only while an activity is still attached. The guard is then
     * cleared so a later onStart registers fresh receivers.
     */
    override fun onDestroy() {
        super.onDestroy()


        cameraPermissionReceiver?.let { activity?.let { act ->
            LocalBroadcastManager.getInstance(act)
                .unregisterReceiver(it)
        } };

        galleryImageReceiver?.let { activity?.let { act ->
            LocalBroadcastManager.getInstance(act)
                .unregisterReceiver(it)
        } };

        receiversRegistered = false
    }

    override fun onStart() {
        super.onStart()
        // Registration happens once per fragment lifetime, whichever onStart comes first.
        if (!receiversRegistered) {
            registerCameraPermissionReceiver()
            registerGalleryReceiver()
            receiversRegistered = true
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With permission already held, the picker opens directly. Otherwise a storage permission
        // request is made, and the picker opens only when an isGranted broadcast reaches the
        // camera receiver.
        requireView().findViewById<GivvyTextView>(ViewIds.changeProfilePictureTextView).setOnClickListener {
            // User clicked, check camera permission.
            if (PermissionHelper.hasPermissions(context)) {
               openImagePicker()

            } else {
                PermissionHelper.requestStoragePermission(activity)

            }
        }
        // The placeholder image gives the same entry point as the text link.
        requireView().findViewById<View>(ViewIds.imagePlaceHolder).setOnClickListener {

            // User clicked, check camera permission.
            if (PermissionHelper.hasPermissions(context)) {
                openImagePicker()

            } else {
                PermissionHelper.requestStoragePermission(activity)
            }
        }

        val user = viewModel.user
        if (user != null) {
            // An empty photo string shows the default image. Only a non-empty photo sets
            // binding.user and reveals profileImageView.
            if (user.photo == ""){
                binding.profileImageViewDefault.visibility = View.VISIBLE
                binding.profileImageView.visibility = View.INVISIBLE
            } else {
                binding.user = user
                binding.profileImageViewDefault.visibility = View.INVISIBLE
                binding.profileImageView.visibility = View.VISIBLE
            }
            requireView().findViewById<TextViewAndEditText>(ViewIds.usernameView)
                .setTitleAndText(resources.getString(R.string.name), user.name)
            requireView().findViewById<TextViewAndEditText>(ViewIds.addressView)
                .setTitleAndText(resources.getString(R.string.address), user.address)
            // A null telephone leaves the phone field with whatever text the layout gives it.
            user.telephone?.let {
                requireView().findViewById<TextViewAndEditText>(ViewIds.phoneView)
                    .setTitleAndText(resources.getString(R.string.phone), it)
            }

            requireView().findViewById<TextViewAndEditText>(ViewIds.emailView)
                .setTitleAndText(resources.getString(R.string.email), user.email)
        }
        context?.let {
            LanguageManager.getNativeLanguageName(it)
        }


        // Sends the four fields' current texts. On success it leaves the screen and then logs the
        // analytics event.
        requireView().findViewById<GivvyButton>(ViewIds.acceptButton).apply {
            setOnClickListener {
                viewModel.updateProfile(
                    requireView().findViewById<TextViewAndEditText>(ViewIds.usernameView).text,
                    requireView().findViewById<TextViewAndEditText>(ViewIds.addressView).text,
                    requireView().findViewById<TextViewAndEditText>(ViewIds.phoneView).text,
                    requireView().findViewById<TextViewAndEditText>(ViewIds.emailView).text
                ).observe(this@EditProfileFragment, createCallback({
                    activity?.onBackPressed()
                    AnalyticsTracker.sendEvent(AnalyticsEvent.PROFILE_SETTINGS_CHANGE_FIELDS)
                }))
            }
        }
        // Leaves the screen without saving anything.
        requireView().findViewById<GivvyButton>(ViewIds.declineButton).apply {
            setOnClickListener {
                activity?.onBackPressed()
            }
        }
        // Also covers a null user, since the safe call yields null; the image view then shows the
        // small profile icon.
        if (user?.photo == null || user.photo == "") {
            binding.profileImageView.setImageResource(R.drawable.ic_profile_small)
        }
        requireView().findViewById<GivvyButton>(ViewIds.tacProfileButton).apply {
            setOnClickListener {
                UrlLauncher.openUrl("https://app-server.example/general-terms-and-conditions.pdf", this@EditProfileFragment.context)
            }
        }
        requireView().findViewById<GivvyButton>(ViewIds.privacyPolicyButton).apply {
            setOnClickListener {
                UrlLauncher.openUrl("https://app-server.example/privacy-policy.pdf", this@EditProfileFragment.context)
            }
        }
        // Asks for confirmation, then observes viewModel.status. On success it shows a second
        // dialog, whose confirm clears SharedInstanceHolder while an activity is attached and then
        // finishes the activity.
        requireView().findViewById<GivvyButton>(ViewIds.deleteProfileButton).apply {
            setOnClickListener {
                val message = getString(R.string.delete_account_message)
                val title = getString(R.string.Delete)
                val negativeButtonText = this@EditProfileFragment.resources.getString(R.string.No)
                showDialog(message, title, true, negativeButtonText, true, onConfirm = {
                    viewModel.status.observe(this@EditProfileFragment, createCallback({
                        val msg = getString(R.string.successfully_deleted_user)
                        showDialog(msg, onConfirm = {
                            activity?.let{
                                SharedInstanceHolder.clearAll()
                            }
                            activity?.finish()
                        })
                    }))
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
