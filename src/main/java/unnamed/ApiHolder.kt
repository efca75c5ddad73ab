/*
 * Declares an empty abstract class, generic over API, with no members.
 */
package unnamed

abstract class ApiHolder<API>
