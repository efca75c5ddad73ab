package unnamed

/**
 * Size of a native ad cell: MEDIUM in lists, LARGE in the leaderboard.
 */
enum class AdSize {
    MEDIUM,
    LARGE
}
