package unnamed

/**
 * A badge the user has just won, as the "userWinBadge" socket event sends it.
 */
data class BadgeInfo(
    val title: String?,
    val body: String?,
    val lockedImage: String?,
    val unlockedImage: String?
)
