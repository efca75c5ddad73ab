/*
 * Shows a fixed list of Badge objects in a RecyclerView. onCreateViewHolder inflates a badge_cell
 * data-binding layout for each row, and onBindViewHolder hands the badge at that position to the
 * holder, which sets it as the layout's badge variable.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.databinding.BadgeCellBinding

/**
 * The adapter keeps the list it is given and reads it again on every bind and count.
 */
class BadgeAdapter(val badges: List<Badge>): RecyclerView.Adapter<BindingViewHolder<Badge>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<Badge>, position: Int) {
        holder.bind(badges[position], position)
    }

    override fun getItemCount(): Int = badges.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Badge> {
        val binding = DataBindingUtil.inflate<BadgeCellBinding>(
                LayoutInflater.from(parent.context), R.layout.badge_cell, parent, false)
        return BadgeViewHolder(binding)
    }

    class BadgeViewHolder(val binding: BadgeCellBinding): BindingViewHolder<Badge>(binding) {
        override fun bind(data: Badge, position: Int) {
            binding.badge = data
        }
    }
}
