/*
 * Runs a timed picture puzzle: the game's image is shown whole during a preview countdown, then
 * cut into pieces that are shuffled into a grid, and the player swaps pieces by tapping two cells
 * in turn. Data moves from the view model's game record through Glide into splitPicture, then into
 * two maps: one holds each piece's home cell and the other holds each cell's current piece, and
 * every swap compares them. A second countdown ends the game as lost, while all cells matching
 * ends it as won. The finished flag keeps later timers, back presses and view re-creation from
 * restarting or re-reporting the round.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.Collections
import java.util.HashMap

class PuzzleFragment : BaseFragment<ChestViewModel, PuzzleViewBinding>() {
    /**
     * Grid sizes by piece count: splitPicture cuts NINE as 3 by 3, TWELVE as 3 columns by 4 rows
     * and SIXTEEN as 4 by 4.
     */
    enum class PuzzleMode {
        NINE,
        TWELVE,
        SIXTEEN
    }

    override fun getViewModelClass() = ChestViewModel::class.java
    /**
     * Home cell of each piece, filled once from the unshuffled split so it records where each
     * piece belongs; play never changes it, and the win check compares against it.
     */
    private val bitmapToView = mutableMapOf<Bitmap, ImageView>()
    /**
     * Piece each cell shows right now; bindTile fills it after the shuffle and swapTiles keeps it
     * in step with what each cell displays.
     */
    private val viewToBitmap = mutableMapOf<ImageView, Bitmap>()
    /**
     * First tile tapped, waiting for a second tap; null when no tile is highlighted.
     */
    private var selectedView: ImageView? = null
    private var timer: CountDownTimer? = null
    /**
     * Set once the game is won, lost or left; it blocks the win and time-out dialogs from showing
     * again and keeps onViewCreated from setting up another round.
     */
    private var finished = false
    private var puzzle: PuzzleGame? = null
    private var cache: HashMap<Int, View>? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup) = PuzzleViewBinding.inflate(inflater, container, false)

    companion object {
        // Arguments are an empty Bundle, so nothing is passed in.
        fun create(): PuzzleFragment {
            val fragment = PuzzleFragment()

            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After the game has ended, re-creating the view skips loading, so the round is not set up
        // again.
        if (!finished) {
            viewModel.chestHistory.observe(
                viewLifecycleOwner,
                createCallback({
                    puzzle = it
                    viewModel.setGameType("puzzle")

                    val mode = modeFromIndex(it.gameDifficulty)
                    // The memory cache is skipped, but the disk cache keeps both the source and
                    // the decoded image, so a repeat load reads from disk instead of fetching
                    // again.
                    Glide
                        .with(this)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .load(it.imageUrl)
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                binding.mainImageView.setImageBitmap(resource)
                                binding.imageProgressBar.visibility = View.INVISIBLE

                                // The preview countdown uses the default index of true, so when it
                                // ends it calls showGrid instead of ending the game.
                                startTimer(it.imageShowSeconds)

                                MainThreadRunner.runAsync({
                                    // Pieces come back in row-major order, so index 0 is the
                                    // top-left piece and index 11 the bottom-right of a
                                    // twelve-piece grid; recording them against cells before the
                                    // shuffle fixes each piece's home.
                                    val pieces = splitPicture(resource, mode)

                                    bitmapToView[pieces[0]] = binding.gridCell1
                                    bitmapToView[pieces[1]] = binding.gridCell2
                                    bitmapToView[pieces[2]] = binding.gridCell3

                                    bitmapToView[pieces[3]] = binding.gridCell4
                                    bitmapToView[pieces[4]] = binding.gridCell5
                                    bitmapToView[pieces[5]] = binding.gridCell6

                                    bitmapToView[pieces[6]] = binding.gridCell7
                                    bitmapToView[pieces[7]] = binding.gridCell8
                                    bitmapToView[pieces[8]] = binding.gridCell9

                                    // Cells 10 to 12 form the fourth row; nine-piece mode leaves
                                    // them unmapped, so the win check covers only nine pairs.
                                    if (mode == PuzzleMode.TWELVE || mode == PuzzleMode.SIXTEEN) {
                                        bitmapToView[pieces[9]] = binding.gridCell10
                                        bitmapToView[pieces[10]] = binding.gridCell11
                                        bitmapToView[pieces[11]] = binding.gridCell12
                                    }

                                    // Shuffling only reorders the list, and the home map above
                                    // keeps the original positions; a shuffle can leave pieces in
                                    // place, and the solved check runs only after a swap.
                                    Collections.shuffle(pieces)

                                    // View changes are posted to the main thread, since Android
                                    // allows view updates only there.
                                    MainThreadRunner.runOnMainThread {
                                        // One listener serves every cell and reads the piece the
                                        // tapped cell holds at tap time, so it stays correct after
                                        // swaps.
                                        val listener: (View) -> Unit = { v: View ->
                                            v as ImageView
                                            viewToBitmap[v]?.let { it1 -> onTileChosen(v, it1) }
                                        }
                                        bindTile(binding.gridCell1, pieces[0], listener)
                                        bindTile(binding.gridCell2, pieces[1], listener)
                                        bindTile(binding.gridCell3, pieces[2], listener)

                                        bindTile(binding.gridCell4, pieces[3], listener)
                                        bindTile(binding.gridCell5, pieces[4], listener)
                                        bindTile(binding.gridCell6, pieces[5], listener)

                                        bindTile(binding.gridCell7, pieces[6], listener)
                                        bindTile(binding.gridCell8, pieces[7], listener)
                                        bindTile(binding.gridCell9, pieces[8], listener)


                                        if (mode == PuzzleMode.TWELVE || mode == PuzzleMode.SIXTEEN) {
                                            bindTile(binding.gridCell10, pieces[9], listener)
                                            bindTile(binding.gridCell11, pieces[10], listener)
                                            bindTile(binding.gridCell12, pieces[11], listener)

                                            binding.gridCell10.visibility = View.VISIBLE
                                            binding.gridCell11.visibility = View.VISIBLE
                                            binding.gridCell12.visibility = View.VISIBLE

                                        } else {
                                            // In nine-piece mode the fourth-row cells are GONE, so
                                            // they take no space in the layout.
                                            binding.gridCell10.visibility = View.GONE
                                            binding.gridCell11.visibility = View.GONE
                                            binding.gridCell12.visibility = View.GONE
                                        }
                                    }
                                })
                            }
                        })
                })
            )
        }
    }

    override fun onBackPressed(): Boolean {
        if (!finished) {
            // Confirm keeps the player in the game; cancel leaves it by stopping the timer,
            // reporting the chest opening with false, and then popping every fragment.
            showDialog(
                getString(R.string.leave_match_game),
                getString(R.string.stay),
                true,
                cancelText = getString(R.string.exit),
                cancelable = true,
                onConfirm = {
                    // Do nothing
                },
                onCancel = {
                    timer?.cancel()
                    viewModel.openGameChestWithAd(false, puzzle?.gameId ?: "").observe(
                        this,
                        createCallback({
                            // This is set inside the callback, so until the report answers,
                            // another back press shows the dialog again.
                            finished = true
                            (activity as DefaultActivity).popAllFragments()
                        })
                    )
                }
            )
            // Returning true consumes the back press; once the game is over, false lets the
            // default back handling run.
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // The timer and both maps hold references to this view's cells, so the timer is stopped
        // and the maps are emptied before the views go away.
        timer?.cancel()
        bitmapToView.clear()
        viewToBitmap.clear()
        selectedView = null
        super.onDestroyView()

        // The view model is refreshed on every view teardown, whether or not the game finished.
        viewModel.refreshAll()
        clearCache()
    }

    /**
     * Maps the game difficulty to a grid: 1 gives TWELVE and every other value gives NINE, so
     * SIXTEEN is never returned here.
     */
    fun modeFromIndex(i: Int) = when (i) {
        1 -> {
            PuzzleMode.TWELVE
        }
        else -> {
            PuzzleMode.NINE
        }
    }

    /**
     * Shows the piece in the cell, attaches the listener (or removes it when null) and records the
     * piece as that cell's current content.
     */
    private fun bindTile(view: ImageView, bitmap: Bitmap, onClicked: ((View) -> Unit)?) {
        view.setImageBitmap(bitmap)
        view.setOnClickListener(onClicked?.let { View.OnClickListener(it) })
        viewToBitmap[view] = bitmap
    }

    private fun showWinDialog() {
        // Once the game has ended, no further win dialog can appear.
        if (finished) return

        // The puzzle is solved once every piece is back in its original cell.
        for ((bitmap, view) in bitmapToView) {
            // Any cell whose current piece differs from the recorded one means the puzzle is
            // unsolved.
            if (viewToBitmap[view] != bitmap) {
                return
            }
        }

        showDialog(
            String.format(
                getString(R.string.puzzle_game_won),
                UserSession.config?.puzzleGameCoins
            ),
            getString(R.string.great),
            cancelable = false,
            onConfirm = {
                viewModel.openGameChestWithAd(true, puzzle?.gameId ?: "").observe(
                    this,
                    createCallback({
                        navigator?.showGameEnding(
                            R.id.fragmentFullScreenHolderLayout,
                            1,
                            true,
                            true,
                            false,
                            it.earnCredits
                        )
                        val interstitialDelay = UserSession.config?.interstitialPlacementType
                        if ((interstitialDelay == 0 || interstitialDelay == 1) && context != null) {
                            MatchNavigator.getInstance()?.refreshSession()
                        }
                    })
                )
            },
            icon = context?.resources?.getDrawable(R.drawable.ic_big_check)
        )
        // Both are done as soon as the dialog appears, before the player confirms, so the time-out
        // cannot fire behind it.
        finished = true
        timer?.cancel()
    }

    /**
     * First tap highlights a tile by layering the background_blue_stroke drawable over its piece;
     * a second tap on another tile swaps the pair, and a second tap on the same tile removes the
     * highlight. Either second tap clears the selection. Example: tapping cell 2 and then cell 5
     * swaps their pieces and runs the win check.
     */
    fun onTileChosen(imageView: ImageView, image: Bitmap) {
        if (selectedView != null) {
            if (selectedView != imageView) {
                swapTiles(selectedView, imageView)
            } else {
                selectedView?.let { restoreTile(it) }
            }
            selectedView = null
        } else {
            selectedView = imageView

            val drawables =
                arrayOf(BitmapDrawable(resources, image), resources.getDrawable(R.drawable.background_blue_stroke))
            val layerDrawable = LayerDrawable(drawables)
            imageView.setImageDrawable(layerDrawable)
        }
    }

    /**
     * Redraws the plain piece, which drops the highlight layer.
     */
    private fun restoreTile(imageView: ImageView) {
        imageView.setImageBitmap(viewToBitmap[imageView])
    }

    /**
     * Both pieces are read before either cell changes, so neither is lost; setting plain bitmaps
     * also removes the highlight from the first tile, and the win check runs after every swap.
     */
    private fun swapTiles(past: ImageView?, updated: ImageView?) {
        val pastPicture = if (past != null) viewToBitmap[past] else null
        val updatedPicture = if (updated != null) viewToBitmap[updated] else null

        past?.setImageBitmap(updatedPicture)
        updated?.setImageBitmap(pastPicture)

        if (updatedPicture != null && past != null) {
            viewToBitmap[past] = updatedPicture
        }
        if (pastPicture != null && updated != null) {
            viewToBitmap[updated] = pastPicture
        }
        showWinDialog()
    }

    /**
     * With index true this runs the preview phase, whose end reveals the grid; with false it runs
     * the play phase, whose end shows the out-of-time dialog. Example: seconds 30 gives a 30000 ms
     * countdown that ticks once per second.
     */
    fun startTimer(seconds: Int, index: Boolean = true) {
        timer = object : CountDownTimer(
            (seconds * 1000).toLong(),
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                val timeStr = TimeUtils.format(millisUntilFinished / 1000)
                // Drop the first three characters of the formatted time
                binding.timerPostTextView.text = timeStr.removeRange(0, 3)
            }

            override fun onFinish() {
                timer?.cancel()
                if (index) {
                    // showGrid starts the play countdown, which replaces the timer field.
                    showGrid()
                } else if (!finished) {
                    showDialog(
                        getString(R.string.puzzle_game_no_time),
                        getString(R.string.Back),
                        cancelable = false,
                        onConfirm = {
                            viewModel.openGameChestWithAd(false, puzzle?.gameId ?: "").observe(
                                this@PuzzleFragment,
                                createCallback({
                                    navigator?.showGameEnding(
                                        R.id.fragmentFullScreenHolderLayout,
                                        2,
                                        true,
                                        true,
                                        false,
                                        it.earnCredits
                                    )
                                })
                            )
                        },
                        icon = context?.resources?.getDrawable(R.drawable.ic_big_x)
                    )
                    // Set as the dialog appears, so a later swap that completes the puzzle cannot
                    // also show the win dialog.
                    finished = true
                }
            }
        }
        timer?.start()
    }

    /**
     * Switches from the whole image to the tile grid; if no game record is loaded, no play
     * countdown starts.
     */
    fun showGrid() {
        binding.gridLayout.visibility = View.VISIBLE
        binding.backgroundView.visibility = View.VISIBLE
        binding.mainImageView.visibility = View.INVISIBLE
        binding.explanationView.text = getString(R.string.puzzle_explanation)
        puzzle?.let { startTimer(it.secondsTimer, false) }
    }

    /**
     * Piece sizes use integer division, so leftover pixels at the right and bottom are dropped.
     * Example: a 1000 by 1200 image in TWELVE mode gives 333 by 300 pieces at x 0, 333 and 666 and
     * at y 0, 300, 600 and 900, leaving the last pixel column unused.
     */
    fun splitPicture(pic: Bitmap, puzzleMode: PuzzleMode): List<Bitmap> {
        val list = mutableListOf<Bitmap>()

        var pieceWidth = pic.width / 3
        var pieceHeight = pic.height / 3
        when (puzzleMode) {
            PuzzleMode.NINE -> {
                pieceWidth = pic.width / 3
                pieceHeight = pic.height / 3
            }
            PuzzleMode.TWELVE -> {
                pieceWidth = pic.width / 3
                pieceHeight = pic.height / 4
            }
            PuzzleMode.SIXTEEN -> {
                pieceWidth = pic.width / 4
                pieceHeight = pic.height / 4
            }
        }
        // Pieces are added row by row, left to right; the fourth column is added only in SIXTEEN,
        // and the fourth row in TWELVE and SIXTEEN.
        list.add(Bitmap.createBitmap(pic, 0, 0, pieceWidth, pieceHeight))
        list.add(Bitmap.createBitmap(pic, pieceWidth, 0, pieceWidth, pieceHeight))
        list.add(Bitmap.createBitmap(pic, pieceWidth * 2, 0, pieceWidth, pieceHeight))
        if (puzzleMode == PuzzleMode.SIXTEEN) {
            list.add(Bitmap.createBitmap(pic, pieceWidth * 3, 0, pieceWidth, pieceHeight))
        }
        list.add(Bitmap.createBitmap(pic, 0, pieceHeight, pieceWidth, pieceHeight))
        list.add(Bitmap.createBitmap(pic, pieceWidth, pieceHeight, pieceWidth, pieceHeight))
        list.add(Bitmap.createBitmap(pic, pieceWidth * 2, pieceHeight, pieceWidth, pieceHeight))
        if (puzzleMode == PuzzleMode.SIXTEEN) {
            list.add(Bitmap.createBitmap(pic, pieceWidth * 3, pieceHeight, pieceWidth, pieceHeight))
        }
        list.add(Bitmap.createBitmap(pic, 0, pieceHeight * 2, pieceWidth, pieceHeight))
        list.add(Bitmap.createBitmap(pic, pieceWidth, pieceHeight * 2, pieceWidth, pieceHeight))
        list.add(Bitmap.createBitmap(pic, pieceWidth * 2, pieceHeight * 2, pieceWidth, pieceHeight))
        if (puzzleMode == PuzzleMode.SIXTEEN) {
            list.add(Bitmap.createBitmap(pic, pieceWidth * 3, pieceHeight * 2, pieceWidth, pieceHeight))
        }
        if (puzzleMode == PuzzleMode.TWELVE || puzzleMode == PuzzleMode.SIXTEEN) {
            list.add(Bitmap.createBitmap(pic, 0, pieceHeight * 3, pieceWidth, pieceHeight))
            list.add(Bitmap.createBitmap(pic, pieceWidth, pieceHeight * 3, pieceWidth, pieceHeight))
            list.add(Bitmap.createBitmap(pic, pieceWidth * 2, pieceHeight * 3, pieceWidth, pieceHeight))
            if (puzzleMode == PuzzleMode.SIXTEEN) {
                list.add(Bitmap.createBitmap(pic, pieceWidth * 3, pieceHeight * 3, pieceWidth, pieceHeight))
            }
        }

        return list
    }

    /**
     * Does nothing while cache is null.
     */
    fun clearCache() {
        cache?.clear()
    }
}
