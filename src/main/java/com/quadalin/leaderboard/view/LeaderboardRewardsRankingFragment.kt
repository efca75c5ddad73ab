package com.quadalin.leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ActionListener
import unnamed.BaseBindingFragment
import unnamed.LeaderboardAdapter
import unnamed.LeaderboardRepository
import unnamed.LeaderboardRewardsRankingBinding
import unnamed.LeaderboardRewardsRankingFragmentArgs
import unnamed.Ranking
import unnamed.ReferralPeriod

class LeaderboardRewardsRankingFragment :
    BaseFragment<LeaderboardRepository, LeaderboardRewardsRankingBinding>() {

    override fun getViewModelClass(): Class<LeaderboardRepository> =
        LeaderboardRepository::class.java

    /**
     * A leaderboard is requested only when both the arguments bundle and rewardId are non-null.
     * Otherwise the list stays empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments: Bundle? = arguments
        if (arguments != null) {
            val args: LeaderboardRewardsRankingFragmentArgs =
                LeaderboardRewardsRankingFragmentArgs.fromBundle(arguments)
            val rewardId = args.rewardId
            if (rewardId != null) {
                viewModel.getRewardLeaderboard(
                    rewardId
                ).observe(
                    this,
                    createCallback {
                        // Each emission rebuilds the layout manager and adapter from the latest
                        // leaderboard.
                        binding.leaderboardRankingRecyclerView.layoutManager =
                            LinearLayoutManager(context)
                        // toMutableList makes a new list, so the adapter gets this copy as well as
                        // the emitted list itself.
                        val rankings = it.rankings.toMutableList()
                        // The period comes from periodCode in the arguments, not from anything the
                        // user picks here, because this screen ignores period clicks.
                        val period = ReferralPeriod.fromCode(args.periodCode)
                        binding.leaderboardRankingRecyclerView.adapter = LeaderboardAdapter(
                            2,
                            4,
                            rankings,
                            layoutInflater,
                            5,
                            period,
                            // This screen ignores all list actions.
                            object : ActionListener {
                                override fun onTypeClick(type1: String, position: Int) {
                                }

                                override fun onPeriodClick(type: ReferralPeriod) {
                                }

                                override fun onToggle(checked: Boolean) {
                                }
                            },
                            it.rankings as MutableList<Ranking>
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

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
