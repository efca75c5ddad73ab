/*
 * Keeps one flag in the inherited preferences store; it reads false until markIntroductionShown
 * writes true through an asynchronous apply.
 */
package unnamed

object IntroductionPreferences : SessionData() {
    private const val KEY_INTRODUCTION_SHOWN = "shouldShowIntroduction"

    val isIntroductionShown: Boolean
        get() = preferences.getBoolean(KEY_INTRODUCTION_SHOWN, false)

    fun markIntroductionShown() {
        preferences.edit().putBoolean(KEY_INTRODUCTION_SHOWN, true).apply()
    }
}
