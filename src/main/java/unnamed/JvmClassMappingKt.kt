/*
 * Returns the Java class of a SharedContract by casting the receiver to ClassProvider to read its
 * target class, so the receiver must also be a ClassProvider or the cast fails. Non-primitive
 * classes come back unchanged. Primitive ones map to boxed wrappers, e.g. int becomes
 * java.lang.Integer.
 */
package unnamed

@PublishedApi
internal fun <T : Any> SharedContract<T>.javaObjectType(): Class<T> {
    val targetClass = (this as ClassProvider<T>).getTargetClass()
    if (!targetClass.isPrimitive) {
        return targetClass as Class<T>
    }
    // Primitive types are mapped to their boxed classes
    return when (targetClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> targetClass
    } as Class<T>
}
