/*
 * Collection helpers: one wraps a single element in an immutable list. The other yields an
 * Object[]-typed array, sharing the receiver only when allowsCopy is true and its class already
 * matches, and copying otherwise.
 */
package unnamed

import java.util.Arrays
import java.util.Collections

internal fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)
@PublishedApi
internal fun <T> Array<T>.copyToArrayOfAny(allowsCopy: Boolean): Array<Any?> =
    if (allowsCopy && this.javaClass == Array<Any?>::class.java)
        this as Array<Any?>
    else
        Arrays.copyOf(this, size, Array<Any?>::class.java)
