/*
 * Keeps the user id and ad network flags in session preferences. getUserId prefers the loaded
 * UserSession user and otherwise falls back to the stored id, giving an empty string when neither
 * has one. clearAll wipes every preference and resets the session.
 */
package unnamed

open class UserPreferences : SessionHolder() {

  fun setUserId(userId: String) {
    sessionData.prefs().edit().putString("userId", userId).apply()
  }

  /**
   * When unset, AdMob defaults to on and MoPub to off.
   */
  fun shouldUseAdmob(): Boolean = sessionData.prefs().getBoolean("shouldUseAdmob", true)

  fun setShouldUseAdmob(shouldUseAdMob: Boolean) {
    sessionData.prefs().edit().putBoolean("shouldUseAdmob", shouldUseAdMob).apply()
  }

  fun shouldUseMopub(): Boolean {
    return sessionData.prefs().getBoolean("shouldUseMopub", false)
  }

  fun setShouldUseMopub(shouldUseMoPub: Boolean) {
    sessionData.prefs().edit().putBoolean("shouldUseMopub", shouldUseMoPub).apply()
  }

  fun getUserId(): String {
    return if (UserSession.isLoaded()) {
      UserSession.user?.userId ?: ""
    } else {
      sessionData.prefs().getString("userId", "") ?: ""
    }
  }

  /**
   * Clear SharedPreferences user and app settings
   */
  fun clearAll() {
    sessionData.prefs().edit().clear().apply()
    UserSession.reset()
  }

}
