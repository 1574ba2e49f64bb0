/*
 * Checks that the controller's per-feature map of remaining time follows the account end day, both
 * when the day is set directly and when the database value changes. The test signs in and installs
 * a controller as the app-wide one. It then sets an end day thirty days ahead and expects eight
 * entries, all positive. Finally it writes a day three days past to the database and expects every
 * entry to be negative.
 */
package vn.valdador.android.xangdau.cotroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.FirebaseDatabase;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import org.junit.Test;
import vn.valdador.android.xangdau.AppTest;
import vn.valdador.android.xangdau.application.ValdaDor;

public class PermissionMapTest extends AppTest {

    /**
     * Formats today shifted by the given number of days as yyyyMMdd, so 30 gives the date thirty
     * days later and -3 three days back; Calendar rolls over month and year ends.
     */
    private static String dayFromNow(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("yyyyMMdd").format(day.getTime());
    }

    @Test
    public void everyFeatureFollowsTheEndDayAndItsChanges() throws Exception {
        signIn(EMAIL, PASSWORD);
        ValdaDorController controller = new ValdaDorController(PHONE);
        ValdaDor.setValdaDorController(controller);
        controller.setEndDay(dayFromNow(30));
        Map<String, Long> map = controller.getPermissionMap();
        assertEquals(8, map.size());
        for (Long left : map.values()) assertTrue(left > 0);

        // the listener it leaves on user/<phone>/end_day brings later changes in
        FirebaseDatabase.getInstance().getReference().child("user").child(PHONE).child("end_day")
                .setValue(Long.parseLong(dayFromNow(-3)));
        idle();
        // Only after idle has the database event reached the controller; with the end day now in
        // the past, every remaining value must be below zero.
        assertEquals(dayFromNow(-3), controller.getEndDay());
        for (Long left : controller.getPermissionMap().values()) assertTrue(left < 0);
    }
}
