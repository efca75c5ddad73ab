/*
 * Returns the value for key, using lookup on a LookupMap, else throwing NoSuchElementException
 * when the key is missing.
 */
package unnamed

public fun <K, V> Map<K, V>.getOrImplicitDefault(key: K): V {
    @Suppress("UNCHECKED_CAST")
    if (this is LookupMap) return this.lookup(key) as V
    return getOrElse(key) { throw NoSuchElementException("Key $key is missing in the map.") }
}
