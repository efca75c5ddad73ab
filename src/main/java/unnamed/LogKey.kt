/*
 * Enum with a single constant, ERROR_CODE, whose body is empty.
 */
package unnamed

enum class LogKey {
    ERROR_CODE {
    }
}
