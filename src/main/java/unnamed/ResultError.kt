/*
 * Turns an ApiResponse's status code, text and description into an ApiError.
 */
package unnamed

fun ApiResponse<*>.toError() = ApiError(statusCode, statusText, statusDesc)
