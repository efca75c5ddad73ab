/*
 * Declares an open internal class with no members, usable as a base.
 */
package unnamed

internal open class EmptyMarker
