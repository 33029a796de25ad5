/*
 * Receives Firebase Cloud Messaging messages and turns each into a system notification.
 * onMessageReceived copies the notification title and body and the operation, filter, title and
 * details data entries into instance fields. sendNotification then reads those fields to build the
 * notification. When data was present, tapping the notification opens MainActivity with the four
 * values as intent extras. Every notification uses id 0 on one channel, so a new message replaces
 * the one already shown.
 */
package `in`.co.obtato.feelcom.support.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import `in`.co.obtato.application.R
import `in`.co.obtato.feelcom.mainframe.MainActivity

/**
 * Firebase Notification Methods
 */
class FCFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Hold one message's values between onMessageReceived and sendNotification, which reads these
     * fields rather than taking parameters.
     */
    private var messageData : Map<String, String>? = null
    private var messageSender : String? = ""
    private var messageTitle : String? = ""
    private var messageBody : String? = ""

    /**
     * Data-payload values forwarded unchanged as MainActivity extras under the same keys, and
     * empty until a message supplies them.
     */
    private var todOperation : String = ""
    private var todFilter : String = ""
    private var todTitle : String = ""
    private var todDetails : String = ""
    private var extraData : Boolean = false

    /**
     * Runs for each incoming message, and every field must be filled before its last step,
     * sendNotification, reads them.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        messageSender = remoteMessage.from
        if (remoteMessage.notification != null) {
            messageBody = remoteMessage.notification!!.body
            messageTitle = remoteMessage.notification!!.title
        }

        if (remoteMessage.data != null) {
            extraData = true

            messageData = remoteMessage.data

            if (messageData!!.containsKey("operation")) {
                // Each key is copied only when present, and the cast treats the value as a String.
                todOperation = messageData!!["operation"] as String
            }

            if (messageData!!.containsKey("filter")) {
                todFilter = messageData!!["filter"] as String
            }

            if (messageData!!.containsKey("title")) {
                todTitle = messageData!!["title"] as String
            }

            if (messageData!!.containsKey("details")) {
                todDetails = messageData!!["details"] as String
            }
        }

        sendNotification()
    }

    /**
     * Called when the registration token changes, and the token is only logged, at error level
     * under the NEW_TOKEN tag, and stored nowhere.
     */
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Log.e("NEW_TOKEN", s);
    }


    private fun sendNotification() {

        var intent: Intent? = null
        var pendingIntent: PendingIntent? = null

        if (extraData) {
            // Explicit intent to MainActivity, and with CLEAR_TOP and SINGLE_TOP an instance
            // already on top receives the extras through onNewIntent instead of a new one being
            // created.
            intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("operation", todOperation)
            intent.putExtra("filter", todFilter)
            intent.putExtra("title", todTitle)
            intent.putExtra("details", todDetails)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one
            // PendingIntent. The latest message's extras replace those of notifications still
            // shown. Android 12 and later require the mutability flag.
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder: NotificationCompat.Builder
        // Both branches build the same notification on the Piping Engineering channel, and only
        // the content intent differs; auto-cancel removes the notification once it is tapped.
        if (pendingIntent != null) {
            notificationBuilder = NotificationCompat.Builder(this, "Piping Engineering")
                    .setSmallIcon(R.drawable.peapp_notification_icon)
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setColor(Color.parseColor("#AB5073"))
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
        }
        else {
            notificationBuilder = NotificationCompat.Builder(this, "Piping Engineering")
                    .setSmallIcon(R.drawable.peapp_notification_icon)
                    .setContentTitle(messageTitle)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setColor(Color.parseColor("#AB5073"))
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSound(defaultSoundUri)
        }

        val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // From Android 8 a notification shows only on a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel("Piping Engineering", "Piping Engineering", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Fixed id 0 replaces any notification this service posted earlier instead of stacking
        // them.
        notificationManager.notify(0, notificationBuilder.build())
    }


}
