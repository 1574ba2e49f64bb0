/*
 * Runs start-up work on an AsyncTask: doInBackground first creates the app's storage directories,
 * then checks for a signed-in Firebase user. With a user, it reads that user's end_day value once
 * from the Realtime Database, stores it in a ValdaDorController registered through ValdaDor, and
 * reports a session code to the FlashScreenListener. Without a user it reports LOGIN_COMPLETE_FAIL
 * at once. The listener must be set before execute, because every reporting path calls it.
 * downloadFileUserPermission separately fetches a permissions CSV from Firebase Storage and
 * rebuilds the UserPermission rows from it.
 */
package vn.valdador.android.xangdau.task;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;

import vn.valdador.android.xangdau.activity.FlashScreen;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.cotroller.ValdaDorController;
import vn.valdador.android.xangdau.helper.UserPermission;

/**
 * The Boolean result is always null and onPostExecute is not overridden, so outcomes reach callers
 * only through the listener; the String parameters are ignored.
 */
public class FlashScreenTask extends AsyncTask<String, String, Boolean> {
    /**
     * Session codes are distinct bit values (1, 2, 4, 8, 0x10 = 16, 0x20 = 32, 0x40 = 64), so
     * several could be combined in one int mask; doInBackground sends LOGIN_COMPLETE or
     * LOGIN_COMPLETE_FAIL.
     */
    public static final int VERSION_CODE = 0x001;
    public static final int VERSION_CODE_COMPLETE = 0x002;
    public static final int USER_PERMISSION_COMPLETE = 0x008;
    public static final int LOGIN_COMPLETE = 0x004;
    public static final int VERSION_CODE_COMPLETE_FAIL = 0x010;
    public static final int LOGIN_COMPLETE_FAIL = 0x020;
    public static final int USER_PERMISSION_COMPLETE_FAIL = 0x040;

    public static final String MORNING_VERSION = "morning_version";
    public static final String NIGHT_VERSION = "night_version";

    public static final String MORNING_DOWNLOAD = "MORNING_DOWNLOAD";
    public static final String NIGHT_DOWNLOAD = "NIGHT_DOWNLOAD";

    /**
     * Size caps in bytes, 1,048,576 and 10,485,760; Firebase Storage getBytes fails when the file
     * is larger than the cap passed to it.
     */
    final long ONE_MEGABYTE = 1024 * 1024;
    final long TEN_MEGABYTE = 10 * 1024 * 1024;
    private Context context;
    private static final String DATA_NAME = "updateVersion";
    /**
     * Uses the FlashScreen activity's simple name, so this task's log lines carry the same tag as
     * that activity.
     */
    public static final String TAG = FlashScreen.class.getSimpleName();
    private FirebaseAuth mAuth;

    FlashScreenListener flashScreenListener;
    private DatabaseReference mDatabase, mDatabase1, mDatabase2;
    /**
     * These fields are initialised when the task is constructed, so Firebase must already be
     * initialised at that point.
     */
    private FirebaseStorage storage = FirebaseStorage.getInstance();
    private StorageReference storageRef = storage.getReference();

    public FlashScreenTask(Context context) {
        this.context = context;
    }

    public void setFlashScreenListener(FlashScreenListener flashScreenListener) {
        this.flashScreenListener = flashScreenListener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
                // Directories are made before the login check, so they exist even when no user is
                // signed in.
                createRoot();
                mAuth = FirebaseAuth.getInstance();
                FirebaseUser currentUser = mAuth.getCurrentUser();
                if (currentUser != null) {
                    mDatabase = FirebaseDatabase.getInstance().getReference();
                    // If the e-mail is null or has no "@", the next line throws, the outer catch
                    // only prints the trace, and the listener receives no code.
                    String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
                    // the account e-mail is built from the phone number
                    String phone = email.substring(0, email.indexOf("@"));
                    final ValdaDorController valdaDorController = new ValdaDorController(phone);
                    // Reads user/<phone>/end_day; a single-value listener fires once and is then
                    // removed, so later changes to that node are not seen.
                    mDatabase = mDatabase.child("user").child(phone).child("end_day");
                    ValueEventListener userChange = new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            try {
                                // A missing node gives null, which "" + turns into the text
                                // "null"; a value that can't convert to Long throws, and the end
                                // day becomes an empty string instead.
                                valdaDorController.setEndDay("" + dataSnapshot.getValue(Long.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                                valdaDorController.setEndDay("");
                            }
                            Log.w(TAG, "loadPost:success " + valdaDorController.getEndDay());
                            ValdaDor.setValdaDorController(valdaDorController);
                            // The controller is registered before the listener is told, so a
                            // listener that reads ValdaDor sees the new end day.
                            FlashScreenTask.this.flashScreenListener.onCompletedSession(LOGIN_COMPLETE);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // A cancelled read still reports LOGIN_COMPLETE; callers can tell it
                            // apart only by the null end day.
                            valdaDorController.setEndDay(null);
                            ValdaDor.setValdaDorController(valdaDorController);

                            Log.w(TAG, "loadPost:onCancelled", databaseError.toException());
                            FlashScreenTask.this.flashScreenListener.onCompletedSession(LOGIN_COMPLETE);
                        }
                    };
                    mDatabase.addListenerForSingleValueEvent(userChange);
                } else {
                    // Reported from the doInBackground worker thread, so a listener that touches
                    // views must move that work to the main thread itself.
                    flashScreenListener.onCompletedSession(LOGIN_COMPLETE_FAIL);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void downloadFileUserPermission() throws Exception {
        // Download errors arrive later in onFailure, after this method has returned, not as
        // exceptions thrown from it.
        storageRef.child("user/phanquyen.csv").getBytes(ONE_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    // Rows are deleted before parsing. If readFromByte throws, the table stays
                    // empty and ValdaDor's permission bytes are not updated.
                    UserPermission.deleteAll(UserPermission.class);
                    UserPermission.readFromByte(bytes);
                    ValdaDor.setPermission(bytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // Failure only logs, leaving the existing UserPermission rows and ValdaDor
                // permission bytes unchanged.
                Log.e(TAG, "can't load file");
            }
        });
    }

    /**
     * mkdir makes one directory and needs its parent to exist, so a nested path works only if its
     * parent comes earlier in this list; the boolean results are ignored.
     */
    public void createRoot() {
        File rootPot = new File(ValdaDor.ROOT_PATH);
        if (!rootPot.exists()) {
            rootPot.mkdir();
        }
        File rootPdf = new File(ValdaDor.PDF_PATH);
        if (!rootPdf.exists()) {
            rootPdf.mkdir();
        }
        File rootModule = new File(ValdaDor.MODULE_PATH);
        if (!rootModule.exists()) {
            rootModule.mkdir();
        }
        File rootPdfHangNgay = new File(ValdaDor.PDF_HANG_NGAY_PATH);
        if (!rootPdfHangNgay.exists()) {
            rootPdfHangNgay.mkdir();
        }
        File root12 = new File(ValdaDor.M12_PATH);
        if (!root12.exists()) {
            root12.mkdir();
        }
        File root6 = new File(ValdaDor.M6_PATH);
        if (!root6.exists()) {
            root6.mkdir();
        }
        File root10 = new File(ValdaDor.M10_PATH);
        if (!root10.exists()) {
            root10.mkdir();
        }
        File root11 = new File(ValdaDor.M11_PATH);
        if (!root11.exists()) {
            root11.mkdir();
        }
    }

    /**
     * Receives one of the session codes above, either from the database callbacks or directly from
     * doInBackground.
     */
    public interface FlashScreenListener {
        void onCompletedSession(int session);
    }
}
