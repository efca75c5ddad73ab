package unnamed

import android.graphics.Typeface

/**
 * Each constant reads its Typeface from AppFonts at access time instead of storing one, so the
 * enum holds no Typeface itself.
 */
enum class FontName {
    BLACK_HAN_SANS_REGULAR {
        override val typeface: Typeface
            get() = AppFonts.blackHanSansTypeface
    },
    LALEZAR_REGULAR {
        override val typeface: Typeface
            get() = AppFonts.lalezarTypeface
    },
    MONTSERRAT_SEMIBOLD {
        override val typeface: Typeface
            get() = AppFonts.montserratSemiBoldTypeface
    },
    MONTSERRAT_BOLD {
        override val typeface: Typeface
            get() = AppFonts.montserratBoldTypeface
    },
    MONTSERRAT_LIGHT {
        override val typeface: Typeface
            get() = AppFonts.montserratLightTypeface
    },
    MONTSERRAT_MEDIUM {
        override val typeface: Typeface
            get() = AppFonts.montserratMediumTypeface
    },
    MONTSERRAT_REGULAR {
        override val typeface: Typeface
            get() = AppFonts.montserratRegularTypeface
    },
    IMPACT {
        override val typeface: Typeface
            get() = AppFonts.impactTypeface
    },
    MYRIAD_REG {
        override val typeface: Typeface
            get() = AppFonts.myriadProTypeface
    },
    RIGHTEOUS_REG {
        override val typeface: Typeface
            get() = AppFonts.righteousTypeface
    },
    /**
     * The unprefixed constants from BOLD through ROUNDED_REGULAR all read the
     * sanFrancisco…Typeface2 fields of AppFonts.
     */
    BOLD {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoBoldTypeface2
    },
    REGULAR {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoRegularTypeface2
    },
    MEDIUM {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoMediumTypeface2
    },
    LIGHT {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoLightTypeface2
    },
    HEAVY {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoHeavyTypeface2
    },
    SEMIBOLD {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoSemiBoldTypeface2
    },
    ROUNDED_BOLD {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoRoundedBoldTypeface2
    },
    ROUNDED_REGULAR {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoRoundedRegularTypeface2
    };

    /**
     * This is abstract, so a new constant will not compile until it supplies its own typeface
     * getter.
     */
    abstract val typeface: Typeface
}
