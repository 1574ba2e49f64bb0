/*
 * Downloads one Firebase Storage object and hands the result to a DownLoadListener, as a byte
 * array or as the path of a saved copy, depending on the mode fixed at construction.
 * doInBackground only starts the transfer and returns the requested path at once. The listener
 * callbacks run later, when the Storage Task completes. In file mode the object is first written
 * to a temporary file, then copied to ValdaDor.ROOT_PATH plus the requested path, and the
 * temporary file is deleted. Failures reach the listener as a null array or as the string
 * "error!".
 */
package vn.valdador.android.xangdau.task;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;

import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.utilities.Utils2;

/**
 * Fetches the Storage path given as the first execute argument, either into memory or into a file
 * under ValdaDor.ROOT_PATH.
 */
public class DownLoadPDFTask extends AsyncTask<String, String, String> {
    /**
     * Cap for memory mode: 2 × 1024 × 1024 = 2,097,152 bytes. A larger object fails the task, and
     * the listener gets null.
     */
    final long TWO_MEGABYTE = 2 * 1024 * 1024;
    private StorageReference storageRef;
    // Create a storage reference from our app
    private FirebaseStorage storage;
    private DownLoadListener downLoadListener;
    FlashScreenTask.FlashScreenListener flashScreenListener;
    private String downloadPath;
    static final String TAG = DownLoadPDFTask.class.getSimpleName();
    private int modeDownload;
    public static final int MODE_BYTES = 1;
    public static final int MODE_FILE = 2;

    /**
     * Leaves modeDownload at 0, which doInBackground treats as file mode.
     */
    public DownLoadPDFTask() {
        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
    }

    public DownLoadPDFTask(int modeDownload) {
        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
        this.modeDownload = modeDownload;
    }

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    /**
     * Memory mode calls the byte[] overload and file mode the String overload. Callers tell
     * success from failure by a null array or by the literal "error!".
     */
    public interface DownLoadListener {
        void onDownloadCompleted(byte[] pdfByteArray);

        void onDownloadCompleted(String pdfFilePath);
    }

    @Override
    protected String doInBackground(final String... strings) {
        String path = null;
        // With no argument no transfer starts and no listener method is called.
        if (strings.length == 0) {
            // error, no file path were excute
            return path;
        } else {
            path = strings[0];
            Log.d(TAG, " path is - " + path);
            StorageReference pdfRef = storageRef.child(path);
            // Only MODE_BYTES selects memory. MODE_FILE, 0 or any other value downloads to a
            // file.
            if (modeDownload == MODE_BYTES) {
                pdfRef.getBytes(TWO_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            downLoadListener.onDownloadCompleted(bytes);
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        Log.e(TAG, "can't load file");
                        // The cast picks the byte[] overload, since a bare null would match both
                        // overloads. Unlike the success path, a throw from the listener here is
                        // not caught.
                        downLoadListener.onDownloadCompleted((byte[]) null);
                    }
                });
            } else {
                try {
                    // The suffix has no dot, so the name ends directly in pdf, for example
                    // tempPdf123pdf; the file goes in the default temporary directory.
                    File localFile = File.createTempFile("tempPdf", "pdf");
                    String filePath = localFile.getAbsolutePath();
                    Log.e(TAG, "start down load " + System.currentTimeMillis() + " file path = " + filePath);
                    final String pathName = path;
                    pdfRef.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            // Plain concatenation: the separator between ROOT_PATH and the Storage
                            // path must come from one of them, and the path's folders are kept
                            // under ROOT_PATH.
                            File destinationFile = new File(ValdaDor.ROOT_PATH + pathName);
                            if (!destinationFile.exists()) {
                                try {
                                    // A failure to create the file is only printed; the copy below
                                    // still runs and decides whether the listener gets the path or
                                    // "error!".
                                    destinationFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            File sourceLocation = new File(filePath);
                            try {
                                Utils2.copyFile(sourceLocation, destinationFile);
                            } catch (IOException e) {
                                // A file that cannot be made or written is a failed download.
                                e.printStackTrace();
                                downLoadListener.onDownloadCompleted("error!");
                                return;
                            } finally {
                                // The temporary file is removed both after a successful copy and
                                // after the early return in the catch.
                                sourceLocation.delete();
                            }
                            Log.e(TAG, "end down load and save database" + System.currentTimeMillis());
                            downLoadListener.onDownloadCompleted(ValdaDor.ROOT_PATH + pathName);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            // The temporary file is removed here too, so a failed transfer leaves
                            // no partial file behind.
                            localFile.delete();
                            downLoadListener.onDownloadCompleted("error!");
                        }
                    });
                } catch (Exception e) {
                    // Reached when createTempFile throws; the error is only printed and the
                    // listener is never called.
                    e.printStackTrace();
                }
            }

        }
        // Returned before the download ends, so the result passed to onPostExecute is the
        // requested Storage path, not the saved file path.
        return path;
    }
}
