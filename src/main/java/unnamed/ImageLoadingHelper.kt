package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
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
        // Without a progress bar this does nothing, so the image view keeps its current
        // visibility.
        if (progressBar != null) {
            progressBar.visibility = View.GONE
            mImageView.visibility = View.VISIBLE
        }
    }

    /**
     * Load the given image URL into the ImageView specified in the constructor.
     */
    fun loadImage(url: String?, options: ImageTransformOptions?) {
        // A null url or options returns before showing progress, leaving the views unchanged.
        if (url == null || options == null) return
        showProgress()
        // Registered under the url and removed on both success and failure, so the entry lasts
        // only for this request.
        ProgressAppGlideModule.register(url, object : ProgressAppGlideModule.ProgressListener {
        })
        GlideRequestManager.e(mImageView.context)
                .a(url)
                .a(options.a(false))
                .let { request ->
                    request.b(object : RequestListener<Drawable> {
                        override fun onLoadFailed(exception: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            ProgressAppGlideModule.unregister(url)
                            showImage()
                            // Returning false lets Glide apply its default handling to the target.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            ProgressAppGlideModule.unregister(url)
                            showImage()
                            return false
                        }
                    })
                    request.a(mImageView)
                }
    }

}
