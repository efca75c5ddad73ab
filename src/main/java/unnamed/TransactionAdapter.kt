/*
 * Shows transaction rows from a mutable list of Event, drawing each row with one view holder and
 * reporting taps back through ResultCallback3.onEvent. The adapter keeps a reference to the list
 * it was given, so addTransaction also changes the caller's list: it puts the new entry first and
 * redraws all rows. Each bind sets the payment logo, one of three status looks, the click handlers
 * and a formatted date taken from the Event.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import com.quadalin.databinding.MyTransactionCellBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionAdapter(
    private var moneyList: MutableList<Event>,
    private var myTransactionListener: ResultCallback3
) : RecyclerView.Adapter<BindingViewHolder<in Event>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Event> {
        val itemBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.my_transaction_cell, parent, false) as MyTransactionCellBinding
        return TransactionViewHolder(itemBinding, myTransactionListener)
    }

    class TransactionViewHolder(private val binding: MyTransactionCellBinding, private val myTransactionListener: ResultCallback3) : BindingViewHolder<Event>(binding) {

        override fun bind(data: Event, position: Int) {
            binding.currencyTextView.text = data.i()
            binding.emailTextView.text = data.d()
            binding.statusTextView.text = data.e()

            // Only an explicit true picks the first logo; false and null both fall through to the
            // second.
            if (data.k() == true) {
                binding.paymentImageView.setImageResource(R.drawable.ic_logo_revolut)
            } else {
                binding.paymentImageView.setImageResource(R.drawable.ic_paypal)
            }

            // A null isPending is treated the same as true, so the row shows as pending.
            if (data.isPending == null || data.isPending == true) {
                binding.statusImageView.setImageResource(R.drawable.ic_transaction_pending)
                // Each status branch applies one color to the label and to a 1-pixel stroke on the
                // holder background; the stroke is drawn only when that background is a
                // GradientDrawable.
                val color = itemView.context.resources.getColor(R.color.brownGrey)
                binding.statusTextView.setTextColor(color)
                val background = binding.paymentHolderView.background
                if (background is GradientDrawable) {
                    background.setStroke(1, color)
                }
            } else if (data.succeeded) {
                binding.statusImageView.setImageResource(R.drawable.ic_transaction_verified)
                val color = itemView.context.resources.getColor(R.color.colorSelectedTabGreen)
                binding.statusTextView.setTextColor(color)
                val background = binding.paymentHolderView.background
                if (background is GradientDrawable) {
                    background.setStroke(1, color)
                }
            } else {
                binding.statusImageView.setImageResource(R.drawable.ic_returned_state)
                val color = itemView.context.resources.getColor(R.color.darkSkyBlue)
                binding.statusTextView.setTextColor(color)
                val background = binding.paymentHolderView.background
                if (background is GradientDrawable) {
                    background.setStroke(1, color)
                }
            }

            // Both the details button and the whole payment holder raise the same callback with
            // this row's Event.
            binding.detailsButton.setOnClickListener { myTransactionListener.onEvent(data) }

            binding.paymentHolderView.setOnClickListener({
                myTransactionListener.onEvent(data)
            })

            // date is parsed as epoch milliseconds. If it is null or not numeric, the exception is
            // swallowed and dateTextView is cleared.
            try {
                // The date is formatted as day/month/year in the device's default locale and time
                // zone.
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val timestampValue = java.lang.Long.parseLong(data.date)
                val front = sdf.format(Date(timestampValue))
                binding.dateTextView.text = front
            } catch (ignored: Throwable) {
                binding.dateTextView.text = ""
            }
        }
    }

    /**
     * Inserting at 0 shifts every existing position by one, which is why the whole data set is
     * reported as changed.
     */
    fun addTransaction(withdraw: Event) {
        moneyList.add(0, withdraw)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BindingViewHolder<in Event>, position: Int) {
        holder.bind(moneyList[position], position)
    }

    override fun getItemCount(): Int {
        return moneyList.size
    }

}
