/*
 * Shows the user's current and finished giveaways in one list, filters both sections by the search
 * text, and drives joining from card buttons. The giveaways are fetched once per fragment instance
 * and reused when only the view is recreated. bindGiveawayData then builds the adapter plus one
 * SearchIndex per section, and a separate stats stream patches the current giveaway. A card's
 * primary button picks a flow by its lock flags, and the default flow opens a GiveawayJoinDialog.
 * joinGiveaway may show a full-screen confirmation, dismisses that dialog and calls the card's
 * onSuccess. Dismissal and token callbacks navigate to the finished list or the details.
 */
package com.quadalin.giveaways.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadalin.R
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.BaseBindingFragment
import unnamed.BaseDialogFragment
import unnamed.BaseFragment
import unnamed.Giveaway
import unnamed.GiveawayJoinDialog
import unnamed.GiveawayJoinListener
import unnamed.GiveawayRepository
import unnamed.GiveawayUpdates
import unnamed.Giveaways
import unnamed.GiveawaysAdapter
import unnamed.GiveawaysFragmentBinding
import unnamed.GiveawaysFragmentDirections
import unnamed.OkayCancelDialog
import unnamed.PrimaryButtonView
import unnamed.Resource
import unnamed.SearchIndex
import unnamed.createCallback
import unnamed.findNavController
import unnamed.hideKeyboard

