/*
 * Empty `LadderStep` implementation with no members of its own.
 */
package unnamed

class LadderStepLocked: LadderStep {

}
