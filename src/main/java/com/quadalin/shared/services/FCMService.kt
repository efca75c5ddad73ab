/*
 * Shows push messages as system notifications and keeps the server's copy of the push token
 * current. For each incoming message, onMessageReceived stops if the survey is marked completed.
 * Otherwise it posts one notification built from the data payload's "title" and "body", then sends
 * a local broadcast. showNotification registers the "Givvy" channel before it builds the
 * notification, because on API 26+ the channel must exist before anything posted to it is shown.
 * For a new token, onNewToken hands TokenSyncTask to the main thread. TokenSyncTask decides
 * whether TokenUploadTask should send the token on.
 */
package com.quadalin.shared.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import com.quadalin.R
import com.quadalin.base.application.BaseApplication
import com.quadalin.shared.view.DefaultActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.GameSocketManager
import unnamed.MainThreadRunner
import unnamed.PollfishSurveyManager

class FCMService  : FirebaseMessagingService() {

    /**
     * Hands the token to GameSocketManager. TokenSyncTask runs it on a MainThreadRunner background
     * thread, not on the main thread.
     */
    class TokenUploadTask(private val token: String) : Runnable {
        override fun run() {
            GameSocketManager.setFcmToken(token)
        }
    }

    /**
     * onNewToken posts this to the main thread, so the stored-token check runs there. The upload goes
     * ahead only when the stored FCM token, if any, is not this one.
     */
    private class TokenSyncTask(private val token: String) : Runnable {
        override fun run() {
            if (GameSocketManager.prefs.getFcmToken() != token) {
                val uploadTask = TokenUploadTask(token)
                MainThreadRunner.runAsync(uploadTask)
            }
        }
    }


    /**
     * Posts the notification through the manager of the context that is passed in. Tapping it
     * opens DefaultActivity, and the notification clears itself on tap because of setAutoCancel.
     */
    private fun showNotification(title: String, body: String, context: Context) {

        createNotificationChannel()

        val myIntent = Intent(context, DefaultActivity::class.java)
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // FLAG_ONE_SHOT lets this PendingIntent fire only once. Apps targeting Android 12 or later
        // must state whether a PendingIntent is mutable, so FLAG_IMMUTABLE is needed here.
        val pendingIntent = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        // the expanded text shows title and body without bold tags
        val style = NotificationCompat.BigTextStyle().run {
            // Only the exact lowercase tags are removed. For example, "<b>Win</b> now" becomes
            // "Win now", but "<B>" is left as it is. The collapsed title set with setContentTitle
            // below gets the raw title.
            setBigContentTitle(title.replace("<b>", "").replace("</b>", ""))
            bigText(body.replace("<b>", "").replace("</b>", ""))
        }

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_giveaways_tab_active)

        // The channel id has to match the id that createNotificationChannel registers. Otherwise
        // the notification is not shown on API 26+.
        val mBuilder = NotificationCompat.Builder(context, "Givvy")
                .setStyle(style)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setColor(BaseApplication.getAppContext().getResources().getColor(R.color.colorDarkPurple))
                .setSmallIcon(R.drawable.ic_giveaways_tab_active)
                .setLargeIcon(largeIcon)
                .setSound(soundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The id is fixed at 1, so each new notification replaces the one still on screen instead
        // of stacking up.
        notificationManager.notify(1, mBuilder.build())

    }

    /**
     * This runs before every notification. If a channel with the same id already exists, the
     * system only updates its name and description.
     */
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Once the channel exists on a device, the system keeps its importance. Changing this
            // value later does not affect installs that already created the channel.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val name = getString(R.string.app_name)
            val description = "NOTIFICATION"
            val channel = NotificationChannel("Givvy", name, importance)
            channel.setDescription(description)

            // Register the channel with the system
            val notificationManager = getSystemService(NotificationManager::class.java)
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * The check uses "== true", so any value other than true lets the message through.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // if survey is completed we skip all notifications
        if (PollfishSurveyManager.surveyCompleted == true)
        {
            return
        }
        // Only messages with a data payload produce a notification. A missing "title" or "body"
        // key falls back to the string resources.
        if (remoteMessage.data.isNotEmpty()) {
            showNotification(remoteMessage.data["title"] ?: getString(R.string.new_notification), remoteMessage.data["body"] ?: getString(R.string.check_the_notification_in_the_app), BaseApplication.getAppContext())
        }

        // This broadcast is sent for every message that gets past the survey check, even when no
        // notification was shown. The intent carries no action and no extras.
        val intent = Intent()
        val helper = LocalBroadcastManager.getInstance(this)
        helper.sendBroadcast(intent)
    }

    /**
     * The token is not compared here. TokenSyncTask does that comparison on the main thread.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        val syncTask = TokenSyncTask(token)
        MainThreadRunner.runOnMainThread(syncTask)
    }
}
