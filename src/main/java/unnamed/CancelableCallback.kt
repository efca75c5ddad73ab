/*
 * A callback contract with two outcomes, completion or cancellation, and neither outcome carries a
 * value.
 */
package unnamed

interface CancelableCallback {
    fun onCompleted()

    fun onCanceled()
}
