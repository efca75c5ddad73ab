package unnamed

/**
 * Adds nothing to AbstractBase; it is open so other models can extend it.
 */
open class PlaceholderModel : AbstractBase()
