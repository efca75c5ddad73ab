/*
 * Builds a Typeface from an asset file through the application context, once per call; AppFonts
 * caches it lazily.
 */
package unnamed

import android.graphics.Typeface
import com.quadalin.base.application.BaseApplication

object MontserratSemiBoldFontFactory : () -> Typeface {

	override fun invoke() =
			Typeface.createFromAsset(BaseApplication.getAppContext().assets, "font/Montserrat-SemiBold.ttf")
}
