package unnamed

/**
 * A custom Preferences helper class.
 */
class SessionData : PreferencesHolder(null) {

    override fun getPreferencesName() = "com.makemoney"
    /**
     * Read once during construction, so it keeps the reference preferences held at that moment.
     */
    val preferences2 = preferences
}
