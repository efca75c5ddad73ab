/*
 * Creates a Typeface from an OpenType asset each time it is invoked; AppFonts runs it only once.
 */
package unnamed

import android.graphics.Typeface
import com.quadalin.base.application.BaseApplication

object SfProDisplaySemiBoldFontFactory : () -> Typeface {
	override fun invoke() =
			Typeface.createFromAsset(BaseApplication.getAppContext().assets, "font/SF-Pro-Display-Semibold.otf")

}
