/*
 * Iterates integers from first toward last by step, including last, for positive or negative
 * steps.
 */
package unnamed

import java.util.NoSuchElementException

class IntStepIterator(first: Int, val last: Int, val step: Int) : IntIterator() {
    var hasMore = if (step > 0) first <= last else first >= last
    var next = if (hasMore) first else last

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        // Reaching last ends the iteration; calling again after that throws.
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
