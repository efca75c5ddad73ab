/*
 * Holds only a nested Failure wrapper: wrap returns its argument unchanged, and isFailure tells a
 * Failure apart from any other value.
 */
package unnamed

import java.io.Serializable

class k53<out T> : Serializable {

    class Failure(val exception: Throwable) : Serializable {
        /**
         * Two Failures are equal when their exceptions are equal.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        fun isFailure(value: Any?): Boolean = value is Failure
        fun wrap(value: Any?): Any? = value
    }


}
