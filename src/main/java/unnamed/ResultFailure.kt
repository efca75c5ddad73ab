/*
 * Wraps the throwable in Result.Failure, returned as Any, so callers must cast.
 */
package unnamed

fun failure(exception: Throwable): Any {
    return Result.Failure(exception)
}
