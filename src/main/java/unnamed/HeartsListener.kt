/*
 * One no-argument callback, onHeartsChanged, that implementers must provide.
 */
package unnamed

interface HeartsListener {
    fun onHeartsChanged()
}
