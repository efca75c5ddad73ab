/*
 * Shows one of four bottom-navigation tabs at a time, each backed by its own NavController built
 * lazily from the same navigation graph but started at a tab-specific destination. `selectTab` is
 * the entry point: it moves the single shared destination listener from the previous controller to
 * the new one, reveals that tab's container, and slides the selected-tab indicator.
 * `isAtStartDestination`, `popToStartDestination` and `handleBackPress` all act on
 * `currentNavController` and compare against the start destination of `selectedTab`. Until
 * `selectTab` has run once, `currentNavController` is null, so back presses finish the activity
 * and the other queries report false or do nothing.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavController
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity
import com.quadalin.shared.view.customViews.GivvyBottomNavigationView

class BottomNavController(
    private val activity: DefaultActivity,
    private val destinationChangeListener: NavController.OnDestinationChangedListener
) {
    /**
     * Null until the first `selectTab` call; assigning it from outside skips the listener move
     * that `selectTab` performs.
     */
    var currentNavController: NavController? = null
    /**
     * Starts as GIVVIES even though no controller is attached yet, so the start-destination
     * lookups use the GIVVIES entry until a tab is selected.
     */
    private var selectedTab: GivvyBottomNavigationView.TabType = GivvyBottomNavigationView.TabType.GIVVIES
    private lateinit var startDestinations: Map<GivvyBottomNavigationView.TabType, Int>

    /**
     * Fills the lateinit map at construction, before any lazy controller below can read it.
     */
    init {
        initStartDestinations()
    }

    /**
     * Every tab type used in `selectTab` must have an entry here, because `getValue` throws for a
     * missing key.
     */
    private fun initStartDestinations() {
        startDestinations = mapOf(
            GivvyBottomNavigationView.TabType.GIVVIES to R.id.giveawaysFragment,
            GivvyBottomNavigationView.TabType.LEADERBOARD to R.id.leaderboardFragment,
            GivvyBottomNavigationView.TabType.EARN_CREDITS to R.id.earnCreditsFragment,
            GivvyBottomNavigationView.TabType.EXCHANGE to R.id.exchangeFragment
        )
    }

    /**
     * Each lazy controller runs on the first selection of its tab, so the activity's views must
     * exist by then; it inflates the shared graph and overrides its start destination before
     * assigning it.
     */
    private val navGiveawaysController: NavController by lazy {
        val controller = activity.findNavController(R.id.giveawaysTab)
        val navGraph = controller.navInflater.inflate(R.navigation.main_navigation_graph)
        navGraph.setStartDestination(startDestinations.getValue(GivvyBottomNavigationView.TabType.GIVVIES))
        controller.graph = navGraph
        controller
    }
    private val navEarnCreditsController: NavController by lazy {
        val controller = activity.findNavController(R.id.earnCreditsTab)
        val navGraph = controller.navInflater.inflate(R.navigation.main_navigation_graph)
        navGraph.setStartDestination(startDestinations.getValue(GivvyBottomNavigationView.TabType.EARN_CREDITS))
        controller.graph = navGraph
        controller
    }
    private val navExchangeCreditsController: NavController by lazy {
        val controller = activity.findNavController(R.id.exchangeTab)
        val navGraph = controller.navInflater.inflate(R.navigation.main_navigation_graph)
        navGraph.setStartDestination(startDestinations.getValue(GivvyBottomNavigationView.TabType.EXCHANGE))
        controller.graph = navGraph
        controller
    }
    /**
     * The LEADERBOARD tab uses the badges container and nav host.
     */
    private val navBadgesController: NavController by lazy {
        val controller = activity.findNavController(R.id.badgesTab)
        val navGraph = controller.navInflater.inflate(R.navigation.main_navigation_graph)
        navGraph.setStartDestination(startDestinations.getValue(GivvyBottomNavigationView.TabType.LEADERBOARD))
        controller.graph = navGraph
        controller
    }
    /**
     * Container views are looked up once and then cached for `showTabContainer`.
     */
    private val giveawaysTabContainer: View by lazy {
        activity.findViewById<FrameLayout>(ViewIds.giveawaysTabContainer)
    }
    private val earnCreditsTabContainer: View by lazy {
        activity.findViewById<FrameLayout>(ViewIds.earnCreditsTabContainer)
    }
    private val badgesTabContainer: View by lazy {
        activity.findViewById<FrameLayout>(ViewIds.badgesTabContainer)
    }
    private val exchangeTabContainer: View by lazy {
        activity.findViewById<FrameLayout>(ViewIds.exchangeTabContainer)
    }

    fun getCurrentTab() = selectedTab

    fun isEarnCreditsTabSelected(): Boolean = selectedTab == GivvyBottomNavigationView.TabType.EARN_CREDITS

    fun selectTab(tab: GivvyBottomNavigationView.TabType) {
        // Detaches the listener first so only the newly selected tab's controller reports
        // destination changes.
        currentNavController?.removeOnDestinationChangedListener(destinationChangeListener)
        selectedTab = tab
        activity.resetToolbar()
        when (selectedTab) {
            GivvyBottomNavigationView.TabType.GIVVIES -> {
                currentNavController = navGiveawaysController
                showTabContainer(giveawaysTabContainer)

                val selectedTabIndicatorViewContainer = activity.findViewById<View>(ViewIds.selectedTabIndicatorView)
                ViewAnimator.translateView(selectedTabIndicatorViewContainer, 0f)
            }
            GivvyBottomNavigationView.TabType.EARN_CREDITS -> {
                // Only this tab refreshes the toolbar state after the common reset.
                activity.updateToolbarState()
                currentNavController = navEarnCreditsController
                showTabContainer(earnCreditsTabContainer)

                val selectedTabIndicatorViewContainer = activity.findViewById<View>(ViewIds.selectedTabIndicatorView)
                // Indicator offset is screen width / 4 times the tab slot, using integer division;
                // at 1080 px this gives 270 here, 540 for EXCHANGE and 810 for LEADERBOARD, and 0
                // for GIVVIES.
                ViewAnimator.translateView(selectedTabIndicatorViewContainer, (DisplayUtils.getDisplaySize(activity).x / 4 * 1).toFloat())
                // Lives listeners are notified only when the tab opens at its root screen, not on
                // a deeper destination.
                if (isAtStartDestination()) {
                    activity.notifyLivesListeners()
                }
            }
            GivvyBottomNavigationView.TabType.LEADERBOARD -> {
                currentNavController = navBadgesController
                showTabContainer(badgesTabContainer)

                val selectedTabIndicatorViewContainer = activity.findViewById<View>(ViewIds.selectedTabIndicatorView)
                ViewAnimator.translateView(selectedTabIndicatorViewContainer, (DisplayUtils.getDisplaySize(activity).x / 4 * 3).toFloat())
            }
            GivvyBottomNavigationView.TabType.EXCHANGE -> {
                currentNavController = navExchangeCreditsController
                showTabContainer(exchangeTabContainer)

                val selectedTabIndicatorViewContainer = activity.findViewById<View>(ViewIds.selectedTabIndicatorView)
                ViewAnimator.translateView(selectedTabIndicatorViewContainer, (DisplayUtils.getDisplaySize(activity).x / 4 * 2).toFloat())
            }
        }

        // Attaching here makes the shared listener follow whichever controller is now current.
        currentNavController?.addOnDestinationChangedListener(destinationChangeListener)
    }

    /**
     * INVISIBLE hides the other tabs but keeps them in the layout, so their hosted screens stay in
     * place between switches.
     */
    private fun showTabContainer(viewToShow: View) {
        giveawaysTabContainer.visibility = View.INVISIBLE
        earnCreditsTabContainer.visibility = View.INVISIBLE
        badgesTabContainer.visibility = View.INVISIBLE
        exchangeTabContainer.visibility = View.INVISIBLE
        viewToShow.visibility = View.VISIBLE
    }

    /**
     * True when the controller has no destination yet or sits on its tab's start id; false when no
     * tab has been selected.
     */
    fun isAtStartDestination(): Boolean =
        currentNavController?.let {
            it.currentDestination == null || it.currentDestination?.id == startDestinations.getValue(selectedTab)
        } ?: false

    fun popToStartDestination() {
        currentNavController?.apply {
            // Pops one entry at a time until the start destination is on top or no destination
            // remains.
            while (this.currentDestination != null && this.currentDestination?.id != startDestinations.getValue(selectedTab)) {
                popBackStack()
            }
        }
    }

    fun handleBackPress() {
        // At a tab's root, or with no controller or destination, back closes the activity;
        // otherwise it goes back one screen within the current tab.
        if (currentNavController == null || currentNavController?.currentDestination == null || currentNavController?.currentDestination?.id == startDestinations.getValue(selectedTab)) {
            activity.finish()
            return
        }

        currentNavController?.popBackStack()
    }
}
