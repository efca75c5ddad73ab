/*
 * Callbacks for the start, finish, pause and reset of play.
 */
package unnamed

interface GameStateListener {
    fun onPlayStarted()
    fun onPlayFinished()
    fun onPlayPaused()
    fun onPlayReset()
}
