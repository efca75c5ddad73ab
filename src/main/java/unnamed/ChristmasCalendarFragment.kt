/*
 * Shows the chest calendar from ChestViewModel as a vertical list and opens a reward screen when
 * an entry is tapped. Each calendar emission rebuilds the RecyclerView's layout manager and
 * adapter. The adapter reports taps through IntEventListener, whose two callbacks fetch either the
 * chest or the chest prize at that position. The callback then hands its earnCredits to the
 * navigator, which puts the reward screen in the full-screen holder on the back stack, so back
 * returns here.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadalin.R

class ChristmasCalendarFragment: BaseFragment<ChestViewModel, ChristmasCalendarFragmentBinding>() {


    override fun getViewModelClass(): Class<ChestViewModel> = ChestViewModel::class.java

    /**
     * The navigator is nullable, so when it is absent a fetched chest opens nothing.
     */
    private fun observeCalendar() {
        viewModel.getCalendar().observe(viewLifecycleOwner, createCallback {
            val calendarLayoutManager = LinearLayoutManager(context)
            with(binding.calendarRecyclerView) {
                layoutManager = calendarLayoutManager
                adapter = ChristmasCalendarAdapter(it, object: IntEventListener {
                    override fun onFirst(position: Int) {
                        viewModel.getChestAt(position).observe(viewLifecycleOwner, createCallback {
                            // The last argument is isSpecial: false here and true in the prize
                            // path below, which otherwise differs only in the ViewModel call it
                            // observes.
                            navigator?.showChristmasReward(
                                R.id.fragmentFullScreenHolderLayout, true, it.earnCredits, false)
                        })
                    }

                    override fun onSecond(position: Int) {
                        viewModel.getChestPrizeAt(position).observe(viewLifecycleOwner, createCallback {
                            navigator?.showChristmasReward(
                                R.id.fragmentFullScreenHolderLayout, true, it.earnCredits, true)
                        })
                    }

                })
            }

        })
    }

    /**
     * Runs after onViewCreated, so binding and viewLifecycleOwner are ready when observing starts.
     */
    override fun onStart() {
        super.onStart()
        observeCalendar()
    }

    // Swallows clicks so they don't reach the views underneath
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(ViewIds.rootConstraintLayout).setOnClickListener(NoOpClickListener)
        // Back and close act the same, both handing off to the activity's back handling.
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.closeButton.setOnClickListener{
            activity?.onBackPressed()
        }

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ChristmasCalendarFragmentBinding
    = ChristmasCalendarFragmentBinding.inflate(inflater, container, false)


    companion object {
        fun create(): ChristmasCalendarFragment {
            return ChristmasCalendarFragment()
        }
    }
}
