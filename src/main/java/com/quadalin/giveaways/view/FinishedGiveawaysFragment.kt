/*
 * Shows finished giveaways from the repository's cache in a vertical list and lets the user filter
 * them by typed text. onViewCreated copies the cache into a SearchIndex and into a separate
 * adapter list, and sets up the adapter and search-field listeners only when a cache exists.
 * Between onStart and onStop, a TextWatcher runs each edit through the index and hands the matches
 * to the adapter. Losing focus with more than two characters also asks the repository to search.
 * Card buttons call back to open a draw link or to go to the giveaway's details.
 */
package com.quadalin.giveaways.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseBindingFragment
import unnamed.BaseFragment
import unnamed.FinishedGiveawaysFragmentBinding
import unnamed.FinishedGiveawaysFragmentDirections
import unnamed.Giveaway
import unnamed.GiveawayAdapter
import unnamed.GiveawayRepository
import unnamed.GivvyModel
import unnamed.PrimaryButtonView
import unnamed.SearchIndex
import unnamed.findNavController
import unnamed.hideKeyboard
import unnamed.UrlLauncher
import unnamed.createCallback

class FinishedGiveawaysFragment :
    BaseFragment<GiveawayRepository, FinishedGiveawaysFragmentBinding>(),
    PrimaryButtonView {
    /**
     * Assigned only when cached data exists. The text watcher reaches it only through a non-null
     * index, which is set under the same condition, so an unset adapter is never touched.
     */
    private lateinit var giveawayAdapter: GiveawayAdapter

    private var filteredGiveaways: SearchIndex<Giveaway>? = null

    private var filteredList: List<Giveaway>? = null

    override fun getViewModelClass() = GiveawayRepository::class.java

    private fun setupListeners() {
        binding.apply {
            searchEditText.setOnFocusChangeListener {
                    _, hasFocus ->
                if (!hasFocus &&
                    searchEditText.text.toString().length > 2
                ) {
                    // The repository takes a list of terms, and the whole field text goes in as
                    // one term. For example, "xmas" gives ["xmas"], while "ab" (two characters)
                    // starts no search.
                    val term = ArrayList<String>()
                    term.add(searchEditText.text.toString())

                    viewModel.searchGiveaways(term)
                        .observe(this@FinishedGiveawaysFragment, createCallback())
                }
            }

            // Any focus change on this helper field, whether gained or lost, closes the keyboard
            // for both fields.
            focusableEditText.setOnFocusChangeListener {
                    _, _ ->
                binding.focusableEditText.hideKeyboard()
                binding.searchEditText.hideKeyboard()
            }

            searchEditText.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEARCH -> {
                        // Clearing focus fires the focus listener above, so Done or Search with
                        // more than two characters also starts a repository search. Focus then
                        // moves to the helper field.
                        binding.searchEditText.clearFocus()
                        binding.focusableEditText.requestFocus()
                        binding.focusableEditText.hideKeyboard()
                        binding.searchEditText.hideKeyboard()
                    }
                }
                // Returning false leaves the action unconsumed, so the IME's default handling
                // still runs.
                return@setOnEditorActionListener false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This same instance is removed in onStop, so each start/stop pair adds and removes
        // exactly one watcher.
        textChangedListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) {
                    return
                }

                // The text is trimmed, so "  car " and "car" give the same matches. The result
                // stays null when no index was built.
                filteredList = filteredGiveaways?.search(s.toString().trim())
                val filteredItems = filteredList
                if (filteredItems != null) {
                    giveawayAdapter.setGiveaways(filteredItems)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }

        binding.searchEditText.addTextChangedListener(textChangedListener)
    }

    override fun onStop() {
        super.onStop()
        binding.searchEditText.removeTextChangedListener(textChangedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.finishedGiveawaysRecyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        // The index gets this copy and the adapter gets another one below, so the two never share
        // a list object.
        val cachedGiveaways = viewModel.getCachedGiveaways()?.toMutableList()
        filteredGiveaways = cachedGiveaways?.let { SearchIndex(it) }

        val filteredItems = cachedGiveaways
            ?.toMutableList()
        if (filteredItems != null) {
            // The list is widened to GivvyModel for the adapter. This fragment is passed as the
            // PrimaryButtonView that receives card button callbacks.
            giveawayAdapter =
                GiveawayAdapter(
                    2,
                    8,
                    5,
                    filteredItems.toMutableList<GivvyModel>(),
                    this,
                    true,
                    layoutInflater,
                    binding.finishedGiveawaysRecyclerView
                )
            binding.finishedGiveawaysRecyclerView.adapter = giveawayAdapter
            setupListeners()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup) =
        FinishedGiveawaysFragmentBinding.inflate(inflater, container, false)

    override fun onPrimaryButtonSelected(
        giveawayId: String,
        type: Int,
        threeSecondLock: String?,
        showLadderLock: Boolean?,
        showChristmasLock: Boolean?,
        showDingoLock: Boolean?,
        onSuccess: () -> Unit
    ) {
        // Finished cards pass their draw link here ("see draw"). No join flow starts from this screen.
        UrlLauncher.openUrl(threeSecondLock, context)
    }

    override fun onTokenReady(giveawayId: String) {
        try {
            // The details screen receives the giveaway id as a navigation argument. Any exception
            // from building or navigating is caught and discarded.
            val action = FinishedGiveawaysFragmentDirections.actionFinishedGiveawaysFragmentToDetailsGiveawayFragment().also { action ->
                action.setGiveawayId(giveawayId)
            }
            view?.findNavController()?.navigate(action)
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDismiss() {}

    private val viewCache = HashMap<Any, Any>()

    fun clearViewCache() {
        viewCache.clear()
    }

    lateinit var textChangedListener: TextWatcher
}
