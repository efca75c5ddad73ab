/*
 * Four currency codes; as with any Kotlin enum, name and ordinal follow the declared order.
 */
package unnamed

enum class Currency {
    BGN,
    EUR,
    USD,
    GBP
}
