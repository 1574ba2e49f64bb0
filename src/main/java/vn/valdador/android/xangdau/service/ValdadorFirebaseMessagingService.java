/*
 * Handles Firebase messages delivered to onMessageReceived. The data payload is only logged, while
 * a message with a notification block is stored, announced and shown. The body goes through the
 * same "Morning: "/"Night: " prefix handling as FirebaseDataReceiver. A TableNotification row is
 * then saved, a local "receiver_mess" broadcast is sent, and a system notification is posted with
 * the stored title and the body's escaped newlines expanded. A message without a notification
 * block produces no row, broadcast or notification.
 */
package vn.valdador.android.xangdau.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.WorkerThread;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.helper.HelperDownloadTracker;
import vn.valdador.android.xangdau.helper.TableNotification;
import vn.valdador.android.xangdau.utilities.Utils2;

public class ValdadorFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = ValdadorFirebaseMessagingService.class.getSimpleName();

    /**
     * Runs on a worker thread, so the database save and the notification post happen off the main
     * thread.
     */
    @WorkerThread
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            String data = remoteMessage.getNotification().getBody();
            // A notification with a title but no body is stored and shown with empty text.
            if (data == null) {
                data = "";
            }


            // As in the receiver, only one prefix is removed and only its group of tracker entries
            // is set. For example, a body "Morning: X" becomes "X" and marks m1 and m2.
            if (data.startsWith("Morning: ")) {
                data = data.substring("Morning: ".length());
                HelperDownloadTracker.insertDownloadingFile("m1", true);
                HelperDownloadTracker.insertDownloadingFile("m2", true);
            } else if (data.startsWith("Night: ")) {
                data = data.substring("Night: ".length());
                HelperDownloadTracker.insertDownloadingFile("m3", true);
                HelperDownloadTracker.insertDownloadingFile("m6", true);
                HelperDownloadTracker.insertDownloadingFile("m53", true);
                HelperDownloadTracker.insertDownloadingFile("m51", true);
                HelperDownloadTracker.insertDownloadingFile("m52", true);
                HelperDownloadTracker.insertDownloadingFile("m4", true);

            }

            final TableNotification tableNotification = new TableNotification();
            tableNotification.timestamp = System.currentTimeMillis();
            tableNotification.date = Utils2.ConveMiliToDateTime(tableNotification.timestamp);
            // The "Valdador" fallback chosen here is also the title shown in the posted
            // notification, since the builder reads tableNotification.title.
            if (remoteMessage.getNotification().getTitle() != null) {
                tableNotification.title = remoteMessage.getNotification().getTitle();
            } else {
                tableNotification.title = "Valdador";
            }
            tableNotification.content = data;
            tableNotification.read = false;
            tableNotification.viewed = false;

            tableNotification.save();
            // sendMessage is called only after save() returns.
            sendMessage();

            // Replaces the two-character sequence backslash-n with the platform line separator,
            // for display only; the saved content keeps the literal sequence. A body typed as a\nb
            // with a real backslash therefore shows as two lines.
            data = data.replace("\\n", System.getProperty("line.separator"));

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.ic_valdador)
                            .setContentTitle(tableNotification.title)
                            .setContentText(data)
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setLights(Color.BLUE, 100, 3000)
                            .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                            .setWhen(System.currentTimeMillis());
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 0 means each new message replaces the previously posted notification
            // instead of adding another.
            mNotificationManager.notify(0, mBuilder.build());

        }

    }

    /**
     * Sends action "receiver_mess" with extra message="noti" through LocalBroadcastManager, which
     * reaches only receivers registered for that action inside this app's process.
     */
    private void sendMessage() {
        Intent intent = new Intent("receiver_mess");
        intent.putExtra("message", "noti");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
