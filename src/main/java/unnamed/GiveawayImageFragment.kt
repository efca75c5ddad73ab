/*
 * Fragment that shows one image, loaded with Glide from a URL passed in its arguments. newInstance
 * stores the URL under "imageUrl", and onViewCreated reads it back after the base class has
 * inflated the binding. The two places must therefore use the same key. GiveawayRepository is the
 * view model class.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide

class GiveawayImageFragment : BaseFragment<GiveawayRepository, GiveawayImageFragmentBinding>() {

    override fun getViewModelClass() = GiveawayRepository::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): GiveawayImageFragmentBinding {
        return GiveawayImageFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no URL was stored, nothing is loaded and the image view stays empty.
        arguments?.getString("imageUrl")?.let { url ->
            Glide.with(binding.image)
                .load(url)
                .into(binding.image)
        }
    }

    companion object {
        /**
         * The URL goes through the arguments bundle rather than a field so that it survives the
         * fragment being recreated.
         */
        fun newInstance(url: String) = GiveawayImageFragment().apply {
            arguments = Bundle().apply {
                putString("imageUrl", url)
            }
        }
    }
}
