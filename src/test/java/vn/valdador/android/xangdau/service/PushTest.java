/*
 * Checks what happens to incoming push messages: they are stored as notification rows, they mark
 * related files as due, they are shown as system notifications and they are counted on the main
 * screen badge. push builds a messaging intent. deliver hands it to the messaging service after
 * confirming that the manifest routes MESSAGING_EVENT there, and the receiver test broadcasts the
 * same intent instead. imported runs a CSV import so that a file is not due, letting a test see a
 * push mark it due again.
 */
package vn.valdador.android.xangdau.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import vn.valdador.android.xangdau.AppTest;
import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.activity.MainScreen;
import vn.valdador.android.xangdau.activity.NotificationScreen;
import vn.valdador.android.xangdau.activity.StartAndSignInTest;
import vn.valdador.android.xangdau.helper.HelperDownloadTracker;
import vn.valdador.android.xangdau.helper.HelperNotification;
import vn.valdador.android.xangdau.helper.TableNotification;
import vn.valdador.android.xangdau.task.DownLoadCsvAndImportTask;

public class PushTest extends AppTest {

    /**
     * Builds a RECEIVE intent from the /topics/all topic, adding title and body under the
     * gcm.notification keys only when non-null, so passing both null yields a message with no
     * notification block.
     */
    private static Intent push(String title, String body) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "/topics/all");
        if (title != null) intent.putExtra("gcm.notification.title", title);
        if (body != null) intent.putExtra("gcm.notification.body", body);
        return intent.putExtra("kind", "report");
    }

    /** Hands the push to the service that the manifest registers for messaging events. */
    private static void deliver(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        String service = context.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(context.getPackageName()), 0).serviceInfo.name;
        assertEquals(ValdadorFirebaseMessagingService.class.getName(), service);
        // Builds, creates and starts the service with the intent, then idles so that storing and
        // notifying have finished before asserts.
        Robolectric.buildService(ValdadorFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        idle();
    }

    /**
     * Runs the download-and-import task for the key with an empty listener; afterwards the tracker
     * reports the key as not due.
     */
    private static void imported(String key) {
        DownLoadCsvAndImportTask task = new DownLoadCsvAndImportTask(key);
        task.setDownloadCsvListener(() -> { });
        task.execute();
        idle();
    }

    private static List<TableNotification> stored() {
        return TableNotification.listAll(TableNotification.class);
    }

    @Test
    public void aPushIsStoredFlagsItsDownloadsNotifiesAndRaisesTheBadge() {
        MainScreen main = StartAndSignInTest.startSignedIn();
        TextView badge = (TextView) main.findViewById(R.id.cart_badge);
        assertEquals(View.GONE, badge.getVisibility());
        imported("m1");
        assertFalse(HelperDownloadTracker.willDownloadFile("m1"));

        deliver(push("Giá dầu", "Morning: Đã có giá sáng nay"));
        assertEquals(1, stored().size());
        // The stored content drops the "Morning: " prefix of the body and keeps only the text
        // after it.
        assertEquals("Đã có giá sáng nay", stored().get(0).content);
        // A morning push marks both m1 and m2 as due.
        assertTrue(HelperDownloadTracker.willDownloadFile("m1"));
        assertTrue(HelperDownloadTracker.willDownloadFile("m2"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Giá dầu", shown.extras.getString(Notification.EXTRA_TITLE));
        // The badge on the open main screen becomes visible with the count of unviewed rows, here
        // 1.
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void aPushWithoutANotificationBlockIsNotStoredAndOneWithoutABodyIs() {
        // No title and no body means no notification block, so nothing is stored; a title alone
        // stores a row whose content is empty.
        deliver(push(null, null));
        assertEquals(0, stored().size());
        deliver(push("Giá dầu", null));
        assertEquals(1, stored().size());
        assertEquals("Giá dầu", stored().get(0).title);
        assertEquals("", stored().get(0).content);
    }

    @Test
    public void theReceiverStoresOnlyWhileTheAppIsNotInFront() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo();
        app.processName = context.getPackageName();
        // Marking the app's own process as foreground makes the receiver skip storing; below, the
        // importance changes to cached so that it stores.
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(app));
        context.sendBroadcast(push("Tối", "Night: Báo cáo tối"));
        idle();
        assertEquals(0, stored().size());

        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Even in the background, a push with no notification block stores nothing.
        context.sendBroadcast(push(null, null));
        idle();
        assertEquals(0, stored().size());
        imported("m51");
        // A body without a title is stored under the title Valdador with the "Night: " prefix
        // dropped, and m51, imported just before, becomes due again.
        context.sendBroadcast(push(null, "Night: Báo cáo tối"));
        idle();
        assertEquals(1, stored().size());
        assertEquals("Valdador", stored().get(0).title);
        assertEquals("Báo cáo tối", stored().get(0).content);
        assertTrue(HelperDownloadTracker.willDownloadFile("m51"));
    }

    @Test
    public void badgeCountsFollowViewedAndRead() {
        // Three rows: one viewed, one untouched, one read; unviewed counts rows not marked viewed
        // and unread counts rows not marked read, so each count is 2.
        TableNotification viewed = new TableNotification(1L);
        viewed.viewed = true;
        viewed.save();
        new TableNotification(2L).save();
        TableNotification read = new TableNotification(3L);
        read.read = true;
        read.save();
        assertEquals(2, HelperNotification.countUnView());
        assertEquals(2, new HelperNotification().countUnRead());

        MainScreen main = StartAndSignInTest.startSignedIn();
        assertEquals("2", ((TextView) main.findViewById(R.id.cart_badge)).getText().toString());
        // Opening the notification screen marks every row viewed but leaves read flags alone; a
        // fresh main screen then hides the badge.
        shadowOf(main).clickMenuItem(R.id.action_notifications);
        NotificationScreen screen = StartAndSignInTest.next(main);
        assertEquals(0, HelperNotification.countUnView());
        assertEquals(2, new HelperNotification().countUnRead());
        screen.finish();
        main = Robolectric.buildActivity(MainScreen.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.cart_badge).getVisibility());
    }

    @Test
    public void theNotificationScreenListsThongBaoNewestFirst() {
        NotificationScreen screen = Robolectric.buildActivity(NotificationScreen.class).setup().get();
        idle();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.notify_list);
        // Three stored rows are listed newest first, each item showing title, date and content.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Thông báo 3", ((TextView) first.findViewById(R.id.item_title)).getText().toString());
        assertEquals("17/12/2026", ((TextView) first.findViewById(R.id.item_date)).getText().toString());
        assertEquals("Đã có báo cáo mới ngày 17/12/2026.", ((TextView) first.findViewById(R.id.item_content)).getText().toString());
    }
}
