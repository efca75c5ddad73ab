/*
 * Maps each text style key to a FontName typeface, a shared scale and a fixed integer from
 * getWeight. Every constant overrides all three abstract methods. getTypeface returns its
 * FontName's typeface, getScale returns the constant's own mutable textScale, and getWeight
 * returns a distinct number from 0 to 17.
 */
package unnamed

import android.graphics.Typeface

enum class TypefaceKey {

    /**
     * Declared first, so its ordinal is 0, yet getWeight gives 11. The two orders differ, so code
     * that needs this number must call getWeight rather than use ordinal.
     */
    MONTSERRAT_BOLD {
        override fun getTypeface(): Typeface {
            return FontName.MONTSERRAT_BOLD.typeface
        }

        // Every constant has this same body: it returns textScale as last set on this constant.
        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 11
        }
    },

    /**
     * The MONTSERRAT weights run 11 to 15 in declaration order, followed by LALEZAR_REGULAR at 16
     * and BLACK_HAN_SANS_REGULAR at 17.
     */
    MONTSERRAT_LIGHT {
        override fun getTypeface(): Typeface {
            return FontName.MONTSERRAT_LIGHT.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 12
        }
    },

    MONTSERRAT_MEDIUM {
        override fun getTypeface(): Typeface {
            return FontName.MONTSERRAT_MEDIUM.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 13
        }
    },

    MONTSERRAT_REGULAR {
        override fun getTypeface(): Typeface {
            return FontName.MONTSERRAT_REGULAR.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 14
        }
    },

    MONTSERRAT_SEMIBOLD {
        override fun getTypeface(): Typeface {
            return FontName.MONTSERRAT_SEMIBOLD.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 15
        }
    },

    LALEZAR_REGULAR {
        override fun getTypeface(): Typeface {
            return FontName.LALEZAR_REGULAR.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 16
        }
    },

    BLACK_HAN_SANS_REGULAR {
        override fun getTypeface(): Typeface {
            return FontName.BLACK_HAN_SANS_REGULAR.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 17
        }
    },

    /**
     * IMPACT gives 6, filling the gap between SEMIBOLD at 5 and ROUNDED_BOLD at 7.
     */
    IMPACT {
        override fun getTypeface(): Typeface {
            return FontName.IMPACT.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 6
        }
    },

    /**
     * Reads FontName.MYRIAD_REG. This constant and RIGHTEOUS are the only ones whose FontName
     * entry has a different name.
     */
    MYRIAD {
        override fun getTypeface(): Typeface {
            return FontName.MYRIAD_REG.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 9
        }
    },

    /**
     * Reads FontName.RIGHTEOUS_REG, and its weight of 10 is just above MYRIAD's 9.
     */
    RIGHTEOUS {
        override fun getTypeface(): Typeface {
            return FontName.RIGHTEOUS_REG.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 10
        }
    },

    /**
     * BOLD has the lowest weight, 0, although it comes eleventh in declaration order.
     */
    BOLD {
        override fun getTypeface(): Typeface {
            return FontName.BOLD.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 0
        }
    },

    REGULAR {
        override fun getTypeface(): Typeface {
            return FontName.REGULAR.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 1
        }
    },

    MEDIUM {
        override fun getTypeface(): Typeface {
            return FontName.MEDIUM.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 2
        }
    },

    LIGHT {
        override fun getTypeface(): Typeface {
            return FontName.LIGHT.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 3
        }
    },

    HEAVY {
        override fun getTypeface(): Typeface {
            return FontName.HEAVY.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 4
        }
    },

    SEMIBOLD {
        override fun getTypeface(): Typeface {
            return FontName.SEMIBOLD.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 5
        }
    },

    /**
     * ROUNDED_REGULAR gives 8, one more than ROUNDED_BOLD, which is declared after it.
     */
    ROUNDED_REGULAR {
        override fun getTypeface(): Typeface {
            return FontName.ROUNDED_REGULAR.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 8
        }
    },

    ROUNDED_BOLD {
        override fun getTypeface(): Typeface {
            return FontName.ROUNDED_BOLD.typeface
        }

        override fun getScale(): Float {
            return this.textScale
        }

        override fun getWeight(): Int {
            return 7
        }
    };


    /**
     * One mutable field per constant, 0 until something assigns it. Each constant is a single
     * shared instance, so a value set from anywhere is seen by every later getScale call on that
     * constant.
     */
    var textScale: Float = 0.toFloat()


    /**
     * Each constant returns its own fixed number, and no two constants share one.
     */
    abstract fun getWeight(): Int

    /**
     * Resolved through FontName on every call; nothing is cached here.
     */
    abstract fun getTypeface(): Typeface

    /**
     * Every constant returns textScale unchanged.
     */
    abstract fun getScale(): Float

}
