package unnamed

interface GameEventListener2 {
    /**
     * winningPositions is non-null here, unlike the nullable list in RectangleGame.
     */
    fun onGameFinished(
        didCurrentUserWin: Boolean,
        winningPositions: List<Int>
    )

    fun onError(code: Int, message: String)
}
