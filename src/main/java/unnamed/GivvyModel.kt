package unnamed

/**
 * A row of the giveaway lists: a giveaway or an ad placeholder.
 */
interface GivvyModel
