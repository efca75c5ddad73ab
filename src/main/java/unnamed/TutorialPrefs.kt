/*
 * Keeps tutorial and prompt flags, plus a tic-tac win count, in the SharedPreferences behind
 * sessionData. Each mark method writes true under its own key with apply, which commits to memory
 * at once and to disk later. Each seen getter reads the same key with false as its default, so a
 * flag stays unseen until its mark method runs. The ladder dialog check also depends on the
 * current user.
 */
package unnamed

object TutorialPrefs : UserPreferences() {

	fun getTicTacWins() = sessionData.prefs().getInt("tic_tac_wins", 0)
	/**
	 * Returns true, treated as already shown, when there is no user or the user should not get the
	 * invite prompt. Only otherwise does the stored flag decide.
	 */
	fun getLadderGameDialogShown(): Boolean {
		val user = UserSession.user
		if (user != null && user.shouldShowInviteGamePrompt) {
			return sessionData.prefs().getBoolean("ladder_game_dialog_shown", false)
		}
		return true
	}

	fun incrementTicTacWins() {
		// A missing key reads as 0, so the first call stores 1 and the next stores 2.
		val wins = sessionData.prefs().getInt("tic_tac_wins", 0)
		sessionData.prefs().edit()
				.putInt("tic_tac_wins", wins + 1)
				.apply()
	}

	fun markLadderGameDialogShown() {
		sessionData.prefs().edit()
				.putBoolean("ladder_game_dialog_shown", true)
				.apply()
	}

	fun markAdTutorialShown() {
		sessionData.prefs().edit().putBoolean("ad_tutorial", true).apply()
	}

	fun markCalendarTutorialShown() {
		sessionData.prefs().edit().putBoolean("calendar_tutorial", true).apply()
	}

	fun markCaptchaTutorialShown() {
		sessionData.prefs().edit().putBoolean("captcha_tutorial", true).apply()
	}

	fun markChestSpeedUpTutorialShown() {
		sessionData.prefs().edit().putBoolean("chest_speed_up_tutorial", true).apply()
	}

	fun markChestTutorialShown() {
		sessionData.prefs().edit().putBoolean("chest_tutorial", true).apply()
	}

	/**
	 * This key and the memory game key have no tutorial suffix, so any getter must use exactly
	 * these strings.
	 */
	fun markCaptchaGivvyGameShown() {
		sessionData.prefs().edit().putBoolean("captcha_givvy_game", true).apply()
	}

	fun markMemoryGameShown() {
		sessionData.prefs().edit().putBoolean("memory_game", true).apply()
	}
	fun markOfferwallTutorialShown() {
		sessionData.prefs().edit().putBoolean("offerwall_tutorial", true).apply()
	}

	fun markTicTacTutorialShown() {
		sessionData.prefs().edit().putBoolean("tic_tac_tutorial", true).apply()
	}

	/**
	 * Each getter re-reads preferences on every access rather than caching the value.
	 */
	val isAdTutorialSeen: Boolean
		get() = sessionData.prefs().getBoolean("ad_tutorial", false)
	val isCalendarTutorialSeen: Boolean
		get() = sessionData.prefs().getBoolean("calendar_tutorial", false)
	val isCaptchaTutorialSeen: Boolean
		get() = sessionData.prefs().getBoolean("captcha_tutorial", false)
	val isChestTutorialSeen: Boolean
		get() = sessionData.prefs().getBoolean("chest_tutorial", false)
	val isCaptchaGivvyGameSeen: Boolean
		get() = sessionData.prefs().getBoolean("captcha_givvy_game", false)
	val isMemoryGameSeen: Boolean
		get() = sessionData.prefs().getBoolean("memory_game", false)
	val isTicTacTutorialSeen: Boolean
		get() = sessionData.prefs().getBoolean("tic_tac_tutorial", false)
}
