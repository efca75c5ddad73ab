/*
 * Single app-wide UserPreferences instance, so all callers share one object.
 */
package unnamed

object SharedInstanceHolder : UserPreferences()
