package unnamed

/**
 * Marker of the items a leaderboard list holds (rankings, reward cells, ad and loader rows).
 */
interface Callback
