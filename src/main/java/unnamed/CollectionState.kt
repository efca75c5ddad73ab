/*
 * Collection states, each with a fixed integer code; the codes don't follow declaration order.
 */
package unnamed

enum class CollectionState {
    READY_TO_OPEN {
        override val code = 0
    },
    READY_TO_COLLECT {
        override val code = 2
    },
    IN_PROGRESS {
        override val code = 1
    };

    abstract val code: Int

    companion object {
        /**
         * Matches by code rather than ordinal, so 2 gives READY_TO_COLLECT, and an unknown code
         * such as 5 gives IN_PROGRESS.
         */
        fun fromCode(code: Int): CollectionState {
            for (ss in CollectionState.values()) {
                if (ss.code == code) {
                    return ss
                }
            }
            return IN_PROGRESS
        }
    }
}
