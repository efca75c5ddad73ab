/*
 * Binds an Offer to the our_offer_details_fragment layout: its title goes into an unexposed
 * TextView and its description into descriptionTextView. The status text and follow button are
 * found by id and never written here. setOffer stores the offer, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the
 * lock; if either was set, it reads the stored offer once and writes both texts.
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

/**
 * Binding of layout our_offer_details_fragment (as the data-binding compiler writes it). Its one
 * variable, offer, fills the title (binding_1) and the description (binding_2).
 */
public class OurOfferDetailsFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 follow the two tagged text views in slots 1 and 2, which mapBindings finds
        // by their binding tags rather than by id.
        sViewsWithIds.put(R.id.statusTextView, 3);
        sViewsWithIds.put(R.id.followButton, 4);
    }

    private final android.widget.TextView mboundView1;
    public final android.widget.TextView descriptionTextView;
    public final android.widget.TextView statusTextView;
    public final android.widget.Button followButton;

    /**
     * Read only inside executeBindings. It may be null, which blanks both texts.
     */
    private Offer mOffer;

    private long mDirtyFlags = -1L;

    public OurOfferDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OurOfferDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.descriptionTextView = (android.widget.TextView) bindings[2];
        this.descriptionTextView.setTag(null);
        this.statusTextView = (android.widget.TextView) bindings[3];
        this.followButton = (android.widget.Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for every id, so the offer can be set only through setOffer.
        return false;
    }

    public void setOffer(Offer offer) {
        this.mOffer = offer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Offer getOffer() {
        return mOffer;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Offer offer = mOffer;
        String offerTitle = null;
        String offerDescription = null;
        // The mask 0x3 covers both bits. After construction the flags hold 0x2 and setOffer makes
        // them 0x3; either value passes this test. So even an offer that was never set gives one
        // pass, which sets both texts to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (offer != null) {
                offerTitle = offer.getTitle();
                offerDescription = offer.getDescription();
            }
            this.mboundView1.setText(offerTitle);
            this.descriptionTextView.setText(offerDescription);
        }
    }

    public static OurOfferDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.our_offer_details_fragment, root, attachToRoot);
    }

    public static OurOfferDetailsFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.our_offer_details_fragment, null, false);
    }

    public static OurOfferDetailsFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
