/*
 * Reads the giveaway id and the per-entry price from its arguments and keeps the chosen count in a
 * field. After each tap, one shared lambda redraws both the count and the total. A join tap
 * compares the total against the user's balance before calling the listener.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.quadalin.R

/**
 * Picks how many entries to buy (one at the least) and hands them to the parent fragment's
 * GiveawayJoinListener, which joins and then dismisses this dialog.
 */
class GiveawayJoinDialog : BaseDialogFragment() {

    /**
     * Kept at 1 or more: the remove button stops at 1, while the add button has no upper bound.
     */
    private var entries = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.giveaway_join_dialog, container, false)
        // A missing id becomes an empty string. A missing price reads as 0 from the Bundle, which
        // makes every total 0.
        val giveawayId = requireArguments().getString(KEY_GIVEAWAY_ID) ?: ""
        val entryPrice = requireArguments().getInt(KEY_ENTRY_PRICE)
        val entriesTextView = view.findViewById<TextView>(R.id.entriesNumberTextView)
        val priceTextView = view.findViewById<TextView>(R.id.entryPriceTextView)
        // Redraws the count and the total cost together. For example, 3 entries at price 50 show
        // 150.
        val showEntries = {
            entriesTextView.text = entries.toString()
            priceTextView.text = (entries * entryPrice).toString()
        }
        showEntries()
        view.findViewById<View>(R.id.addEntryImageView).setOnClickListener {
            entries++
            showEntries()
        }
        view.findViewById<View>(R.id.removeEntryImageView).setOnClickListener {
            if (entries > 1) entries--
            showEntries()
        }
        // If the parent fragment is not a GiveawayJoinListener, the safe cast yields null and the
        // tap does nothing.
        view.findViewById<View>(R.id.joinButton).setOnClickListener {
            // A cost equal to the balance is allowed. With a balance of 100 and a price of 50, two
            // entries cost 100, which is not greater, so the join goes ahead.
            if (entries * entryPrice > UserSession.getUserBalance()) {
                Toast.makeText(context, R.string.you_do_not_have_enough_givvy_coins, Toast.LENGTH_SHORT).show()
            } else {
                (parentFragment as? GiveawayJoinListener)?.joinGiveaway(giveawayId, entries, onJoined = {})
            }
        }
        return view
    }

    companion object {
        private const val KEY_GIVEAWAY_ID = "giveawayId"
        private const val KEY_ENTRY_PRICE = "entryPrice"

        fun newInstance(giveawayId: String, entryPrice: Int) = GiveawayJoinDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_GIVEAWAY_ID, giveawayId)
                putInt(KEY_ENTRY_PRICE, entryPrice)
            }
        }
    }
}
