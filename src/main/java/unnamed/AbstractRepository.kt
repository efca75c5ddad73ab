package unnamed

/**
 * It has no members and serves only as the repositories' shared supertype.
 */
abstract class AbstractRepository
