/*
 * Draws a nine-cell tic-tac-toe board of Lottie animation views and keeps a local integer copy of
 * it, where 0 means empty, 1 plays the circle animation and any other value plays the cross. Each
 * game snapshot arrives through setGame: the first is adopted silently, and later ones are
 * compared with the stored board so that only the first changed cell animates. Taps reach
 * CellClickListener, which on the user's turn draws the symbol, writes it locally and reports the
 * position and game id to the listener. While a game is unfinished, setGame also tells the
 * listener whose turn it is.
 */
package com.quadalin.offerwall.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.quadalin.R
import unnamed.ClickThrottle
import unnamed.ResultListener
import unnamed.TicTacToeGame
import unnamed.ViewIds

class TicTacGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var listener: ResultListener? = null
    private var game: TicTacToeGame? = null
    private val cellViews: MutableList<LottieAnimationView> = mutableListOf()
    private var boardState = mutableListOf<Int>()

    init {
        inflate(context, R.layout.tic_tac_toe_game_view, this)
        setupCells()
    }


    /**
     * Draws at most one cell per update, and only on the user's turn or after the game ends.
     * Example: old [0,0,1,…] and new [2,0,1,…] give index 0 and value 2, so cell 0 plays the
     * cross.
     */
    private fun setBoard(newBoard: List<Int>) {
        val oldBoard = boardState
        game?.let { g ->
            if (g.isCurrentUserTurn || g.hasFinished) {
                val changedIdx = firstDifferenceIndex(oldBoard, newBoard)
                val newVal = firstDifferingValue(oldBoard, newBoard)
                if (changedIdx != -1 ) {
                    showCellSymbol(changedIdx, newVal)
                }
            }
        }
        // Replaced only after showCellSymbol, which reads the old board. A cell the user already
        // filled locally is therefore not animated again.
        boardState = newBoard as MutableList<Int>
    }

    /**
     * Walks the old board's indices and returns -1 when nothing differs; firstDifferingValue scans
     * the same way but returns the new value.
     */
    private fun firstDifferenceIndex(oldBoard: List<Int>, newBoard: List<Int>): Int {
        for (i in oldBoard.indices) {
            if (oldBoard[i] != newBoard[i]) return i
        }
        return -1
    }

    private fun firstDifferingValue(oldBoard: List<Int>, newBoard: List<Int>): Int {
        for (i in oldBoard.indices) {
            if (oldBoard[i] != newBoard[i]) return newBoard[i]
        }
        return -1
    }

    private fun showCellSymbol(position: Int, value: Int) {
        if (boardState[position] != 0) return
        val animationRes = if (value == 1) R.raw.peachy_circle else R.raw.blue_cross
        val cell = cellViews[position]
        cell.setAnimation(animationRes)
        cell.playAnimation()
        // Speed is set after playback starts and doubles the rate of the running animation.
        cell.speed = 2.0F
    }

    fun setGame(game: TicTacToeGame) {
        // The first game adopts its board without animating. Later games are compared against the
        // stored board.
        if (this.game == null) {
            this.game = game
            boardState = game.positions as MutableList<Int>
        }else{
            this.game = game
            val newBoard = game.positions
            setBoard(newBoard)
        }

        // Finished games send no turn toggle.
        if(!game.hasFinished) listener?.onToggle(game.isCurrentUserTurn)
    }

    fun setListener(listener: ResultListener) {
        this.listener = listener
    }

    private fun setupCells() {
        // The order of these adds defines positions 0 to 8, which index boardState and are sent
        // through onResult.
        cellViews.add(findViewById(ViewIds.cellOneLottieView))
        cellViews.add(findViewById(ViewIds.cellTwoLottieView))
        cellViews.add(findViewById(ViewIds.cellThreeLottieView))
        cellViews.add(findViewById(ViewIds.cellFourLottieView))
        cellViews.add(findViewById(ViewIds.cellFiveLottieView))
        cellViews.add(findViewById(ViewIds.cellSixLottieView))
        cellViews.add(findViewById(ViewIds.cellSevenLottieView))
        cellViews.add(findViewById(ViewIds.cellEightLottieView))
        cellViews.add(findViewById(ViewIds.cellNineLottieView))

        for (i in cellViews.indices) {
            cellViews[i].setOnClickListener(CellClickListener(i))
        }
    }

    /**
     * Each listener keeps its cell's position. Clicks go through ClickThrottle.debounceSlow before
     * any board check.
     */
    private inner class CellClickListener(private val position: Int) : OnClickListener {
        override fun onClick(view: View) {
            ClickThrottle.debounceSlow {
                game?.let { g ->
                    if (g.isCurrentUserTurn && boardState[position] == 0) {
                        showCellSymbol(position, g.currentUserSymbol)
                        // Storing the symbol now means the next server board matching this cell
                        // shows no difference, so the cell is not redrawn.
                        boardState[position] = g.currentUserSymbol
                        // Without a game id the board still changes locally, but nothing is
                        // reported.
                        g.gameId?.let { listener?.onResult(position,it) }
                    }
                }
            }
        }
    }
}
