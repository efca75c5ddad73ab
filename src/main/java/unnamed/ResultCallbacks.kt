package unnamed

import androidx.lifecycle.Observer

/**
 * Creates an Observer<Resource<T>> that routes each state to its specific callback.
 * This allows methods to receive separate lambdas for Success/Error/Loading states.
 *
 * @param onSuccess Callback invoked when the resource is Success (default: no-op)
 * @param onStart Callback invoked when the resource is Loading (default: no-op)
 * @param onFail Callback invoked when the resource is Error, receives ApiError (default: no-op)
 * @param dismissible Whether the ApiError handles itself before onFail is invoked
 * @param notifyOnError Currently unused
 */
fun <T> createCallback(
    onSuccess: (T) -> Unit = {},
    onStart: () -> Unit = {},
    onFail: (ApiError) -> Unit = {},
    dismissible: Boolean = true,
    notifyOnError: Boolean = true
): Observer<Resource<T>> {
    // Each Resource state triggers one callback: Loading calls onStart, Success calls onSuccess
    // with its data, and Error calls onFail.
    return object : Observer<Resource<T>> {
        override fun onChanged(resource: Resource<T>) {
            when (resource) {
                is Resource.Loading -> onStart()
                is Resource.Success -> onSuccess(resource.data)
                is Resource.Error -> {
                    // When dismissible is true, handle() runs before onFail, so onFail sees the
                    // error after it has been handled. When false, only onFail runs.
                    if (dismissible) {
                        resource.apiError.handle()
                    }
                    onFail(resource.apiError)
                }
            }
        }
    }
}

/**
 * The trailing-lambda form: `createCallback { data -> }` handles Success only.
 */
fun <T> createCallback(onSuccess: (T) -> Unit): Observer<Resource<T>> = createCallback(onSuccess, {})
