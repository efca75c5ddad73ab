/*
 * Draws a board of 24 line images and 9 rectangle views from an inflated layout, and keeps it in
 * step with the RectangleGame passed to setGame. The first setGame seeds a zero-filled copy of the
 * game's positions. After that, setBoard and setRects compare the stored state with each new list,
 * fading in newly taken lines and colouring newly owned rectangles before flashing their plus
 * labels. A tap on a line reaches the GameEventListener2 only on the current user's turn and only
 * while that line is still free.
 */
package com.quadalin.offerwall.view.customViews

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quadalin.R
import com.quadalin.base.view.customviews.GivvyTextView

import unnamed.ClickThrottle
import unnamed.FunctionClickListener
import unnamed.GameEventListener2
import unnamed.MainThreadPoster
import unnamed.RectangleGame
import unnamed.ViewIds

/**
 * Every constructor funnels into the three-argument one, which inflates the layout before init
 * builds the view maps, because those maps need the inflated children.
 */
class RectangleGameView : ConstraintLayout {

    /**
     * Stays null until the first setGame with non-null positions, and that null is what selects
     * the seeding branch.
     */
    private var game: RectangleGame? = null
    private var gameListener: GameEventListener2? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        inflate(context, R.layout.rectangle_game_view, this)
        init()
    }

    /**
     * Captured from isCurrentUserTurn on the first setGame only; later games do not update it.
     */
    private var playerOneTurn: Boolean = false

    /**
     * Gives 1 while playerOneTurn is true and 2 otherwise, the same two values setRects colours
     * red and blue.
     */
    private val currentUserSymbol: Int
        get() = if (playerOneTurn) 1 else 2


    //game state
    private var boardState: MutableList<Int> = mutableListOf()
    /**
     * Stays empty until the second setGame, because only the else branch there calls setRects.
     */
    private var rectState: MutableList<Int> = mutableListOf()

    /**
     * Reverse of lineViewByIndex; the click listener uses it to turn a tapped view back into its
     * board index.
     */
    private val lineIndexByView: MutableMap<ImageView, Int> = HashMap()
    private val lineViewByIndex: MutableMap<Int, ImageView> = HashMap()
    private val rectViewByIndex: MutableMap<Int, View> = HashMap()
    /**
     * Keyed by the same cached rect instances held in rectViewByIndex, so setRects can go from an
     * index to a rect to its label.
     */
    private val plusLabelByRect: MutableMap<View, GivvyTextView> = HashMap()

    /**
     * Applies changes one index at a time: each pass finds the lowest index where boardState
     * differs from positions, copies the new value in and fades that line to full alpha, until
     * matchesBoard passes. For example, stored [0,0,0] against [0,2,1] takes two passes, fixing
     * index 1 and then index 2.
     */
    private fun setBoard(positions: List<Int>) {
        // from is the same list as boardState, so each write below moves firstMismatch on to the
        // next differing index.
        var from = boardState
        var to = positions
        while (!matchesBoard(to)) {
            val index = firstMismatch(from, to)
            if (index == -1) break

            val `val` = to[index]
            boardState[index] = `val`
            val lineIv: ImageView? = lineViewByIndex[index]
            // Lines are only ever faded in, so a value that returns to 0 leaves the image as it
            // was.
            if (lineIv != null) lineIv.animate().alpha(1f)
        }
        // keeps a reference to the game's own list
        boardState = positions as MutableList<Int>
    }



    /**
     * Walks boardState and reads positions with the same counter, so positions must be at least as
     * long as boardState; an empty boardState always counts as a match.
     */
    fun matchesBoard(positions: List<Int>): Boolean {
        var i = 0
        for (v in boardState) {
            if (positions[i] != v) return false
            i++
        }
        return true
    }

    /**
     * While rectState is empty this returns true, so setRects then takes over the list without
     * animating anything.
     */
    fun matchesRects(positions: List<Int>): Boolean {
        var i = 0
        for (v in rectState) {
            if (positions[i] != v) return false
            i++
        }
        return true
    }

    /**
     * Returns the lowest index where the lists differ, or -1 if none; b must be at least as long
     * as a.
     */
    fun firstMismatch(a: List<Int>, b: List<Int>): Int {
        for (i in a.indices) {
            if (a[i] != b[i]) return i
        }
        return -1
    }

    /**
     * Follows the same loop as setBoard: value 1 swaps in a transparent-to-red transition and
     * value 2 a transparent-to-blue one, each running for 300 ms.
     */
    private fun setRects(positions: List<Int>) {
        var from = rectState
        var to = positions
        while (!matchesRects(to)) {
            val index = firstMismatch(from, to)
            if (index == -1) break
            val `val` = to[index]
            rectState[index] = `val`

            val rectIv = rectViewByIndex[index]
            val plusTv = plusLabelByRect[rectIv]

            if (`val` == 1) {
                rectIv?.background = resources.getDrawable(R.drawable.tr_transparent_to_red)
                (rectIv?.background as TransitionDrawable).startTransition(300)
            } else if (`val` == 2) {
                rectIv?.background = resources.getDrawable(R.drawable.tr_transparent_to_blue)
                (rectIv?.background as TransitionDrawable).startTransition(300)
            }

            // Posted 350 ms later, just after the 300 ms colour change ends, to show and fade the
            // plus label; this runs for any changed value, not only 1 or 2.
            MainThreadPoster.postToMain(FadeOutTask(plusTv), 350)

        }
        // keeps a reference to the game's own list
        rectState = positions as MutableList<Int>
    }

    fun init() {
        initViewMaps()
    }

    /**
     * Must run after inflation, because the casts and !! throw if the layout lacks a listed id or
     * holds a different view type.
     */
    fun initViewMaps() {

        // initViews
        lineIndexByView[findView(ViewIds.line0) as ImageView] = 0
        lineIndexByView[findView(ViewIds.line1) as ImageView] = 1
        lineIndexByView[findView(ViewIds.line2) as ImageView] = 2
        lineIndexByView[findView(ViewIds.line3) as ImageView] = 3
        lineIndexByView[findView(ViewIds.line4) as ImageView] = 4
        lineIndexByView[findView(ViewIds.line5) as ImageView] = 5
        lineIndexByView[findView(ViewIds.line6) as ImageView] = 6
        lineIndexByView[findView(ViewIds.line7) as ImageView] = 7
        lineIndexByView[findView(ViewIds.line8) as ImageView] = 8
        lineIndexByView[findView(ViewIds.line9) as ImageView] = 9
        lineIndexByView[findView(ViewIds.line10) as ImageView] = 10
        lineIndexByView[findView(ViewIds.line11) as ImageView] = 11
        lineIndexByView[findView(ViewIds.line12) as ImageView] = 12
        lineIndexByView[findView(ViewIds.line13) as ImageView] = 13
        lineIndexByView[findView(ViewIds.line14) as ImageView] = 14
        lineIndexByView[findView(ViewIds.line15) as ImageView] = 15
        lineIndexByView[findView(ViewIds.line16) as ImageView] = 16
        lineIndexByView[findView(ViewIds.line17) as ImageView] = 17
        lineIndexByView[findView(ViewIds.line18) as ImageView] = 18
        lineIndexByView[findView(ViewIds.line19) as ImageView] = 19
        lineIndexByView[findView(ViewIds.line20) as ImageView] = 20
        lineIndexByView[findView(ViewIds.line21) as ImageView] = 21
        lineIndexByView[findView(ViewIds.line22) as ImageView] = 22
        lineIndexByView[findView(ViewIds.line23) as ImageView] = 23

        //view lookups
        lineViewByIndex[0] = findView(ViewIds.line0) as ImageView
        lineViewByIndex[1] = findView(ViewIds.line1) as ImageView
        lineViewByIndex[2] = findView(ViewIds.line2) as ImageView
        lineViewByIndex[3] = findView(ViewIds.line3) as ImageView
        lineViewByIndex[4] = findView(ViewIds.line4) as ImageView
        lineViewByIndex[5] = findView(ViewIds.line5) as ImageView
        lineViewByIndex[6] = findView(ViewIds.line6) as ImageView
        lineViewByIndex[7] = findView(ViewIds.line7) as ImageView
        lineViewByIndex[8] = findView(ViewIds.line8) as ImageView
        lineViewByIndex[9] = findView(ViewIds.line9) as ImageView
        lineViewByIndex[10] = findView(ViewIds.line10) as ImageView
        lineViewByIndex[11] = findView(ViewIds.line11) as ImageView
        lineViewByIndex[12] = findView(ViewIds.line12) as ImageView
        lineViewByIndex[13] = findView(ViewIds.line13) as ImageView
        lineViewByIndex[14] = findView(ViewIds.line14) as ImageView
        lineViewByIndex[15] = findView(ViewIds.line15) as ImageView
        lineViewByIndex[16] = findView(ViewIds.line16) as ImageView
        lineViewByIndex[17] = findView(ViewIds.line17) as ImageView
        lineViewByIndex[18] = findView(ViewIds.line18) as ImageView
        lineViewByIndex[19] = findView(ViewIds.line19) as ImageView
        lineViewByIndex[20] = findView(ViewIds.line20) as ImageView
        lineViewByIndex[21] = findView(ViewIds.line21) as ImageView
        lineViewByIndex[22] = findView(ViewIds.line22) as ImageView
        lineViewByIndex[23] = findView(ViewIds.line23) as ImageView

        rectViewByIndex[0] = findView(ViewIds.rect0)!!
        rectViewByIndex[1] = findView(ViewIds.rect1)!!
        rectViewByIndex[2] = findView(ViewIds.rect2)!!
        rectViewByIndex[3] = findView(ViewIds.rect3)!!
        rectViewByIndex[4] = findView(ViewIds.rect4)!!
        rectViewByIndex[5] = findView(ViewIds.rect5)!!
        rectViewByIndex[6] = findView(ViewIds.rect6)!!
        rectViewByIndex[7] = findView(ViewIds.rect7)!!
        rectViewByIndex[8] = findView(ViewIds.rect8)!!

        //plus labels
        plusLabelByRect[findView(ViewIds.rect0)!!] = findView(ViewIds.plus1rect0) as GivvyTextView
        plusLabelByRect[findView(ViewIds.rect1)!!] = findView(ViewIds.plus1rect1) as GivvyTextView
        plusLabelByRect[findView(ViewIds.rect2)!!] = findView(ViewIds.plus1rect2) as GivvyTextView
        plusLabelByRect[findView(ViewIds.rect3)!!] = findView(ViewIds.plus1rect3) as GivvyTextView
        plusLabelByRect[findView(ViewIds.rect4)!!] = findView(ViewIds.plus1rect4) as GivvyTextView
        plusLabelByRect[findView(ViewIds.rect5)!!] = findView(ViewIds.plus1rect5) as GivvyTextView
        plusLabelByRect[findView(ViewIds.rect6)!!] = findView(ViewIds.plus1rect6) as GivvyTextView
        plusLabelByRect[findView(ViewIds.rect7)!!] = findView(ViewIds.plus1rect7) as GivvyTextView
        plusLabelByRect[findView(ViewIds.rect8)!!] = findView(ViewIds.plus1rect8) as GivvyTextView

        //view listeners
        for (iv in lineIndexByView.keys) {
            // Programmatic clicks from clickLine go through this same listener and its checks.
            iv.setOnClickListener(FunctionClickListener {
                ClickThrottle.debounceFast {
                    // Ignores taps until a game is set and it is the current user's turn.
                    if (game?.isCurrentUserTurn != true) return@debounceFast
                    val index = lineIndexByView[iv] ?: return@debounceFast

                    //only lines that are not taken yet
                    if (game?.positions?.get(index) == 0) {
                        // A free line has position 0; it is faded in here before the listener is
                        // told, so the tap shows at once.
                        it.animate().alpha(1f)
                        gameListener?.onLineChosen(index, game?.id ?: "")
                    }
                }
            })
        }
    }

    /**
     * Created on the first findView call; entries are never removed.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Ignores a game whose positions are null. The first accepted game gets a zero-filled
     * boardState of the same size, so setBoard fades in every line already taken. Later games also
     * refresh the rectangles, treating null rectangles as an empty list.
     */
    fun setGame(game: RectangleGame) {
        val positions = game.positions ?: return
        if (this.game == null) {
            this.game = game
            playerOneTurn = game.isCurrentUserTurn
            boardState.clear()
            val size = positions.size
            for (i in 0 until size) {
                boardState.add(0)
            }
            setBoard(positions)
        } else {
            this.game = game
            setBoard(positions)
            setRects(game.rectangles ?: listOf())
        }

        // The listener hears of board changes only while the game is unfinished, and receives the
        // current-turn flag and the raw positions.
        if (!game.hasFinished)
            gameListener?.onBoardChanged(this.game?.isCurrentUserTurn == true, positions)
    }

    fun setGameListener(gameEventListener2: GameEventListener2) {
        gameListener = gameEventListener2
    }

    /**
     * Does nothing for an index outside 0 to 23.
     */
    fun clickLine(index: Int) {
        val lineIv = lineViewByIndex[index]
        lineIv?.performClick()
    }

    /**
     * Makes the label visible, then fades its alpha to 0 over 1250 ms; a null label does nothing.
     */
    private class FadeOutTask : Runnable {
        private val rect1: GivvyTextView?

        constructor(rect1: GivvyTextView?) {
            this.rect1 = rect1
        }

        override fun run() {
            rect1?.visibility = VISIBLE
            rect1?.animate()?.alpha(0f)?.setDuration(1250)
        }
    }

    /**
     * Caches each found view by id, so repeated lookups such as rect0 in initViewMaps return the
     * same instance without searching the view tree again.
     */
    fun findView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!!.getOrPut(viewId) { findViewById<View>(viewId) }
    }

    companion object
}
