/*
 * A single stateless, serializable empty map: every query reports no entries, and equality follows
 * the Map contract, matching any empty map, with hash code 0.
 */
package unnamed

import java.io.Serializable

@Suppress("unused")
object EmptyMap : Map<Nothing, Nothing>, Serializable {
    private const val serialVersionUID: Long = 8246714829545688274L
    /**
     * Java deserialization calls this and gets back the singleton instead of a new copy, so only
     * one instance exists.
     */
    private fun readResolve(): Any = EmptyMap

    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun containsKey(key: Nothing): Boolean = false
    override fun containsValue(value: Nothing): Boolean = false
    override fun get(key: Nothing): Nothing? = null
    override val entries: Set<Map.Entry<Nothing, Nothing>> get() = EmptySet
    override val keys: Set<Nothing> get() = EmptySet
    override val values: Collection<Nothing> get() = EmptyList

    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = "{}"
}
