/*
 * Creates a Typeface from an OpenType asset file on each call; AppFonts uses it as a lazy
 * initializer.
 */
package unnamed

import android.graphics.Typeface
import com.quadalin.base.application.BaseApplication

object MyriadProFontFactory : () -> Typeface {
	override fun invoke() =
			Typeface.createFromAsset(BaseApplication.getAppContext().assets, "font/myriad-pro-regular.otf")
}
