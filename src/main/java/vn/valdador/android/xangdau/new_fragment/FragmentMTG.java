/*
 * Builds the screen that lists daily PDF dates, or a notice screen when the account lacks access.
 * onCreateView reads the permission map from the shared ValdaDor controller. When the "vanban"
 * entry is missing or negative, it inflates the limit layout, whose contact text opens
 * ThongTinLienHeScreen. Otherwise it works out a date window ending today, writes each day as
 * dd/MM/yyyy into allFile and binds that list through a DateTimeAdapter. A row tap comes back to
 * onItemClick, which turns the date into a relative PDF path and hands it to MTGPdfViewScreen.
 */
package vn.valdador.android.xangdau.new_fragment;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.activity.MTGPdfViewScreen;
import vn.valdador.android.xangdau.activity.ThongTinLienHeScreen;
import vn.valdador.android.xangdau.adapter.DateTimeAdapter;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.cotroller.ValdaDorController;
import vn.valdador.android.xangdau.task.DownLoadCsvAndImportTask;
import vn.valdador.android.xangdau.utilities.Utils2;

public class FragmentMTG extends Fragment implements DownLoadCsvAndImportTask.DownloadCsvListener, DateTimeAdapter.OnItemClickListener {
    /**
     * Folder prefix placed in front of every PDF name built in onItemClick.
     */
    private static final String RE_FIX = "pdf/module/pdf_hang_ngay/";
    private static final String TAG = FragmentMTG.class.getSimpleName();
    /**
     * Request code that onRequestPermissionsResult must match before it looks at the grant
     * results.
     */
    public static final int PERMISSION_CODE = 42042;
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private DateTimeAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Display strings for the list, filled in onCreateView; the DateTimeAdapter is built directly
     * on this list.
     */
    private ArrayList<String> allFile;
    private TextView limitText;

    @Override
    public void onDownloadCsvCompleted() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // When ValdaDor.test is set, the permission check is skipped and the date list is always
        // shown.
        if (!ValdaDor.test) {
            // Stays null when the controller lookup throws, and the check below treats that the
            // same as having no permission.
            Map<String, Long> permissionMap = null;
            try {
                ValdaDorController controller = ValdaDor.getValdaDorController();
                permissionMap = controller.getPermissionMap();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Access needs a "vanban" value of zero or more; a null map, a missing key or a
            // negative value all lead to the limit screen.
            if (permissionMap == null || permissionMap.get("vanban") == null || permissionMap.get("vanban") < 0) {

                view = inflater.inflate(R.layout.fragment_limit_permission,
                        container, false);

                limitText = (TextView) view.findViewById(R.id.limit_lien_he);

                limitText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ThongTinLienHeScreen.class);
                        getActivity().startActivity(intent);
                    }
                });
                // Returning here leaves recyclerView and mAdapter unset, so the list code below
                // runs only for permitted users or in test mode.
                return view;
            }
        }

        view = inflater.inflate(R.layout.fragment_list_view,
                container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.list_view_all);

        Date currentTime = Calendar.getInstance().getTime();

        Calendar cal = Calendar.getInstance();
        cal.setTime(currentTime);
        // Calendar.add carries over months and years, so this moves 180 calendar days back even
        // across a new year.
        cal.add(Calendar.DAY_OF_YEAR, -180);

        Date keepDate = cal.getTime();
        Log.d("test", "old date is " + keepDate);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date limitDate = null;

        try {
            limitDate = sdf.parse("2018-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // list at most the last 180 days, never before the fixed start date
        if ((keepDate.getTime() - limitDate.getTime()) >= 0) {
            // Here keepDate is the same instant or later than the fixed start, so the rolling
            // 180-day window is used; when it is earlier, the list starts at the fixed date and
            // covers fewer than 180 days.
            limitDate = keepDate;

        }
        String strDate = null;

        // Both ends of the range are formatted by the same yyyy-MM-dd sdf before being passed to
        // Utils2.getDates, so start and end share one format.
        strDate = sdf.format(currentTime);
        Log.d("test", " current date is " + strDate);

        String checkDate = sdf.format(limitDate);
        Log.d("test", " checkDate  is " + checkDate);

        ArrayList<Date> listDate = Utils2.getDates(checkDate, strDate);

        allFile = new ArrayList<>();

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");

        // Walks listDate from its last entry to its first, so the list shows the days in the
        // reverse of the order getDates returns, each rewritten as day/month/year with two-digit
        // day and month.
        for (int i = listDate.size() - 1; i >= 0; i--) {
            String res = sdf1.format(listDate.get(i));
            allFile.add(res);
            Log.d(TAG, "this is final = " + res);
        }

        mAdapter = new DateTimeAdapter(allFile);


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Row clicks reach onItemClick below through this listener.
        mAdapter.setOnItemClickListener(FragmentMTG.this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }

    }

    @Override
    public void onItemClick(String name) {
        // The clicked name is passed through Utils2.ConverDateToDate2; for a result D the path
        // becomes pdf/module/pdf_hang_ngay/D_tg.pdf, which is sent as the fileName extra.
        String convertName = Utils2.ConverDateToDate2(name);
        convertName = convertName + "_tg.pdf";
        convertName = RE_FIX + convertName;
        Intent intent = new Intent(getActivity(), MTGPdfViewScreen.class);
        intent.putExtra("fileName", convertName);
        getActivity().startActivity(intent);

    }

}
