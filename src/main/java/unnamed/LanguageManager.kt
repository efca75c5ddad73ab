/*
 * Keeps the chosen language code in shared preferences under "userLanguage" and applies it by
 * setting up a Context with that locale. The preferences object is fetched once and cached in this
 * object. The name lookups map the stored code to a display name.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

object LanguageManager {
    private var preferences: SharedPreferences? = null
    var englishCode = "en"
        private set
    var bulgarianCode = "bg"
        private set
    var frenchCode = "fr"
        private set
    var spanishCode = "es"
        private set

    /**
     * Returns "en" when nothing has been saved. It returns null only if no preferences object
     * could be obtained.
     */
    fun getUserLanguage(context: Context): String? {
        return getPreferences(context)?.getString("userLanguage", englishCode)
    }

    fun setLanguage(context: Context, language: String) {
        saveLanguagePreference(context, language)
        wrapContextWithLocale(context, language)
    }

    /**
     * Also changes the process-wide default Locale. On API 24 and above it returns a new context
     * built from a copy of the configuration. Below that it updates the given context's resources
     * in place and returns that same context. Callers should use the returned value.
     */
    fun wrapContextWithLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        val newConfiguration = Configuration(configuration)
        var context = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newConfiguration.setLocale(locale)
            newConfiguration.setLayoutDirection(locale)
            context = context.createConfigurationContext(newConfiguration)
        } else {
            newConfiguration.locale = locale
            resources.updateConfiguration(newConfiguration, resources.displayMetrics)
        }
        return context
    }

    private fun getPreferences(context: Context): SharedPreferences? {
        if (preferences == null) {
            preferences = SharedPreferencesHelper.getDefaultPreferences(context)
        }
        return preferences
    }

    fun applyUserLanguage(context: Context?): Context {
        // Needs a non-null context and a non-null stored language.
        return wrapContextWithLocale(context!!, getUserLanguage(context)!!)
    }

    private fun saveLanguagePreference(context: Context, language: String) {
        val preferences = getPreferences(context)
        if (preferences != null) {
            with(SharedPreferencesHelper) { preferences.set("userLanguage", language) }
        }
    }

    fun getLanguageName(context: Context): String {
        // The stored code is lowercased before the match, so "BG" gives "Bulgarian". Any code that
        // does not match falls back to "English".
        return when (getUserLanguage(context)?.lowercase(Locale.getDefault())) {
            bulgarianCode -> "Bulgarian"
            englishCode -> "English"
            frenchCode -> "French"
            spanishCode -> "Spanish"
            else -> "English"
        }
    }

    fun getNativeLanguageName(context: Context): String {
        return when (getUserLanguage(context)?.lowercase(Locale.getDefault())) {
            bulgarianCode -> "Български"
            englishCode -> "English"
            spanishCode -> "Spanish"
            frenchCode ->  "French"
            else -> "English"
        }
    }
}
