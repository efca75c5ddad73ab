/*
 * Hands out a FragmentNavigator. It returns the stored helper if one is set, and otherwise builds
 * a new navigator around the given FragmentManager.
 */
package unnamed

import androidx.fragment.app.FragmentManager

object FragmentHelperProvider {
    private var helper: FragmentNavigator? = null
    fun obtainHelper(fragmentManager: FragmentManager): FragmentNavigator {
        return helper ?: FragmentNavigator(fragmentManager)
    }
}
