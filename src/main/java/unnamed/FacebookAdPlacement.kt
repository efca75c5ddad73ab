/*
 * Each of the five tiers overrides the abstract getPlacementId to return its own fixed string.
 * Callers take the id straight from the enum constant.
 */
package unnamed

enum class FacebookAdPlacement {
    MAX {
        override fun getPlacementId(): String = "FACEBOOK_PLACEMENT_ID_MAX"
    },
    HIGH {
        override fun getPlacementId(): String = "FACEBOOK_PLACEMENT_ID_HIGH"
    },
    MEDIUM {
        override fun getPlacementId(): String = "FACEBOOK_PLACEMENT_ID_MEDIUM"
    },
    LOW_MEDIUM {
        override fun getPlacementId(): String = "FACEBOOK_PLACEMENT_ID_LOW_MEDIUM"
    },
    LOW {
        override fun getPlacementId(): String = "FACEBOOK_PLACEMENT_ID_LOW"
    };

    abstract fun getPlacementId(): String
}
