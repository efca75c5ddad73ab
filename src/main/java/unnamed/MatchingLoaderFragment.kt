/*
 * A loader screen for the rectangle game backed by ChestViewModel. On view creation it requests
 * game-type data and listens for giveaway results. The result handler sets isNavigated and opens
 * the game, while the data handler schedules navigateBack, which clears the game offer only if no
 * result has arrived by then. The cancel button and back press both call requestGame.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity

class MatchingLoaderFragment : BaseFragment<ChestViewModel, MatchingLoaderFragmentBinding>() {

    override fun getViewModelClass(): Class<ChestViewModel> {
        return ChestViewModel::class.java
    }

    /**
     * Set only in the giveaway-result handler, so the delayed navigateBack stops clearing the
     * offer once the game has been opened.
     */
    var isNavigated = false
    fun navigateBack() {
        if (!isNavigated) OfferManager.clearOfferForGame(null)
    }

    fun requestGame() {
        viewModel.getGameTypeInfo(GameType.RECT_GAME.toString()).observe(this, createCallback(
            {
            }))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getGameTypeData(GameType.RECT_GAME.toString())
            .observe(viewLifecycleOwner, createCallback({ data ->
                Handler().postDelayed({
                    navigateBack()
                }, 6250)

            }))

        viewModel.getGiveawayResults().observe(viewLifecycleOwner, createCallback({
            viewModel.selectGiveaway(it)
            isNavigated = true
            // Pops this loader before opening the game in the full-screen holder.
            fragmentManager?.popBackStack()
            navigator?.showRectGame(R.id.fragmentFullScreenHolderLayout, true)
        }))

        binding.cancelButton.setOnClickListener {
            requestGame()
            (activity as DefaultActivity).popAllFragments()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): MatchingLoaderFragmentBinding {
        return MatchingLoaderFragmentBinding.inflate(inflater, container, false)
    }

    override fun onBackPressed(): Boolean {
        requestGame()
        return false
    }

    companion object {
        fun create() = MatchingLoaderFragment()
    }
}
