/*
 * Drives the main screen's cost-table and realtime sections under Robolectric, and checks the
 * table views directly. Sections are opened by index through the section list, and dates are
 * chosen through the material date picker dialog. The shows helper walks a view tree to find
 * visible text. The tests cover switching regions and the error shown for a day without data. They
 * also cover tables drawn with null, empty or one-element title lists, the spinner and swipe
 * refresh for due downloads, and a realtime text that follows a database node.
 */
package vn.valdador.android.xangdau.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.firebase.database.FirebaseDatabase;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.Consumer;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import vn.valdador.android.xangdau.AppTest;
import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.activity.MainScreen;
import vn.valdador.android.xangdau.activity.StartAndSignInTest;
import vn.valdador.android.xangdau.helper.HelperDownloadTracker;
import vn.valdador.android.xangdau.helper.TableGiaThanhMienBac;
import vn.valdador.android.xangdau.helper.TableGiaThanhMienNam;
import vn.valdador.android.xangdau.model.LabelValue;
import vn.valdador.android.xangdau.model.RowValue;
import vn.valdador.android.xangdau.model.TableModel;
import vn.valdador.android.xangdau.model.TableModelGiaCoSo;
import vn.valdador.android.xangdau.model.TableModelGiaThanh;
import vn.valdador.android.xangdau.view.ExTableView;
import vn.valdador.android.xangdau.view.TableViewBasic;
import vn.valdador.android.xangdau.view.TableViewCKTT;
import vn.valdador.android.xangdau.view.TableViewGiaCoSo;
import vn.valdador.android.xangdau.view.TableViewGiaThanh;
import vn.valdador.android.xangdau.view.TableViewSubTitle;

public class CostTablesAndRealtimeTest extends AppTest {
    /**
     * Indexes into the main screen's section list; they have to match the order of that list or a
     * different section opens.
     */
    private static final int COST_TABLES = 13;
    private static final int REALTIME = 14;

    /**
     * Starts a signed-in main screen, clicks the view of the given section, then idles so its
     * fragment and loads have run before the caller asserts.
     */
    private static MainScreen open(int section) {
        MainScreen main = StartAndSignInTest.startSignedIn();
        main.getSectionList().get(section).getView().performClick();
        idle();
        return main;
    }

    /**
     * Opens the picker through the first child of pick_time, then flushes pending fragment
     * transactions so the dialog can be found by its tag, picks the day and presses OK. The month
     * goes straight to onDayOfMonthSelected, which counts months from zero like Calendar, so 11 is
     * December.
     */
    private static void pick(MainScreen main, int year, int month, int day) {
        ((ViewGroup) main.findViewById(R.id.pick_time)).getChildAt(0).performClick();
        main.getFragmentManager().executePendingTransactions();
        DatePickerDialog dialog = (DatePickerDialog) main.getFragmentManager().findFragmentByTag("Datepickerdialog");
        dialog.onDayOfMonthSelected(year, month, day);
        dialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }

