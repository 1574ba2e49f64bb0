package vn.valdador.android.xangdau.task;

import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.cotroller.ValdaDorController;

/**
 * Reads user/<phone>/end_day into a new ValdaDorController, publishes it through ValdaDor, then
 * checks user/<phone>/device against android_id and reports the outcome to the listener.
 */
public class CheckDeviceTask extends AsyncTask {
    private String email;
    private String android_id;
    private DatabaseReference mDatabase;
    private OnCheckDeviceListener onCheckDeviceListener;

    public CheckDeviceTask(String email, String android_id) {
        this.email = email;
        this.android_id = android_id;


    }

    public void setOnCheckDeviceListener(OnCheckDeviceListener onCheckDeviceListener) {
        this.onCheckDeviceListener = onCheckDeviceListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onCancelled(Object o) {
        super.onCancelled(o);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * This only registers a single-value listener and returns null at once. Firebase delivers the
     * result later, so onPostExecute runs before the check finishes.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        String phone = email.substring(0, email.indexOf("@"));
        ValdaDorController valdaDorController = new ValdaDorController(phone);
        mDatabase = mDatabase.child("user").child(phone).child("end_day");

        ValueEventListener userChange = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // A missing end_day gives a null Long, which "" + endDay stores as the
                    // string "null".
                    Long endDay = dataSnapshot.getValue(Long.class);
                    valdaDorController.setEndDay("" + endDay);
                    ValdaDor.setValdaDorController(valdaDorController);
                    checkDevice();
                } catch (Exception e) {
                    // An end_day that is not a number is kept as a null end day, as a cancelled
                    // read is, and the device check still runs.
                    valdaDorController.setEndDay(null);
                    ValdaDor.setValdaDorController(valdaDorController);
                    checkDevice();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read still publishes the controller, with a null end day, and goes
                // on to the device check.
                valdaDorController.setEndDay(null);
                ValdaDor.setValdaDorController(valdaDorController);
                checkDevice();

            }
        };
        mDatabase.addListenerForSingleValueEvent(userChange);
        return null;
    }

    public void checkDevice() {
        // This reassigns the shared mDatabase field to the device node, and the callbacks below
        // write to that node.
        mDatabase = FirebaseDatabase.getInstance().getReference();
        String phone = email.substring(0, email.indexOf("@"));
        mDatabase = mDatabase.child("user").child(phone).child("device");

        ValueEventListener device = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // A missing node, the value "empty" or this android_id binds the account to
                    // this device and reports true. Any other id reports false, and any exception
                    // in here also reports false.
                    if (!dataSnapshot.exists()) {
                        mDatabase.setValue(android_id);
                        onCheckDeviceListener.getResultCheckDevice(true);
                    } else {
                        Log.d("check login", "data is = " + dataSnapshot.getValue(String.class));
                        // accept when no device is bound yet or it is this device
                        if (dataSnapshot.getValue(String.class).equals("empty") || dataSnapshot.getValue(String.class).equals(android_id)) {
                            mDatabase.setValue(android_id);
                            onCheckDeviceListener.getResultCheckDevice(true);
                        } else {
                            onCheckDeviceListener.getResultCheckDevice(false);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onCheckDeviceListener.getResultCheckDevice(false);
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A read that cannot be done is answered as a failed check, as an error above is.
                onCheckDeviceListener.getResultCheckDevice(false);
            }
        };

        mDatabase.addListenerForSingleValueEvent(device);
    }

    public interface OnCheckDeviceListener {

        /**
         * accepted is true when this device is bound, or has just been bound, to the account.
         */
        void getResultCheckDevice(boolean accepted);
    }
}
