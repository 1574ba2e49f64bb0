/*
 * Tests the date helpers in Utils2 and the countdown from ValdaDorController.getTime, running
 * under ValdaDor as the application. Badly formatted input gives an empty string or -1 rather than
 * an exception.
 */
package vn.valdador.android.xangdau.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import vn.valdador.android.xangdau.AppTest;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.cotroller.ValdaDorController;

public class DatesAndEndDayTest extends AppTest {

    @Test
    public void runsWithValdaDorAsTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ValdaDor);
    }

    @Test
    public void listDatesConvertToFileNames() {
        // A dd/MM/yyyy date becomes yyyyMMdd. Any other layout gives an empty string.
        assertEquals("20231231", Utils2.ConverDateToDate2("31/12/2023"));
        assertEquals("", Utils2.ConverDateToDate2("2023-12-31"));
    }

    @Test
    public void getDatesIsInclusiveAndCrossesMonths() {
        // Both ends are included across the month change: Jan 30, Jan 31, Feb 1 and Feb 2 make 4
        // dates. A start after the end gives an empty list.
        ArrayList<Date> dates = Utils2.getDates("2024-01-30", "2024-02-02");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(4, dates.size());
        assertEquals("2024-01-30", format.format(dates.get(0)));
        assertEquals("2024-02-02", format.format(dates.get(3)));
        assertEquals(0, Utils2.getDates("2024-02-02", "2024-01-30").size());
    }

    @Test
    public void dayOfWeekInVietnamese() {
        // 17/03/2024 fell on a Sunday, so the next day is Thứ 2 and the 23rd is Thứ 7.
        assertEquals("Chủ Nhật", Utils2.getDayOfWeek("17/03/2024"));
        assertEquals("Thứ 2", Utils2.getDayOfWeek("18/03/2024"));
        assertEquals("Thứ 7", Utils2.getDayOfWeek("23/03/2024"));
        assertEquals("", Utils2.getDayOfWeek("2024-03-23"));
    }

    @Test
    public void timeLeftUntilTheEndDay() {
        ValdaDorController controller = new ValdaDorController(PHONE);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar day = Calendar.getInstance();
        // The yyyyMMdd string drops the time of day. If now is time t into today, with t from 0 to
        // just under a day, the start of the day two days ahead is 2 days minus t away. So the
        // result lies in (1 day, 2 days].
        day.add(Calendar.DAY_OF_YEAR, 2);
        long future = controller.getTime(format.format(day.getTime()));
        assertTrue(future > 86_400_000L && future <= 2 * 86_400_000L);
        // Going back 4 days from +2 lands two days in the past, so the time left is negative.
        day.add(Calendar.DAY_OF_YEAR, -4);
        assertTrue(controller.getTime(format.format(day.getTime())) < 0);
        // Empty, null and the text "null" all give -1 rather than an exception.
        assertEquals(-1, controller.getTime(""));
        assertEquals(-1, controller.getTime(null));
        assertEquals(-1, controller.getTime("null"));
    }
}
