/*
 * Wraps a Handler with an optional name and keeps an immediate twin. A non-immediate instance
 * builds a second one on the same handler, and that second one's _immediate is itself, so
 * construction stops after one level. Equality and hash use only the handler's identity.
 */
package unnamed

import android.os.Handler

class HandlerDispatcher(

    val handler: Handler,

    val name: String?,

    val invokeImmediately: Boolean

) : BaseContentFragment(), DelayedExecutor {

    @Volatile
    var _immediate: HandlerDispatcher? =

        if (invokeImmediately) this else null

    init {
        // A non-immediate dispatcher keeps an immediate twin on the same handler
        if (_immediate == null) _immediate = HandlerDispatcher(handler, name, true)
    }

    constructor(

        handler: Handler,

        name: String?

    ) : this(handler, name, false)

    override fun equals(other: Any?): Boolean = other is HandlerDispatcher && other.handler === handler

    override fun hashCode(): Int = System.identityHashCode(handler)

    override fun toString(): String = when {

        name != null -> if (invokeImmediately) "$name [immediate]" else name

        else -> handler.toString()

    }

}
