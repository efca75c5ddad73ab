/*
 * Map with nullable values that adds a lookup(key) method.
 */
package unnamed

interface LookupMap<K, out V> : Map<K, V?> {
    fun lookup(key: K): V?
}
