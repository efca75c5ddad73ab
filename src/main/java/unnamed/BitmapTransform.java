package unnamed;

import android.graphics.Bitmap;

/**
 * Turns one bitmap into another, as ImageUtils.createDownscaleTransform gives.
 */
public interface BitmapTransform {
    Bitmap transform(Bitmap bitmap);
}
