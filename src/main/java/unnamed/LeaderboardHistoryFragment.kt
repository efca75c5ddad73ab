/*
 * Shows one user's current ranking followed by their ranking history for a single leaderboard
 * period. newInstance packs the user ID and period code into the fragment arguments. onViewCreated
 * reads them back and sets the heading for the matching daily, weekly or monthly code. It then
 * observes the view model's ranking result for that user and period. When a result arrives, the
 * current ranking goes first and the history entries follow, and that list is handed to a fresh
 * adapter.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quadalin.R

class LeaderboardHistoryFragment : BaseFragment<LeaderboardRepository3, LeaderboardRankingHistoryBinding>() {

    companion object {
        fun newInstance(userId: String, leaderboardType: Int): LeaderboardHistoryFragment {
            val fragment = LeaderboardHistoryFragment()
            val args = Bundle()
            args.putInt("leaderboardType", leaderboardType)
            args.putString("userId", userId)
            fragment.arguments = args

            return fragment
        }
    }

    override fun getViewModelClass(): Class<LeaderboardRepository3> {
        return LeaderboardRepository3::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userId = arguments?.getString("userId")
        // getInt falls back to 0 for a missing key, so leaderboardType is null only when the
        // fragment has no arguments at all.
        val leaderboardType = arguments?.getInt("leaderboardType", 0)

        // Any code other than the three periods leaves the heading text as the layout defines it.
        when(leaderboardType) {
            ReferralPeriod.DAILY.code -> {
                binding.statsTextView.setText(R.string.daily_stats)
            }
            ReferralPeriod.WEEKLY.code -> {
                binding.statsTextView.setText(R.string.weekly_stats)
            }
            ReferralPeriod.MONTHLY.code -> {
                binding.statsTextView.setText(R.string.monthly_stats)
            }
        }

        if (userId != null && leaderboardType != null) {
            viewModel!!.getUserRanking(userId, leaderboardType).observe(this, createCallback({

                // Both ranking and history are force-unwrapped, so a result lacking either one
                // throws.
                val items = arrayListOf<RankingHistoryItem>()
                items.add(it.ranking!!)
                items.addAll(it.history!!)

                binding.leaderboardHistoryRankingRecyclerView.layoutManager = LinearLayoutManager(context)
                binding.leaderboardHistoryRankingRecyclerView.adapter = RankingHistoryAdapter(items)
            }))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): LeaderboardRankingHistoryBinding {
        return LeaderboardRankingHistoryBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
