/*
 * Checks how CheckDeviceTask binds the account under user/PHONE in the realtime database to one
 * device. check runs the task for an Android id and requires exactly one boolean through its
 * listener, while boundDevice reads the stored device string once. A free account, marked "empty"
 * or with no device node, is bound to the first id checked. After that, only the bound id passes,
 * and the task also fills the app controller's end day.
 */
package vn.valdador.android.xangdau.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import vn.valdador.android.xangdau.AppTest;
import vn.valdador.android.xangdau.application.ValdaDor;

public class CheckDeviceTaskTest extends AppTest {

    /**
     * Fails unless the listener fired exactly once by the time idle returns, then hands back that
     * result.
     */
    private Boolean check(String androidId) {
        List<Boolean> results = new ArrayList<>();
        CheckDeviceTask task = new CheckDeviceTask(EMAIL, androidId);
        task.setOnCheckDeviceListener(results::add);
        task.execute();
        idle();
        assertEquals(1, results.size());
        return results.get(0);
    }

    /**
     * One-time read of the device node; get(0) throws if the callback has not run by the time idle
     * returns.
     */
    private String boundDevice() {
        List<String> device = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference().child("user/" + PHONE + "/device")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        device.add(dataSnapshot.getValue(String.class));
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
        idle();
        return device.get(0);
    }

    @Test
    public void bindsAFreeAccountThenAcceptsOnlyThatDevice() {
        assertEquals("empty", boundDevice());
        assertEquals(true, check("device-a"));
        assertEquals("device-a", boundDevice());
        // The same check loads the end day 20271231 into the app-wide controller.
        assertEquals("20271231", ValdaDor.getValdaDorController().getEndDay());

        assertEquals(true, check("device-a"));
        assertEquals(false, check("device-b"));
        assertEquals("device-a", boundDevice());
    }

    @Test
    public void anEndDayThatIsNoNumberStillEndsTheCheck() {
        // An end day stored as text cannot be read as a number: the check still reports true and
        // the controller's end day stays null.
        FirebaseDatabase.getInstance().getReference().child("user/" + PHONE + "/end_day").setValue("sắp tới");
        idle();
        assertEquals(true, check("device-a"));
        assertNull(ValdaDor.getValdaDorController().getEndDay());
    }

    @Test
    public void bindsAnAccountWithNoDeviceNode() {
        FirebaseDatabase.getInstance().getReference().child("user/" + PHONE + "/device").setValue(null);
        idle();
        assertEquals(true, check("device-c"));
        assertEquals("device-c", boundDevice());
    }
}
