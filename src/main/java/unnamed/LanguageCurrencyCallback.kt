/*
 * Callback that delivers a chosen Language and Currency together in a single onResult call.
 */
package unnamed

interface LanguageCurrencyCallback {
    fun onResult(language: Language, currency: Currency)
}
