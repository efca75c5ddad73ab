/*
 * An unchecked exception with an optional message; the no-argument constructor leaves the message
 * null.
 */
package unnamed

class NullCastException2 : java.lang.RuntimeException {
    constructor()
    constructor(s: String) : super(s)
}
