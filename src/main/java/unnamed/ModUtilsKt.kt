package unnamed

infix fun Int.floorMod(other: Int): Int {
    val rem = this % other
    // Kotlin's % keeps the dividend's sign. For -7 floorMod 3, rem is -1 and the result is 2.
    return if (rem < 0) rem + other else rem
}

// Non-negative difference of a and b modulo c.
fun modDifference(a: Int, b: Int, c: Int): Int {
    return ((a floorMod c) - (b floorMod c)) floorMod c
}

// Last value reached when stepping from first towards rangeEnd without passing it.
fun coerceToProgression(first: Int, rangeEnd: Int, step: Int): Int {
    if (step > 0) {
        // For first 1, rangeEnd 10, step 4: 10 - modDifference(10, 1, 4) = 10 - 1 = 9.
        return if (first < rangeEnd) rangeEnd - modDifference(
            rangeEnd,
            first,
            step
        ) else rangeEnd
    } else if (step < 0) {
        // For first 10, rangeEnd 1, step -4: 1 + 1 = 2.
        return if (first > rangeEnd) rangeEnd + modDifference(first, rangeEnd, -step) else rangeEnd
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}
