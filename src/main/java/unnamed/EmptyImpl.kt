/*
 * Empty class whose only role is implementing the Marker interface.
 */
package unnamed

class EmptyImpl : Marker
