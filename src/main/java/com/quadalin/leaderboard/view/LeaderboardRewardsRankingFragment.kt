/*
 * Shows the ranking for a single reward chosen on the rewards screen. onViewCreated reads the
 * reward id and the period code from the fragment arguments and requests that reward's leaderboard
 * from the view model. On every emission it installs a new LeaderboardAdapter over the rankings,
 * with the period converted to a ReferralPeriod. Nothing is loaded when the arguments or the
 * reward id are missing.
 */
package com.quadalin.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ActionListener2
import unnamed.BaseFragment
import unnamed.Callback
import unnamed.LeaderboardAdapter
import unnamed.LeaderboardRepository3
import unnamed.LeaderboardRewardsRankingBinding
import unnamed.LeaderboardRewardsRankingFragmentArgs
import unnamed.ReferralPeriod
import unnamed.createCallback

class LeaderboardRewardsRankingFragment :
    BaseFragment<LeaderboardRepository3, LeaderboardRewardsRankingBinding>() {

    override fun getViewModelClass(): Class<LeaderboardRepository3> =
        LeaderboardRepository3::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments: Bundle? = arguments
        if (arguments != null) {
            val args: LeaderboardRewardsRankingFragmentArgs =
                LeaderboardRewardsRankingFragmentArgs.fromBundle(arguments)
            val rewardId = args.rewardId
            // The reward id argument is nullable; when it is null no leaderboard is requested and
            // the list is never given an adapter.
            if (rewardId != null) {
                // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
                viewModel.getRewardLeaderboard(
                    rewardId
                ).observe(
                    viewLifecycleOwner,
                    createCallback {
                        binding.leaderboardRankingRecyclerView.layoutManager =
                            LinearLayoutManager(context)
                        // toMutableList makes a new list, so the adapter's first list is a
                        // separate object from it.rankings, which is passed again as the last
                        // argument.
                        val rankings: MutableList<Callback> = it.rankings.toMutableList()
                        // Turns the integer position code back into a ReferralPeriod; the rewards
                        // screen put this same period into the navigation action.
                        val period = ReferralPeriod.fromCode(args.position)
                        binding.leaderboardRankingRecyclerView.adapter = LeaderboardAdapter(
                            2,
                            4,
                            rankings,
                            layoutInflater,
                            5,
                            period,
                            // This screen ignores all list actions.
                            object : ActionListener2 {
                                override fun onStringInt(type1: String, position: Int) {
                                }

                                override fun onItem(type: ReferralPeriod) {
                                }

                                override fun onToggle(checked: Boolean) {
                                }
                            },
                            it.rankings
                        )
                    }
                )
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): LeaderboardRewardsRankingBinding {
        return LeaderboardRewardsRankingBinding.inflate(inflater, container, false)
    }

    /**
     * Only delegates to the base class; nothing is released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
