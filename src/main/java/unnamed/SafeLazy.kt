/*
 * Computes a value once, on the first read, under a lock that defaults to the instance itself, and
 * after that serves the stored result without locking.
 */
package unnamed

import java.io.Serializable

class SafeLazy<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UninitializedValue
    private val lock = lock ?: this

    override val value: T
        get() {
            // Fast path: the volatile read lets later readers skip the lock once a value is
            // stored.
            val _v1 = _value
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                // Checked again under the lock, so two threads that both miss the fast path run
                // the initializer only once; the initializer is dropped afterwards.
                val _v2 = _value
                if (_v2 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializes as the computed value, which forces initialization first.
     */
    private fun writeReplace(): Any = SerializedLazy(value)
}
