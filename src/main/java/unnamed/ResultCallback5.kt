/*
 * Callback interface that delivers a single String result.
 */
package unnamed

interface ResultCallback5 {
    fun onResult(result: String)
}
