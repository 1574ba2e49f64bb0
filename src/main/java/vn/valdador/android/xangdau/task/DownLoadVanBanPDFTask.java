/*
 * Resolves the Storage path given as the first execute argument against the root of the default
 * bucket, logs that reference's bucket name, and returns the path as the task result. No transfer
 * is started, and no listener method is called by this class.
 */
package vn.valdador.android.xangdau.task;

import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class DownLoadVanBanPDFTask extends AsyncTask<String, String, String> {
    final long TWO_MEGABYTE = 2 * 1024 * 1024;
    private StorageReference storageRef;
    // Create a storage reference from our app
    private FirebaseStorage storage;
    private DownLoadListener downLoadListener;
    FlashScreenTask.FlashScreenListener flashScreenListener;
    private String downloadPath;
    static final String TAG = DownLoadVanBanPDFTask.class.getSimpleName();
    private int modeDownload;
    public static final int MODE_BYTES = 1;
    public static final int MODE_FILE = 2;

    public DownLoadVanBanPDFTask() {
        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
    }

    public DownLoadVanBanPDFTask(int modeDownload) {
        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
        this.modeDownload = modeDownload;
    }

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    @Override
    protected String doInBackground(final String... strings) {
        String path = null;
        // With no argument the result is null and no reference is built.
        if (strings.length == 0) {
            // error, no file path were excute
            return path;
        } else {
            path = strings[0];
            Log.d(TAG, " path is - " + path);
            StorageReference pdfRef = storageRef.child(path);
            // getBucket reads the bucket name from the reference itself; nothing is fetched from
            // the network.
            Log.d(TAG, "bucket is " + pdfRef.getBucket());
        }
        return path;
    }

    public interface DownLoadListener {
        void onDownloadCompleted(byte[] pdfByteArray);

        void onDownloadCompleted(String pdfFilePath);
    }
}
