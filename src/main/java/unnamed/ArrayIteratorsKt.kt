package unnamed

/**
 * Returns an [Iterator] wrapping the specified array.
 */
fun <T> iterator(array: Array<T>): Iterator<T> = iteratorOf(array)
