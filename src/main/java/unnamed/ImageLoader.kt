/*
 * Loads an image URL into an ImageView through ImageLoadingHelper, showing a pink spinning
 * CircularProgressDrawable as the Glide placeholder until the image arrives.
 */
package unnamed

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quadalin.R
import com.quadalin.base.application.BaseApplication

object ImageLoader {
    /**
     * JvmStatic lets Java callers call this as a static method.
     */
    @JvmStatic
    fun loadCircularImage(view: ImageView, imageUrl: String?) {
        val circularProgressDrawable = CircularProgressDrawable(view.context)
        circularProgressDrawable.strokeWidth = 7.0f
        circularProgressDrawable.centerRadius = 20.0f
        circularProgressDrawable.setColorSchemeColors(*intArrayOf(BaseApplication.getAppContext().resources.getColor(R.color.colorPrimaryPink)))
        circularProgressDrawable.start()

        // DATA caches the fetched source data on disk, not the decoded or resized result.
        val defaultOptions: RequestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(circularProgressDrawable)

        ImageLoadingHelper(view, ProgressBar(view.context)).loadImage(imageUrl, defaultOptions)
    }
}
