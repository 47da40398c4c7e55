/*
 * Handles Firebase Cloud Messaging pushes by parsing the "Msg" data entry as JSON into a
 * NotificationObj with Gson and branching on its action. "onsite" and "offsite" toggle the
 * Bluetooth/GPS notification through BeaconApp and return without posting anything. Every other
 * action, including "HealthStatus" (which adds an extra) and "StatusChange" (which also sends a
 * local broadcast), falls through to showNotification. showNotification ensures the "channelID"
 * channel exists before posting a notification that opens HomeActivity.
 */
package com.lanbetix.nearbypoc.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.lanbetix.nearbypoc.BeaconApp
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.ui.home.HomeActivity
import com.lanbetix.nearbypoc.utills.Constants

class MyFirebaseNotification : FirebaseMessagingService() {
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val intent = Intent(this, HomeActivity::class.java)
        Log.e("xoxo", "RemoteMessage as it is: " + remoteMessage.toString())
        Log.e("xoxo", "RemoteMessage data: " + remoteMessage.data)
        if (remoteMessage.data != null) {
            try {
                // If "Msg" is absent, Gson returns null for a null string, and the non-null
                // NotificationObj declaration throws; malformed JSON throws from Gson. Both cases
                // end in the catch below.
                val strMsg = remoteMessage.data["Msg"]
                val notificationObj: NotificationObj = Gson().fromJson(
                    strMsg,
                    NotificationObj::class.java
                )

                if (notificationObj.action != null && notificationObj.action == "HealthStatus") {
                    // The flag travels on the intent that the posted notification opens, so it
                    // only reaches HomeActivity when the user taps the notification.
                    intent.putExtra("showHealthCheck",true)
                } else if (notificationObj.action != null && notificationObj.action == "StatusChange") {
                    // Only receivers registered with this process's LocalBroadcastManager for this
                    // action see it; a notification is still posted afterwards.
                    LocalBroadcastManager.getInstance(this.baseContext).sendBroadcast(Intent(HomeActivity.BROADCAST_UPDATE_STATUS))
                } else if (notificationObj.action != null && (notificationObj.action == "onsite" || notificationObj.action == "offsite")) {
                    if (notificationObj.action == "onsite") {
                        BeaconApp.enableBTandGpsNotif()
                    } else {
                        BeaconApp.disableBTandGpsNotif()
                    }
                    // Returning here is what keeps onsite/offsite pushes from posting a visible
                    // notification.
                    return
                }
                // The default id is used, so each push replaces the previous one still on screen
                // instead of stacking.
                showNotification(notificationObj.title, notificationObj.description, "", intent)
            } catch (e: Exception) {
                // Failures are only logged; the push is dropped with no notification.
                Log.e("-------", "Exception in FCM" + e.localizedMessage)
            }
        }
    }

    /**
     * HashMap is Serializable, so the map travels as a serializable extra under "data", alongside
     * the sender under "from".
     */
    private fun broadcast(
        from: String,
        dataMap: HashMap<String, String>
    ) {
        val intent = Intent("push-notification")
        intent.putExtra("from", from)
        intent.putExtra("data", dataMap)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Show the notification on the notification bar
     *
     * @param heading           : Title of the notification
     * @param description       : Description of the notification
     * @param imageUrl:         : URL of the image
     * @param intent:           : Intent of the activity related to response on clicking notification
     * @param notificationId:   : Unique notification id
     */
    fun showNotification(
        heading: String?,
        description: String?,
        imageUrl: String?,
        intent: Intent,
        notificationId: Int = Constants.GPS_AND_BT_NOTIF_ID
    ) {
        // CLEAR_TOP makes the tap bring an existing HomeActivity forward and finish activities
        // above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // UPDATE_CURRENT: an untapped earlier push's PendingIntent takes this push's extras.
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        // On Android O and later, the channel's sound overrides this builder setting, which only
        // takes effect on older versions.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel id string must match the one registered in createChannel, or the
        // notification won't post on O and later.
        val notificationBuilder = NotificationCompat.Builder(this, "channelID")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(heading)
                .setContentText(description)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(description))

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not reset user-changed settings, so
        // running this on every push is harmless.
        createChannel(notificationManager)
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Create Notification channel
     *
     * @param notificationManager : NotificationManager
     */
    fun createChannel(notificationManager: NotificationManager) {
        // Notification channels exist only from API 26; below that, the builder's channel id is
        // ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val name: CharSequence = "name"
        val description = "Description"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // The importance set here is fixed once the channel is created, so later edits to it have
        // no effect on installed devices.
        val mChannel = NotificationChannel("channelID", name, importance)
        mChannel.description = description
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        notificationManager.createNotificationChannel(mChannel)
    }

    companion object {
        private const val TAG = "------------"
    }
}
