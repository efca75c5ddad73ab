package unnamed

/**
 * Marker of the friend ladder's rows: a step, or the locked step.
 */
interface LadderStep
