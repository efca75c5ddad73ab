/*
 * Callback interface that receives a new width and height as two integers.
 */
package unnamed

interface IntPairListener {
    fun onSizeChanged(width: Int, height: Int)
}
