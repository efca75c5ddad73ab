/*
 * Game kinds whose `toString` gives a fixed lowercase identifier, so string conversions yield
 * these values rather than the constant names; PUZZLE_GAME and MEMORY_GAME both give "memoryGame".
 */
package unnamed

internal enum class GameType {
    TIK_TAK_TOE {
        override fun toString(): String {
            return "ticTakToe"
        }
    },
    MATH_GAME {
        override fun toString(): String {
            return "mathGame"
        }
    },
    BUBBLES_GAME {
        override fun toString(): String {
            return "bubblesGame"
        }
    },
    PUZZLE_GAME {
        override fun toString(): String {
            return "memoryGame"
        }
    },
    RECT_GAME {
        override fun toString(): String {
            return "rectangleGame"
        }
    },
    MEMORY_GAME {
        override fun toString(): String {
            return "memoryGame"
        }
    };

    /**
     * Declared abstract so every constant must supply its own identifier string.
     */
    abstract override fun toString(): String
}
