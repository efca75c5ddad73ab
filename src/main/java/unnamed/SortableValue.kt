/*
 * Marker interface bound to a Comparable type parameter, with no members of its own.
 */
package unnamed

interface SortableValue<T: Comparable<T>>