    /**
     * Depth-first search that is true when a visible TextView in the subtree has exactly the text;
     * a view that is not VISIBLE hides its whole subtree, since the check returns before looking
     * at children.
     */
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
        // Sugar's count with a null where-clause counts every row, so opening the section has
        // already stored three TableGiaThanhMienBac rows.
        assertEquals(3, TableGiaThanhMienBac.count(TableGiaThanhMienBac.class, null, null));
        // the first view seeds the chosen day with today, which the data does not hold
        assertEquals(View.VISIBLE, main.findViewById(R.id.show_error).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.gt_xang_m95).getVisibility());

        // A day the data holds: the error view hides, each product table shows its unit string,
        // and the han_quoc text appears inside the a95 table.
        pick(main, 2026, 11, 15);
        assertEquals(View.GONE, main.findViewById(R.id.show_error).getVisibility());
        View a95 = main.findViewById(R.id.gt_xang_m95);
        assertTrue(shows(a95, main.getString(R.string.ut_gt_a95)));
        assertTrue(shows(main.findViewById(R.id.gt_xang_m92), main.getString(R.string.ut_gt_a92)));
        assertTrue(shows(main.findViewById(R.id.gt_do005), main.getString(R.string.ut_gt_do005)));
        assertTrue(shows(a95, main.getString(R.string.han_quoc)));

        // Switching to the text_m_nam tab loads the TableGiaThanhMienNam rows, again three of
        // them, and redraws the tables.
        main.findViewById(R.id.text_m_nam).performClick();
        idle();
        assertEquals(3, TableGiaThanhMienNam.count(TableGiaThanhMienNam.class, null, null));
        assertTrue(shows(main.findViewById(R.id.gt_do005), main.getString(R.string.ut_gt_do005)));

        // a redrawn table keeps its unit line below it
        ViewGroup a92 = (ViewGroup) main.findViewById(R.id.gt_xang_m92);
        // After the redraw the last child of the table group must still be a TextView, where the
        // unit line sits.
        assertTrue(a92.getChildAt(a92.getChildCount() - 1) instanceof TextView);

        // The 20th has no data, so the error view returns and the tables hide.
        pick(main, 2026, 11, 20);
        assertEquals(View.VISIBLE, main.findViewById(R.id.show_error).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.gt_xang_m95).getVisibility());

        // a region with no data for the day leaves the tabs usable
        main.findViewById(R.id.text_m_bac).performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.show_error).getVisibility());
        assertTrue(main.findViewById(R.id.text_m_nam).isEnabled());
    }

    /**
     * Fills any table model with the same data through the given setters: one label A95 with
     * values -5 and 2. It passes the titles as given, null included, and returns the same model
     * typed as it came in.
     */
    private static <M> M rows(M model, ArrayList<String> titles, Consumer<ArrayList<String>> setTitles,
                              Consumer<HashMap<LabelValue, ArrayList<RowValue>>> setRows) {
        HashMap<LabelValue, ArrayList<RowValue>> rows = new HashMap<>();
        rows.put(new LabelValue("A95"), new ArrayList<>(Arrays.asList(new RowValue(-5f), new RowValue(2f))));
        setTitles.accept(titles);
        setRows.accept(rows);
        return model;
    }

    /**
     * Builds a TableModel titled "Bảng" with unit USD/thùng and the shared rows, so every view
     * under test draws identical data.
     */
    private static TableModel model(ArrayList<String> titles) {
        TableModel model = new TableModel("Bảng");
        model.setUnit("USD/thùng");
        return rows(model, titles, model::setTitleTables, model::setValueOfRow);
    }

    @Test
    public void tablesDrawWithNoneOneOrEmptyTitlesAndKeepTheirUnitLast() {
        Context context = RuntimeEnvironment.getApplication();
        // Three title cases are tried: null, empty and a single title; any exception while drawing
        // fails the test.
        for (ArrayList<String> titles : Arrays.asList(null, new ArrayList<String>(), new ArrayList<>(Arrays.asList("Giá")))) {
            new ExTableView(context).initTable(model(titles));
            new TableViewSubTitle(context).initTable(model(titles));
            TableModelGiaCoSo giaCoSo = new TableModelGiaCoSo();
            new TableViewGiaCoSo(context).initTable(rows(giaCoSo, titles, giaCoSo::setTitleTables, giaCoSo::setValueOfRow));
            TableModelGiaThanh giaThanh = new TableModelGiaThanh("Bảng");
            new TableViewGiaThanh(context).initTable(rows(giaThanh, titles, giaThanh::setTitleTables, giaThanh::setValueOfRow));
            TableViewBasic basic = new TableViewBasic(context);
            TableViewCKTT chietKhau = new TableViewCKTT(context);
            // Each view is drawn twice so the second initTable redraws over the first; the unit
            // text must still be the last child afterwards.
            for (int time = 0; time < 2; time++) {
                basic.initTable(model(titles));
                chietKhau.initTable(model(titles));
            }
            assertTrue(shows(basic.getChildAt(basic.getChildCount() - 1), "USD/thùng"));
            assertTrue(shows(chietKhau.getChildAt(chietKhau.getChildCount() - 1), "USD/thùng"));
        }
        ExTableView table = new ExTableView(context);
        // Three titles against two values; the negative first value must still be drawn, as
        // "-5.0".
        table.initTable(model(new ArrayList<>(Arrays.asList("Giá", "Hôm nay", "Hôm qua"))));
        assertTrue(shows(table, "-5.0"));
    }

    @Test
    public void aDueDownloadShowsTheSpinnerAndSwipeRefreshDownloadsAgain() {
        MainScreen main = open(COST_TABLES);
        // getTarget gives the fragment behind the section, so the test can call its refresh and
        // tab callbacks directly.
        FragmentGiaThanh fragment = (FragmentGiaThanh) main.getSectionList().get(COST_TABLES).getTarget();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.simpleSwipeRefreshLayout);

        // nothing due: the refresh stops at once
        swipe.setRefreshing(true);
        fragment.onRefresh();
        assertFalse(swipe.isRefreshing());

        // Marking m51 due makes a tab change show the spinner at once; its layout hides again once
        // the queued download work has run.
        HelperDownloadTracker.insertDownloadingFile("m51", true);
        fragment.onChangeTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rotateloadingLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rotateloading).getVisibility());
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.rotateloadingLayout).getVisibility());

        // With m51 due again, a swipe refresh downloads it, clears the refresh flag and leaves the
        // file no longer due.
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
        // The value the section shows at start, read from the data/value node.
        assertEquals("Brent 74,85 USD/thùng", value.getText().toString());
        // A later write must reach the TextView after idling, so the section keeps listening
        // instead of reading only once.
        FirebaseDatabase.getInstance().getReference().child("data").child("value").setValue("Brent 76,10 USD/thùng");
        idle();
        assertEquals("Brent 76,10 USD/thùng", value.getText().toString());
    }
}
