/*
 * Keeps the details fragment's indicator dots in step with the image pager: each selected page
 * rebuilds them with that page highlighted.
 */
package com.quadalin.giveaways.view

import androidx.viewpager.widget.ViewPager

class PagerPageListener(private val list: List<String>, private val fragment: GiveawayDetailsFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        fragment.setupIndicators(position, list.size.minus(1))
    }

}
