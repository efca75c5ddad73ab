package unnamed

/**
 * Marker of the rows of a user's ranking history: the user's ranking (header) and the entries.
 */
interface RankingHistoryItem
