/*
 * Keeps a process-wide table of download progress listeners and byte counts, keyed by URL. Callers
 * use the ProgressTracker companion, which forwards to ProgressRegistry's static maps, so every
 * caller shares one registry. Each URL should be registered before loading and unregistered
 * afterwards, so its entries do not stay in the maps.
 */
package com.quadalin.base.util.glide

import com.bumptech.glide.module.AppGlideModule

class ProgressAppGlideModule : AppGlideModule() {

    // Implemented by the registry that keeps listeners and byte counts per URL
    interface ProgressCallback

    interface ProgressListener

    internal class ProgressRegistry : ProgressCallback {

        companion object {
            private val listeners = HashMap<String, ProgressListener>()
            private val progressBytes = HashMap<String, Long>()

            fun register(url: String, listener: ProgressListener) {
                // Registering a URL that is already present replaces its listener.
                listeners[url] = listener
            }

            fun unregister(url: String) {
                listeners.remove(url)
                // Both maps are cleared for the URL, so a later load of it starts from zero bytes.
                // An unknown URL is ignored.
                progressBytes.remove(url)
            }
        }

    }

    companion object ProgressTracker {

        fun register(url: String, listener: ProgressListener) {
            ProgressRegistry.register(url, listener)
        }

        fun unregister(url: String) {
            ProgressRegistry.unregister(url)
        }
    }

}
