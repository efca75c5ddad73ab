/*
 * Shows images in an ImageView by setting drawables or bitmaps straight onto the passed view,
 * starting animation drawables once set. Display info and size come from the ImageView still held
 * in viewReference. When the base class reports a width or height of zero or less, the matching
 * max-size field of ImageView is read by reflection as a fallback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;

public class ImageViewDisplayTarget extends ImageViewTargetBase {
  public ImageViewDisplayTarget(ImageView view) {
    super(view);
  }

  public ImageViewDisplayTarget(ImageView view, boolean waitForLayout) {
    super(view, waitForLayout);
  }

  @Override
  public ImageView getView() {
    return (ImageView)super.getView();
  }

  @Override
  public void setDrawable(Drawable drawable, View view) {
    ((ImageView)view).setImageDrawable(drawable);

    // Animated drawables start playing once set.
    if (drawable instanceof AnimationDrawable) {
      ((AnimationDrawable)drawable).start();
    }
  }

  @Override
  public void setBitmap(Bitmap bitmap,View view){
    ((ImageView)view).setImageBitmap(bitmap);
  }

  @Override
  public ViewDisplayInfo getDisplayInfo() {
    ImageView imageView = (ImageView)this.viewReference.get();
    // If the referenced view has been collected, the base class answer is used instead.
    return imageView!=null ? ViewDisplayInfo.fromImageView(imageView):super.getDisplayInfo();
  }

  @Override
  public int getHeight() {
    int height = super.getHeight();
    // Example: before layout the base returns 0; a view whose mMaxHeight holds 400 then yields
    // 400, while a collected view leaves the result at 0.
    if (height <= 0) {
      ImageView imageView = (ImageView)this.viewReference.get();
      if (imageView != null) {
        height = getImageViewIntField(imageView, "mMaxHeight");
      }
    }
    return height;
  }

  @Override
  public int getWidth() {
    int width = super.getWidth();
    if (width <= 0) {
      ImageView imageView = (ImageView)this.viewReference.get();
      if (imageView != null) {
        width = getImageViewIntField(imageView, "mMaxWidth");
      }
    }
    return width;
  }

  // Reads an int field of ImageView by reflection; 0 unless it holds a positive, bounded value.
  public static int getImageViewIntField(Object object, String fieldName) {
    int value = 0;
    try {
      Field field = ImageView.class.getDeclaredField(fieldName);
      field.setAccessible(true);
      int fieldValue = (Integer)field.get(object);
      // The upper bound rejects a field holding Integer.MAX_VALUE, so 300 gives 300 but MAX_VALUE
      // gives 0.
      if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
        value = fieldValue;
      }
    } catch (Exception e) {
        ErrorLogger2.log(e);
    }
    return value;
  }
}
