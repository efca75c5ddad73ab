package unnamed

/**
 * Returns the value if it is in the specified range, or the range's upper bound if the value is greater than the upper bound, or the range's lower bound
 * if the value is less than the lower bound.
 *
 * @throws IllegalArgumentException if the range is empty.
 */
public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // Equal bounds are allowed: 7.coerceIn(5, 5) returns 5.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.");
    if (this < minimumValue) return minimumValue;
    if (this > maximumValue) return maximumValue;
    return this;
}

/**
 * Returns a progression from this value down to the specified [to] value with the step -1.
 */
public infix fun Int.downTo(to: Int): IntProgression {
    // 5 downTo 2 yields 5, 4, 3, 2. It is empty when to is greater than this value.
    return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 *
 * ``from`` must be less or equal to ``to``, so that the returned range is not reversed.
 */
public infix fun Int.until(to: Int): IntRange {
    // to - 1 would wrap to Int.MAX_VALUE here, so an empty range is returned. Example: 3 until 5
    // is 3..4.
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return this..(to - 1).toInt()
}

/**
 * Example: (-3).coerceAtLeast(0) returns 0.
 */
public fun Int.coerceAtLeast(minimumValue: Int): Int {
    return if (this < minimumValue) minimumValue else this
}

/**
 * Ensures that this value is not greater than the specified [maximumValue].
 */
public fun Int.coerceAtMost(maximumValue: Int): Int {
    return if (this > maximumValue) maximumValue else this
}
