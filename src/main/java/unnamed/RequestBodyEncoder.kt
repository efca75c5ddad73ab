/*
 * Reads an OkHttp request body as UTF-8 text and returns it encrypted through AesCipher.
 */
package unnamed

import okhttp3.Request
import okio.Buffer
import java.io.IOException

object RequestBodyEncoder {
    
    fun encodeRequestBody(request: Request): String {
        val body = requestBodyToString(request)

        // Return value is not used
        AesCipher.encrypt(body ?: "{}", "YOUR_SECRET_KEY_")

        // A null or empty body is encrypted as "{}", and a null cipher result becomes "".
        return (if(body.isNullOrEmpty())
            AesCipher.encrypt("{}", "YOUR_SECRET_KEY_")
        else
            AesCipher.encrypt(body, "YOUR_SECRET_KEY_")) ?: ""
    }

    /**
     * Writes the rebuilt request's body into an okio Buffer. A missing body gives "", and an
     * IOException gives "{}".
     */
    private fun requestBodyToString(request: Request): String? {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body()?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "{}"
        }
    }

    /**
     * Adds shiftBy to each character's code; for example, "ab" shifted by 1 gives "bc".
     */
    fun shiftChars(s: String, shiftBy: Int): String {
        var shifted = ""
        s.forEach {
            shifted += (it + shiftBy)
        }
        return shifted
    }

}
