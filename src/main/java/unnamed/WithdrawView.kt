package unnamed

/**
 * Marks the withdraw screen.
 */
interface WithdrawView
