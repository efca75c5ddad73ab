package unnamed

/**
 * Receives the language and currency chosen in CurrencyAndLanguageFragment.
 */
interface OnCurrencyAndChangeLanguageListener {
    fun onResult(language: Language, currency: Currency)
}
