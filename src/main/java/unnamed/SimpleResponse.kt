package unnamed

/**
 * The payload of a call whose reply carries no data the app reads.
 */
class SimpleResponse
