/*
 * Extension helpers over Iterable and List. Each checks for List or Collection first to use size
 * or index access, and otherwise walks the iterator.
 */
package unnamed

operator fun <T> Iterable<T>.contains(element: T): Boolean {
    // Inside the Collection branch, contains resolves to the member function, not this extension,
    // so it does not recurse.
    return when (this) {
        is Collection -> contains(element)
        else -> indexOf2(element) >= 0
    }
}

fun <T> List<T>.first(): T {
    if (isEmpty()) throw NoSuchElementException("List is empty.")
    return this[0]
}

fun <T> List<T>.firstOrNull(): T? {
    return when {
        isEmpty() -> null
        else -> this[0]
    }
}

fun <T> Iterable<T>.indexOf2(element: T): Int {
    if (this is List) return indexOf(element)
    var index = 0
    for (item in this) {
        // Counting past Int.MAX_VALUE wraps index to a negative value, which is caught here before
        // it can be returned.
        if (index < 0) throwIndexOverflow()
        if (element == item)
            return index
        index++
    }
    return -1
}

fun <T> Iterable<T>.single(): T {
    return when (this) {
        is List -> this.singleOfList()
        else -> {
            val iterator = iterator()
            if (!iterator.hasNext()) throw NoSuchElementException("Collection is empty.")
            val single = iterator.next()
            // One element is read, then a second hasNext check rejects any longer sequence.
            if (iterator.hasNext()) throw IllegalArgumentException("Collection has more than one element.")
            single
        }
    }
}

fun <T> List<T>.singleOfList(): T {
    return when (size) {
        0 -> throw NoSuchElementException("List is empty.")
        1 -> this[0]
        else -> throw IllegalArgumentException("List has more than one element.")
    }
}

fun <T> Iterable<T>.toMutableList(): MutableList<T> {
    return when (this) {
        is Collection -> copyToMutableList(this)
        else -> toCollection(ArrayList())
    }
}

fun <T : Any> Iterable<T?>.filterNotNull(): List<T> {
    return filterNotNullTo(ArrayList())
}

fun <T : Any, C : MutableCollection<in T>> Iterable<T?>.filterNotNullTo(destination: C): C {
    for (element in this) if (element != null) destination.add(element)
    return destination
}

fun <T> Iterable<T>.toList(): List<T> {
    if (this is Collection) {
        // Collections are sized up front: 0 returns emptyList, 1 returns a single-element listOf,
        // and anything larger returns an ArrayList copy.
        return when (size) {
            0 -> emptyList()
            1 -> listOf(if (this is List) this[0] else iterator().next())
            else -> copyToMutableList(this)
        }
    }
    return this.toMutableList().optimizeReadOnlyList()
}

fun <T> Iterable<T>.reversed(): List<T> {
    // Zero or one element is already its own reverse, so only a copy is made; otherwise [1, 2, 3]
    // is copied and reversed in place to [3, 2, 1], leaving the receiver untouched.
    if (this is Collection && size <= 1) return this.toList()
    val list = this.toMutableList()
    list.reverse()
    return list
}

fun <T> copyToMutableList(collection: Collection<T>): MutableList<T> {
    return ArrayList(collection)
}

fun <T, C : MutableCollection<in T>> Iterable<T>.toCollection(destination: C): C {
    for (item in this) {
        destination.add(item)
    }
    return destination
}
