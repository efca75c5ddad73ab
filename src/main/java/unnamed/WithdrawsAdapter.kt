/*
 * RecyclerView adapter that lists withdrawal Events in a single cell layout, binding each Event to
 * the data variable of its binding. The withdraws list is public and mutable, and new entries are
 * prepended.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R

class WithdrawsAdapter(var withdraws: MutableList<Event>) : RecyclerView.Adapter<BindingViewHolder<Event>>() {

    override fun getItemCount() = withdraws.size

    override fun onBindViewHolder(holder: BindingViewHolder<Event>, position: Int) {
        holder.bind(withdraws[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Event> =
            WithdrawViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.past_withdraw_cell, parent, false))

    /**
     * Inserts at the head and reports only position 0, so the existing rows shift down without a
     * full rebind. Changing withdraws directly instead needs its own notify call.
     */
    fun addWithdraw(event: Event) {
        withdraws.add(0, event)
        notifyItemInserted(0)
    }

    class WithdrawViewHolder(private val binding: PastWithdrawCellBinding) : BindingViewHolder<Event>(binding) {
        override fun bind(data: Event, position: Int) {
            binding.data = data
        }
    }
}
