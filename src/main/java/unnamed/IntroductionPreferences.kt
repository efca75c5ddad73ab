package unnamed

object IntroductionPreferences : SessionData() {
    private const val KEY_IS_SHOULD_SHOW_INTRODUCTION = "shouldShowIntroduction"

    /**
     * Reads false until markIntroductionShown has written true.
     */
    val shouldShowIntroduction: Boolean
        get() = preferences.getBoolean(KEY_IS_SHOULD_SHOW_INTRODUCTION, false)

    fun markIntroductionShown() {
        preferences.edit().putBoolean(KEY_IS_SHOULD_SHOW_INTRODUCTION, true).apply()
    }
}
