package unnamed

/**
 * The base of BaseScreenHolder.
 */
open class BaseActivityHolder
