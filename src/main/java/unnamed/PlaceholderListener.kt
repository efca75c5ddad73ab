/*
 * Declares a class implementing `Callback` that adds no members.
 */
package unnamed

class PlaceholderListener : Callback
