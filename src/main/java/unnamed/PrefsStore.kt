/*
 * Keeps small app state in the session's SharedPreferences: the timing and counters that decide
 * whether an interstitial or the new-app dialog may show, foreground minutes, the server date, the
 * referrer id, the FCM token and several one-time flags. Each method reads or writes keys through
 * sessionData.prefs(). commit writes block until the value is stored, while apply updates memory
 * at once and writes to disk later.
 */
package unnamed

import android.text.format.DateUtils

object PrefsStore : UserPreferences() {
    fun shouldShowInterstitial(): Boolean {
        // -1 means no interstitial has been recorded, because setLastShownInterstitialTiming has
        // never run.
        val lastShowingTimeStamp = sessionData.prefs().getLong("lastShownInterstitialTiming", -1)

        if(lastShowingTimeStamp == (-1).toLong()) {
            return true
        }
        // The stored value comes from System.nanoTime, which starts again at a reboot; a reading
        // from before one gives a negative time and counts as the period passed. With no config
        // loaded, the period defaults to one day.
        val elapsedMillis = TimeUtils.elapsedMillis(lastShowingTimeStamp)
        if(elapsedMillis < 0 || elapsedMillis > (UserSession.config?.interstitialHourlyPeriod ?: DateUtils.DAY_IN_MILLIS)){
            return true
        }
        return false
    }

    fun setLastShownInterstitialTiming() {
        sessionData.prefs().edit().putLong("lastShownInterstitialTiming", System.nanoTime()).commit()
    }

    fun getNewAppDialogShownLastTime(): Long { // in nano secs
        return sessionData.prefs().getLong("newAppDialogShownLastTime", -1)
    }

    fun getNewAppDialogShownCount(): Int {
        return sessionData.prefs().getInt("newAppDialogShown", 0)
    }

    /**
     * Records the time in nanoseconds and raises the count by one, each in its own commit.
     */
    fun incrementNewAppDialogShown() {
        sessionData.prefs().edit().putLong("newAppDialogShownLastTime", System.nanoTime()).commit()
        sessionData.prefs().edit().putInt("newAppDialogShown", sessionData.prefs().getInt("newAppDialogShown", 0) + 1).commit()
    }

    /**
     * True when no show is recorded, or when TimeUtils.hasTimePassed accepts a one-day span since
     * the last show, and the count is at most 5. With a count of 5 the dialog may show once more,
     * which makes the count 6 and stops further shows.
     */
    fun shouldShowNewAppDialog(): Boolean {
        val lastShown = getNewAppDialogShownLastTime()
        var shouldShow = true
        if(lastShown != -1L) {
            shouldShow = TimeUtils.hasTimePassed(lastShown, true, DateUtils.DAY_IN_MILLIS)
        }
        return shouldShow && getNewAppDialogShownCount() <= 5
    }



    fun setForegroundTimeExplanationShown() {
        sessionData.prefs().edit().putBoolean("hasShownForegroundTimeExplanation", true).commit()
    }

    fun hasShownForegroundTimeExplanation(): Boolean = sessionData.prefs().getBoolean("hasShownForegroundTimeExplanation", false)

    /**
     * Zeroes both the running minutes and the last logged daily value, each with its own commit.
     */
    fun resetForegroundTime() {
        setForegroundMinutes(0)
        setLastLoggedDailyForegroundTime(0)
    }
    //region Setters
    fun setForegroundMinutes(minutes: Int) { sessionData.prefs().edit().putInt("foregroundMinutes", minutes).commit() }

    fun setLastLoggedDailyForegroundTime(minutes: Int) { sessionData.prefs().edit().putInt("lastLoggedDailyForegroundTimeValue", minutes).commit() }

    fun setLastServerDate(date: String) { sessionData.prefs().edit().putString("lastServerDate", date).commit() }

    /**
     * Uses apply, unlike the commit-based setters around it, so this write reaches disk
     * asynchronously.
     */
    fun setReferrerId(referrerId: String) {
        sessionData.prefs().edit().putString("referrerId", referrerId).apply()
    }

    fun setFcmToken(fcmToken: String) {
        sessionData.prefs().edit().putString("fcmToken", fcmToken).commit()
    }

    // region Info Dialog Popups
    fun markInfoPopUpShown(infoPopUpTag: String) {
        // The tag itself is the key, so it shares the key space with every other entry stored
        // here.
        sessionData.prefs().edit().putBoolean(infoPopUpTag, true).apply()
    }

    fun isInfoPopUpShown(infoPopUpTag: String): Boolean {
        return sessionData.prefs().getBoolean(infoPopUpTag, false)
    }
    //endregion

    //region AAID
    fun isAaidSent(): Boolean { return sessionData.prefs().getBoolean("isAAIDSent", false) }
    fun setAaidSent() { sessionData.prefs().edit().putBoolean("isAAIDSent", true).apply() }
    //endregion

    //region Referral Enter Number Dialog
    fun isAlreadyShownReferralVerifyNumber(): Boolean {
        return sessionData.prefs().getBoolean("alreadyShownReferralVerifyNumber", false)
    }

    /**
     * True only while the flag is set and the prompt hasn't been marked shown. Nothing here clears
     * that mark, so once setAlreadyShownReferralVerifyNumber runs, this stays false.
     */
    fun shouldShowReferralVerifyNumber(): Boolean {
        return sessionData.prefs().getBoolean("shouldShowReferralVerifyNumber", false) && !isAlreadyShownReferralVerifyNumber()
    }

    fun setShouldShowReferralVerifyNumber(shouldShowReferralVerifyNumber: Boolean) {
        sessionData.prefs().edit().putBoolean("shouldShowReferralVerifyNumber", shouldShowReferralVerifyNumber).apply()
    }

    fun setAlreadyShownReferralVerifyNumber() {
        sessionData.prefs().edit().putBoolean("alreadyShownReferralVerifyNumber", true).apply()
    }
    //endregion Referral Enter Number Dialog
    //endregion Setters

    //region Getters
    fun getForegroundMinutes(): Int = sessionData.prefs().getInt("foregroundMinutes", 0)

    fun getLastLoggedDailyForegroundTime(): Int = sessionData.prefs().getInt("lastLoggedDailyForegroundTimeValue", 0)

    /**
     * A missing key and a null stored value both come back as an empty string.
     */
    fun getLastServerDate(): String = sessionData.prefs().getString("lastServerDate", "") ?: ""

    fun getReferrerId(): String? {
        return sessionData.prefs().getString("referrerId", "")
    }

    fun getFcmToken(): String? {
        return sessionData.prefs().getString("fcmToken", "")
    }
    //endregion


}
