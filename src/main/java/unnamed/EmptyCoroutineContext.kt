/*
 * Implements a coroutine context that holds no elements: lookups return null, folds return the
 * initial value, removing a key changes nothing, and adding another context yields that context.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

object EmptyCoroutineContext : CoroutineContext, Serializable {
    const val serialVersionUID: Long = 0

    /**
     * Deserialization returns the single object, so identity checks still hold.
     */
    private fun readResolve(): Any = EmptyCoroutineContext

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun toString(): String = "EmptyCoroutineContext"
}
