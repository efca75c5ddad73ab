/*
 * Posts a high-importance chest-ready notification when its JobDispatcher job starts. onStartJob
 * calls showChestNotification, which first makes sure the "chests" channel exists on Android O and
 * later. It then builds a big-text notification that opens DefaultActivity and posts it under id
 * 1. The work finishes synchronously, so both job callbacks return false.
 */
package com.quadalin.shared.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.content.ContextCompat
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.quadalin.R
import com.quadalin.shared.view.DefaultActivity
import androidx.core.app.NotificationCompat

class ChestJobService : JobService() {

    /**
     * Runs before each notification. Creating a channel that already exists is allowed, and the
     * existing channel keeps its importance.
     */
    private fun createChannel(context: Context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_name)
            val descriptionText = "NOTIFICATION"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // This id must match the one passed to the builder below, or the notification has no
            // channel on O and later.
            val channel = NotificationChannel("chests", name, importance).apply {
                description = descriptionText
            }

            // Register the channel with the system
            val notificationManager: NotificationManager? =
                ContextCompat.getSystemService(context, NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun onStartJob(job: JobParameters): Boolean {
        showChestNotification()
        // False tells the dispatcher that no work is still running on another thread.
        return false
    }

    private fun showChestNotification() {
        createChannel(this)

        val intent = Intent(this, DefaultActivity::class.java)

        // FLAG_ONE_SHOT lets the intent fire once. FLAG_IMMUTABLE stops the receiving side from
        // altering it.
        val resultPendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val style = NotificationCompat.BigTextStyle()
        style.setBigContentTitle(getString(R.string.completed_chest))
        style.bigText(getString(R.string.you_have_new_chest_that_is_ready_for_open))
        //set sound for notifications
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // notification icon
        val icon = BitmapFactory.decodeResource(resources, R.drawable.ic_giveaways_tab_active)

        val builder = NotificationCompat
            .Builder(this, "chests")
            .setStyle(style)
            .setContentTitle(getString(R.string.completed_chest))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_giveaways_tab_active)
            .setLargeIcon(icon)
            .setSound(alarmSound)
            .setContentIntent(resultPendingIntent)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A later notification from this app with id 1 replaces this one.
        mNotificationManager.notify(1, builder.build())
    }

    override fun onStopJob(job: JobParameters): Boolean {
        // False means the stopped job is not rescheduled.
        return false
    }
}
