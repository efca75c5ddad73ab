// Local stand-in for the app's socket.io game server (replacement of the rectangle game's multiplayer
// server): pairs a matching user with a stand-in opponent and plays the board.
// Board: 24 lines, 9 boxes in 3 rows of 3, numbered as the app's rectangle_game_view lays them out, in
// reading order: each row of 3 horizontal lines is followed by the 4 vertical lines below it (horizontal
// row r of 4, column c of 3: r * 7 + c; vertical row r of 3, column c of 4: r * 7 + 3 + c).
// Box b (row b / 3, column b % 3) is closed by its top, bottom, left and right lines.
// positions[line] and rectangles[box] hold 0 (free), 1 (the user) or 2 (the opponent). Drawing the last
// side of a box scores a point for it and keeps the turn; the game ends when every line is drawn.
package localbackend

import java.util.concurrent.ScheduledFuture

class RectGame(val id: String, val user: Account, val bot: Account) {
    val positions = IntArray(24)
    val rects = IntArray(9)
    val points = IntArray(3)
    var turn = 1
    var finished = false
    var won = false
    var earned = 0
    var finish: Map<String, Any?>? = null
}

class Rectangles(private val s: Store) {
    val games = linkedMapOf<String, RectGame>()
    private val matching = mutableMapOf<String, ScheduledFuture<*>>()

    fun startMatching(u: Account) {
        if (u.id in matching) return
        s.useHeart(u, "rectangle")
        matching[u.id] = s.later(s.matchDelayMs) {
            matching.remove(u.id)
            val g = RectGame(s.nextId("rectangle"), u, s.bots[s.random.nextInt(s.bots.size)])
            games[g.id] = g
            s.emit(u.id, "newGameStarted", mapOf("rectangleGame" to view(g)))
        }
    }

    fun stopMatching(u: Account) {
        if (matching.remove(u.id)?.cancel(false) == true) s.refundHeart(u, "rectangle")
    }

    fun game(u: Account, gameId: String?) = games[gameId]?.takeIf { it.user == u } ?: fail("Unknown game $gameId", 404)

    fun move(u: Account, gameId: String?, line: Int): Map<String, Any?> {
        val g = game(u, gameId)
        if (g.finished) fail("This game has finished.")
        if (g.turn != 1) fail("It is not your turn.")
        if (line !in 0..23 || g.positions[line] != 0) fail("This line is already drawn.")
        play(g, 1, line)
        return view(g)
    }

    /** The user's current or last game; the finish object once it is over. */
    fun currentState(u: Account, gameId: String?): Map<String, Any?> {
        val g = if (gameId.isNullOrEmpty()) games.values.lastOrNull { it.user == u } else game(u, gameId)
        return mapOf("rectangleGame" to g?.let(::view), "fiishGameObject" to g?.finish)
    }

    fun quit(u: Account, gameId: String?) {
        val g = game(u, gameId)
        if (!g.finished) end(g, quit = true)
    }

    private fun play(g: RectGame, symbol: Int, line: Int) {
        g.positions[line] = symbol
        var closed = false
        for (b in 0..8) if (g.rects[b] == 0 && edges(b).all { g.positions[it] != 0 }) {
            g.rects[b] = symbol
            g.points[symbol]++
            closed = true
        }
        if (!closed) g.turn = 3 - symbol
        s.emit(g.user.id, "ticTakToeGameNewMove", mapOf("rectangleGame" to view(g)))
        when {
            g.positions.all { it != 0 } -> end(g, quit = false)
            g.turn == 2 -> s.later(s.opponentDelayMs) { if (!g.finished && g.turn == 2) play(g, 2, opponentLine(g)) }
        }
    }

    /** Closes a box when it can, else avoids drawing a box's third side, else takes the first free line. */
    private fun opponentLine(g: RectGame): Int {
        fun sides(b: Int) = edges(b).count { g.positions[it] != 0 }
        fun boxes(line: Int) = (0..8).filter { line in edges(it) }
        val free = (0..23).filter { g.positions[it] == 0 }
        return free.firstOrNull { l -> boxes(l).any { sides(it) == 3 } }
            ?: free.firstOrNull { l -> boxes(l).none { sides(it) == 2 } }
            ?: free.first()
    }

    private fun end(g: RectGame, quit: Boolean) {
        g.finished = true
        g.turn = 0
        g.won = !quit && g.points[1] > g.points[2]
        val u = g.user
        val chest = if (g.won) s.awardChest(u) else null
        g.earned = if (g.won) s.intConfig("rectangleGameCoins") else 0
        s.gameFinished(u, g.earned)
        if (g.won) s.badge(u, "first_win")
        val h = s.hearts(u)
        g.finish = h + linkedMapOf(
            "rectangleGame" to view(g), "chest" to chest?.let(s::chestJson), "earnCredits" to g.earned, "userCredits" to u.credits,
            "userBalanceWithCurrency" to s.withCurrency(u), "canWatchAdToDoubleCredits" to (u.lastPrize > 0),
            "rectangleHearts" to h["rectangleGameHearts"], "memoryHearts" to h["puzzleGameHearts"], "mathGameHearts" to h["bubbleGameHearts"],
            "numberOfAvailableTicTakToe" to h["rectangleGameHearts"], "numberOfAvailableTicTakToeMax" to MAX_HEARTS, "joinRoom" to false)
        if (!quit) s.emit(u.id, "finishGame", g.finish!!)
    }

    fun view(g: RectGame): Map<String, Any?> {
        val winner = when { !g.finished -> null; g.won -> g.user; else -> g.bot }
        return linkedMapOf(
            "id" to g.id, "userOneId" to g.user.id, "userTwoId" to g.bot.id, "positions" to g.positions.toList(),
            "rectangles" to g.rects.toList(), "userOnePoints" to "${g.points[1]}", "userTwoPoints" to "${g.points[2]}",
            "userOneUsername" to g.user.name, "userTwoUsername" to g.bot.name, "userOnePhoto" to s.photo(g.user),
            "userTwoPhoto" to s.photo(g.bot), "hasFinished" to g.finished, "timerForRound" to 10, "winningPositions" to emptyList<Int>(),
            "didCurrentUserWin" to g.won, "winnerName" to winner?.name, "winnerId" to winner?.id,
            "isCurrentUserTurn" to (g.turn == 1), "currentUserSymbol" to 1, "earnedCredits" to g.earned)
    }

    companion object {
        fun edges(box: Int): List<Int> {
            val r = box / 3
            val c = box % 3
            return listOf(r * 7 + c, (r + 1) * 7 + c, r * 7 + 3 + c, r * 7 + 4 + c)
        }
    }
}
