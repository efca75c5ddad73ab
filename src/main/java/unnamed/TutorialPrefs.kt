package unnamed

/**
 * Tutorial and dialog flags in shared preferences. Each mark function and its getter must use the
 * same key string.
 */
object TutorialPrefs : UserPreferences() {

	/**
	 * Zero until the first win is recorded.
	 */
	fun getTicTacWins() = preferences.sharedPreferences.getInt("tic_tac_wins", 0)
	/**
	 * With no user, or with the invite prompt turned off, this reports true, so the ladder dialog
	 * counts as already shown.
	 */
	fun getLadderGameDialogShown(): Boolean {
		val user = UserSession.getUser()
		if (user != null && user.getShouldShowInviteGamePrompt()) {
			return preferences.sharedPreferences.getBoolean("ladder_game_dialog_shown", false)
		}
		return true
	}

	/**
	 * Reads the stored count and writes back count + 1. apply() writes to disk in the background,
	 * while later reads see the new value at once.
	 */
	fun incrementTicTacWins() {
		val wins = preferences.sharedPreferences.getInt("tic_tac_wins", 0)
		preferences.sharedPreferences.edit()
				.putInt("tic_tac_wins", wins + 1)
				.apply()
	}

	fun markLadderGameDialogShown() {
		preferences.sharedPreferences.edit()
				.putBoolean("ladder_game_dialog_shown", true)
				.apply()
	}

	fun markAdTutorialShown() {
		preferences.sharedPreferences.edit().putBoolean("ad_tutorial", true).apply()
	}

	fun markCalendarTutorialShown() {
		preferences.sharedPreferences.edit().putBoolean("calendar_tutorial", true).apply()
	}

	fun markCaptchaTutorialShown() {
		preferences.sharedPreferences.edit().putBoolean("captcha_tutorial", true).apply()
	}

	fun markChestSpeedUpTutorialShown() {
		preferences.sharedPreferences.edit().putBoolean("chest_speed_up_tutorial", true).apply()
	}

	fun markChestTutorialShown() {
		preferences.sharedPreferences.edit().putBoolean("chest_tutorial", true).apply()
	}

	fun markCaptchaGivvyGameShown() {
		preferences.sharedPreferences.edit().putBoolean("captcha_givvy_game", true).apply()
	}

	fun markMemoryGameShown() {
		preferences.sharedPreferences.edit().putBoolean("memory_game", true).apply()
	}
	fun markOfferwallTutorialShown() {
		preferences.sharedPreferences.edit().putBoolean("offerwall_tutorial", true).apply()
	}

	fun markTicTacTutorialShown() {
		preferences.sharedPreferences.edit().putBoolean("tic_tac_tutorial", true).apply()
	}

	/**
	 * Each flag reads false until its mark function runs. Clearing the preferences brings the
	 * tutorial back.
	 */
	val isAdTutorialSeen: Boolean
		get() = preferences.sharedPreferences.getBoolean("ad_tutorial", false)
	val isCalendarTutorialSeen: Boolean
		get() = preferences.sharedPreferences.getBoolean("calendar_tutorial", false)
	val isCaptchaTutorialSeen: Boolean
		get() = preferences.sharedPreferences.getBoolean("captcha_tutorial", false)
	val isChestTutorialSeen: Boolean
		get() = preferences.sharedPreferences.getBoolean("chest_tutorial", false)
	val isCaptchaGivvyGameSeen: Boolean
		get() = preferences.sharedPreferences.getBoolean("captcha_givvy_game", false)
	val isMemoryGameSeen: Boolean
		get() = preferences.sharedPreferences.getBoolean("memory_game", false)
	val isTicTacTutorialSeen: Boolean
		get() = preferences.sharedPreferences.getBoolean("tic_tac_tutorial", false)
}
