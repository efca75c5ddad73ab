package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * One page per image link of a giveaway, each a GiveawayImageFragment.
 */
class GiveawayImagesAdapter(fragmentManager: FragmentManager, private val images: List<String>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = images.size

    override fun getItem(position: Int): Fragment = GiveawayImageFragment.newInstance(images[position])
}
