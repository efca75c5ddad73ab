package unnamed

import com.quadalin.base.application.BaseApplication
import okhttp3.Interceptor
import okhttp3.Response

object HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.header("language", LanguageManager.getLanguageName(BaseApplication.getAppContext()))
        builder.header("currency", AppRepository.getCurrency() ?: "")
        // Sent on every request, even without a session.
        builder.header("version", "15.5")

        val sessionId = UserSession.sessionId

        // Auth headers are added only for a non-blank session.
        if (!sessionId.isNullOrBlank()) {

            // The session id needs at least 8 characters. The auth code is added only when the
            // user is set and the user id has at least 11 characters.
            val userId = UserSession.user?.userId
            if (userId != null && userId.length >= 11) {
                val authCode = StringBuilder(RequestBodyEncoder.shiftChars(sessionId.substring(3, 8), 4))
                    .append(RequestBodyEncoder.shiftChars(userId.substring(5, 11), 5))
                    .toString()

                builder.header("authCode", authCode)
            }
            builder.header("sessionId", sessionId)
        }
        builder.header("packageName", BaseApplication.getAppContext().packageName)
        val newRequest = builder.build()

        return chain.proceed(newRequest)
    }
}
