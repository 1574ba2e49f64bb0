package vn.valdador.android.xangdau.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.firebase.database.FirebaseDatabase;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import org.junit.Test;
import vn.valdador.android.xangdau.AppTest;
import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.activity.MainScreen;
import vn.valdador.android.xangdau.activity.StartAndSignInTest;
import vn.valdador.android.xangdau.helper.HelperDownloadTracker;
import vn.valdador.android.xangdau.helper.TableGiaThanhMienBac;
import vn.valdador.android.xangdau.helper.TableGiaThanhMienNam;

public class CostTablesAndRealtimeTest extends AppTest {
    private static final int COST_TABLES = 13;
    private static final int REALTIME = 14;

    private static MainScreen open(int section) {
        MainScreen main = StartAndSignInTest.startSignedIn();
        main.getSectionList().get(section).getView().performClick();
        idle();
        return main;
    }

    private static void pick(MainScreen main, int year, int month, int day) {
        ((ViewGroup) main.findViewById(R.id.pick_time)).getChildAt(0).performClick();
        main.getFragmentManager().executePendingTransactions();
        DatePickerDialog dialog = (DatePickerDialog) main.getFragmentManager().findFragmentByTag("Datepickerdialog");
        dialog.onDayOfMonthSelected(year, month, day);
        dialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void costTablesDownloadShowTheChosenDateAndSwitchRegions() {
        MainScreen main = open(COST_TABLES);
        assertEquals(3, TableGiaThanhMienBac.count(TableGiaThanhMienBac.class, null, null));
        // the first view seeds the chosen day with today, which the data does not hold
        assertEquals(View.VISIBLE, main.findViewById(R.id.show_error).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.gt_xang_m95).getVisibility());

        pick(main, 2026, 11, 15);
        assertEquals(View.GONE, main.findViewById(R.id.show_error).getVisibility());
        View a95 = main.findViewById(R.id.gt_xang_m95);
        assertTrue(shows(a95, main.getString(R.string.ut_gt_a95)));
        assertTrue(shows(main.findViewById(R.id.gt_xang_m92), main.getString(R.string.ut_gt_a92)));
        assertTrue(shows(main.findViewById(R.id.gt_do005), main.getString(R.string.ut_gt_do005)));
        assertTrue(shows(a95, main.getString(R.string.han_quoc)));

        main.findViewById(R.id.text_m_nam).performClick();
        idle();
        assertEquals(3, TableGiaThanhMienNam.count(TableGiaThanhMienNam.class, null, null));
        assertTrue(shows(main.findViewById(R.id.gt_do005), main.getString(R.string.ut_gt_do005)));

        pick(main, 2026, 11, 20);
        assertEquals(View.VISIBLE, main.findViewById(R.id.show_error).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.gt_xang_m95).getVisibility());
    }

    @Test
    public void aDueDownloadShowsTheSpinnerAndSwipeRefreshDownloadsAgain() {
        MainScreen main = open(COST_TABLES);
        FragmentGiaThanh fragment = (FragmentGiaThanh) main.getSectionList().get(COST_TABLES).getTarget();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.simpleSwipeRefreshLayout);

        // nothing due: the refresh stops at once
        swipe.setRefreshing(true);
        fragment.onRefresh();
        assertFalse(swipe.isRefreshing());

        HelperDownloadTracker.insertDownloadingFile("m51", true);
        fragment.onChangeTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rotateloadingLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rotateloading).getVisibility());
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.rotateloadingLayout).getVisibility());

        HelperDownloadTracker.insertDownloadingFile("m51", true);
        swipe.setRefreshing(true);
        fragment.onRefresh();
        idle();
        assertFalse(swipe.isRefreshing());
        assertFalse(HelperDownloadTracker.willDownloadFile("m51"));
    }

    @Test
    public void theRealtimeSectionFollowsDataValue() {
        MainScreen main = open(REALTIME);
        TextView value = (TextView) main.findViewById(R.id.textview);
        assertEquals("Brent 74,85 USD/thùng", value.getText().toString());
        FirebaseDatabase.getInstance().getReference().child("data").child("value").setValue("Brent 76,10 USD/thùng");
        idle();
        assertEquals("Brent 76,10 USD/thùng", value.getText().toString());
    }
}
