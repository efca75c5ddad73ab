package unnamed

import com.quadalin.R
import com.quadalin.base.application.BaseApplication

/**
 * Splits replies into success or error, then calls onComplete on every path.
 */
abstract class ApiCallback2<T> : ye3<ApiResponse<T>> {
    override fun a(call: we3<ApiResponse<T>>, response: gf3<ApiResponse<T>>) {
        val apiResponse = response.a()
        if (response.c() && apiResponse != null) {
            // The body's statusCode decides, 200 to 300 inclusive, so 300 succeeds and 301 fails.
            if (apiResponse.statusCode in 200..300) {
                onSuccess(apiResponse)
            } else
                onError(apiResponse.toError())
        } else if (apiResponse != null)
            onError(apiResponse.toError())
        else
            onError(
                ApiError(
                    response.b(),
                    BaseApplication.appContext.getString(R.string.no_connection),
                    BaseApplication.appContext.getString(R.string.no_connection)
                )
            )

        onComplete()
    }

    override fun a(call: we3<ApiResponse<T>>, t: Throwable) {
        // Code -1; the message becomes "null" when the throwable has no cause.
        onError(
            ApiError(
                -1,
                "${t.cause}",
                BaseApplication.appContext.getString(R.string.no_connection)
            )
        )
        onComplete()
    }

    abstract fun onSuccess(response: ApiResponse<T>)

    abstract fun onError(apiError: ApiError)

    open fun onComplete() {}
}
