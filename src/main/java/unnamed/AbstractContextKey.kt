/*
 * Key wrapper: topKey resolves nested wrappers to their root key, isKey matches this or that root,
 * and cast applies safeCast.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
internal abstract class AbstractContextKey<B : v63.b, E : B>(
    baseKey: v63.c<B>,
    private val safeCast: (element: v63.b) -> E?,
) : v63.c<E> {

    val topKey: v63.c<*> = if (baseKey is AbstractContextKey<*, *>) baseKey.topKey else baseKey

    fun isKey(key: v63.c<*>) = key === this || topKey === key

    fun cast(element: v63.b): E = safeCast(element) as E
}
