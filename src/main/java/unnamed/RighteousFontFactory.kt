/*
 * Makes a new Typeface from an asset font file per call; AppFonts caches the first result.
 */
package unnamed

import android.graphics.Typeface
import com.quadalin.base.application.BaseApplication

object RighteousFontFactory : () -> Typeface {
	override fun invoke() =
			Typeface.createFromAsset(BaseApplication.getAppContext().assets, "font/Righteous-Regular.ttf")
}
