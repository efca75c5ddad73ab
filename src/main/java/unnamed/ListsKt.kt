/*
 * Top-level list helpers that build empty, fixed and ArrayList instances, send zero-length input
 * to the shared empty list, and throw ArithmeticException on index or count overflow.
 */
package unnamed

fun <T> emptyList(): List<T> {
    return j63
}

fun <T> listOf(vararg elements: T): List<T> {
    return if (elements.size > 0) v53.a(elements) else emptyList()
}

fun throwIndexOverflow(): Unit {
    throw ArithmeticException("Index overflow has happened.")
}

fun <T> arrayListOf(vararg elements: T): ArrayList<T> {
    return if (elements.size == 0) ArrayList<T>() else ArrayList<T>(s53<T>(elements, true))
}

fun throwCountOverflow(): Unit {
    throw ArithmeticException("Count overflow has happened.")
}

fun <T> optimizeReadOnlyList(list: List<T>): List<T> {
    // Lists of two or more elements are returned as they are, not copied.
    return when (list.size) {
        0 -> emptyList<T>()
        1 -> y53.a(list[0])
        else -> list
    }
}
