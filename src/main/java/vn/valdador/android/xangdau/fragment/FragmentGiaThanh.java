/*
 * Shows three fuel price tables (A95, A92 and DO) for one of three tabs and a chosen date, and
 * downloads and imports a CSV first whenever the download tracker asks for it. onCreateView either
 * returns a limit-permission view or builds the screen, seeds the date and loads the MIEN_BAC tab.
 * Tab taps, date picks and download completion all lead to onChangeTab, and updateUI does as well.
 * onChangeTab either starts a DownLoadCsvAndImportTask that reports back through
 * onDownloadCsvCompleted, or builds the models from a region helper and hands them to changeTable.
 * The shared state is currentTab and currentDate, plus the static ValdaDor.chooseDate that carries
 * the picked date across fragment instances.
 */
package vn.valdador.android.xangdau.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.victor.loading.rotate.RotateLoading;

import java.util.Map;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.activity.ThongTinLienHeScreen;
import vn.valdador.android.xangdau.application.Constant;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.cotroller.ValdaDorController;
import vn.valdador.android.xangdau.helper.HelperDownloadTracker;
import vn.valdador.android.xangdau.helper.HelperGiaThanhMienBac;
import vn.valdador.android.xangdau.helper.HelperGiaThanhMienNam;
import vn.valdador.android.xangdau.helper.HelperGiaThanhMienTrung;
import vn.valdador.android.xangdau.listener.PickDateTimeListener;
import vn.valdador.android.xangdau.listener.TableViewActionListener;
import vn.valdador.android.xangdau.model.TableModelGiaThanh;
import vn.valdador.android.xangdau.task.DownLoadCsvAndImportTask;
import vn.valdador.android.xangdau.utilities.Utils2;
import vn.valdador.android.xangdau.view.PickDateView;
import vn.valdador.android.xangdau.view.TableViewGiaThanh;

/**
 * The fragment registers itself as the listener of the date picker, the swipe layout and each
 * download task it starts, so every callback below runs on this one instance and shares its
 * fields.
 */
