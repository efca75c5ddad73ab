/*
 * Shows badge categories in a vertical list. Once the view exists, it observes the repository's
 * countries data. On each emission it installs a wrap-content linear layout manager and a
 * BadgeCategoryAdapter. If the view model or its countries data is null, nothing is observed and
 * the list stays empty.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadalin.base.util.WrapContentLinearLayoutManager

class BadgesFragment : BaseFragment<UserRepository, BadgesFragmentBinding>() {

    override fun getViewModelClass(): Class<UserRepository> = UserRepository::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let {
            it.countries?.observe(viewLifecycleOwner, createCallback {
                // Both the layout manager and the adapter are recreated on every emission, so the
                // list is rebuilt rather than updated in place.
                binding.badgesRecyclerView.layoutManager = WrapContentLinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false
                )
                binding.badgesRecyclerView.adapter = BadgeCategoryAdapter(it)
            })
        }
    }

    /**
     * Inflates without attaching to the container; attaching is left to the fragment machinery.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): BadgesFragmentBinding {
       return BadgesFragmentBinding.inflate(inflater, container,false)
    }

    companion object {

        fun newInstance(): BadgesFragment {
            return BadgesFragment()
        }
    }

}
