package unnamed

/**
 * Taps on a chest slot: open a ready chest, collect a finished one, speed up one in progress.
 */
interface GameEventListener {
    fun onGameStart(chest: Chest)
    fun onGameUpdate(chest: Chest)
    fun onGameEnd(chest: Chest)
}
