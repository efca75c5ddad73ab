/*
 * Filters items by a case-insensitive substring match on their search keys, caching each query's
 * matches as maps from key to match offset. The empty query always maps every key to offset 0. A
 * new query narrows the cached result for itself minus its last character; without that entry,
 * every non-empty cache entry is dropped and matching starts again from all keys.
 */
package unnamed

class SearchIndex<T : Model>(searchableList: List<T>) {

    private val queryCache: MutableMap<String, Map<String, Int>>
    private val itemsById: MutableMap<String, T>

    init {
        itemsById = LinkedHashMap()
        val matchingIds = LinkedHashMap<String, Int>()
        for (searchable in searchableList) {
            val id = searchable.getSearchKey()
            // Duplicate keys keep one entry: the later item replaces the earlier one.
            matchingIds[id] = 0
            itemsById[id] = searchable
        }

    queryCache = LinkedHashMap()
      queryCache[""] = matchingIds
    }

    fun search(query: String): List<T> {
        val cachedMatches = queryCache[query]
        return if (cachedMatches != null) {
            collectItems(cachedMatches)
        } else {
            val mostMatchedIds = findCachedMatches(query)
            val matchingIds = HashMap<String, Int>()

            if (mostMatchedIds != null) {
                for ((id, length) in mostMatchedIds) {
                    // The search starts at the parent's offset. For key banana, query a gives 1,
                    // and then query an also matches at 1.
                    val lengthAfterMatch = id.indexOf(query, length, true)
                    if (lengthAfterMatch != -1) {
                        matchingIds[id] = lengthAfterMatch
                    }
                }
            }

            queryCache[query] = matchingIds
            collectItems(matchingIds)
        }
    }

    private fun findCachedMatches(query: String): Map<String, Int>? {
        // Get the most matched set
        if (queryCache[query.substring(0, query.length - 1)] != null) {
            return queryCache[query.substring(0, query.length - 1)]
        }
        val itr = queryCache.iterator()

        while(itr.hasNext()) {
            val entry = itr.next()
            if (entry.key.isNotEmpty()) {
                itr.remove()
            }
        }
        return queryCache[""]
    }

    private fun collectItems(indexMap: Map<String, Int>): List<T> {
        val collectedItems = ArrayList<T>()
        for (key in indexMap.keys) {
            val item = itemsById[key]
            if (item != null) collectedItems.add(item)
        }
        return collectedItems
    }
}
