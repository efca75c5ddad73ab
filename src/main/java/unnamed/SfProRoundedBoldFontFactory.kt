/*
 * Builds a new Typeface from an asset file with a block body; AppFonts keeps the first result
 * lazily.
 */
package unnamed

import android.graphics.Typeface
import com.quadalin.base.application.BaseApplication

object SfProRoundedBoldFontFactory : () -> Typeface {

	override fun invoke(): Typeface {
		return Typeface.createFromAsset(BaseApplication.getAppContext().assets, "font/SF-Pro-Rounded-Bold.otf")
	}
}
