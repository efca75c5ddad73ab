package unnamed

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.Navigation

/**
 * Delegates to Navigation.findNavController, which throws IllegalStateException if the view has no
 * NavController.
 */
fun Activity.findNavController(@IdRes viewId: Int): NavController =
    Navigation.findNavController(this, viewId)

/**
 * The NavController of the NavHost that holds this view; throws IllegalStateException outside one.
 */
fun View.findNavController(): NavController =
    Navigation.findNavController(this)
