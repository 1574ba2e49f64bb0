/*
 * Stores incoming push notifications in the local notification table while the app is not in the
 * foreground. onReceive first scans the running processes for a foreground one named after this
 * package. Only when none is found does it read the title and body extras. It then strips a
 * "Morning: " or "Night: " prefix from the body, marks that prefix's entries in
 * HelperDownloadTracker, and saves a new unread TableNotification. The prefix handling and stored
 * fields match what ValdadorFirebaseMessagingService does for the same message.
 */
package vn.valdador.android.xangdau.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import java.util.List;

import vn.valdador.android.xangdau.helper.HelperDownloadTracker;
import vn.valdador.android.xangdau.helper.TableNotification;
import vn.valdador.android.xangdau.utilities.Utils2;

public class FirebaseDataReceiver extends WakefulBroadcastReceiver {
    private final String TAG = "FirebaseDataReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "I'm in!!!");
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> tasksInfo = am.getRunningAppProcesses();
        boolean isrun = false;
        // Without a process list the app counts as not running, so the message is stored.
        if (tasksInfo == null) {
            isrun = false;

        } else {
            String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo apps : tasksInfo) {
                Log.d(TAG, "isAppOnForeground: " + apps.processName);
                // Only a foreground process whose name equals this package counts.
                if (apps.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && apps.processName.equals(packageName)) {
                    isrun = true;
                    break;
                }
            }
        }

        // only store the notification here when the app is not in the foreground
        if (!isrun) {
            // Both text fields are read from this one extras bundle of the broadcast intent.
            Bundle dataBundle = intent.getExtras();
            // Title and body come from the gcm.notification.* extras. A null title is stored as
            // "Valdador".
            String title = dataBundle.getString("gcm.notification.title");
            String data = dataBundle.getString("gcm.notification.body");
            // A data-only push has no notification block and, as in the messaging service, is not
            // stored. A notification with no body is stored with empty text.
            if (title == null && data == null) {
                return;
            }
            if (data == null) {
                data = "";
            }

            // Only the first matching prefix is removed, together with its trailing space, and the
            // match is case sensitive. For example, a body "Night: X" is stored as "X" after six
            // tracker entries are set to true.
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

            // timestamp and date come from the same currentTimeMillis value, so the readable date
            // matches the stored time. read and viewed start false so the entry counts as new.
            final TableNotification tableNotification = new TableNotification();
            tableNotification.timestamp = System.currentTimeMillis();
            tableNotification.date = Utils2.ConveMiliToDateTime(tableNotification.timestamp);
            if (title != null) {
                tableNotification.title = title;
            } else {
                tableNotification.title = "Valdador";
            }
            tableNotification.content = data;
            tableNotification.read = false;
            tableNotification.viewed = false;

            // This receiver only writes the row; it sends no local broadcast and posts no system
            // notification of its own.
            tableNotification.save();

        }

    }


}
