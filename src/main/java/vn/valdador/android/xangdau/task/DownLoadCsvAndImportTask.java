/*
 * Downloads one CSV from Firebase Storage into memory and imports it into local tables, with the
 * file chosen by the name given to the constructor. doInBackground maps that name to one download
 * method. Each method marks the file as pending in HelperDownloadTracker, starts getBytes and
 * returns at once, so the work ends later in the Task callbacks rather than in doInBackground. On
 * success the callback hands the bytes to a helper's exportData, most of the time after clearing a
 * table, then marks the tracker entry done and calls the listener. On a failed transfer or import
 * the listener is still called, through notifyFailed.
 */
package vn.valdador.android.xangdau.task;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.helper.HelperChietKhauTT;
import vn.valdador.android.xangdau.helper.HelperDauThoSingapore;
import vn.valdador.android.xangdau.helper.HelperDownloadTracker;
import vn.valdador.android.xangdau.helper.HelperGiaCoSo;
import vn.valdador.android.xangdau.helper.HelperGiaThanhMienBac;
import vn.valdador.android.xangdau.helper.HelperGiaThanhMienNam;
import vn.valdador.android.xangdau.helper.HelperGiaThanhMienTrung;
import vn.valdador.android.xangdau.helper.HelperThanhPhamSingapore;
import vn.valdador.android.xangdau.helper.HelperThiTruongKiHan;
import vn.valdador.android.xangdau.helper.TableGiaCoSo;
import vn.valdador.android.xangdau.helper.TableGiaThanhMienNam;
import vn.valdador.android.xangdau.helper.TableGiaThanhMienTrung;
import vn.valdador.android.xangdau.helper.TableModelCK;
import vn.valdador.android.xangdau.helper.TableModelOne;
import vn.valdador.android.xangdau.helper.TableModelThanhPham;
import vn.valdador.android.xangdau.helper.TableModelTwo;
import vn.valdador.android.xangdau.helper.UserPermission;

/**
 * The AsyncTask parameters and result go unused: execute arguments are ignored and doInBackground
 * always returns null.
 */
public class DownLoadCsvAndImportTask extends AsyncTask<String, String, String> {
    public static final String TAG = DownLoadCsvAndImportTask.class.getSimpleName();
    final long ONE_MEGABYTE = 1024 * 1024;
    /**
     * Upper bound passed to getBytes for every datacsv file: 10 × 1024 × 1024 = 10,485,760 bytes.
     * A larger object makes the Storage task fail, which lands in the failure callback.
     */
    final long TEN_MEGABYTE = 10 * 1024 * 1024;
    private StorageReference storageRef;
    // Create a storage reference from our app
    private FirebaseStorage storage;
    DownloadCsvListener downloadCsvListener;
    private int moduleToCall = 1;
    /**
     * Selects the download: m1, m2, m3, m4, m51, m52, m53 and m6 each pick the datacsv file of
     * that name, and any other non-null value picks the permission file.
     */
    private String fileName;

    public DownLoadCsvAndImportTask(String fileName) {
        storage = FirebaseStorage.getInstance();
        this.fileName = fileName;
        // Root of the default app's bucket; each download method resolves its own child path from
        // it.
        storageRef = storage.getReference();
    }

    /**
     * Must be set before execute. Every path calls it, and a null listener throws inside the
     * callback's try after the tracker has already been updated.
     */
    public void setDownloadCsvListener(DownloadCsvListener downloadCsvListener) {
        this.downloadCsvListener = downloadCsvListener;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Only what a download method throws before its Task is started is caught here, such as a
        // failing tracker insert or a null fileName (equals throws on it). In those cases the
        // listener is never called. Errors during the transfer or import are handled inside the
        // callbacks.
        try {
            if (fileName.equals("m1")) {
                downloadDailyMorningDauThoData();
            } else if (fileName.equals("m2")) {
                downloadDailyMorningKiHanData();
            } else if (fileName.equals("m3")) {
                downloadGiaThanhSing();
            } else if (fileName.equals("m4")) {
                downloadGiaCoSo();
            } else if (fileName.equals("m51")) {
                downloadGiaThanhBac();
            } else if (fileName.equals("m53")) {
                downloadGiaThanhNam();
            } else if (fileName.equals("m52")) {
                downloadGiaThanhTrung();
            } else if (fileName.equals("m6")) {
                downloadChiecKhau();
            } else {
                // Any name not matched above falls through to the permission download.
                downloadFileUserPermission();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned before any download finishes, since getBytes only starts the transfer;
        // completion reaches the caller through the listener, not through onPostExecute.
        return null;
    }

    /**
     * Fetches user/phanquyen.csv, capped at 1,048,576 bytes, and stores it via
     * ValdaDor.setPermission. Its tracker key is "permission" rather than the name that selected
     * it.
     */
    public void downloadFileUserPermission() throws Exception {
        StorageReference permissionRef = storageRef.child("user/phanquyen.csv");
        HelperDownloadTracker.insertDownloadingFile("permission", false);
        final long ONE_MEGABYTE = 1024 * 1024;
        permissionRef.getBytes(ONE_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    // Parsed first. If this throws, setPermission and the tracker update are
                    // skipped, and the catch below tells the listener.
                    UserPermission.readFromByte(bytes);
                    ValdaDor.setPermission(bytes);
                    HelperDownloadTracker.updateProcessingDown("permission", false);
                    // If the listener itself throws here, the catch calls notifyFailed, so the
                    // listener runs a second time after the tracker entry was already marked done.
                    downloadCsvListener.onDownloadCsvCompleted();
                } catch (Exception e) {

                    e.printStackTrace();
                    notifyFailed();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // The tracker entry stays pending, and the listener is told the download ended.
                Log.e(TAG, "can't load file");
                notifyFailed();
            }
        });
    }

