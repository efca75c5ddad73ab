package unnamed

/**
 * Each instance builds its own SessionData, and the reference is never replaced.
 */
open class SessionHolder : AbstractBase() {
    val sessionData: SessionData = SessionData()
}
