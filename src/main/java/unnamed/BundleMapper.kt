package unnamed

import android.os.Bundle

object BundleMapper {

    /**
     * Each value goes into the bundle as its text.
     */
    fun toBundle(params: Map<String, Any>): Bundle =
        Bundle().apply { params.forEach { (key, value) -> putString(key, value.toString()) } }
}
