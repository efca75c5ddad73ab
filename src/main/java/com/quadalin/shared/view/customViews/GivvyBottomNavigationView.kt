/*
 * A custom four-tab bottom bar. The constructor inflates the layout and wires each tab image to
 * selectTab. selectTab records the tab, reports either a selection or a reselection to the single
 * listener, and swaps the icons when the tab changes. The bar starts on GIVVIES, but no icons are
 * set at construction, so the layout's initial drawables decide what shows until the first change.
 * The on-screen order differs from the enum order: the third image maps to EXCHANGE and the fourth
 * to LEADERBOARD.
 */
package com.quadalin.shared.view.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import kotlinx.android.synthetic.main.givvy_bottom_navigation_view.view.*
import unnamed.BottomNavigationListener

class GivvyBottomNavigationView : ConstraintLayout {

    /**
     * Stays null until setOnBottomNavigationEventsListener is called. Taps before then still
     * change the tab and its icons, but nobody hears about them.
     */
    private var bottomNavigationListener: BottomNavigationListener? = null
    
    /**
     * The declaration order here does not match the on-screen order. LEADERBOARD is third in the
     * enum but is the fourth image view.
     */
    enum class TabType {
        GIVVIES,
        EARN_CREDITS,
        LEADERBOARD,
        EXCHANGE
    }
    
    /**
     * Because the bar starts here, the first tap on the first tab is reported as a reselection,
     * not a selection.
     */
    private var selectedTab = TabType.GIVVIES

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The layout must be inflated before setupClickListeners runs, because the synthetic view
     * properties look up children that only exist after inflation.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.givvy_bottom_navigation_view, this)
        setupClickListeners()
    }

    /**
     * Choosing a different tab calls onItemSelected and swaps the icons. Choosing the current
     * tab calls onItemReselected and leaves the icons unchanged. Calls from code report to the
     * listener exactly as taps do.
     */
    fun selectTab(tabType: TabType) {
        if (selectedTab != tabType) {
            selectedTab = tabType
            bottomNavigationListener?.onItemSelected(selectedTab)
            updateTabIcons(tabType)
        } else {
            bottomNavigationListener?.onItemReselected(selectedTab)
        }
    }
    
    /**
     * Mapping: first image → GIVVIES, second → EARN_CREDITS, third → EXCHANGE, fourth →
     * LEADERBOARD.
     */
    private fun setupClickListeners() {
        firstTabImageView.setOnClickListener {
            selectTab(TabType.GIVVIES)
        }
        
        secondTabImageView.setOnClickListener {
            selectTab(TabType.EARN_CREDITS)
        }
        
        thirdTabImageView.setOnClickListener {
            selectTab(TabType.EXCHANGE)
        }
        
        fourthTabImageView.setOnClickListener {
            selectTab(TabType.LEADERBOARD)
        }
    }

    /**
     * Replaces any earlier listener, so only one listener receives events at a time.
     */
    fun setOnBottomNavigationEventsListener(onBottomNavigationEventsListener: BottomNavigationListener) {
        bottomNavigationListener = onBottomNavigationEventsListener
    }
    
    /**
     * Every branch sets all four icons, so exactly one shows its active drawable. For example,
     * EXCHANGE turns on the third image and sets the other three to inactive.
     */
    private fun updateTabIcons(selectedTabType: TabType) {
        when (selectedTabType) {
            TabType.GIVVIES -> {
                firstTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_giveaways_tab_active))
                secondTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_games_tab_inactive))
                thirdTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_exchange_tab_inactive))
                fourthTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_leaderboard_tab_inactive))
            }
            TabType.EARN_CREDITS -> {
                firstTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_giveaways_tab_inactive))
                secondTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_games_tab_active))
                thirdTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_exchange_tab_inactive))
                fourthTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_leaderboard_tab_inactive))
            }
            TabType.LEADERBOARD -> {
                firstTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_giveaways_tab_inactive))
                secondTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_games_tab_inactive))
                thirdTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_exchange_tab_inactive))
                fourthTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_leaderboard_tab_active))
            }
            TabType.EXCHANGE -> {
                firstTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_giveaways_tab_inactive))
                secondTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_games_tab_inactive))
                thirdTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_exchange_tab_active))
                fourthTabImageView.setImageDrawable(context.getDrawable(R.drawable.ic_leaderboard_tab_inactive))
            }
        }
    }


}
