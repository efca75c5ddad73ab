/*
 * Contract for an object that attaches to a context, builds a view from a placement id and AdSize,
 * and receives lifecycle calls.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface FragmentBridge {
    fun setVisible(visible: Boolean)
    fun createView(inflater : LayoutInflater, container: ViewGroup, placementId : String, view : View?, adSize : AdSize, empty: String, enabled: Boolean): View?
    fun attach(context: Context)
    fun onPause()
    fun onResume()
    fun onDestroy()
    fun onStop()
}
