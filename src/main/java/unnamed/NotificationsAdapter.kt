/*
 * Shows a fixed list of feed notifications in a RecyclerView, with one data-bound cell per item.
 * onCreateViewHolder inflates the notification layout into a NotificationViewHolder, and
 * onBindViewHolder hands it the item at that position. bind then fills the binding, formats the
 * date and sets the read marker.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationsAdapter(
    private val notifications: List<FeedNotification>
) : RecyclerView.Adapter<BindingViewHolder<in FeedNotification>>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<in FeedNotification> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val cellBinding = DataBindingUtil.inflate<NotificationCellBinding>(
                layoutInflater, R.layout.notification_view, parent, false
        )
        return NotificationViewHolder(cellBinding)
    }


    class NotificationViewHolder(
            private val binding: NotificationCellBinding
    ) : BindingViewHolder<FeedNotification>(binding) {


        override fun bind(data: FeedNotification, position: Int) {
            binding.notification = data
                // date must be non-null and numeric, otherwise bind throws a NullPointerException
                // or NumberFormatException.
                val target: Long = data.date!!.toLong() // milliseconds since epoch
                // Full weekday name, then day/month/year and 24-hour time, in the device locale
                // and default time zone.
                val df = SimpleDateFormat("EEEE dd/MM/yyyy HH:mm", Locale.getDefault())
            val date = df.format(Date(target))
            binding.notificationDateTextView.text = date

            // A null body is formatted as empty text.
            binding.notificationBodyTextView.text = BoldTextFormatter.formatBold(data.body.orEmpty())

            // A null isNew counts as read, so the read label shows unless isNew is exactly true.
            if (data.isNew == true)
                binding.notificationReadTextView.visibility = View.INVISIBLE
            else
                binding.notificationReadTextView.visibility = View.VISIBLE
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<in FeedNotification>, position: Int) {
        holder.bind(notifications[position], position)
    }

    override fun getItemCount() = notifications.size


}
