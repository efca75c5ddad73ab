/*
 * Shows a FeedNotification's title in the notification_view layout and gives typed access to its
 * body, date and read text views. setNotification stores the item, ORs bit 0x1 into the dirty
 * flags and schedules a pass, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock, then writes the title when either bit is set and a notification is
 * present. Body, date and read text are filled by other code through the public fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

/** Binding of layout notification_view (as the data-binding compiler writes it; variable notification). */
public class NotificationCellBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 is the root and slot 1 the title view, which has no id;
        // the 5 in the public constructor counts all of them.
        sViewsWithIds.put(R.id.notificationBodyTextView, 2);
        sViewsWithIds.put(R.id.notificationDateTextView, 3);
        sViewsWithIds.put(R.id.notificationReadTextView, 4);
    }

    public final android.widget.TextView notificationBodyTextView;
    public final android.widget.TextView notificationDateTextView;
    public final android.widget.TextView notificationReadTextView;
    /**
     * Gets the title; mapBindings finds it by its tag, not by an id.
     */
    private final android.widget.TextView mboundView1;

    /**
     * Read only during executeBindings; stays null until setNotification is called.
     */
    private FeedNotification mNotification;

    /**
     * Bit 0x1 means the notification changed and 0x2 means everything is stale; the initial -1
     * sets both.
     */
    private long mDirtyFlags = -1L;

    public NotificationCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NotificationCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.notificationBodyTextView = (android.widget.TextView) bindings[2];
        this.notificationDateTextView = (android.widget.TextView) bindings[3];
        this.notificationReadTextView = (android.widget.TextView) bindings[4];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag used to find this view, so it does not interfere with later tag lookups.
        this.mboundView1.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2, so a pending 0x1 from setNotification is dropped here, but the 0x3 mask
            // still rewrites the title.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public void setNotification(FeedNotification notification) {
        this.mNotification = notification;
        synchronized (this) {
            // The field is written before the flag, so the pass this schedules reads the new
            // notification.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public FeedNotification getNotification() {
        return mNotification;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and reset under the lock, so a setNotification arriving during the pass sets
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedNotification notification = mNotification;
        // e.g. after the constructor the flags are 0x2, and after a later setNotification they are
        // 0x1; both pass the 0x3 mask. A null notification writes nothing, so the view keeps its
        // old text.
        if ((dirtyFlags & 0x3L) != 0 && notification != null) {
            this.mboundView1.setText(notification.getTitle());
        }
    }

    public static NotificationCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.notification_view, root, attachToRoot);
    }

    public static NotificationCellBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.notification_view, null, false);
    }

    public static NotificationCellBinding bind(View view) {
        // Expects the root of a notification_view layout.
        return DataBindingUtil.bind(view);
    }
}
