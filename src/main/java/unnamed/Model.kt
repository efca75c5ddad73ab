package unnamed

/**
 * An item that SearchIndex can find. Its key is its searchable text.
 */
interface Model {
    var searchableText: String?

    fun getSearchKey(): String = searchableText ?: ""
}
