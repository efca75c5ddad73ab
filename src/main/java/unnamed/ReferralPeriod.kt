package unnamed

/**
 * Periods, each mapped to a numeric code.
 */
enum class ReferralPeriod {
    /**
     * Codes do not follow declaration order: WEEKLY 0, MONTHLY 1, DAILY 2, REFERRAL 3. Use code,
     * not ordinal.
     */
    DAILY {
        override val code: Int
            get() = 2
    },
    WEEKLY  {
        override val code: Int
            get() = 0
    },
    MONTHLY {
        override val code: Int
            get() = 1
    },
    REFERRAL {
        override val code: Int
            get() = 3
    };

    abstract val code : Int

    companion object {
        // Unknown codes fall back to DAILY
        fun fromCode(code: Int): ReferralPeriod {
            // For example, fromCode(0) gives WEEKLY and fromCode(9) gives DAILY.
            return ReferralPeriod.values().firstOrNull { it.code == code } ?: DAILY
        }
    }
}
