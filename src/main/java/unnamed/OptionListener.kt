package unnamed

/**
 * Registry of OptionType listeners: add one, remove one, or remove all.
 */
interface OptionListener {

    fun addListener(listener: OptionType)

    fun removeListener(listener: OptionType)

    fun clearListeners()
}
