/*
 * Compresses a bitmap to JPEG at quality 70 and returns the bytes as Base64 text.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

object BitmapEncoder{
	fun encodeToBase64(bitmap: Bitmap): String {
		val byteArrayOS = ByteArrayOutputStream()
		bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOS)
		// NO_WRAP leaves out line breaks, so the result is one unbroken string.
		return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.NO_WRAP)
	}

}
