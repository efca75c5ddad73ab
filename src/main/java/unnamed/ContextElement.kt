/*
 * Gives a coroutine context element lookup and removal that match either the companion Key by
 * identity or an AbstractContextKey whose isKey accepts this element's key and whose tryCast
 * succeeds.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface ContextElement : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContextElement>

    @Suppress("UNCHECKED_CAST")
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
            if (key is AbstractContextKey<*, *>)
                @Suppress("UNCHECKED_CAST")
                (if (key.isKey(this.key)) key.tryCast(this) as? E else null)
            else
                if (Key === key) this as E else null

    /**
     * A match yields EmptyCoroutineContext because this element alone is the whole context, while
     * any other key leaves the element unchanged.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
            if (key is AbstractContextKey<*, *>)
                (if (key.isKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this)
            else
                if (Key === key) EmptyCoroutineContext else this
}
