/*
 * Four reward kinds; their ordinals follow declaration order, so reordering the constants changes
 * them.
 */
package unnamed

enum class AdRewardType {
    AD,
    DECREASE_CHEST_TIME,
    VIDEO_FOR_MORE_LIVES,
    VIDEO_FOR_DOUBLE_COINS
}
