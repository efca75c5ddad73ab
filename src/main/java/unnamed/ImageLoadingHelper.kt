/*
 * Loads a URL into an ImageView with Glide while an optional ProgressBar is shown. loadImage shows
 * the bar, registers the URL with ProgressAppGlideModule and starts the request. The request
 * listener unregisters the URL and calls showImage on both success and failure, which hides the
 * bar and reveals the image view.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.quadalin.base.util.glide.ProgressAppGlideModule

/**
 * A helper class for loading images into ImageView.
 */
class ImageLoadingHelper(val mImageView: ImageView, private val progressBar: ProgressBar?) {

    /**
     * Show loading progress.
     */
    fun showProgress() {
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Show image after loading.
     */
    fun showImage() {
        // Without a progress bar, the image view's visibility is left as it is.
        if (progressBar != null) {
            progressBar.visibility = View.GONE
            mImageView.visibility = View.VISIBLE
        }
    }

    /**
     * Load the given image URL into the ImageView specified in the constructor.
     */
    fun loadImage(url: String?, options: RequestOptions?) {
        // A null URL or null options means no request is made and no progress is shown.
        if (url == null || options == null) return
        showProgress()
        ProgressAppGlideModule.register(url, object : ProgressAppGlideModule.ProgressListener {
        })
        // skipMemoryCache(false) keeps the memory cache in use even if the passed options turned
        // it off.
        Glide.with(mImageView.context)
                .load(url)
                .apply(options.skipMemoryCache(false))
                .let { request ->
                    request.listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            ProgressAppGlideModule.unregister(url)
                            showImage()
                            // Returning false lets Glide go on with its default failure handling
                            // on the target.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            ProgressAppGlideModule.unregister(url)
                            showImage()
                            // Returning false lets Glide set the drawable into the ImageView
                            // itself.
                            return false
                        }
                    })
                    request.into(mImageView)
                }
    }

}
