package unnamed

/**
 * Callbacks that don't do anything
 */
class EmptyCallback : Callback
