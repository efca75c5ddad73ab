package unnamed

/**
 * Context element registered under the [ContextElement] key; element lookup and removal
 * use that interface's default behaviour.
 */
public abstract class CoroutineExceptionHandlerElement : AbstractCoroutineContextElement(ContextElement), ContextElement {

    /**
     * Both supertypes supply get and minusKey, so Kotlin requires an override; these use
     * ContextElement's versions.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super<ContextElement>.get(key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super<ContextElement>.minusKey(key)

    override fun toString(): String = "${simpleClassName(this)}@${hexAddress(this)}"

    /**
     * safeCast returns null for other ContextElement elements, so a lookup by this key matches
     * only this type.
     */
    companion object Key : AbstractContextKey<ContextElement, CoroutineExceptionHandlerElement>(
            baseKey = ContextElement,
            safeCast = { element -> element as? CoroutineExceptionHandlerElement }
    )
}
