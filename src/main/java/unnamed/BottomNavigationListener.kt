/*
 * Callback contract that reports a tab being selected or reselected in the bottom navigation view,
 * by tab type.
 */
package unnamed

import com.quadalin.shared.view.customViews.GivvyBottomNavigationView

interface BottomNavigationListener {
    fun onItemSelected(tabType: GivvyBottomNavigationView.TabType)
    fun onItemReselected(tabType: GivvyBottomNavigationView.TabType)
}
