/*
 * Keeps per-file download records and reads daily update flags. insertDownloadingFile stores a new
 * DownloadTracker record for a file, and updateProcessingDown sets the in-progress flag on that
 * file's newest record. willDownloadFile checks the newest record to decide whether the file
 * should be fetched again. isDailyDownloading reads a separate SharedPreferences file named
 * updateVersion and does not touch the records. The AsyncTask base does no background work.
 */
package vn.valdador.android.xangdau.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.database.DatabaseReference;

import java.util.Iterator;
import java.util.List;

public class HelperDownloadTracker extends AsyncTask {

    /**
     * Type selectors for isDailyDownloading; any value other than MORNING is treated as NIGHT.
     */
    public static final int MORNING = 1;
    public static final int NIGHT = 2;
    private static final String DATA_NAME = "updateVersion";
    private static final String MORNING_VERSION = "morning_version";
    private static final String NIGHT_VERSION = "night_version";
    private static final String TAG = HelperDownloadTracker.class.getSimpleName();
    private static DatabaseReference mDatabase;

    /**
     * Returns null without doing any work.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return null;
    }

    /**
     * MORNING reads the morning version and any other type reads the night version. A missing key
     * defaults to 0, which gives false.
     */
    public boolean isDailyDownloading(int type, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
        int serverValue = 0;
        if (type == MORNING) {
            serverValue = sharedPreferences.getInt(MORNING_VERSION, 0);
        } else {
            serverValue = sharedPreferences.getInt(NIGHT_VERSION, 0);
        }
        // Any nonzero stored version, negative included, gives true.
        if (serverValue != 0) {
            return true;

        } else {
            return false;
        }
    }

    /**
     * update progress downloading to flag data is success or fail
     */
    public static void updateProcessingDown(String filename, boolean isDownloading) {
        // Only the file's newest record by timestamp is changed; when the file has none, nothing
        // is saved.
        List<DownloadTracker> trackers =
                DownloadTracker.find(DownloadTracker.class, "file_name = ?", new String[]{filename},
                        null, "timestamp DESC", "1");
        if (trackers != null && !trackers.isEmpty()) {
            DownloadTracker tracker = trackers.get(0);
            if (tracker != null) {
                tracker.is_downloading = isDownloading;
                tracker.save();
            }

        }
    }

    /**
     * Every call inserts a new record stamped with the current time. Lookups use only the newest
     * one, and willDownloadFile reads isMustDownload back from must_down.
     */
    public static void insertDownloadingFile(String filename, boolean isMustDownload) {
        DownloadTracker tracker = new DownloadTracker(System.currentTimeMillis());
        tracker.setModule_imported("");
        tracker.setFileName(filename);
        tracker.setIs_downloading(true);
        tracker.setMust_down(isMustDownload);
        tracker.save();
    }

    public static boolean willDownloadFile(String filename) {
        long currentTime = System.currentTimeMillis();
        // Only logs every stored record; the loop does not affect the result.
        Iterator<DownloadTracker> iterator = DownloadTracker.findAll(DownloadTracker.class);
        while (iterator.hasNext()) {
            DownloadTracker next = iterator.next();
            Log.d(TAG, " data " + next.toString());
        }
        List<DownloadTracker> tracker =
                DownloadTracker.find(DownloadTracker.class, "file_name = ?", new String[]{filename},
                        null, "timestamp DESC", "1");
        // No record for the file gives true; otherwise the newest record decides.
        if (tracker == null) {
            return true;
        } else {
            if (tracker.size() == 0) {
                return true;
            } else {
                DownloadTracker downloadTracker = tracker.get(0);
                if (downloadTracker.isMust_down()) {
                    return true;
                }
                long old = downloadTracker.getTimestamp();
                // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day. A record saved 23 hours ago with
                // must_down false gives false. At exactly one day the > test still gives false,
                // and only older records give true.
                if (currentTime - old > 1000 * 60 * 60 * 24) {
                    return true;
                } else {
                    return false;
                }
            }

        }

    }


}
