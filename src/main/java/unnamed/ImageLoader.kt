package unnamed

import android.widget.ImageView
import android.widget.ProgressBar
import com.quadalin.R
import com.quadalin.base.application.BaseApplication

object ImageLoader {
    @JvmStatic
    fun loadCircularImage(view: ImageView, imageUrl: String?) {
        val circularProgressDrawable = hy(view.context)
        circularProgressDrawable.e(7.0f)
        circularProgressDrawable.b(20.0f)
        // The color is read through the application context rather than the view's context.
        circularProgressDrawable.a(intArrayOf(BaseApplication.getAppContext().resources.getColor(R.color.colorPrimaryPink)))
        circularProgressDrawable.start()

        val defaultOptions: tn0 = tn0()
            .a(rh0.c)
            .a(circularProgressDrawable)

        // A new ProgressBar is created on every call and is not added to the layout here.
        ImageLoadingHelper(view, ProgressBar(view.context)).loadImage(imageUrl, defaultOptions)
    }
}
