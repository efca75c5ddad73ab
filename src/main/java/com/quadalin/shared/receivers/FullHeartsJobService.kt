/*
 * Posts a full-hearts notification when its JobDispatcher job starts. onStartJob runs
 * showFullHeartsNotification synchronously, which registers the "fullHeart" channel on Android O
 * and later. It then builds a big-text notification that opens DefaultActivity when tapped and
 * posts it under id 1. Neither callback leaves work pending, so both return false.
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

class FullHeartsJobService : JobService() {

    /**
     * Called on every run. Re-creating an existing channel does not fail and does not change its
     * importance.
     */
    private fun createChannel(context: Context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_name)
            val descriptionText = "NOTIFICATION"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // This id is repeated in the builder below, and both must stay equal.
            val channel = NotificationChannel("fullHeart", name, importance).apply {
                description = descriptionText
            }

            // Register the channel with the system
            val notificationManager: NotificationManager? =
                ContextCompat.getSystemService(context, NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override fun onStartJob(job: JobParameters): Boolean {
        showFullHeartsNotification()
        // Returning false tells the dispatcher the job is already complete when this returns.
        return false
    }

    private fun showFullHeartsNotification() {
        createChannel(this)

        val intent = Intent(this, DefaultActivity::class.java)

        // Request code 0 with FLAG_ONE_SHOT gives an intent that can be sent once, and
        // FLAG_IMMUTABLE keeps its contents fixed.
        val resultPendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val style = NotificationCompat.BigTextStyle()
        style.setBigContentTitle(getString(R.string.full_hearts_title))
        style.bigText(getString(R.string.full_hearts_description))
        //set sound for notifications
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // notification icon
        val icon = BitmapFactory.decodeResource(resources, R.drawable.ic_giveaways_tab_active)

        val builder = NotificationCompat
            .Builder(this, "fullHeart")
            .setStyle(style)
            .setContentTitle(getString(R.string.full_hearts_title))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_giveaways_tab_active)
            .setLargeIcon(icon)
            .setSound(alarmSound)
            .setContentIntent(resultPendingIntent)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 1 means a newer notification posted by this app with the same id overwrites this one.
        mNotificationManager.notify(1, builder.build())
    }

    override fun onStopJob(job: JobParameters): Boolean {
        // Nothing is retried when the job is stopped.
        return false
    }
}
