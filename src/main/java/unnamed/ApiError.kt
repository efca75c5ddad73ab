package unnamed

import android.widget.Toast
import com.quadalin.base.application.BaseApplication

/**
 * A failed call: the envelope's or the HTTP status code, its text and its description. handle()
 * tells the user.
 */
class ApiError(httpStatus: Int = -1, message: String? = null, val description: String? = null) {
    val statusCode: Int = httpStatus
    val statusText: String? = message

    fun handle() {
        val text = if (description.isNullOrBlank()) statusText else description
        if (!text.isNullOrBlank()) {
            Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_LONG).show()
        }
    }
}
