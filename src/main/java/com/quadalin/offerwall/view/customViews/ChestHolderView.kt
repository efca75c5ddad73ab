/*
 * Holds four ChestView slots from its layout and places each chest in the slot matching its index.
 * bindChests walks the slots in order, binding the chest whose getIndex equals the slot position,
 * or an empty state when none matches. refreshChests makes every slot rebind its last chest, and
 * ChestView calls it when a countdown ends.
 */
package com.quadalin.offerwall.view.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import unnamed.Chest
import unnamed.GameEventListener
import unnamed.ViewIds

class ChestHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * List position is the slot index, 0 for the first slot up to 3 for the fourth, as filled by
     * initChestSlots.
     */
    private var chestViews = mutableListOf<ChestView>()

    init {
        inflate(context, R.layout.chest_holder_view, this)

        // Must follow inflate, since findViewById can only find the inflated children.
        initChestSlots()
    }

    fun setEventsListener(onEventsListener: GameEventListener) {}

    fun bindChests(chestsList: List<Chest?>, listener: GameEventListener?) {
        if (listener != null) setEventsListener(listener)

        val chestsSlotListSize = chestViews.size


        for (chestsSlotIndex in 0 until chestsSlotListSize) {

            val currentChestSlot = chestViews[chestsSlotIndex]

            var shouldDisplayEmpty = true

            // Every chest is checked against every slot. Chests with indexes 0 and 2 fill slots
            // one and three and leave two and four empty. An index outside 0 to 3 is never shown,
            // and if two chests share an index the later one ends up bound.
            chestsList.forEach { currentChest ->
                if (currentChest?.getIndex() == chestsSlotIndex) {
                    currentChestSlot.bindChest(currentChest, listener, this)
                    shouldDisplayEmpty = false
                }
            }

            // The empty binding passes no listener and clears the slot's click handler.
            if (shouldDisplayEmpty) currentChestSlot.bindChest(null, null, this)
        }

    }

    private fun initChestSlots() {
        chestViews.add(findViewById(ViewIds.firstChestSlot))
        chestViews.add(findViewById(ViewIds.secondChestSlot))
        chestViews.add(findViewById(ViewIds.thirdChestSlot))
        chestViews.add(findViewById(ViewIds.forthChestSlot))
    }

    fun refreshChests() {
        chestViews.forEach { it.rebindChest(this@ChestHolderView) }
    }
}
