/*
 * Open, empty class that other classes can extend as a base.
 */
package unnamed

open class Placeholder
