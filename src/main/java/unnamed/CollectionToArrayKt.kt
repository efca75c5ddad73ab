/*
 * Copies a collection into an array, trusting only the iterator for the real length: the reported
 * size sets the first buffer, which then grows by about 1.5x or is trimmed to what was read.
 */
package unnamed

import java.util.Arrays

/**
 * Returns the shared EMPTY_ARRAY when nothing is iterated.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0

            while (true) {
                result[i++] = iterator.next()

                if (i >= result.size) {
                    if (!iterator.hasNext()) return result

                    // For i = 10: 31 ushr 1 = 15; the unsigned shift keeps a wrapped product
                    // positive.
                    var newSize: Int = ((i * 3) + 1) ushr 1 // increase size 1.5x in case more is coming

                    // A result not above i means the arithmetic wrapped, so cap at Int.MAX_VALUE -
                    // 2, or fail if the buffer is already that large.
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }

                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * Fills the caller's array when the reported size fits, else a new array of its component type; an
 * empty result writes null into slot 0 if there is one.
 */
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
        array.javaClass.componentType,
        size
    ) as Array<Any?>
    var i = 0

    while (true) {
        result[i++] = iterator.next()

        if (i >= result.size) {
            if (!iterator.hasNext()) return result

            var newSize: Int = ((i * 3) + 1) ushr 1 // increase size 1.5x in case more is coming

            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }

            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // Elements ran out with room left in the caller's array, so a null marks where they
            // end.
            if (result === array) {
                // null-terminate the caller's array
                array[i] = null
                return array
            }
            return Arrays.copyOf(result, i)
        }
    }
}

internal val EMPTY_ARRAY = arrayOfNulls<Any>(0)
