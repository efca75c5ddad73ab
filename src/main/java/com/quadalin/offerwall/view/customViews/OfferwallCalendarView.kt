/*
 * A calendar row that holds five OfferwallCalendarDayView cells. The constructor collects the
 * cells in order. setCalendar then stores the day list and binds each CalendarDay to the cell at
 * the same index. markClaimed finds a day's position in the stored list and marks the matching
 * cell.
 */
package com.quadalin.offerwall.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quadalin.R
import unnamed.CalendarDay
import unnamed.GameActionListener
import unnamed.ViewIds

class OfferwallCalendarView : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        View.inflate(context, R.layout.offerwall_calendar_view, this)
        bindDayViews()
    }

    /**
     * Kept so markClaimed can turn a CalendarDay back into a cell index.
     */
    private var days: List<CalendarDay>? = null
    private val dayViews = mutableListOf<OfferwallCalendarDayView>()

    fun setEventsListener(onEventsListener: GameActionListener) {
    }

    fun markClaimed(day: CalendarDay) {
        // indexOf compares days with equals. If no calendar has been set yet, the code falls back
        // to the first cell.
        dayViews[days?.indexOf(day) ?: 0].markClaimed()
    }

    fun setCalendar(calendar: List<CalendarDay>, w: GameActionListener?) {
        this.days = calendar
        w?.let { setEventsListener(it) }
        bindDays(calendar, w)
    }

    fun bindDays(calendar: List<CalendarDay>, w: GameActionListener?) {
        // The list may hold at most five entries, because a sixth index has no cell and
        // dayViews[index] throws. Shorter lists leave the trailing cells unbound.
        calendar.forEachIndexed { index, calendarDay ->
            dayViews[index].bind(calendarDay, w)
        }
    }

    /**
     * The order of the add calls sets the index mapping, with firstCalendarDay at index 0. This
     * runs right after inflate so that findViewById can resolve the child views.
     */
    fun bindDayViews() {
        dayViews.add(findViewById<OfferwallCalendarDayView>(ViewIds.firstCalendarDay))
        dayViews.add(findViewById<OfferwallCalendarDayView>(ViewIds.secondCalendarDay))
        dayViews.add(findViewById<OfferwallCalendarDayView>(ViewIds.thirdCalendarDay))
        dayViews.add(findViewById<OfferwallCalendarDayView>(ViewIds.fourthCalendarDay))
        dayViews.add(findViewById<OfferwallCalendarDayView>(ViewIds.fifthCalendarDay))
    }


}
