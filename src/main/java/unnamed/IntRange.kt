package unnamed

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), SortableValue<Int> {

    override val start: Int
        get() = first

    override val endInclusive: Int
        get() = last

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than its end value.
     *
     * An empty range contains no values.
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds, so IntRange(5, 3) equals EMPTY.
     */
    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    /**
     * Every empty range hashes to -1 to match equals. For example, 2..4 gives 31*2+4 = 66.
     */
    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * first + last
    }

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
