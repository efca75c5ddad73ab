/*
 * Declares an empty abstract class with no members or behavior.
 */
package unnamed

abstract class AbstractBase
