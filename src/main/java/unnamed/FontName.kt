/*
 * Names the app's fonts as enum constants, and each constant overrides the abstract typeface
 * property with a getter that reads one Typeface field of AppFonts. A caller picks a font by
 * constant and gets a Typeface without referring to AppFonts itself.
 */
package unnamed

import android.graphics.Typeface

enum class FontName {
    BLACK_HAN_SANS_REGULAR {
        override val typeface: Typeface
            get() = AppFonts.blackHanSansRegular
    },
    LALEZAR_REGULAR {
        override val typeface: Typeface
            get() = AppFonts.lalezarRegular
    },
    MONTSERRAT_SEMIBOLD {
        override val typeface: Typeface
            get() = AppFonts.montserratSemiBold
    },
    MONTSERRAT_BOLD {
        override val typeface: Typeface
            get() = AppFonts.montserratBold
    },
    MONTSERRAT_LIGHT {
        override val typeface: Typeface
            get() = AppFonts.montserratLight
    },
    MONTSERRAT_MEDIUM {
        override val typeface: Typeface
            get() = AppFonts.montserratMedium
    },
    MONTSERRAT_REGULAR {
        override val typeface: Typeface
            get() = AppFonts.montserratRegular
    },
    /**
     * IMPACT, MYRIAD_REG and RIGHTEOUS_REG read AppFonts fields whose names end in TypeFace,
     * unlike the fields used by the constants above.
     */
    IMPACT {
        override val typeface: Typeface
            get() = AppFonts.impactTypeFace
    },
    MYRIAD_REG {
        override val typeface: Typeface
            get() = AppFonts.myriadProTypeFace
    },
    RIGHTEOUS_REG {
        override val typeface: Typeface
            get() = AppFonts.righteousTypeFace
    },
    /**
     * The unprefixed constants from BOLD through ROUNDED_REGULAR all read the
     * sanFrancisco…Typeface fields of AppFonts.
     */
    BOLD {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoBoldTypeface
    },
    REGULAR {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoRegularTypeface
    },
    MEDIUM {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoMediumTypeface
    },
    LIGHT {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoLightTypeface
    },
    HEAVY {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoHeavyTypeface
    },
    SEMIBOLD {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoSemiBoldTypeface
    },
    ROUNDED_BOLD {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoRoundedBoldTypeface
    },
    ROUNDED_REGULAR {
        override val typeface: Typeface
            get() = AppFonts.sanFranciscoRoundedRegularTypeface
    };

    /**
     * Every constant must override this, so a new constant without its own getter will not
     * compile. Nothing is cached here, so each read returns whatever AppFonts holds at that
     * moment.
     */
    abstract val typeface: Typeface
}
