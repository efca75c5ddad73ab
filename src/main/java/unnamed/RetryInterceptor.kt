package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Tries a request again when the connection fails, up to maxRetries more times, then lets the
 * last failure through.
 */
class RetryInterceptor(private val maxRetries: Int = 2) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (attempt++ >= maxRetries) throw e
            }
        }
    }
}
