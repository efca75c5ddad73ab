/*
 * Single-method callback that receives an Event.
 */
package unnamed

interface ResultCallback3 {
	fun onEvent(event: Event)
}
