/*
 * Gives typed access to the game-ending screen: a close button, a Lottie animation view, a result
 * text and a play-again button. The constructor copies these from the array that mapBindings
 * fills, stores this binding on the root and marks it dirty. The layout has no variables, so the
 * screen's content must be set on these fields by the code using the binding.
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

/** Binding of layout tic_tac_ending_fragment (as the data-binding compiler writes it; the layout has no variables). */
public class TicTacEndingFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the four ids take slots 1 to 4 in the order of the fields below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.imagePlaceHolder, 2);
        sViewsWithIds.put(R.id.resultTextView, 3);
        sViewsWithIds.put(R.id.playAgainButton, 4);
    }

    public final android.widget.Button closeButton;
    /**
     * A LottieAnimationView, so this placeholder plays an animation rather than showing a still
     * image.
     */
    public final com.airbnb.lottie.LottieAnimationView imagePlaceHolder;
    public final android.widget.TextView resultTextView;
    public final android.widget.Button playAgainButton;

    private long mDirtyFlags = -1L;

    public TicTacEndingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Length 5: the root plus the four id'd views. Each slot is cast to its field's type
        // below, so the layout's view types must match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TicTacEndingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (android.widget.Button) bindings[1];
        this.imagePlaceHolder = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.resultTextView = (android.widget.TextView) bindings[3];
        this.playAgainButton = (android.widget.Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit marks a full invalidation, the only kind of change this binding
            // has.
            mDirtyFlags = 0x1L;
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
        // There is no variable id to accept.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, since no view takes bound data.
            mDirtyFlags = 0;
        }
    }

    public static TicTacEndingFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.tic_tac_ending_fragment, root, attachToRoot);
    }

    public static TicTacEndingFragmentBinding inflate(LayoutInflater inflater) {
        // Builds the view without a parent, so the caller must attach it.
        return DataBindingUtil.inflate(inflater, R.layout.tic_tac_ending_fragment, null, false);
    }

    public static TicTacEndingFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
