package unnamed

import android.app.Activity
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Delegates to Navigation.findNavController, which throws IllegalStateException if the view has no
 * NavController.
 */
fun Activity.findNavController(@IdRes viewId: Int): NavController =
    Navigation.findNavController(this, viewId)
