/*
 * Open, empty base implementation of `Command` for subclasses to extend.
 */
package unnamed

open class DefaultCommand: Command
