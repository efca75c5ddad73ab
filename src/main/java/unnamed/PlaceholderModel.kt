package unnamed

/**
 * Adds nothing to BaseModel; it is open so other models can extend it.
 */
open class PlaceholderModel : BaseModel()
