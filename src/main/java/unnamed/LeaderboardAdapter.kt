/*
 * Shows a paged leaderboard in a RecyclerView from a mixed list of Callback items. At construction
 * the items are copied into rankingsCache. insertAds then places EmptyCallback ad slots, starting
 * at startingAdPosition and every adCellInterval after it, up to maxAdCount, and adds a LoaderItem
 * at the end. getItemViewType maps each element's class to a view type, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder binds the element and keeps the loader holder for
 * showLoader and hideLoader. appendRankings adds a page to the cache and rebuilds the displayed
 * list from it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quadalin.R
import com.quadalin.databinding.AdLargeViewBinding
import com.quadalin.databinding.LeaderboardDailyRewardBinding
import com.quadalin.databinding.LeaderboardRankingCellBinding
import com.quadalin.databinding.LeaderboardRewardsCellBinding
import com.quadalin.databinding.LoaderViewBinding
import com.quadalin.databinding.PreviousLeaderboardRewardsViewBinding

class LeaderboardAdapter(
    private val startingAdPosition: Int,
    private val adCellInterval: Int,
    rankings: MutableList<Callback>,
    private val layoutInflater: LayoutInflater,
    private val maxAdCount: Int,
    private val leaderboardType: ReferralPeriod,
    private val leaderboardListener: ActionListener2,
    private val players: List<UserRankingHistoryItem>
) : RecyclerView.Adapter<BindingViewHolder<in Callback>>() {
    /**
     * Stays null until a LoaderItem row is bound, so showLoader and hideLoader do nothing before
     * that.
     */
    var loaderHolder: LoaderViewHolder? = null
    fun hideLoader() {
            loaderHolder?.binder?.root?.visibility = View.GONE
    }

    fun showLoader() {
        loaderHolder?.binder?.root?.visibility = View.VISIBLE
    }

    /**
     * This is the constructor's list object itself, not a copy, so the caller's list also gains
     * the ad and loader entries inserted here.
     */
    private var rankings: MutableList<Callback> = rankings
    /**
     * Holds only real rows, never ad slots or the loader, so the displayed list can be rebuilt
     * from it with ads placed again from scratch.
     */
    private val rankingsCache = mutableListOf<Callback>()

    override fun getItemCount(): Int {
        return rankings.size
    }

    class AdViewHolder(
        private val binding: AdLargeViewBinding,
        private val layoutInflater: LayoutInflater,
        private val adType: ReferralPeriod
    ) : BindingViewHolder<Callback?>(binding) {
        /**
         * Builds the ad through AdUnitIds.primaryAdConfig, so nothing is created when that config
         * is null. The tag joins "Leaderboard", the adapter position and the leaderboard type's
         * string form.
         */
        override fun bind(data: Callback?, position: Int) {
            AdUnitIds.primaryAdConfig?.createView(
                layoutInflater,
                binding.adHolderView,
                "leaderboard",
                null,
                AdSize.LARGE,
                "Leaderboard$position$adType",
                false
            )
        }
    }

    class RankingViewHolder(
        private val binding: LeaderboardRankingCellBinding,
        private val rewardItem: Callback,
        private val leaderboardType: ReferralPeriod,
        players: List<UserRankingHistoryItem>,
        private val leaderboardListener: ActionListener2
    ) : BindingViewHolder<Callback?>(binding) {
        /**
         * Only UserRankingHistoryItem data is drawn, and other element types leave the row
         * untouched. Views are recycled, so every visibility is set in both branches to clear
         * state left by a previous row.
         */
        override fun bind(data: Callback?, position: Int) {
            if (data is UserRankingHistoryItem) {
                val rank = data.position
                binding.root.setOnClickListener { leaderboardListener.onStringInt(data.userId!!, leaderboardType.code)  }

                if (leaderboardType == ReferralPeriod.WEEKLY) {

                    // These flags are set before binding.viewModel is assigned below, so the
                    // binding sees the enlarged style for ranks 1 to 3 and the first-place style
                    // for rank 1.
                    if (rank in 1..3) {
                        data.isBiggerCell = true
                    }
                    if (data.position == 1) {
                        data.isFirstInOrder = true
                    }
                    val profileLayoutParams =
                        binding.profileContainer.layoutParams as ConstraintLayout.LayoutParams
                    profileLayoutParams.horizontalBias = 0.5f
                    binding.profileContainer.layoutParams = profileLayoutParams
                } else if (leaderboardType == ReferralPeriod.DAILY) {
                    val profileLayoutParams =
                        binding.profileContainer.layoutParams as ConstraintLayout.LayoutParams
                    profileLayoutParams.horizontalBias = 0.5f
                    binding.profileContainer.layoutParams = profileLayoutParams
                }

                binding.viewModel = data
                // Referral boards put the referral count into the coins text view with a white
                // referrals icon, while other boards show the credits text there.
                if (leaderboardType == ReferralPeriod.REFERRAL) {
                    binding.referralsCountTextView.visibility = View.GONE
                    binding.coinsSmallCountTextView.visibility = View.VISIBLE
                    binding.coinsIcon.setImageResource(R.drawable.ic_referrals_white)
                    binding.coinsCountTextView.text = data.referralsText
                    binding.coinsCountTextView.setTextColor(
                        binding.coinsCountTextView.context.resources.getColor(
                            android.R.color.white
                        )
                    )
                } else {
                    binding.referralsCountTextView.visibility = View.GONE
                    binding.coinsCountTextView.text = data.creditsText
                }
                if (!data.userPhoto.isNullOrEmpty()) {
                    Glide.with(itemView.context).load(data.userPhoto)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.profileImageView)
                    binding.profilePlaceHolderImageView.visibility = View.INVISIBLE
                    binding.profileImageView.visibility = View.VISIBLE
                } else {
                    binding.profilePlaceHolderImageView.visibility = View.VISIBLE
                    binding.profileImageView.visibility = View.INVISIBLE
                }

                val resources = binding.profileImageView.context?.resources
                // Only weekly boards get rank colouring. Ranks 1 to 3 get their own background and
                // place colours, and ranks above 3 get the neutral style plus a prize label.
                if (leaderboardType == ReferralPeriod.WEEKLY) {
                    when (rank) {
                        1 -> {
                            if (resources != null) {
                                applyHighlight(resources.getColor(R.color.colorPrimaryPinkWithAlpha), resources.getColor(R.color.colorGoldDarker))
                            }
                        }
                        2 -> {
                            if (resources != null) {
                                applyHighlight(resources.getColor(R.color.colorGreenBlueWithAlpha), resources.getColor(R.color.colorGray))
                            }
                        }
                        3 -> {
                            if (resources != null) {
                                applyHighlight(resources.getColor(R.color.colorLightBlueWithAlpha),
                                    resources.getColor(R.color.colorGoldBrownish))
                            }
                        }
                        else -> {
                            if (rank > 3) {
                                bindPrizeText(rank)
                            }
                        }
                    }
                }
            }
        }

        /**
         * The prize comes from rewardItem, which is whatever sat at rankings[0] when this holder
         * was created. Rank 4 reads givvyRewards[3]. With 10 rewards, rank 12 fails the check 11 <
         * 10, so the label is hidden.
         */
        private fun bindPrizeText(rank: Int) {
            if (rewardItem is PastGivvyRewardsCell) {
                if (rank - 1 < rewardItem.givvyRewards.size) {
                    binding.coinsCountPrizeTextView.text =
                        "+ ${(rewardItem.givvyRewards[rank - 1] as Giveaway).creditsReward}"
                    binding.coinsCountPrizeTextView.visibility = View.VISIBLE
                } else {
                    binding.coinsCountPrizeTextView.visibility = View.INVISIBLE
                }
            } else {
                binding.coinsCountPrizeTextView.visibility = View.INVISIBLE
            }
            // Resets the colours to white on the translucent white background, which undoes a
            // top-three highlight left on a recycled row.
            binding.placeTextView.visibility = View.VISIBLE
            binding.coinsCountTextView.setTextColor(binding.placeTextView.resources.getColor(android.R.color.white))
            binding.profileContainer.setTextColor(binding.placeTextView.resources.getColor(android.R.color.white))
            binding.placeTextView.setTextColor(binding.placeTextView.resources.getColor(android.R.color.white))
            binding.rankingContainer.setBackgroundColor(binding.placeTextView.resources.getColor(R.color.colorWhiteWithAlpha))
            binding.referralsCountTextView.setTextColor(binding.placeTextView.resources.getColor(android.R.color.white))
            binding.referralsCountTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_referrals_white,
                0,
                0,
                0
            )
        }

        /**
         * bgColor fills the row background and fgColor tints only the place number, while the
         * remaining texts stay white.
         */
        private fun applyHighlight(bgColor: Int, fgColor: Int) {
            binding.coinsCountTextView.setTextColor(binding.placeTextView.resources.getColor(android.R.color.white))
            binding.profileContainer.setTextColor(binding.placeTextView.resources.getColor(android.R.color.white))
            binding.placeTextView.setTextColor(fgColor)
            binding.rankingContainer.setBackgroundColor(bgColor)
            binding.referralsCountTextView.setTextColor(binding.placeTextView.resources.getColor(android.R.color.white))
            binding.referralsCountTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_referrals_white,
                0,
                0,
                0
            )
        }
    }

    class RewardsCellViewHolder(
        private val binding: LeaderboardRewardsCellBinding,
        private val leaderboardListener: ActionListener2,
        private val leaderboardType: ReferralPeriod
    ) : BindingViewHolder<Callback?>(binding) {
        /**
         * A tap on the cell calls onToggle(true), and the claim button reports the board type
         * through onItem.
         */
        override fun bind(data: Callback?, position: Int) {
            if (data is PastGivvyRewardsCell) {
                binding.root.setOnClickListener {
                    leaderboardListener.onToggle(true)
                }
                binding.claimButton.setOnClickListener {
                    leaderboardListener.onItem(leaderboardType)
                }
            }
        }
    }

    class DailyRewardViewHolder(
        private val binding: LeaderboardDailyRewardBinding,
        private val leaderboardListener: ActionListener2,
        private val leaderboardType: ReferralPeriod,
        rankingCell: Callback
    ) : BindingViewHolder<Callback?>(binding) {
        /**
         * A tap on the cell calls onToggle(false), and both the reward button and the title report
         * the board type through onItem.
         */
        override fun bind(data: Callback?, position: Int) {
            if (data is DailyGivvyReward) {
                binding.root.setOnClickListener {
                    leaderboardListener.onToggle(false)
                }
                // The prize icon is chosen by board type. Any other type leaves whatever icon the
                // recycled view already showed.
                when (leaderboardType) {
                    ReferralPeriod.WEEKLY -> {
                        binding.prizeIcon.setImageDrawable(binding.root.resources.getDrawable(R.drawable.ic_weekly_prize))
                    }
                    ReferralPeriod.DAILY -> {
                        binding.prizeIcon.setImageDrawable(binding.root.resources.getDrawable(R.drawable.ic_daily_prize))
                    }
                    ReferralPeriod.REFERRAL -> {
                        binding.prizeIcon.setImageDrawable(binding.root.resources.getDrawable(R.drawable.ic_referral_icon))
                    }
                    else -> {
                    }
                }

                binding.rewardButton.setOnClickListener {
                    leaderboardListener.onItem(leaderboardType)
                }
                binding.titleTextView.setOnClickListener {
                    leaderboardListener.onItem(leaderboardType)
                }
            }
        }
    }

    class PreviousRewardsViewHolder(
        private val binding: PreviousLeaderboardRewardsViewBinding,
        private val leaderboardListener: ActionListener2,
        private val leaderboardType: ReferralPeriod
    ) : BindingViewHolder<Callback?>(binding) {
        override fun bind(data: Callback?, position: Int) {
            binding.root.setOnClickListener {
                leaderboardListener.onItem(leaderboardType)
            }
        }
    }

    class LoaderViewHolder(
        binding: LoaderViewBinding
    ) : BindingViewHolder<Callback?>(binding) {
        /**
         * The loader row has no data to show, and onBindViewHolder only records this holder.
         */
        override fun bind(data: Callback?, position: Int) {

        }
    }

    /**
     * Positions count entries already in the list, ad slots included. With startingAdPosition 3,
     * adCellInterval 5, maxAdCount 2 and 10 rows, ads go to 3 and then 8, which leaves four real
     * rows between them, and the loader goes to 12. An ad is only inserted while index is within
     * the list, so an ad slot is never the last item. An interval of 0 stacks all ads at the start
     * position.
     */
    private fun insertAds() {
        var index = startingAdPosition
        var adsAdded = 0
        if (rankings.size > 0) {
            rankings[0]
        }
        while (index < rankings.size && adsAdded < maxAdCount) {
            rankings.add(index, EmptyCallback())
            index += adCellInterval
            adsAdded++
        }
        // An empty list gets no loader, so an empty board shows no rows.
        if (rankings.isNotEmpty()) {
            rankings.add(rankings.size, LoaderItem())
        }
    }


    /**
     * Kotlin runs this block after the property initializers above it, so rankings and
     * rankingsCache already exist here. The cache is filled before insertAds so it never holds ad
     * or loader entries.
     */
    init {
        rankingsCache.addAll(rankings)
        insertAds()
    }

    /**
     * Unknown element classes fall back to 0, the ranking cell, whose bind ignores anything that
     * is not a UserRankingHistoryItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val rankingElement = rankings[position]) {
            is UserRankingHistoryItem -> {
                0
            }
            is EmptyCallback -> {
                1
            }
            is LoaderItem -> {
                2
            }
            is PastGivvyRewardsCell -> {
                3
            }
            is DailyGivvyReward -> {
                4
            }
            else -> 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder<in Callback> {
        return when (viewType) {

            0 -> {
                val cellBinding: LeaderboardRankingCellBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.leaderboard_ranking_cell, parent, false
                )
                // rankings[0] is read when the holder is created and later becomes rewardItem for
                // prize lookups. On an empty list this throws.
                RankingViewHolder(cellBinding, rankings[0], leaderboardType, players, leaderboardListener)
            }
            1 -> {
                val cellBinding: AdLargeViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.ad_large_view, parent, false
                )
                AdViewHolder(cellBinding, layoutInflater, leaderboardType)
            }
            2 -> {
                val cellBinding: LoaderViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.loader_view, parent, false
                )
                LoaderViewHolder(cellBinding)
            }
            3 -> {
                val cellBinding: LeaderboardRewardsCellBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.leaderboard_rewards_cell, parent, false
                )
                RewardsCellViewHolder(cellBinding, leaderboardListener, leaderboardType)
            }
            4 -> {
                val cellBinding: LeaderboardDailyRewardBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.leaderboard_daily_reward, parent, false
                )
                DailyRewardViewHolder(cellBinding, leaderboardListener, leaderboardType, rankings[0])
            }
            5 -> {
                val cellBinding: PreviousLeaderboardRewardsViewBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context), R.layout.previous_leaderboard_rewards_view, parent, false
                    )
                PreviousRewardsViewHolder(cellBinding, leaderboardListener, leaderboardType)
            }
            else -> {
                val cellBinding: AdLargeViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.ad_large_view, parent, false
                )
                AdViewHolder(cellBinding, layoutInflater, leaderboardType)
            }
        }
    }

    /**
     * An empty page means there is no more data, so only the loader is hidden. Otherwise the new
     * rows join the cache and the whole list is rebuilt with ads placed again, followed by a full
     * refresh.
     */
    fun appendRankings(rankingsList: MutableList<Callback>) {
        if (rankingsList.isEmpty()) {
            hideLoader()
        } else {
            if (rankings.isNotEmpty()) {
                // Drops the trailing LoaderItem that insertAds appended.
                rankings.removeAt(rankings.size - 1)
            }
            rankingsCache.addAll(rankingsList)
            rankings.clear()
            rankings.addAll(rankingsCache)

            insertAds()
            notifyDataSetChanged()
            hideLoader()
        }
    }

    /**
     * The latest bound LoaderViewHolder replaces any earlier one, so the loader controls act on
     * the row bound most recently.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<in Callback>, position: Int) {
        holder.bind(rankings[position], position)
        if (holder is LoaderViewHolder) {
            loaderHolder = holder
        }
    }

    /**
     * True only for the trailing LoaderItem. Positions outside the list throw, as List.get does.
     */
    fun isLoaderAt(position: Int): Boolean {
        return rankings[position] is LoaderItem
    }
}
