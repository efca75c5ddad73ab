/*
 * Provider contract that reports which Class object the implementer targets.
 */
package unnamed

interface ClassProvider : ProviderBase {
    fun getTargetClass(): Class<*>
}
