/*
 * Stores the language and currency codes in session preferences. Both getters return null until
 * saveLanguageAndCurrency has run.
 */
package unnamed

object LanguageSettings : UserPreferences() {

    fun saveLanguageAndCurrency(lang: String, curr: String) {
        // Two separate synchronous commits, so each value is written on its own.
        sessionData.prefs().edit().putString("saved_lang", lang).commit()
        sessionData.prefs().edit().putString("curr", curr).commit()
    }

    fun getCurrency() : String? {
        return sessionData.prefs().getString("curr", null)
    }

    fun getSavedLanguage() : String? {
        return sessionData.prefs().getString("saved_lang", null)
    }
}
