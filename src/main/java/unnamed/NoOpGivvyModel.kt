/*
 * Implements GivvyModel with an empty body and adds no members.
 */
package unnamed

class NoOpGivvyModel : GivvyModel
