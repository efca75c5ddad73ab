/*
 * Turns Retrofit responses wrapped in ApiResponse into onSuccess or onError calls, and calls
 * onFinished after either path. A successful HTTP reply with a body is judged by the body's own
 * statusCode. Bodies that carry an error are converted with toError. Missing bodies and transport
 * failures become ApiError values with the no-connection text.
 */
package unnamed

import com.quadalin.R
import com.quadalin.base.application.BaseApplication
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> : Callback<ApiResponse<T>> {
    abstract fun onSuccess(result: T)
    abstract fun onError(error: ApiError)

    open fun onFinished() {}

    override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
        val vr = response.body()
        if (response.isSuccessful && vr != null) {
            // The range is inclusive at both ends, so a body statusCode of 300 counts as success
            // and 301 goes to onError.
            if (vr.statusCode >= 200 && vr.statusCode <= 300) {
               onSuccess(vr.data)
            } else {
                onError(vr.toError())
            }
        } else {
            if (vr != null) {
                onError(vr.toError())
            } else {
                // With no body to read, the HTTP code is kept and the no-connection text fills
                // both the message and the description.
                onError(ApiError(response.code(), BaseApplication.getAppContext().getString(R.string.no_connection), BaseApplication.getAppContext().getString(R.string.no_connection)))
            }

        }
        onFinished()
    }

    override fun onFailure(call: Call<ApiResponse<T>>, t: Throwable) {
        // An httpStatus of -1 marks a call that never produced an HTTP response.
        onError(ApiError(httpStatus = -1,t.cause.toString(), description = BaseApplication.getAppContext().getString(R.string.no_connection)))
        onFinished()
    }

}
