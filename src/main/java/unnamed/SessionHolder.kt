package unnamed

/**
 * Each instance builds its own PreferencesStore, and the reference is never replaced.
 */
open class SessionHolder : AbstractBase() {
    val sessionData: PreferencesStore = PreferencesStore()
}
