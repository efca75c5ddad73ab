package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

/**
 * Helper for accessing features in {@link EdgeEffect}.
 */
public final class EdgeEffectCompat {
  /**
   * @deprecated Use {@link EdgeEffect#EdgeEffect(android.content.Context)} directly.
   */
  @Deprecated
  public EdgeEffectCompat(Context context) {
    EdgeEffect ignored = new EdgeEffect(context);
  }

  /**
   * Pulls the edge effect, passing the displacement where the platform supports it.
   */
  public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    // The two-argument onPull exists from Lollipop on; older releases get only the distance, and
    // the displacement is dropped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      edgeEffect.onPull(deltaDistance, displacement);
    } else {
      edgeEffect.onPull(deltaDistance);
    }
  }
}
