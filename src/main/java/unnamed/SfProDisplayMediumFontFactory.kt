/*
 * Reads an asset font into a new Typeface per call; AppFonts keeps the first one it creates.
 */
package unnamed

import android.graphics.Typeface
import com.quadalin.base.application.BaseApplication

object SfProDisplayMediumFontFactory : () -> Typeface {
	override fun invoke() =
			Typeface.createFromAsset(BaseApplication.getAppContext().assets, "font/SF-Pro-Display-Medium.otf")
}
