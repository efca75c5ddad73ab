/*
 * Lazy whose value is supplied already built, so isInitialized always reports true and nothing is
 * computed on first access.
 */
package unnamed

import java.io.Serializable

class InitializedLazy<T>(override val value: T) : Lazy<T>, Serializable {

    override fun isInitialized() = true

    override fun toString() = value.toString()
}
