/*
 * A singleton zero-argument function that does nothing, passed where an action must be supplied.
 */
package unnamed

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
