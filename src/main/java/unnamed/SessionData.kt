package unnamed

/**
 * A custom Preferences helper class.
 */
open class SessionData : PreferencesHolder() {

    override val preferencesName get() = "com.makemoney"
    /**
     * Read once during construction, so it keeps the reference preferences held at that moment.
     */
    val preferences2 = preferences

    fun prefs() = preferences
}
