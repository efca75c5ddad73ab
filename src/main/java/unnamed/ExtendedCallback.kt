/*
 * A marker interface that adds nothing, so implementers only need to satisfy Callback.
 */
package unnamed

interface ExtendedCallback : Callback
