/*
 * Base for full-screen ad layouts inside an AppLovin fullscreen activity. The constructor builds a
 * FrameLayout container with fixed layout params and a background color, and subclasses place
 * control views on it through addAdView.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinFullscreenActivity;

public abstract class FullscreenAdLayout {
  public final AdSpec adSpec;
  public final FullscreenAdListener listener;
  public final FrameLayout.LayoutParams fullscreenParams;
  public final AppLovinFullscreenActivity activity;
  public final ViewGroup container;

  public FullscreenAdLayout(AdSpec adSpec, AppLovinFullscreenActivity activity, FullscreenAdListener listener) {
    this.fullscreenParams = new FrameLayout.LayoutParams(-1, -1, 17);
    this.adSpec = adSpec;
    this.listener = listener;
    this.activity = activity;
    this.container = new FrameLayout(activity);
    this.container.setBackgroundColor(-16777216);
    this.container.setLayoutParams(this.fullscreenParams);
  }

  /**
   * Configures the view from the spec and gravity, then adds it to the container. The view's
   * layout params are copied only after configure, so any size set there is kept.
   */
  public void addAdView(AdSpec.ControlSpec adInfo, int gravity, AdControlView view) {
    view.configure(adInfo.type, adInfo.size, adInfo.padding, gravity);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getLayoutParams());
    int horizontalMargin = adInfo.horizontalMargin;
    int top = adInfo.topMargin;
    // The horizontal margin applies to both sides, and the bottom margin is always 0. For example,
    // horizontalMargin 16 and topMargin 24 give margins (16, 24, 16, 0).
    params.setMargins(horizontalMargin, top, horizontalMargin, 0);
    params.gravity = gravity;
    this.container.addView(view, params);
  }
}
