/*
 * Shows the giveaways joined for one period and opens the ranking screen for a tapped reward.
 * onViewCreated reads the period from the fragment arguments as position and asks the view model
 * for that period's joined giveaways. On every emission it installs a new list adapter whose click
 * listener calls navigateToRanking. navigateToRanking passes the same period and the tapped reward
 * id to the ranking destination, so both screens use one period.
 */
package com.quadalin.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseFragment
import unnamed.LeaderboardRepository3
import unnamed.LeaderboardRewardsBinding
import unnamed.LeaderboardRewardsDirections
import unnamed.LeaderboardRewardsFragmentArgs
import unnamed.RewardListener
import unnamed.RewardsGiveawaysAdapter
import unnamed.createCallback
import androidx.navigation.Navigation.findNavController

class LeaderboardRewardsFragment : BaseFragment<LeaderboardRepository3, LeaderboardRewardsBinding>() {

    /**
     * Puts period into the action's position argument and rewardId into its reward id argument
     * before navigating.
     */
    fun navigateToRanking(period: Int, rewardId: String) {
        val builder: LeaderboardRewardsDirections.ActionLeaderboardRewardsToRanking =
            LeaderboardRewardsDirections.actionLeaderboardRewardsToRanking()
        builder.setPosition(period)
        builder.setRewardId(rewardId)
        val r = view
        // view is null when no view hierarchy exists, so a click at that moment ends without
        // navigating.
        if (r != null) {
            val navController = findNavController(r)
            if (navController != null) {
                navController.navigate(builder)
            }
        }
    }

    override fun getViewModelClass(): Class<LeaderboardRepository3> =
        LeaderboardRepository3::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments: Bundle? = arguments
        // Without arguments no data is requested and the list is never given an adapter.
        if (arguments != null) {
            val args: LeaderboardRewardsFragmentArgs =
                LeaderboardRewardsFragmentArgs.fromBundle(arguments)
            // Observed with viewLifecycleOwner, so updates stop once the view is destroyed; each
            // update builds a new layout manager and adapter instead of changing the existing
            // ones.
            viewModel.getJoinedGiveaways(args.position).observe(
                viewLifecycleOwner,
                createCallback {
                    binding.leaderboardRewardsRecyclerView.layoutManager = LinearLayoutManager(
                        context
                    )
                    binding.leaderboardRewardsRecyclerView.adapter = RewardsGiveawaysAdapter(
                        it.orEmpty(),
                        object : RewardListener {
                            override fun onRewardClick(rewardId: String) {
                                navigateToRanking(args.position, rewardId)
                            }
                        },
                        args.position
                    )
                }
            )
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): LeaderboardRewardsBinding {
        return LeaderboardRewardsBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
