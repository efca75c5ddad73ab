package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The giveaways tab's list in two rows: the running giveaways (a GiveawayAdapter, with its ads, in
 * its own list so that it finds its cards for the live entry counts), then the finished ones in a
 * horizontal strip (PastGiveawaysAdapter) with "see all", which the listener hears as onDismiss.
 */
class GiveawaysAdapter(
    data: Giveaways,
    private val listener: PrimaryButtonView,
    private val layoutInflater: LayoutInflater,
    recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var currentGiveaways: List<Giveaway> = data.current
    private val pastAdapter = PastGiveawaysAdapter(data.finished, listener)
    private var currentAdapter: GiveawayAdapter? = null

    override fun getItemCount() = 2

    // 0 = running giveaways, 1 = finished strip
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = CurrentGiveawaysViewBinding.inflate(layoutInflater, parent, false)
            binding.currentGiveawaysRecyclerView.layoutManager = LinearLayoutManager(parent.context)
            currentAdapter = GiveawayAdapter(2, 8, 5, currentGiveaways.toMutableList(), listener, false,
                layoutInflater, binding.currentGiveawaysRecyclerView)
            binding.currentGiveawaysRecyclerView.adapter = currentAdapter
            return object : RecyclerView.ViewHolder(binding.root) {}
        }
        val binding = PastGiveawaysCellBinding.inflate(layoutInflater, parent, false)
        binding.pastGiveawaysRecyclerView.layoutManager =
            LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        binding.pastGiveawaysRecyclerView.adapter = pastAdapter
        binding.seeAllImageView.setOnClickListener { listener.onDismiss() }
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    fun updateCurrentGiveaways(giveaways: List<Giveaway>) {
        currentGiveaways = giveaways
        currentAdapter?.setGiveaways(giveaways)
    }

    fun updatePastGiveaways(giveaways: List<Giveaway>) {
        pastAdapter.updateGiveaways(giveaways)
    }

    fun updateCurrentGiveaway(update: GiveawayUpdates) {
        currentAdapter?.updateGiveaway(update)
    }
}