class GiveawaysFragment : BaseFragment<GiveawayRepository, GiveawaysFragmentBinding>(),
    PrimaryButtonView,
    GiveawayJoinListener {
    /**
     * Lives as long as the fragment, so a recreated view is rebound from it without refetching.
     */
    private var giveawayData : Giveaways? = null
    /**
     * The primary index covers data.current and the secondary covers data.finished. Both stay null
     * until data is bound, so the watcher does nothing before then.
     */
    private var primaryFilter: SearchIndex<Giveaway>? = null
    private var secondaryFilter: SearchIndex<Giveaway>? = null
    private var primaryFilteredList: List<Giveaway>? = null
    private var secondaryFilteredList: List<Giveaway>? = null
    private var listAdapter : GiveawaysAdapter? = null
    private var activeDialog: BaseDialogFragment? = null
    private val fullScreenHolder get() = navigator

    private var giveawaysLiveData: MutableLiveData<Resource<GiveawayUpdates>>? = null

    override fun getViewModelClass() = GiveawayRepository::class.java

    override fun onStart() {
        super.onStart()

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each edit re-filters both sections with the trimmed text. Every non-null result goes
            // to its own section, finished into past and current into current.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) {
                    return
                }

                secondaryFilteredList = secondaryFilter?.search(s.toString().trim())
                primaryFilteredList = primaryFilter?.search(s.toString().trim())
                val pastList = secondaryFilteredList
                if (pastList != null) {
                    listAdapter?.updatePastGiveaways(pastList)
                }
                val currentList = primaryFilteredList
                if (currentList != null) {
                    listAdapter?.updateCurrentGiveaways(currentList)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (giveawayData == null) {
            viewModel.fetchUserGiveaways().observe(
                this.viewLifecycleOwner,
                createCallback(onSuccess = { bindGiveawayData(it) }, dismissible = false)
            )
        } else {
            giveawayData?.let {
                bindGiveawayData(it)
            }
        }

        // listAdapter is still null here until the first fetch succeeds, so on a fresh fragment
        // this call does nothing.
        listAdapter?.notifyDataSetChanged()

        // Each stats result replaces the current giveaway in whichever adapter exists when it
        // arrives.
        giveawaysLiveData = viewModel.fetchStats()
        giveawaysLiveData?.observe(
            viewLifecycleOwner,
            createCallback(onSuccess = { listAdapter?.updateCurrentGiveaway(it) })
        )

        setupOptionalViews()
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only while the join dialog is attached. Dismissing with state loss
        // allowed lets this work even after instance state has been saved.
        activeDialog?.takeIf { it.isAdded }?.let {
            (it as BaseDialogFragment).dismissAllowingStateLoss()
            return true
        }
        return false
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // Deliberately does not call super, so no instance state is saved.
    }

    private fun bindGiveawayData(data: Giveaways) {
        giveawayData = data
        // Each bind builds a new layout manager and adapter, so a rebind attaches to the newly
        // created RecyclerView.
        binding.giveawaysListRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        listAdapter = GiveawaysAdapter(
            data,
            this,
            layoutInflater,
            binding.giveawaysListRecyclerView
        )

        binding.giveawaysListRecyclerView.adapter = listAdapter
        val favorites = data.current.toMutableList()
        val secondary = data.finished.toMutableList()

        secondaryFilter = SearchIndex(secondary)
        primaryFilter = SearchIndex(favorites)

        binding.focusableEditText.hideKeyboard()
    }

    fun setupOptionalViews() {
    }

    fun openGiveawayDetails(giveawayId: String) {
        try {
            val action = GiveawaysFragmentDirections.actionGiveawaysFragmentToDetailsGiveawayFragment().also { action ->
                action.setGiveawayId(giveawayId)
            }
            view?.findNavController()?.navigate(action)
        } catch (e: Exception) {}
    }

    fun openFinishedGiveaways() {
        AnalyticsTracker.sendEvent(AnalyticsEvent.GIVEAWAY_SEE_ALL_FINISHED)
        val action = GiveawaysFragmentDirections.actionGiveawaysFragmentToFinishedGiveawaysFragment()
        view?.findNavController()?.navigate(action)
    }

    override fun onDismiss() {
        openFinishedGiveaways()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup) =
        GiveawaysFragmentBinding.inflate(inflater, container, false)

    override fun onPrimaryButtonSelected(
        giveawayId: String,
        type: Int,
        threeSecondLock: String?,
        showLadderLock: Boolean?,
        showChristmasLock: Boolean?,
        showDingoLock: Boolean?,
        onSuccess: () -> Unit
    ) {
        // The flags are checked in the order ladder, Christmas, Dingo. When several are true, only
        // the first one applies.
        if (showLadderLock == true) {
            // Confirming opens the friend ladder full screen, and the cancel lambda does nothing.
            OkayCancelDialog(
                requireContext(),
                {
                    fullScreenHolder?.showFriendLadder(
                        R.id.fragmentFullScreenHolderLayout,
                        true
                    )
                }
            ) {
            }.buildDialog().show()
        } else if (showChristmasLock == true) {
            fullScreenHolder?.showChristmasCalendar(
                R.id.fragmentFullScreenHolderLayout,
                true
            )
        } else if (showDingoLock == true) {
            // Joins at once with type 1 and no full-screen confirmation, whatever type the card
            // passed.
            joinGiveaway(giveawayId, 1, true, onSuccess)
        } else {
            // Any dialog already shown under this tag is removed in the same transaction, so one
            // join dialog at most carries the tag. The back stack entry lets back undo the
            // transaction.
            val ft = childFragmentManager.beginTransaction()
            val prev =
                childFragmentManager.findFragmentByTag(GiveawayJoinDialog::class.java.simpleName)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)

            val dialog = GiveawayJoinDialog.newInstance(giveawayId, type)
            // Kept so that a back press or a successful join can dismiss it.
            activeDialog = dialog
            AnalyticsTracker.sendEvent(AnalyticsEvent.GIVEAWAY_JOIN)
            try {
                dialog.show(ft, GiveawayJoinDialog::class.java.simpleName)
            } catch (e: Exception) {}
        }
    }

    override fun joinGiveaway(
        giveawayId: String,
        type: Int,
        skipFullScreen: Boolean?,
        onSuccess: () -> Unit
    ) {
        // Observed with the fragment as owner rather than the view's, so the result still arrives
        // if the view is recreated meanwhile.
        viewModel.fetchGiveawayEntries(type, giveawayId).observe(
            this,
            createCallback(
                onSuccess = {
                    if (skipFullScreen != true) {
                        fullScreenHolder?.showJoinedGiveaway(
                            R.id.fragmentFullScreenHolderLayout, true, giveawayId
                        )
                    }
                    activeDialog?.dismiss()
                    AnalyticsTracker.sendEvent(AnalyticsEvent.GIVEAWAY_JOINED)
                    onSuccess()
                },
                onFail = {}
            )
        )
    }

    override fun onTokenReady(giveawayId: String) {
        openGiveawayDetails(giveawayId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private val viewCache = HashMap<Any, Any>()

    fun clearViewCache() {
        viewCache.clear()
    }
}
