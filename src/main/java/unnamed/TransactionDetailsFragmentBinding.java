/*
 * Shows one transaction's details. It binds an Event into two untagged text views and
 * statusTextView, and exposes seven id'd views for the screen to fill. setEvent stores the event,
 * sets a dirty bit and asks for a rebind. executeBindings then reads and clears the flags under
 * the lock and writes all three texts from the event's i(), d() and e(). Unlike a binding that
 * skips a null model, a null event here clears those three texts.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadalin.R;

/** Binding of layout transaction_details_fragment (as the data-binding compiler writes it; the layout has variable event). */
public class TransactionDetailsFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids start at slot 3 because slots 1 and 2 go to the two views without ids, found
        // through their binding tags; slot 0 is the root.
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.currencyTextView, 4);
        sViewsWithIds.put(R.id.dateOfWithdrawTextView, 5);
        sViewsWithIds.put(R.id.errorDescriptionTextView, 6);
        sViewsWithIds.put(R.id.errorFromPayPalTextView, 7);
        sViewsWithIds.put(R.id.statusImageView, 8);
        sViewsWithIds.put(R.id.statusTextView, 9);
    }

    /**
     * Private because these views have no id to name a public field after. Only executeBindings
     * writes them.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    public final Button cancelButton;
    public final TextView currencyTextView;
    public final TextView dateOfWithdrawTextView;
    public final TextView errorDescriptionTextView;
    public final TextView errorFromPayPalTextView;
    public final ImageView statusImageView;
    public final TextView statusTextView;

    private Event mEvent;
    /**
     * Bit 0x1 means the event changed and bit 0x2 means a full invalidation; the -1 start is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public TransactionDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Length 10: the root, the two tagged views and the seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TransactionDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.cancelButton = (Button) bindings[3];
        this.currencyTextView = (TextView) bindings[4];
        this.dateOfWithdrawTextView = (TextView) bindings[5];
        this.errorDescriptionTextView = (TextView) bindings[6];
        this.errorFromPayPalTextView = (TextView) bindings[7];
        this.statusImageView = (ImageView) bindings[8];
        this.statusTextView = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to find these two views, as is done for the root.
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A separate bit from the event bit, so a full invalidation passes the 0x3 test.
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
        // setEvent is the only way to supply the event; a generic setVariable call is refused.
        return false;
    }

    public void setEvent(Event event) {
        this.mEvent = event;
        synchronized (this) {
            // ORed in, so a pending invalidation is kept. Right after construction the flags read
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Event getEvent() {
        return mEvent;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Event event = mEvent;
        // Example: after setEvent(null), the flags hold 0x1, so the three views receive null and
        // are emptied rather than keeping the last event's text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(event != null ? event.i() : null);
            this.mboundView2.setText(event != null ? event.d() : null);
            this.statusTextView.setText(event != null ? event.e() : null);
        }
    }

    public static TransactionDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.transaction_details_fragment, root, attachToRoot);
    }

    public static TransactionDetailsFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.transaction_details_fragment, null, false);
    }

    public static TransactionDetailsFragmentBinding bind(View view) {
        // Returns the binding for a view inflated from this layout, so callers can reach the views
        // and setEvent without inflating again.
        return DataBindingUtil.bind(view);
    }
}
