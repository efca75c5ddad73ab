package unnamed

/**
 * The envelope of every backend reply: statusCode 200..300 is success, and data holds the payload.
 */
class ApiResponse<T>(
    val statusCode: Int,
    val statusText: String?,
    val statusDesc: String?,
    val data: T
)