public class FragmentGiaThanh extends Fragment  implements TableViewActionListener, PickDateTimeListener, DownLoadCsvAndImportTask.DownloadCsvListener, SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = FragmentGiaThanh.class.getName();
    /**
     * The tab ids map to CSV file keys in onChangeTab and onRefresh: MIEN_BAC to "m51", MIEN_TRUNG
     * to "m52" and MIEN_NAM to "m53". The MIEN_TRUNG case is the final else branch, so any other
     * value also takes that path.
     */
    private static final int MIEN_BAC = 1;
    private static final int MIEN_NAM = 3;
    private static final int MIEN_TRUNG = 2;
    private PickDateView pickDateView;
    private TableViewGiaThanh tableViewGiaThanhA95;
    private TableViewGiaThanh tableViewGiaThanhA92;
    private TableViewGiaThanh tableViewGiaThanhDO;
    private NestedScrollView scrollView;
    /**
     * These models are reassigned on every local load, and changeTable sets the date-picker flag
     * on these fields rather than on its parameters.
     */
    private TableModelGiaThanh tableModelGiaThanhA95;
    private TableModelGiaThanh tableModelGiaThanhA92;
    private TableModelGiaThanh tableModelGiaThanhDO;
    private TextView mienBac;
    private TextView mienTrung;
    private TextView mienNam;
    /**
     * onCreateView resets this to MIEN_BAC each time the view is built, because the first load
     * there is always for that tab.
     */
    private int currentTab = MIEN_BAC;
    /**
     * This holds a date string, either from Utils2.ConveMiliToDate or exactly as the date picker
     * delivered it, and each region helper is constructed with it.
     */
    private String currentDate;
    private RelativeLayout rotateLoadingLayout;
    private RotateLoading rotateLoading;
    private TextView limitText;
    private TextView errorLog;
    /**
     * This stays null when the limit-permission layout was returned instead, which is why
     * onDownloadCsvCompleted checks it before use.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Access gate: a null map, a missing "giathanh" entry or a negative value shows the limit
        // layout. An exception from the controller leaves the map null, so it is gated too. When
        // ValdaDor.test is set the gate is skipped entirely.
        Map<String, Long> permissionMap = null;
        if(!ValdaDor.test) {
            try {
                ValdaDorController valdaDorController = ValdaDor.getValdaDorController();
                permissionMap = valdaDorController.getPermissionMap();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The map lookup is unboxed before the comparison, so a stored 0 passes the gate and a
            // stored -1 shows the limit layout.
            if(permissionMap == null || permissionMap.get("giathanh") == null || permissionMap.get("giathanh") < 0){
                View view = inflater.inflate(R.layout.fragment_limit_permission, container, false);
                limitText = (TextView) view.findViewById(R.id.limit_lien_he);
                // On the limit layout the contact text is the only interactive element, and
                // tapping it opens ThongTinLienHeScreen from the host activity.
                limitText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ThongTinLienHeScreen.class);
                        getActivity().startActivity(intent);
                    }
                });
                return view;
            }
        }
        currentTab = MIEN_BAC;
        View view = inflater.inflate(R.layout.fragment_giathanh, container, false);
        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.simpleSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mienBac = (TextView) view.findViewById(R.id.text_m_bac);
        mienTrung = (TextView) view.findViewById(R.id.text_m_trung);
        mienNam = (TextView) view.findViewById(R.id.text_m_nam);
        scrollView = (NestedScrollView)view.findViewById(R.id.table_scroll);
        pickDateView = (PickDateView) view.findViewById(R.id.pick_time);
        errorLog = (TextView) view.findViewById(R.id.show_error);
        rotateLoadingLayout = (RelativeLayout) view.findViewById(R.id.rotateloadingLayout);
        rotateLoading = (RotateLoading) view.findViewById(R.id.rotateloading);
        // A last import time of 0 is taken to mean nothing has been imported for MIEN_BAC yet, so
        // the current clock time is used in its place.
        long currentDateTime = HelperGiaThanhMienBac.getLastTime();
        if(currentDateTime == 0){
            currentDateTime = System.currentTimeMillis();
        }
        // ValdaDor.chooseDate of -1 means no date chosen. The first view seeds it with the import
        // time; later views reuse the stored choice, so the date survives recreating the fragment.
        if(ValdaDor.chooseDate == -1){
            ValdaDor.chooseDate = currentDateTime;
        } else {
            currentDateTime = ValdaDor.chooseDate;
        }
        // currentDate is derived only after the chooseDate decision, so it matches the millisecond
        // value that the picker is given below.
        currentDate = Utils2.ConveMiliToDate(currentDateTime);
        // Because the picker's listener is this fragment, a chosen date arrives in onPickTime.
        pickDateView.setPickDateTimeListener(this);
        pickDateView.setPickOnPdfView(false);
        pickDateView.setValueDayTime(currentDateTime);
        pickDateView.setMode(1);
        pickDateView.initView();
        tableViewGiaThanhA95 = (TableViewGiaThanh) view.findViewById(R.id.gt_xang_m95);
        tableViewGiaThanhA92 = (TableViewGiaThanh) view.findViewById(R.id.gt_xang_m92);
        tableViewGiaThanhDO = (TableViewGiaThanh) view.findViewById(R.id.gt_do005);
        // A download starts when the tracker wants the "m51" file or when a NIGHT daily download
        // is reported as running. In that case the tables are hidden, a spinner is shown, and the
        // tables are filled later by onDownloadCsvCompleted.
        boolean isDownload = HelperDownloadTracker.willDownloadFile("m51");
        HelperDownloadTracker tracker = new HelperDownloadTracker();
        boolean isDownloading = tracker.isDailyDownloading(HelperDownloadTracker.NIGHT, getActivity());
        Log.d(TAG, " will down load report data = "+isDownload);
        if(isDownload || isDownloading) {
            tableViewGiaThanhA95.setVisibility(View.GONE);
            tableViewGiaThanhA92.setVisibility(View.GONE);
            tableViewGiaThanhDO.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            rotateLoadingLayout.setVisibility(View.VISIBLE);
            rotateLoading.start();
            DownLoadCsvAndImportTask task = new DownLoadCsvAndImportTask("m51");
            task.setDownloadCsvListener(this);
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // queuing behind them on the default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // The helper reads data for currentDate, and getData is called once for each of the
            // three models built from it.
            HelperGiaThanhMienBac helperGiaThanhMienBac = new HelperGiaThanhMienBac(currentDate);
            helperGiaThanhMienBac.setContext(getActivity());
            tableModelGiaThanhA95 = helperGiaThanhMienBac.getGiaThanhXangA95(helperGiaThanhMienBac.getData());
            tableModelGiaThanhA92 = helperGiaThanhMienBac.getGiaThanhXangA92(helperGiaThanhMienBac.getData());
            tableModelGiaThanhDO = helperGiaThanhMienBac.getGiaThanhXangDO(helperGiaThanhMienBac.getData());
            // On first load only a null DO model selects the no-data view, whereas changeTable
            // tests the A95 model for the same purpose.
            if(tableModelGiaThanhDO == null){
                tableViewGiaThanhA95.setVisibility(View.GONE);
                tableViewGiaThanhA92.setVisibility(View.GONE);
                tableViewGiaThanhDO.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                rotateLoadingLayout.setVisibility(View.GONE);
                errorLog.setVisibility(View.VISIBLE);
            } else {
                tableModelGiaThanhA95.setHasDatePicker(false);
                tableModelGiaThanhA92.setHasDatePicker(false);
                tableModelGiaThanhDO.setHasDatePicker(false);
                scrollView.setVisibility(View.VISIBLE);
                tableViewGiaThanhA95.setVisibility(View.VISIBLE);
                tableViewGiaThanhA92.setVisibility(View.VISIBLE);
                tableViewGiaThanhDO.setVisibility(View.VISIBLE);
                tableViewGiaThanhA95.initTable(tableModelGiaThanhA95);
                tableViewGiaThanhA92.initTable(tableModelGiaThanhA92);
                tableViewGiaThanhDO.initTable(tableModelGiaThanhDO);
                mienBac.setEnabled(true);
                mienNam.setEnabled(true);
                mienTrung.setEnabled(true);
            }
        }
        // Tapping the tab that is already active does nothing. Tapping another tab recolours all
        // three labels so that only the new tab uses PRIMARY_COLOR before it reloads.
        mienBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(currentTab != MIEN_BAC){
                    currentTab = MIEN_BAC;
                    mienBac.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
                    mienNam.setTextColor(Color.parseColor(Constant.GREY_COLOR));
                    mienTrung.setTextColor(Color.parseColor(Constant.GREY_COLOR));
                    // All three tabs are disabled before loading so repeated taps cannot start
                    // overlapping loads or downloads. They are re-enabled when the tables or the
                    // no-data text are shown, a date is picked or a download completes.
                    mienBac.setEnabled(false);
                    mienNam.setEnabled(false);
                    mienTrung.setEnabled(false);
                    onChangeTab();
                }
            }
        });
        mienNam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(currentTab != MIEN_NAM){
                    currentTab = MIEN_NAM;
                    mienBac.setTextColor(Color.parseColor(Constant.GREY_COLOR));
                    mienNam.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
                    mienTrung.setTextColor(Color.parseColor(Constant.GREY_COLOR));
                    mienBac.setEnabled(false);
                    mienNam.setEnabled(false);
                    mienTrung.setEnabled(false);
                    onChangeTab();
                }
            }
        });
        mienTrung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(currentTab != MIEN_TRUNG){
                    currentTab = MIEN_TRUNG;
                    mienBac.setTextColor(Color.parseColor(Constant.GREY_COLOR));
                    mienNam.setTextColor(Color.parseColor(Constant.GREY_COLOR));
                    mienTrung.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
                    mienBac.setEnabled(false);
                    mienNam.setEnabled(false);
                    mienTrung.setEnabled(false);
                    onChangeTab();
                }
            }
        });

        view.invalidate();
        return view;
    }

    @Override
    public void xemThongKe(String date) {
    }

    @Override
    public void onPickTime(String datetime) {
        Log.d(TAG,"this is date time picke "+datetime);
        // The spinner is hidden before the reload, and onChangeTab shows it again if the tracker
        // still asks for a download.
        rotateLoadingLayout.setVisibility(View.GONE);
        rotateLoading.stop();
        currentDate = datetime;
        onChangeTab();
        // The tabs are enabled after onChangeTab returns, even when onChangeTab has just started a
        // download.
        mienBac.setEnabled(true);
        mienNam.setEnabled(true);
        mienTrung.setEnabled(true);
    }

    @Override
    public void onDownloadCsvCompleted() {
        // The refresh indicator is cleared here both for downloads started by onRefresh and for
        // those started by onChangeTab.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        long currentDateTime = 0;
        if(currentTab == MIEN_BAC){
            currentDateTime = HelperGiaThanhMienBac.getLastTime();
        } else if(currentTab == MIEN_NAM){
            currentDateTime = HelperGiaThanhMienNam.getLastTime();
        } else if(currentTab == MIEN_TRUNG){
            currentDateTime = HelperGiaThanhMienTrung.getLastTime();
        }
        if(currentDateTime == 0){
            currentDateTime = System.currentTimeMillis();
        }
        if(ValdaDor.chooseDate != -1){
            currentDateTime = ValdaDor.chooseDate;
        }
        currentDate = Utils2.ConveMiliToDate(currentDateTime);
        // The picker is moved to the rebuilt date so that what it shows agrees with currentDate
        // before the reload.
        pickDateView.setValueDayTime(currentDateTime);
        rotateLoading.stop();
        rotateLoadingLayout.setVisibility(View.GONE);
        // onChangeTab checks the tracker again, so if a download is still reported, another task
        // starts instead of the tables being shown.
        onChangeTab();
        mienBac.setEnabled(true);
        mienNam.setEnabled(true);
        mienTrung.setEnabled(true);
    }

    /**
     * A null a95 is taken as no data for the chosen date and tab, and the error text replaces all
     * three tables. Either way the tabs are enabled again.
     */
    public void changeTable(TableModelGiaThanh a95, TableModelGiaThanh a92, TableModelGiaThanh do005){
        if(a95 == null){
            tableViewGiaThanhA95.setVisibility(View.GONE);
            tableViewGiaThanhA92.setVisibility(View.GONE);
            tableViewGiaThanhDO.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            errorLog.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            // These flags are set on the fields, which onChangeTab assigns just before calling
            // this method, so they are the same objects as a95, a92 and do005.
            tableModelGiaThanhA95.setHasDatePicker(false);
            tableModelGiaThanhA92.setHasDatePicker(false);
            tableModelGiaThanhDO.setHasDatePicker(false);
            tableViewGiaThanhA95.setVisibility(View.VISIBLE);
            tableViewGiaThanhA92.setVisibility(View.VISIBLE);
            tableViewGiaThanhDO.setVisibility(View.VISIBLE);
            tableViewGiaThanhA95.initTable(a95);
            tableViewGiaThanhA92.initTable(a92);
            tableViewGiaThanhDO.initTable(do005);
            // Hiding the error text here clears a no-data message left over from an earlier date
            // or tab.
            errorLog.setVisibility(View.GONE);
        }
        mienBac.setEnabled(true);
        mienNam.setEnabled(true);
        mienTrung.setEnabled(true);
        // The three tables are invalidated so they redraw with the data set above.
        tableViewGiaThanhA95.invalidate();
        tableViewGiaThanhA92.invalidate();
        tableViewGiaThanhDO.invalidate();
    }

    /**
     * The three branches differ only in the file key and the helper class. For example, with
     * currentTab 2 the final branch uses "m52" and HelperGiaThanhMienTrung.
     */
    public void onChangeTab(){
        if(currentTab == MIEN_BAC) {
            boolean isDownload = HelperDownloadTracker.willDownloadFile("m51");
            HelperDownloadTracker tracker = new HelperDownloadTracker();
            // The same NIGHT tracker check is made for every tab, so a daily download in progress
            // blocks loading for all three tabs.
            boolean isDownloading = tracker.isDailyDownloading(HelperDownloadTracker.NIGHT, getActivity());
            Log.d(TAG, " will down load report data = " + isDownload);
            // The loading path hides the tables and the scroll view but leaves errorLog as it was,
            // and the views are restored when onDownloadCsvCompleted reloads the tab.
            if(isDownload || isDownloading) {
                tableViewGiaThanhA95.setVisibility(View.GONE);
                tableViewGiaThanhA92.setVisibility(View.GONE);
                tableViewGiaThanhDO.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                rotateLoadingLayout.setVisibility(View.VISIBLE);
                rotateLoading.start();
                DownLoadCsvAndImportTask task = new DownLoadCsvAndImportTask("m51");
                task.setDownloadCsvListener(this);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // The local path rebuilds all three models from the helper for currentDate, and
                // changeTable then shows them or the no-data text.
                HelperGiaThanhMienBac helperGiaThanhMienBac = new HelperGiaThanhMienBac(currentDate);
                helperGiaThanhMienBac.setContext(getActivity());
                tableModelGiaThanhA95 = helperGiaThanhMienBac.getGiaThanhXangA95(helperGiaThanhMienBac.getData());
                tableModelGiaThanhA92 = helperGiaThanhMienBac.getGiaThanhXangA92(helperGiaThanhMienBac.getData());
                tableModelGiaThanhDO = helperGiaThanhMienBac.getGiaThanhXangDO(helperGiaThanhMienBac.getData());
                changeTable(tableModelGiaThanhA95, tableModelGiaThanhA92, tableModelGiaThanhDO);
            }

        } else if(currentTab == MIEN_NAM){
            boolean isDownload = HelperDownloadTracker.willDownloadFile("m53");
            HelperDownloadTracker tracker = new HelperDownloadTracker();
            boolean isDownloading = tracker.isDailyDownloading(HelperDownloadTracker.NIGHT, getActivity());
            Log.d(TAG, " will down load report data = " + isDownload);
            if(isDownload || isDownloading) {
                tableViewGiaThanhA95.setVisibility(View.GONE);
                tableViewGiaThanhA92.setVisibility(View.GONE);
                tableViewGiaThanhDO.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                rotateLoadingLayout.setVisibility(View.VISIBLE);
                rotateLoading.start();
                DownLoadCsvAndImportTask task = new DownLoadCsvAndImportTask("m53");
                task.setDownloadCsvListener(this);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                HelperGiaThanhMienNam helperGiaThanhMienNam = new HelperGiaThanhMienNam(currentDate);
                helperGiaThanhMienNam.setContext(getActivity());
                tableModelGiaThanhA95 = helperGiaThanhMienNam.getGiaThanhXangA95(helperGiaThanhMienNam.getData());
                tableModelGiaThanhA92 = helperGiaThanhMienNam.getGiaThanhXangA92(helperGiaThanhMienNam.getData());
                tableModelGiaThanhDO = helperGiaThanhMienNam.getGiaThanhXangDO(helperGiaThanhMienNam.getData());
                changeTable(tableModelGiaThanhA95, tableModelGiaThanhA92, tableModelGiaThanhDO);
            }
        } else {
            boolean isDownload = HelperDownloadTracker.willDownloadFile("m52");
            HelperDownloadTracker tracker = new HelperDownloadTracker();
            boolean isDownloading = tracker.isDailyDownloading(HelperDownloadTracker.NIGHT, getActivity());
            Log.d(TAG, " will down load report data = " + isDownload);
            if(isDownload || isDownloading) {
                tableViewGiaThanhA95.setVisibility(View.GONE);
                tableViewGiaThanhA92.setVisibility(View.GONE);
                tableViewGiaThanhDO.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                rotateLoadingLayout.setVisibility(View.VISIBLE);
                rotateLoading.start();
                DownLoadCsvAndImportTask task = new DownLoadCsvAndImportTask("m52");
                task.setDownloadCsvListener(this);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                HelperGiaThanhMienTrung helperGiaThanhMienTrung = new HelperGiaThanhMienTrung(currentDate);
                helperGiaThanhMienTrung.setContext(getActivity());
                tableModelGiaThanhA95 = helperGiaThanhMienTrung.getGiaThanhXangA95(helperGiaThanhMienTrung.getData());
                tableModelGiaThanhA92 = helperGiaThanhMienTrung.getGiaThanhXangA92(helperGiaThanhMienTrung.getData());
                tableModelGiaThanhDO = helperGiaThanhMienTrung.getGiaThanhXangDO(helperGiaThanhMienTrung.getData());
                changeTable(tableModelGiaThanhA95, tableModelGiaThanhA92, tableModelGiaThanhDO);
            }
        }
    }

    /**
     * Each branch reassigns the value currentTab already holds, so the net effect is one
     * onChangeTab for the current tab. The exception is a value other than MIEN_NAM or MIEN_BAC,
     * which becomes MIEN_TRUNG.
     */
    public void updateUI(){
        if(currentTab == MIEN_NAM) {
            currentTab = MIEN_NAM;
            onChangeTab();
        } else if(currentTab == MIEN_BAC) {
            currentTab = MIEN_BAC;
            onChangeTab();
        } else {
            currentTab = MIEN_TRUNG;
            onChangeTab();
        }
    }

    @Override
    public void onRefresh() {
        if(currentTab == MIEN_BAC) {
            boolean isDownload = HelperDownloadTracker.willDownloadFile("m51");
            HelperDownloadTracker tracker = new HelperDownloadTracker();
            boolean isDownloading = tracker.isDailyDownloading(HelperDownloadTracker.NIGHT, getActivity());
            Log.d(TAG, " will down load report data = " + isDownload);
            if(isDownload || isDownloading) {
                // The task reports to onDownloadCsvCompleted, which stops the swipe indicator and
                // reloads the current tab.
                DownLoadCsvAndImportTask task = new DownLoadCsvAndImportTask("m51");
                task.setDownloadCsvListener(this);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else{
                mSwipeRefreshLayout.setRefreshing(false);
            }

        } else if(currentTab == MIEN_NAM){
            boolean isDownload = HelperDownloadTracker.willDownloadFile("m53");
            HelperDownloadTracker tracker = new HelperDownloadTracker();
            boolean isDownloading = tracker.isDailyDownloading(HelperDownloadTracker.NIGHT, getActivity());
            Log.d(TAG, " will down load report data = " + isDownload);
            if(isDownload || isDownloading) {
                DownLoadCsvAndImportTask task = new DownLoadCsvAndImportTask("m53");
                task.setDownloadCsvListener(this);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            boolean isDownload = HelperDownloadTracker.willDownloadFile("m52");
            HelperDownloadTracker tracker = new HelperDownloadTracker();
            boolean isDownloading = tracker.isDailyDownloading(HelperDownloadTracker.NIGHT, getActivity());
            Log.d(TAG, " will down load report data = " + isDownload);
            if(isDownload || isDownloading) {
                DownLoadCsvAndImportTask task = new DownLoadCsvAndImportTask("m52");
                task.setDownloadCsvListener(this);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }


}
