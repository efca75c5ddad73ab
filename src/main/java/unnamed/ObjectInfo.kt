/*
 * Describes any object by its simple class name and its identity hash in hexadecimal.
 */
package unnamed

object ObjectInfo {
    fun getClassName(obj: Any): String {
        return obj.javaClass.simpleName
    }

    fun getIdentityHash(obj: Any): String {
        return Integer.toHexString(System.identityHashCode(obj))
    }
}
