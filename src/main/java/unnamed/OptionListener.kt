/*
 * Contract to add, remove and clear OfferwallSection listeners on its implementer.
 */
package unnamed

interface OptionListener {

    fun addListener(listener: OfferwallSection)

    fun removeListener(listener: OfferwallSection)

    fun clearListeners()
}
