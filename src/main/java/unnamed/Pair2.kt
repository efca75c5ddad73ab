/*
 * Holds two nullable values as a Serializable pair with value-based equality.
 */
package unnamed

import java.io.Serializable

class Pair2<out A, out B>(val first: A?, val second: B?): Serializable {
    override fun toString(): String = "($first, $second)"
    val firstElement: A? get() = this.first
    val secondElement: B?
        get() = this.second

    // Implement equals() method
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pair2<*, *>) return false
        return first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        // A null part counts as 0. For example, hashes 2 and 5 give 2*31+5 = 67, and Pair2(null,
        // null) hashes to 0.
        return (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    }
}
