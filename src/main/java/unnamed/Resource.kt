/*
 * Wraps an asynchronous result as loading, as failed with an ApiError, or as successful data.
 */
package unnamed

sealed class Resource<T> {

    class Loading<T> : Resource<T>()

    class Error<T> constructor(val apiError: ApiError) : Resource<T>()

    class Success<T> constructor(var data: T) : Resource<T>()

}
