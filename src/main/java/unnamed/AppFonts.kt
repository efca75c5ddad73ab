/*
 * Exposes the app's typefaces as properties, each backed by Kotlin lazy with a factory object as
 * its initializer. The first read of a property calls its factory, which loads a font file from
 * the app's assets. The result is kept and returned on every later read, and concurrent first
 * reads are synchronized, so one load runs. If a factory throws, nothing is cached and the next
 * read tries again.
 */
package unnamed

import android.graphics.Typeface

/**
 * Lazily created and cached application fonts.
 */
object AppFonts {

    val blackHanSansRegular: Typeface by lazy(BlackHanSansFontFactory)
    val lalezarRegular: Typeface by lazy(LalezarFontFactory)

    val montserratSemiBold: Typeface by lazy(MontserratSemiBoldFontFactory)
    val montserratBold: Typeface by lazy(MontserratBoldFontFactory)
    val montserratMedium: Typeface by lazy(MontserratMediumFontFactory)
    val montserratRegular: Typeface by lazy(MontserratRegularFontFactory)
    val montserratLight: Typeface by lazy(MontserratLightFontFactory)

    val impactTypeFace: Typeface by lazy(ImpactFontFactory)
    val righteousTypeFace: Typeface by lazy(RighteousFontFactory)
    val myriadProTypeFace: Typeface by lazy(MyriadProFontFactory)

    val sanFranciscoBoldTypeface: Typeface by lazy(SfProDisplayBoldFontFactory)
    val sanFranciscoMediumTypeface: Typeface by lazy(SfProDisplayMediumFontFactory)
    val sanFranciscoRegularTypeface: Typeface by lazy(SfProDisplayRegularFontFactory)
    val sanFranciscoLightTypeface: Typeface by lazy(SfProDisplayLightFontFactory)
    val sanFranciscoHeavyTypeface: Typeface by lazy(SfProDisplayHeavyFontFactory)
    val sanFranciscoSemiBoldTypeface: Typeface by lazy(SfProDisplaySemiBoldFontFactory)

    val sanFranciscoRoundedBoldTypeface: Typeface by lazy(SfProRoundedBoldFontFactory)
    val sanFranciscoRoundedRegularTypeface: Typeface by lazy(SfProRoundedRegularFontFactory)

}
