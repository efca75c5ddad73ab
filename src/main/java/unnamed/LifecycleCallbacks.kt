/*
 * Callbacks for left, center and right selections.
 */
package unnamed

interface LifecycleCallbacks {

    fun onLeftSelected()

    fun onCenterSelected()

    fun onRightSelected()
}
