/*
 * Open subclass of PlaceholderModel that adds or overrides nothing.
 */
package unnamed

open class DefaultAdManager : PlaceholderModel()
