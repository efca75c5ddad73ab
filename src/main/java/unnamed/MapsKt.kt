package unnamed

/**
 * A LookupMap answers through lookup. Other maps throw NoSuchElementException for a missing key.
 */
public fun <K, V> Map<K, V>.getOrImplicitDefault(key: K): V {
    if (this is LookupMap) return this.lookup(key)
    return getOrElse(key) { throw NoSuchElementException("Key $key is missing in the map.") }
}
