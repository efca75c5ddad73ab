/*
 * Defines four chest kinds, each with fixed drawable ids for its states and a tier from 1 to 4.
 * Within each constant, unlockedIcon and openedIcon return the same drawable. Only the closed icon
 * differs from it. fromTier maps a stored tier number back to a constant.
 */
package unnamed

import com.quadalin.R

enum class ChestType {
    GREEN {
        override val unlockedIcon: Int
            get() = R.drawable.ic_green_chest_unlocked

        override val openedIcon: Int
            get() = R.drawable.ic_green_chest_unlocked

        override val closedIcon: Int
            get() = R.drawable.ic_green_chest_closed

        override val tier: Int
            get() = 1
    },

    BLUE {
        override val unlockedIcon: Int
            get() = R.drawable.ic_blue_chest_unlocked

        override val openedIcon: Int
            get() = R.drawable.ic_blue_chest_unlocked

        override val closedIcon: Int
            get() = R.drawable.ic_blue_chest_closed

        override val tier: Int
            get() = 2
    },

    RED {
        override val unlockedIcon: Int
            get() = R.drawable.ic_red_chest_unclocked

        override val openedIcon: Int
            get() = R.drawable.ic_red_chest_unclocked

        override val closedIcon: Int
            get() = R.drawable.ic_red_chest_closed

        override val tier: Int
            get() = 3
    },

    YELLOW {
        override val unlockedIcon: Int
            get() = R.drawable.ic_yellow_chest_fixed

        override val openedIcon: Int
            get() = R.drawable.ic_yellow_chest_fixed

        override val closedIcon: Int
            get() = R.drawable.ic_yellow_chest_closed

        override val tier: Int
            get() = 4
    };

    abstract val unlockedIcon: Int
    abstract val openedIcon: Int
    abstract val closedIcon: Int
    /**
     * Tiers rise GREEN 1, BLUE 2, RED 3, YELLOW 4. They are unique, so fromTier finds at most one
     * match.
     */
    abstract val tier: Int

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose tier matches. For
         * example, fromTier(3) gives RED. An unknown tier such as 0 or 5 matches nothing and falls
         * back to GREEN rather than failing.
         */
        fun fromTier(tier: Int): ChestType {
            for (chestType in values()) {
                if (chestType.tier == tier) {
                    return chestType
                }
            }

            return GREEN
        }
    }
}
