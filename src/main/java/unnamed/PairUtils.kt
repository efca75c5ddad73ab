package unnamed

/**
 * A convenience method for creating an appropriately typed pair.
 * @param a The first object in the pair
 * @param b The second object in the pair
 * @return The pair
 */
fun <A, B> pair(a: A, b: B) = Pair2(a, b)
