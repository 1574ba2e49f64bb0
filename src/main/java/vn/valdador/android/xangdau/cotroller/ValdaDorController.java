/*
 * Keeps one user's email, name and subscription end day, and turns that end day into a permission
 * map. getPermissionMap derives a phone key from the signed-in Firebase user's email. It attaches
 * a listener to user/<phone>/end_day that writes every new value into the controller held by
 * ValdaDor. It then fills eight module keys with one shared value from getTime(endDay). The
 * listener reports asynchronously, so the map reflects endDay as it stood when the call was made.
 */
package vn.valdador.android.xangdau.cotroller;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import vn.valdador.android.xangdau.application.ValdaDor;

public class ValdaDorController {
    private static final String TAG = ValdaDorController.class.getSimpleName();
    private String email = "", userName = "", endDay = "";
    private boolean isFullPermission = false;

    private DatabaseReference mDatabase;
    private Map<String, Long> permissionMap;

    public ValdaDorController(String email) {
        this.email = email;
    }

    public boolean isFullPermission() {
        return isFullPermission;
    }

    public Map<String, Long> getPermissionMap() throws Exception{
        mDatabase = FirebaseDatabase.getInstance().getReference();

        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        // Keeps the text before the @, so abc@host gives abc; an address without @ makes indexOf
        // return -1 and substring throw, and having no signed-in user throws before that.
        String phone = email.substring(0, email.indexOf("@"));
        mDatabase = mDatabase.child("user").child(phone).child("end_day");
        ValueEventListener userChange = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // The update goes to the controller held by ValdaDor, not necessarily this
                    // instance. A missing node gives the text "null", which getTime turns into -1.
                    // A value that is not a number stores null.
                    ValdaDor.getValdaDorController().setEndDay(String.valueOf(dataSnapshot.getValue(Long.class)));
                }catch (Exception e){
                    ValdaDor.getValdaDorController().setEndDay(null);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                ValdaDor.getValdaDorController().setEndDay(null);
            }
        };
        // The listener stays attached after the method returns, and every call attaches another
        // one.
        mDatabase.addValueEventListener(userChange);

        permissionMap = new HashMap<>();
        // Read now, before the listener's first callback, so when ValdaDor holds this same
        // controller a fresh end day only shows up in the map of a later call.
        Long time = getTime(endDay);
        permissionMap.put("dautho", time);
        permissionMap.put("thanhpham", time);
        permissionMap.put("kyhan", time);
        permissionMap.put("giacoso", time);
        permissionMap.put("giathanh", time);
        permissionMap.put("chietkhau", time);
        permissionMap.put("chuyensau", time);
        permissionMap.put("vanban", time);

        for (String key:permissionMap.keySet()) {
            Log.d(TAG, "test time = " + key + " : " + permissionMap.get(key));
        }

        return permissionMap;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    /**
     * Returns milliseconds from now until local midnight at the start of a yyyyMMdd date: negative
     * once that moment has passed, and -1 for null, empty or unparsable text. A date two days
     * after today gives between 86,400,000 and 172,800,000, depending on the time of day.
     */
    public long getTime(String input){
        long milliseconds = -1;
        if (input != null && !input.equals("") && !input.isEmpty()) {
            SimpleDateFormat currentFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

            try {
                Date mDate = currentFormat.parse(input);
                milliseconds = mDate.getTime() - (new Date()).getTime();

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return milliseconds;
    }
}
