/*
 * Provides a dimming overlay with a centred indeterminate spinner: showOver attaches it to the
 * root view group of a given view at that root's size, onLayout centres the spinner, and hide
 * detaches and hides it again. Removal in hide is what lets a later showOver add it anew, and
 * showOver returns false when the root is not a ViewGroup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mopub.common.Preconditions;
import com.mopub.common.util.Dips;
import com.mopub.common.util.Views;

public class LoadingOverlayView extends ViewGroup {
    public final ProgressBar progressBar;
    public int progressBarSize;

    public LoadingOverlayView(Context context) {
        super(context);
        // -1 by -1 is match-parent both ways, 17 is centre gravity, 8 is GONE, and the background
        // is opaque black dimmed to alpha 180 of 255.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        mLayoutParams.gravity = 17;
        this.setLayoutParams(mLayoutParams);
        this.setVisibility(8);
        this.setBackgroundColor(-16777216);
        this.getBackground().setAlpha(180);
        this.progressBar = new ProgressBar(context);
        // Half the spinner's side; onLayout spans it both ways from the centre, so the spinner is
        // 50 dp square.
        this.progressBarSize = Dips.asIntPixels(25.0F, this.getContext());
        this.progressBar.setIndeterminate(true);
        this.addView(this.progressBar);
    }

    public boolean showOver(View view) {
        Preconditions.checkNotNull(view);
        View rootView = view.getRootView();
        if (rootView != null && rootView instanceof ViewGroup) {
            ViewGroup rootGroup = (ViewGroup)rootView;
            this.setVisibility(0);
            this.setMeasuredDimension(rootView.getWidth(), rootView.getHeight());
            rootGroup.addView(this);
            this.forceLayout();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            int centerX = (left + right) / 2;
            int centerY = (top + bottom) / 2;
            // E.g. bounds 0..1080 by 0..1920 with a size of 75 px place the spinner at 465..615 by
            // 885..1035.
            this.progressBar.layout(centerX - this.progressBarSize, centerY - this.progressBarSize, centerX + this.progressBarSize, centerY + this.progressBarSize);
        }

    }

    public boolean hide() {
        Views.removeFromParent(this);
        this.setVisibility(8);
        return true;
    }
}
