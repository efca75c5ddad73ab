/*
 * Builds a fresh Typeface from an asset font file per call; AppFonts invokes it once lazily.
 */
package unnamed

import android.graphics.Typeface
import com.quadalin.base.application.BaseApplication

object ImpactFontFactory : () -> Typeface {

	override fun invoke() =
			Typeface.createFromAsset(BaseApplication.getAppContext().assets, "font/ImpactRegular.ttf")

}
