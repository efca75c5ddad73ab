package unnamed

/**
 * Marker type for BaseViewModel2's third type parameter.
 */
interface Command
