/*
 * Turns Retrofit replies whose body is an ApiResponse into onSuccess or onError calls for
 * subclasses, then runs onComplete after either one, whether a reply arrived or the request failed
 * outright.
 */
package unnamed

import com.quadalin.R
import com.quadalin.base.application.BaseApplication
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback2<T> : Callback<ApiResponse<T>> {
    override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
        val apiResponse = response.body()
        if (response.isSuccessful && apiResponse != null) {
            // Both ends of the range count, so a statusCode of 300 goes to onSuccess and 301 goes
            // to onError, even when HTTP itself succeeded.
            if (apiResponse.statusCode in 200..300) {
                onSuccess(apiResponse)
            } else
                onError(apiResponse.toError())
        } else if (apiResponse != null)
            // When the HTTP call failed but a body still parsed, the server's own error is
            // reported; only a missing body falls back to the HTTP code plus the no-connection
            // text.
            onError(apiResponse.toError())
        else
            onError(
                ApiError(
                    response.code(),
                    BaseApplication.getAppContext().getString(R.string.no_connection),
                    BaseApplication.getAppContext().getString(R.string.no_connection)
                )
            )

        onComplete()
    }

    override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
        onError(
            ApiError(
                -1,
                "${t.cause}",
                BaseApplication.getAppContext().getString(R.string.no_connection)
            )
        )
        onComplete()
    }

    abstract fun onSuccess(response: ApiResponse<T>)

    abstract fun onError(apiError: ApiError)

    open fun onComplete() {}
}
