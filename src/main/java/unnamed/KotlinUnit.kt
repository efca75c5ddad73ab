/*
 * Singleton whose toString always returns the fixed text kotlin.Unit.
 */
package unnamed

object KotlinUnit{
    override fun toString(): String = "kotlin.Unit"
}
