package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutState {

    public boolean shouldRecycle = true;
    public int available;
    /**
     * Current position on the adapter to get the next item.
     */
    public int currentPosition;
    /**
     * Defines the direction in which the data adapter is traversed.
     */
    public int itemDirection;
    public int layoutDirection;
    public int startLine = 0;

    public int endLine = 0;

    public boolean stopInFocusable;

    public boolean infinite;


    /**
     * @return true if there are more items in the data adapter
     */
    public boolean hasMore(RecyclerView.y state) {
        // Only positions in [0, item count) are valid, so stepping past either end stops layout.
        return currentPosition >= 0 && currentPosition < state.a();
    }

    @Override
    public String toString() {
        return "LayoutState{" +
                "mAvailable=" + available +
                ", mCurrentPosition=" + currentPosition +
                ", mItemDirection=" + itemDirection +
                ", mLayoutDirection=" + layoutDirection +
                ", mStartLine=" + startLine +
                ", mEndLine=" + endLine +
                '}';
    }

    /**
     * Fetches at the current position, then advances by itemDirection. For example, position 5
     * with direction -1 moves to 4.
     */
    public View next(RecyclerView.u recycler) {
        final View view = recycler.d(currentPosition);
        currentPosition += itemDirection;
        return view;
    }
}
