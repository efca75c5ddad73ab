/*
 * A listener that receives integer values through two separate callbacks, onFirst and onSecond.
 */
package unnamed

interface IntEventListener {
    fun onFirst(value: Int)
    fun onSecond(value: Int)
}
