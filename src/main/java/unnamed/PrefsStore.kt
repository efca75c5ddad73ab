package unnamed

import android.text.format.DateUtils

object PrefsStore : UserPreferences() {
    fun shouldShowInterstitial(): Boolean {
        // -1 means never shown, so the first check always allows an interstitial.
        val lastShowingTimeStamp = getStorage().getPreferences().getLong("lastShownInterstitialTiming", -1)

        if(lastShowingTimeStamp == (-1).toLong()) {
            return true
        }
        // The stored value comes from System.nanoTime. With no config loaded, the period defaults
        // to one day.
        if((TimeUtils.getElapsedMillis(lastShowingTimeStamp)) > (UserSession.config?.interstitialHourlyPeriod ?: DateUtils.DAY_IN_MILLIS)){
            return true
        }
        return false
    }

    fun setLastShownInterstitialTiming() {
        // Stores a nanoTime reading, not wall-clock time; readers must compare it with nanoTime.
        getStorage().getPreferences().edit().putLong("lastShownInterstitialTiming", System.nanoTime()).commit()
    }

    fun getNewAppDialogShownLastTime(): Long { // in nano secs
        return getStorage().getPreferences().getLong("newAppDialogShownLastTime", -1)
    }

    fun getNewAppDialogShownCount(): Int {
        return getStorage().getPreferences().getInt("newAppDialogShown", 0)
    }

    fun incrementNewAppDialogShown() {
        // These are two separate commits; the count is read back and stored plus one, e.g. 2
        // becomes 3.
        getStorage().getPreferences().edit().putLong("newAppDialogShownLastTime", System.nanoTime()).commit()
        getStorage().getPreferences().edit().putInt("newAppDialogShown", getStorage().getPreferences().getInt("newAppDialogShown", 0) + 1).commit()
    }

    fun shouldShowNewAppDialog(): Boolean {
        val lastShown = getNewAppDialogShownLastTime()
        var shouldShow = true
        if(lastShown != -1L) {
            // With a previous showing, the dialog appears again only once a day has passed.
            shouldShow = TimeUtils.hasTimePassed(lastShown, true, DateUtils.DAY_IN_MILLIS)
        }
        // A count from 0 to 5 passes, so up to six showings if each one is recorded.
        return shouldShow && getNewAppDialogShownCount() <= 5
    }



    fun setForegroundTimeExplanationShown() {
        getStorage().getPreferences().edit().putBoolean("hasShownForegroundTimeExplanation", true).commit()
    }

    fun hasShownForegroundTimeExplanation(): Boolean = getStorage().getPreferences().getBoolean("hasShownForegroundTimeExplanation", false)

    /**
     * Zeroes both the minute total and the last logged daily value.
     */
    fun resetForegroundTime() {
        setForegroundMinutes(0)
        setLastLoggedDailyForegroundTime(0)
    }
    //region Setters
    fun setForegroundMinutes(minutes: Int) { getStorage().getPreferences().edit().putInt("foregroundMinutes", minutes).commit() }

    fun setLastLoggedDailyForegroundTime(minutes: Int) { getStorage().getPreferences().edit().putInt("lastLoggedDailyForegroundTimeValue", minutes).commit() }

    fun setLastServerDate(date: String) { getStorage().getPreferences().edit().putString("lastServerDate", date).commit() }

    fun setReferrerId(referrerId: String) {
        // apply() writes asynchronously, unlike the commit() calls used by most setters.
        getStorage().getPreferences().edit().putString("referrerId", referrerId).apply()
    }

    fun setFcmToken(fcmToken: String) {
        getStorage().getPreferences().edit().putString("fcmToken", fcmToken).commit()
    }

    // region Info Dialog Popups
    fun markInfoPopUpShown(infoPopUpTag: String) {
        // The tag itself is the key, so it must not match any other key in these preferences.
        getStorage().getPreferences().edit().putBoolean(infoPopUpTag, true).apply()
    }

    fun isInfoPopUpShown(infoPopUpTag: String): Boolean {
        return getStorage().getPreferences().getBoolean(infoPopUpTag, false)
    }
    //endregion

    //region AAID
    fun isAaidSent(): Boolean { return getStorage().getPreferences().getBoolean("isAAIDSent", false) }
    fun setAaidSent() { getStorage().getPreferences().edit().putBoolean("isAAIDSent", true).apply() }
    //endregion

    //region Referral Enter Number Dialog
    fun isAlreadyShownReferralVerifyNumber(): Boolean {
        return getStorage().getPreferences().getBoolean("alreadyShownReferralVerifyNumber", false)
    }

    fun shouldShowReferralVerifyNumber(): Boolean {
        // True only when it has been requested and has not been shown yet.
        return getStorage().getPreferences().getBoolean("shouldShowReferralVerifyNumber", false) && !isAlreadyShownReferralVerifyNumber()
    }

    fun setShouldShowReferralVerifyNumber(shouldShowReferralVerifyNumber: Boolean) {
        getStorage().getPreferences().edit().putBoolean("shouldShowReferralVerifyNumber", shouldShowReferralVerifyNumber).apply()
    }

    fun setAlreadyShownReferralVerifyNumber() {
        getStorage().getPreferences().edit().putBoolean("alreadyShownReferralVerifyNumber", true).apply()
    }
    //endregion Referral Enter Number Dialog
    //endregion Setters

    //region Getters
    fun getForegroundMinutes(): Int = getStorage().getPreferences().getInt("foregroundMinutes", 0)

    fun getLastLoggedDailyForegroundTime(): Int = getStorage().getPreferences().getInt("lastLoggedDailyForegroundTimeValue", 0)

    /**
     * A null read is turned into "".
     */
    fun getLastServerDate(): String = getStorage().getPreferences().getString("lastServerDate", "") ?: ""

    fun getReferrerId(): String? {
        // Returns "" when no value has been stored.
        return getStorage().getPreferences().getString("referrerId", "")
    }

    fun getFcmToken(): String? {
        return getStorage().getPreferences().getString("fcmToken", "")
    }
    //endregion


}