    /**
     * Replaces the TableModelOne rows with what HelperDauThoSingapore reads from datacsv/m1.csv;
     * the tracker key m1 matches the name that chose this method.
     */
    public void downloadDailyMorningDauThoData() throws Exception {
        StorageReference morningRef = storageRef.child("datacsv/m1.csv");
        // Recorded before the transfer starts, so the entry exists as pending even if the download
        // then fails.
        HelperDownloadTracker.insertDownloadingFile("m1", false);
        Log.e(TAG, "start down load to memory " + System.currentTimeMillis());
        // getBytes returns a Task immediately; the two listeners below run later, on the main
        // thread, since no executor is given.
        morningRef.getBytes(TEN_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    // Existing rows are deleted before exportData sees the bytes. If exportData
                    // throws, nothing here restores the deleted rows, and the m1 entry stays
                    // pending.
                    TableModelOne.deleteAll(TableModelOne.class);
                    HelperDauThoSingapore.exportData(bytes);
                    Log.d(TAG, "down load csv");
                    Log.e(TAG, "end down load ====================" + System.currentTimeMillis());
                    // Marked only after the import returns without throwing. An entry still
                    // pending after the listener fires therefore points to a failed download or
                    // import.
                    HelperDownloadTracker.updateProcessingDown("m1", false);
                    downloadCsvListener.onDownloadCsvCompleted();
                } catch (Exception e) {

                    e.printStackTrace();
                    notifyFailed();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // Reached when the transfer fails, including when the object is larger than
                // TEN_MEGABYTE. Only a fixed message is logged, not the exception.
                Log.e(TAG, "can't load file");
                notifyFailed();
            }
        });
    }

    /**
     * Same flow as the m1 method for datacsv/m2.csv, clearing TableModelTwo before
     * HelperThiTruongKiHan imports the bytes.
     */
    public void downloadDailyMorningKiHanData() throws Exception {
        StorageReference morningRef = storageRef.child("datacsv/m2.csv");
        HelperDownloadTracker.insertDownloadingFile("m2", false);
        Log.e(TAG, "start down load to memory " + System.currentTimeMillis());
        morningRef.getBytes(TEN_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    TableModelTwo.deleteAll(TableModelTwo.class);
                    HelperThiTruongKiHan.exportData(bytes);
                    Log.d(TAG, "down load csv");
                    Log.e(TAG, "end down load ====================" + System.currentTimeMillis());
                    HelperDownloadTracker.updateProcessingDown("m2", false);
                    downloadCsvListener.onDownloadCsvCompleted();
                } catch (Exception e) {

                    e.printStackTrace();
                    notifyFailed();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.e(TAG, "can't load file");
                notifyFailed();
            }
        });
    }

    /**
     * Same flow for datacsv/m3.csv, clearing TableModelThanhPham before HelperThanhPhamSingapore
     * imports the bytes.
     */
    public void downloadGiaThanhSing() throws Exception {
        StorageReference csvRef = storageRef.child("datacsv/m3.csv");
        HelperDownloadTracker.insertDownloadingFile("m3", false);
        Log.e(TAG, "start down load to memory " + System.currentTimeMillis());
        csvRef.getBytes(TEN_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    TableModelThanhPham.deleteAll(TableModelThanhPham.class);
                    HelperThanhPhamSingapore.exportData(bytes);
                    Log.d(TAG, "down load csv");
                    Log.e(TAG, "end down load ====================" + System.currentTimeMillis());
                    HelperDownloadTracker.updateProcessingDown("m3", false);
                    downloadCsvListener.onDownloadCsvCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyFailed();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.e(TAG, "can't load file");
                notifyFailed();
            }
        });
    }

    /**
     * Same flow for datacsv/m4.csv, clearing TableGiaCoSo before HelperGiaCoSo imports the bytes.
     */
    public void downloadGiaCoSo() throws Exception {
        StorageReference csvRef = storageRef.child("datacsv/m4.csv");
        HelperDownloadTracker.insertDownloadingFile("m4", false);
        Log.e(TAG, "start down load to memory " + System.currentTimeMillis());
        csvRef.getBytes(TEN_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    TableGiaCoSo.deleteAll(TableGiaCoSo.class);
                    HelperGiaCoSo.exportData(bytes);
                    Log.d(TAG, "down load csv");
                    Log.e(TAG, "end down load ====================" + System.currentTimeMillis());
                    HelperDownloadTracker.updateProcessingDown("m4", false);
                    downloadCsvListener.onDownloadCsvCompleted();
                } catch (Exception e) {

                    e.printStackTrace();
                    notifyFailed();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.e(TAG, "can't load file");
                notifyFailed();
            }
        });
    }

    /**
     * Same flow for datacsv/m51.csv, except that no table is cleared before
     * HelperGiaThanhMienBac.exportData receives the bytes.
     */
    public void downloadGiaThanhBac() throws Exception {
        StorageReference csvRef = storageRef.child("datacsv/m51.csv");
        HelperDownloadTracker.insertDownloadingFile("m51", false);
        Log.e(TAG, "start down load to memory " + System.currentTimeMillis());
        csvRef.getBytes(TEN_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    HelperGiaThanhMienBac.exportData(bytes);
                    Log.d(TAG, "down load csv");
                    Log.e(TAG, "end down load ====================" + System.currentTimeMillis());
                    HelperDownloadTracker.updateProcessingDown("m51", false);
                    downloadCsvListener.onDownloadCsvCompleted();
                } catch (Exception e) {

                    e.printStackTrace();
                    notifyFailed();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.e(TAG, "can't load file");
                notifyFailed();
            }
        });
    }

    /**
     * Same flow for datacsv/m52.csv, clearing TableGiaThanhMienTrung before
     * HelperGiaThanhMienTrung imports the bytes.
     */
    public void downloadGiaThanhTrung() throws Exception {
        StorageReference csvRef = storageRef.child("datacsv/m52.csv");
        HelperDownloadTracker.insertDownloadingFile("m52", false);
        Log.e(TAG, "start down load to memory " + System.currentTimeMillis());
        csvRef.getBytes(TEN_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    TableGiaThanhMienTrung.deleteAll(TableGiaThanhMienTrung.class);
                    HelperGiaThanhMienTrung.exportData(bytes);
                    Log.d(TAG, "down load csv");
                    Log.e(TAG, "end down load ====================" + System.currentTimeMillis());
                    HelperDownloadTracker.updateProcessingDown("m52", false);
                    downloadCsvListener.onDownloadCsvCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyFailed();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.e(TAG, "can't load file");
                notifyFailed();
            }
        });
    }

    /**
     * Same flow for datacsv/m53.csv, clearing TableGiaThanhMienNam before HelperGiaThanhMienNam
     * imports the bytes.
     */
    public void downloadGiaThanhNam() throws Exception {
        StorageReference csvRef = storageRef.child("datacsv/m53.csv");
        HelperDownloadTracker.insertDownloadingFile("m53", false);
        Log.e(TAG, "start down load to memory " + System.currentTimeMillis());
        csvRef.getBytes(TEN_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    TableGiaThanhMienNam.deleteAll(TableGiaThanhMienNam.class);
                    HelperGiaThanhMienNam.exportData(bytes);
                    Log.d(TAG, "down load csv");
                    Log.e(TAG, "end down load ====================" + System.currentTimeMillis());
                    HelperDownloadTracker.updateProcessingDown("m53", false);
                    downloadCsvListener.onDownloadCsvCompleted();
                } catch (Exception e) {

                    e.printStackTrace();
                    notifyFailed();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.e(TAG, "can't load file");
                notifyFailed();
            }
        });
    }

    /**
     * Same flow for datacsv/m6.csv, clearing TableModelCK before HelperChietKhauTT imports the
     * bytes; the tracker key is m6.
     */
    public void downloadChiecKhau() throws Exception {
        StorageReference csvRef = storageRef.child("datacsv/m6.csv");
        HelperDownloadTracker.insertDownloadingFile("m6", false);
        Log.e(TAG, "start down load to memory " + System.currentTimeMillis());
        csvRef.getBytes(TEN_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    TableModelCK.deleteAll(TableModelCK.class);
                    HelperChietKhauTT.exportData(bytes);
                    Log.d(TAG, "down load csv");
                    Log.e(TAG, "end down load ====================" + System.currentTimeMillis());
                    HelperDownloadTracker.updateProcessingDown("m6", false);
                    downloadCsvListener.onDownloadCsvCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyFailed();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.e(TAG, "can't load file");
                notifyFailed();
            }
        });
    }

    /**
     * Tells the caller that the download or the import failed, so that it stops waiting; the
     * file's tracker entry stays pending. As on success, what the listener throws is only printed.
     */
    private void notifyFailed() {
        try {
            // If the listener is null, the NullPointerException is caught and printed here, so the
            // failure then reaches no one.
            downloadCsvListener.onDownloadCsvCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once when a download and its import end, whether they succeeded or failed.
     */
    public interface DownloadCsvListener {
        void onDownloadCsvCompleted();
    }
}
