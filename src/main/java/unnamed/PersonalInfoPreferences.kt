/*
 * Keeps a flag, false by default, in sessionData prefs; apply() updates memory at once and writes
 * to disk in the background.
 */
package unnamed

object PersonalInfoPreferences : UserPreferences() {

    var personalInfoExplanationShown: Boolean
        inline get() = sessionData.prefs().getBoolean("personal_info_explanation_is_shown", false)
        inline set(value) {
            sessionData.prefs().edit().putBoolean("personal_info_explanation_is_shown", value).apply()
        }

}
