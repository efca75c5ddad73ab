/*
 * Three modes. Reordering them changes their ordinal and compareTo results.
 */
package unnamed

enum class RewardMode {
    VIDEO,
    MAX,
    TIMER;
}
