package unnamed

/**
 * Quality tiers of a native ad request, best first; key names the tier in the ad-session counts.
 */
enum class AdPriority(val key: String) {
    MAX("max"),
    HIGH("high"),
    MEDIUM("medium"),
    LOW_MEDIUM("low-medium"),
    LOW("low")
}
