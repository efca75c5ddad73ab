/*
 * Builds BroadcastReceivers that route one intent action to a callback, with an optional hook that
 * runs on every broadcast.
 */
package com.quadalin.base.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

object BroadcastReceiverUtil {

    //region support methods

    fun createBroadcast(
        action: String,
        successBlock: (Intent) -> Unit,
        defaultBlock: () -> Unit = {}): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent
                ?.takeIf { it.action != null }
                ?.let {
                    // Intents that are null, have no action or have a different action skip
                    // successBlock silently.
                    if (it.action == action) successBlock(it)
                }

            // This runs on every onReceive, whether or not the action matched.
            defaultBlock()
        }
    }

    //endregion
}
