/*
 * Binds rect_game_layout, a two-sided view set. Each side has a placeholder image, a profile
 * image, a turn indicator and a score text, and there is one timer text and one RectangleGameView.
 * Mapping, casting and root tagging follow the same path as the other bindings: mapBindings fills
 * an 11-slot array, and the private constructor stores slots 1 to 10 in fields and then
 * invalidates. Without variables or observed fields, a rebind does no view work.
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

/** Binding of layout rect_game_layout (as the data-binding compiler writes it; the layout has no variables). */
public class RectGameLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the first side's placeholder, image, turn indicator and score, and slot 5
     * the timer. Slots 6 to 9 hold the second side's score, placeholder, image and turn indicator,
     * and slot 10 the game view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstProfilePlaceHolderImageView, 1);
        sViewsWithIds.put(R.id.firstProfileImageView, 2);
        sViewsWithIds.put(R.id.firstTurnIndicator, 3);
        sViewsWithIds.put(R.id.userOneScoreTextView, 4);
        sViewsWithIds.put(R.id.timer2TextView, 5);
        sViewsWithIds.put(R.id.userTwoScoreTextView, 6);
        sViewsWithIds.put(R.id.secondProfilePlaceHolderImageView, 7);
        sViewsWithIds.put(R.id.secondProfileImageView, 8);
        sViewsWithIds.put(R.id.secondTurnIndicator, 9);
        sViewsWithIds.put(R.id.rectangleGameView, 10);
    }

    public final android.widget.ImageView firstProfilePlaceHolderImageView;
    public final android.widget.ImageView firstProfileImageView;
    public final android.view.View firstTurnIndicator;
    public final android.widget.TextView userOneScoreTextView;
    public final android.widget.TextView timer2TextView;
    public final android.widget.TextView userTwoScoreTextView;
    public final android.widget.ImageView secondProfilePlaceHolderImageView;
    public final android.widget.ImageView secondProfileImageView;
    public final android.view.View secondTurnIndicator;
    public final com.quadalin.offerwall.view.customViews.RectangleGameView rectangleGameView;

    private long mDirtyFlags = -1L;

    public RectGameLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the root slot plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RectGameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observers are registered, so onFieldChange has nothing to act on.
        super(bindingComponent, root, 0);
        this.firstProfilePlaceHolderImageView = (android.widget.ImageView) bindings[1];
        this.firstProfileImageView = (android.widget.ImageView) bindings[2];
        this.firstTurnIndicator = (android.view.View) bindings[3];
        this.userOneScoreTextView = (android.widget.TextView) bindings[4];
        this.timer2TextView = (android.widget.TextView) bindings[5];
        this.userTwoScoreTextView = (android.widget.TextView) bindings[6];
        this.secondProfilePlaceHolderImageView = (android.widget.ImageView) bindings[7];
        this.secondProfileImageView = (android.widget.ImageView) bindings[8];
        this.secondTurnIndicator = (android.view.View) bindings[9];
        // Slot 10 is cast to the custom game view class; the layout view there must be of that
        // type or construction throws.
        this.rectangleGameView = (com.quadalin.offerwall.view.customViews.RectangleGameView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after all fields are set. It narrows the initial all-ones flags to 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so the pass consists of clearing the flag.
            mDirtyFlags = 0;
        }
    }

    public static RectGameLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Obtains the binding for rect_game_layout from DataBindingUtil; attachToRoot controls
        // whether the inflated root joins root.
        return DataBindingUtil.inflate(inflater, R.layout.rect_game_layout, root, attachToRoot);
    }

    public static RectGameLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.rect_game_layout, null, false);
    }

    public static RectGameLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
