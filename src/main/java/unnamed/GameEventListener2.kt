package unnamed

interface GameEventListener2 {
    /**
     * Told on every board of a game still running. positions is non-null here, unlike the nullable
     * list in RectangleGame.
     */
    fun onBoardChanged(
        isCurrentUserTurn: Boolean,
        positions: List<Int>
    )

    /**
     * The user chose the free line at this index.
     */
    fun onLineChosen(lineIndex: Int, gameId: String)
}
