/*
 * Image helpers for picking a picture and shrinking a bitmap to a square thumbnail. A lazily
 * created shared instance launches the system picker. The static methods chain so that downscale
 * first reduces or enlarges a bitmap by a whole-number factor, then cropToSquare cuts out its
 * centred square. createDownscaleTransform wraps those two steps in one BitmapTransform.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class ImageUtils {
    public static ImageUtils instance;

    public static synchronized ImageUtils getInstance() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    /**
     * The result arrives in the given activity's onActivityResult under requestCode; the chooser
     * lets the user pick any app that can return an image of any type.
     */
    public void pickImage(Activity activityToReturnTo, int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        activityToReturnTo.startActivityForResult(
                Intent.createChooser(intent, "Select Picture"),
                requestCode);
    }

    /**
     * The side is the shorter dimension, and the longer one is centred by drawing at a negative
     * offset; e.g. 300x200 gives a 200x200 bitmap drawn at x = -50, keeping columns 50 to 249.
     */
    public static Bitmap cropToSquare(Bitmap bitmap) {
        final int width = (bitmap.getWidth() > bitmap.getHeight()) ? bitmap.getHeight() : bitmap.getWidth();
        final Bitmap output = Bitmap.createBitmap(width, width, bitmap.getConfig());
        final Canvas canvas = new Canvas(output);
        if (bitmap.getWidth() > bitmap.getHeight()) {
            canvas.drawBitmap(bitmap, -((bitmap.getWidth() - width) / 2), 0, null);
        } else {
            canvas.drawBitmap(bitmap, 0, -((bitmap.getHeight() - width) / 2), null);
        }

        return output;
    }

    /**
     * The returned transform yields a square whose side is the smaller dimension after downscale,
     * so the result may be smaller than size.
     */
    public static BitmapTransform createDownscaleTransform(final int size) {
        return new BitmapTransform() {
            @Override
            public Bitmap transform(Bitmap bitmap) {
                Bitmap tmp_bmp = bitmap;

                // Any exception from scaling or cropping is swallowed, and the input bitmap is
                // returned unchanged.
                try {
                    tmp_bmp = cropToSquare(downscale(size, bitmap));
                } catch(Exception e){}
                return tmp_bmp;
            }
        };
    }

    /**
     * When size is below both sides, both sides are divided by longer side / size, e.g. 400x300
     * with size 100 gives factor 4 and 100x75; integer division can leave the longer side above
     * size.
     */
    public static Bitmap downscale(int size, Bitmap bitmap) {
        int downFactor;
        if (size < bitmap.getWidth() && size < bitmap.getHeight()) {
            downFactor = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getWidth() / size : bitmap.getHeight() / size;
        } else {
            // Here size is at least the shorter side, so the factor is at least 1 and the bitmap
            // is enlarged; e.g. 50x80 with size 120 gives factor 2 and 100x160.
            downFactor = bitmap.getWidth() > bitmap.getHeight() ?  size / bitmap.getHeight() : size / bitmap.getWidth();
            return Bitmap.createScaledBitmap(bitmap,
                    bitmap.getWidth() * downFactor,
                    bitmap.getHeight() * downFactor,
                    false);
        }

        return Bitmap.createScaledBitmap(bitmap,
                bitmap.getWidth() / downFactor,
                bitmap.getHeight() / downFactor,
                false);
    }
}
