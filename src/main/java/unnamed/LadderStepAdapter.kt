/*
 * Feeds a RecyclerView with ladder steps: a LadderStepLocked gets an empty text cell, and every
 * other step is cast to FriendLadderStep and drawn by a cell holder that puts its reward on
 * alternating sides. getItemViewType picks view type 0 or 1, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder hands the step and its position to the holder. The cell
 * holder turns the step's claim state into visibility, text and click handlers, and its step
 * number into colors and an image from three parallel tables. setSteps replaces the whole list and
 * redraws every row.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.databinding.LadderStepCellBinding
import com.quadalin.databinding.LadderStepTextCellBinding

/**
 * steps is replaced as a whole by setSteps; listener is handed only to cell holders, which call it
 * when a claimable step is tapped.
 */
class LadderStepAdapter(
    private var steps: List<LadderStep>,
    private val listener: IntPairListener
) :
    RecyclerView.Adapter<BaseViewHolder<in LadderStep>>() {

    override fun getItemCount(): Int {
        return steps.size
    }

    /**
     * View types are 0 for a locked step and 1 for anything else; onCreateViewHolder depends on
     * these exact values.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            steps[position] is LadderStepLocked -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<in LadderStep>, position: Int) {
        // Both branches call the same bind; any step that is not locked must be a
        // FriendLadderStep, or the cast throws ClassCastException.
        when (val item = steps[position]) {

            is LadderStepLocked -> {
                holder.bind(item, position)
            }
            else -> {
                val model = item as FriendLadderStep
                holder.bind(model, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<LadderStep> {
        // Every type other than 1 gets the text cell without the listener; only type 1 gets the
        // full cell layout and the listener.
        return if (viewType != 1) {
            LadderStepTextHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.ladder_step_text_cell,
                    parent,
                    false
                )
            )
        } else LadderStepCellHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.ladder_step_cell, parent, false
            ), listener
        )
    }

    /**
     * The incoming list is copied, so later changes to the caller's list do not reach the adapter,
     * and the full data set change rebinds every visible row.
     */
    fun setSteps(ladderSteps: List<LadderStep>) {
        this.steps = ladderSteps.toMutableList()
        notifyDataSetChanged()
    }

    class LadderStepTextHolder(binding: LadderStepTextCellBinding) :
        BaseViewHolder<LadderStep>(binding) {
        /**
         * Locked rows take nothing from the step; the inflated view is left as it is.
         */
        override fun bind(data: LadderStep, position: Int) {
        }
    }

    class LadderStepCellHolder(val binding: LadderStepCellBinding, private val listener: IntPairListener) :
        BaseViewHolder<LadderStep>(binding) {

        /**
         * Background colors for steps 1 to 16; stepsBorder and stepsImage below must keep the same
         * length and order, since one index reads all three.
         */
        private val stepsBackground = arrayListOf(
            R.color.ladderStep1Background,
            R.color.ladderStep2Background,
            R.color.ladderStep3Background,
            R.color.ladderStep4Background,
            R.color.ladderStep5Background,
            R.color.ladderStep6Background,
            R.color.ladderStep7Background,
            R.color.ladderStep8Background,
            R.color.ladderStep9Background,
            R.color.ladderStep10Background,
            R.color.ladderStep11Background,
            R.color.ladderStep12Background,
            R.color.ladderStep13Background,
            R.color.ladderStep14Background,
            R.color.ladderStep15Background,
            R.color.ladderStep16Background
        )
        private val stepsBorder = arrayListOf(
            R.color.ladderStep1Border,
            R.color.ladderStep2Border,
            R.color.ladderStep3Border,
            R.color.ladderStep4Border,
            R.color.ladderStep5Border,
            R.color.ladderStep6Border,
            R.color.ladderStep7Border,
            R.color.ladderStep8Border,
            R.color.ladderStep9Border,
            R.color.ladderStep10Border,
            R.color.ladderStep11Border,
            R.color.ladderStep12Border,
            R.color.ladderStep13Border,
            R.color.ladderStep14Border,
            R.color.ladderStep15Border,
            R.color.ladderStep16Border
        )
        private val stepsImage = arrayListOf(
            R.drawable.ladder_step_1,
            R.drawable.ladder_step_2,
            R.drawable.ladder_step_3,
            R.drawable.ladder_step_4,
            R.drawable.ladder_step_5,
            R.drawable.ladder_step_6,
            R.drawable.ladder_step_7,
            R.drawable.ladder_step_8,
            R.drawable.ladder_step_9,
            R.drawable.ladder_step_10,
            R.drawable.ladder_step_11,
            R.drawable.ladder_step_12,
            R.drawable.ladder_step_13,
            R.drawable.ladder_step_14,
            R.drawable.ladder_step_15,
            R.drawable.ladder_step_16
        )

        @SuppressLint("ResourceAsColor")
        override fun bind(data: LadderStep, position: Int) {
            // Smart-casts data to FriendLadderStep for the rest of bind; a LadderStepLocked here
            // throws ClassCastException.
            data as FriendLadderStep
            // Holders are recycled, so every group, reward image, button and click listener is
            // first hidden or cleared; otherwise state from the row previously bound to this view
            // would stay on screen.
            binding.rightGroup.visibility = View.GONE
            binding.leftGroup.visibility = View.GONE

            binding.leftRewardImageView.visibility = View.GONE
            binding.rightRewardImageView.visibility = View.GONE

            binding.leftCollectButton.visibility = View.GONE
            binding.rightCollectButton.visibility = View.GONE

            binding.leftRewardView.setOnClickListener(null)
            binding.rightRewardView.setOnClickListener(null)
            binding.stepImageView.setOnClickListener(null)

            // Defaults put the reward on the left and the collect button on the right; the even
            // branch swaps both, so the button always sits on the side opposite the reward.
            var rewardText = binding.leftStepRewardTextView
            var rewardImageView = binding.leftRewardImageView
            var rewardView = binding.leftRewardView
            var splitLine = binding.leftSplitLine
            var stepGroup = binding.leftGroup
            var collectButton = binding.rightCollectButton

            // Even positions show the reward on the right side, odd ones on the left
            if (position % 2 == 0) {
                rewardText = binding.rightStepRewardTextView
                rewardImageView = binding.rightRewardImageView
                rewardView = binding.rightRewardView
                splitLine = binding.rightSplitLine
                stepGroup = binding.rightGroup
                collectButton = binding.leftCollectButton
            }
            stepGroup.visibility = View.VISIBLE
            rewardText.text = data.referralPrizes

            // The isClaimed branch below shows the image whatever isMoneyPrize is.
            if (data.isMoneyPrize) {
                rewardImageView.visibility = View.GONE
            } else {
                rewardImageView.visibility = View.VISIBLE
            }
            when {
                // isClaimed is checked before isReadyForClaim, so a step with both set shows no collect button.
                data.isClaimed -> {
                    collectButton.visibility = View.GONE
                    rewardImageView.visibility = View.VISIBLE
                    rewardImageView.setImageDrawable(itemView.resources.getDrawable(R.drawable.ic_ladder_completed))
                    rewardText.text = itemView.resources.getString(R.string.completed)
                    // getDimension returns a size already scaled to pixels, so it is applied with
                    // COMPLEX_UNIT_PX to avoid scaling it a second time.
                    rewardText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        itemView.resources.getDimension(R.dimen.ladder_step_cell_reward_completed_text_size)
                    )
                }
                // Text size is set in every branch because a recycled view may still carry the
                // completed size from a claimed row bound earlier.
                data.isReadyForClaim -> {
                    rewardText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        itemView.resources.getDimension(R.dimen.ladder_step_cell_reward_text_size)
                    )
                    collectButton.visibility = View.VISIBLE
                    // The button, the reward area and the step image all fire the same callback
                    // with the step and the position.
                    collectButton.setOnClickListener { listener.onSizeChanged(data.step, position) }
                    rewardView.setOnClickListener { listener.onSizeChanged(data.step, position) }
                    binding.stepImageView.setOnClickListener { listener.onSizeChanged(data.step, position) }
                    // Runs each time this row is bound while claimable, including every rebind
                    // after setSteps.
                    ViewAnimator.shakeViews(
                        3500,
                        collectButton
                    )
                    rewardImageView.setImageDrawable(itemView.resources.getDrawable(R.drawable.ic_coin))
                }
                else -> {
                    // Not yet claimable: coin image and normal text size, and no click handlers,
                    // since those were cleared at the top of bind.
                    rewardImageView.setImageDrawable(itemView.resources.getDrawable(R.drawable.ic_coin))
                    rewardText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        itemView.resources.getDimension(R.dimen.ladder_step_cell_reward_text_size)
                    )
                    collectButton.visibility = View.GONE
                }
            }

            // step is used as a one-based index: step 1 picks the first entry of each table, and
            // step 16 the last.
            val currentIndex = data.step - 1

            // Fallbacks used when step is outside 1 to 16: step 0 gives index -1 and step 17 gives
            // index 16, and both keep these defaults.
            var backgroundColor: Int = R.color.colorLightSky
            var borderColor: Int = R.color.colorGreenBlue
            var stepImage: Int = R.drawable.ladder_step_1

            // Bounds are checked against stepsBorder and stepsBackground; stepsImage holds the
            // same 16 entries, so the same index reads it too.
            if(currentIndex >=0 && currentIndex < stepsBorder.size && currentIndex < stepsBackground.size){
                backgroundColor = stepsBackground[currentIndex]
                borderColor = stepsBorder[currentIndex]
                stepImage = stepsImage[currentIndex]
            }
            binding.stepImageView.setImageDrawable(itemView.resources.getDrawable(stepImage))
            // mutate gives this view its own drawable state, so setting the fill color does not
            // change other views built from the same background resource.
            val background = rewardView.background.mutate() as GradientDrawable
            background.setColor(itemView.resources.getColor(backgroundColor))

            // This works on the same mutated background, adding a 6-pixel stroke in the border
            // color on top of the fill set above.
            val strokeBackground = rewardView.background.mutate() as GradientDrawable
            strokeBackground.setStroke(6, itemView.resources.getColor(borderColor))

            // The split line on the reward's side takes the same border color as the stroke.
            splitLine.setTextColor(itemView.resources.getColor(borderColor))
        }


    }
}
