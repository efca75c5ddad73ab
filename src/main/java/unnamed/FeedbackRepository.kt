package unnamed

import android.content.SharedPreferences
import java.util.Calendar

/**
 * Helper class for managing user feedback and app entries
 * Used to determine if a feedback prompt should occur
 */
object FeedbackRepository {
  /**
   * Both are read once, when this object is first used.
   */
  private var prefs: SharedPreferences = PrefsStore.sessionData.prefs()
  private var offerManager = OfferManager
  private const val KEY_FIRST_START = "firstStart"
  private const val KEY_LAST_TIME_SHOWN = "lastTimeShown"
  private const val KEY_FEEDBACK_TYPE = "feedbackType"
  private const val KEY_APP_ENTRY_COUNTER = "appEntry"
  private const val MAX_FEEDBACK_ENTRIES = 3

  /**
   * Stores the user's [FeedbackType] in SharedPreferences
   */
  fun setFeedbackType(feedbackType: FeedbackType) {
    prefs.edit().putString(KEY_FEEDBACK_TYPE, feedbackType.toString()).apply()
  }

  /**
   * Retrieves Time from [setFirstStart]
   */
  fun getFirstStart(): Long {
    return prefs.getLong(KEY_FIRST_START, -1L)
  }

  /**
   * Retrieves the stored [FeedbackType], [FeedbackType.NONE] if none matches
   */
  fun getFeedbackType(): FeedbackType {
    // A missing or unrecognised stored value becomes NONE.
    return FeedbackType.fromString(prefs.getString(KEY_FEEDBACK_TYPE, ""))
  }

  /**
   * Retrieves Time from [setLastTimeShown]
   */
  fun getLastTimeShown(): Long {
    return prefs.getLong(KEY_LAST_TIME_SHOWN, -1L)
  }

  /**
   * Retrieves int from [KEY_APP_ENTRY_COUNTER]
   */
  fun getAppEntry(): Int {
    return prefs.getInt(KEY_APP_ENTRY_COUNTER, 0)
  }

  /**
   * Increments the app entry counter
   */
  fun incrementAppEntry() {
    // Stops once the counter exceeds 3, so it never goes past 4.
    if (getAppEntry() > MAX_FEEDBACK_ENTRIES) {
      return
    }
    val currentCounter = prefs.getInt(KEY_APP_ENTRY_COUNTER, 0)
    prefs.edit().putInt(KEY_APP_ENTRY_COUNTER, currentCounter + 1).apply()
  }

  /**
   * Sets calendar time where number of hours has passed from
   * See [canShow]
   */
  fun setLastTimeShown() {
    val calendar = Calendar.getInstance()
    val currentTime = calendar.timeInMillis
    prefs.edit().putLong(KEY_LAST_TIME_SHOWN, currentTime).apply()
  }

  /**
   * Sets calendar time where number of hours has passed from
   * See [canShow]
   */
  fun setFirstStart() {
    val calendar = Calendar.getInstance()
    val currentTime = calendar.timeInMillis
    prefs.edit().putLong(KEY_FIRST_START, currentTime).apply()
  }

  fun shouldShowFeedback(): Boolean {
    val firstStart = getFirstStart()
    // The first call only records the start time and never shows feedback.
    if (firstStart == -1L) {
      setFirstStart()
      return false
    }
    val lastShown = getLastTimeShown()
    // Has never been shown before, check with canShow override
    if (lastShown == -1L) {
      // The first prompt needs 24 hours since first start plus at least 3 app entries.
      return canShow(firstStart, 24, true)
    }
    // Handling can show or negative/positive feedback cases
    return when (getFeedbackType()) {
      FeedbackType.POSITIVE -> false
      // 720 hours is 30 days; NONE waits 168 hours, 7 days.
      FeedbackType.NEGATIVE -> canShow(lastShown, 720)
      // Just show it again if a rating/feedback hasn't happened yet, and ratings aren't disabled
      FeedbackType.NONE -> canShow(lastShown, 168)
    }
  }

  /**
   * Has [hours] amount of hours passed from [lastShownInMs] ?
   * and has the user event counter reached 3?
   *
   * @param[lastShownInMs] time in ms since last feedback prompt was shown
   * @param[hours] number of hours to check against
   * @param[overrideChecks] whether a minimum of 3 app entries is also required
   */
  private fun canShow(
      lastShownInMs: Long,
      hours: Int,
      overrideChecks: Boolean = false
  ): Boolean {
    val calendar = Calendar.getInstance()
    val currMillis = calendar.timeInMillis
    val duration = currMillis - lastShownInMs
    // With no config loaded this returns false before any time check.
    val canShowRating = UserSession.config?.canShowRatingDialog ?: return false

    // Integer division truncates, so 23.9 hours counts as 23 and fails a 24-hour check.
    val intendedHours = toHours(duration)
    // Have the given hours elapsed since the given time?
    val timeElapsed = intendedHours >= hours
    // Has 3 user event counter increments occurred?
    val hasUserCounterIncrement = offerManager.ticTacWins >= 3
    // At least 3 entries into the app?
    val hasMinEntries = getAppEntry() >= MAX_FEEDBACK_ENTRIES

    // Show feedback to the user if the circumstances are correct
    if (canShowRating && timeElapsed && hasUserCounterIncrement) {
      if (overrideChecks) {
        if (hasMinEntries) {
          // Returning true also records now as the last shown time, so an immediate second check
          // returns false.
          setLastTimeShown()
          return true
        }
        return false
      }
      setLastTimeShown()
      return true
    }
    return false
  }

  /**
   * Converts input [duration] to an hour int
   * @param[duration] in ms
   */
  private fun toHours(duration: Long): Long {
    // 3600000 ms per hour; 7199999 ms gives 1.
    return duration / 3600000
  }

  /**
   * Represents three possible statuses for feedback
   * @param [POSITIVE] Positive user feedback = never show again
   * @param [NEGATIVE] Negative user feedback = show again in 1 month
   * @param [NONE] Still unknown reaction, show again
   */
  enum class FeedbackType {
    POSITIVE {
      override fun toString(): String {
        return "positive"
      }
    },
    NEGATIVE {
      override fun toString(): String {
        return "negative"
      }
    },
    NONE {
      override fun toString(): String {
        return "none"
      }
    };

    /**
     * Each constant must supply the lowercase key stored in preferences.
     */
    abstract override fun toString(): String

    companion object {
      fun fromString(string: String?): FeedbackType {
        if (string == null) return NONE
        // Matching uses the lowercase strings, so changing them breaks reading values already
        // stored.
        return values().find { it.toString() == string } ?: NONE
      }
    }
  }
}
