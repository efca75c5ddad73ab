package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object UrlLauncher {
    /**
     * Opens the link in the app that handles it (a browser for web links). An empty link, a
     * missing context or a link nothing can open does nothing.
     */
    fun openUrl(url: String?, context: Context?) {
        if (url.isNullOrEmpty() || context == null) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
