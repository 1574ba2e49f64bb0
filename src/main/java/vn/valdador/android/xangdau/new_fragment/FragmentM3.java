/*
 * Shows either a contact prompt or a newest-first list of daily dates, depending on whether the
 * user holds a "vanban" permission entry. onCreateView inflates one of two layouts, and only the
 * fields of that branch are set: limitText when access is denied, and recyclerView, mAdapter and
 * allFile when it is granted. The date range starts at the later of 180 days ago and 2018-01-01
 * and ends today; Utils2.getDates expands it, and the result is reversed. A tapped row becomes a
 * path under RE_FIX ending in "_cs.pdf", which is passed to M3PdfViewScreen.
 */
package vn.valdador.android.xangdau.new_fragment;

import android.Manifest;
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
import vn.valdador.android.xangdau.activity.M3PdfViewScreen;
import vn.valdador.android.xangdau.activity.ThongTinLienHeScreen;
import vn.valdador.android.xangdau.adapter.DateTimeAdapter;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.cotroller.ValdaDorController;
import vn.valdador.android.xangdau.task.DownLoadCsvAndImportTask;
import vn.valdador.android.xangdau.utilities.Utils2;

public class FragmentM3 extends Fragment implements DownLoadCsvAndImportTask.DownloadCsvListener, DateTimeAdapter.OnItemClickListener {
    private static final String TAG = FragmentM3.class.getSimpleName();
    public static final String SAMPLE_FILE = "sample.pdf";
    /**
     * Path prefix joined in front of each PDF name built in onItemClick.
     */
    private static final String RE_FIX = "pdf/module/pdf_hang_ngay/";
    private ArrayList<String> allFile;
    private RecyclerView recyclerView;
    private DateTimeAdapter mAdapter;

    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final int PERMISSION_CODE = 42042;
    private TextView limitText;
    private static final int REQUEST_CODE = 42;


    /**
     * The fragment uses the implicit public no-argument constructor, which Android needs in order
     * to recreate it.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stays true unless the non-test branch finds the "vanban" entry missing or negative.
        boolean isPermission = true;
        View layout;
        // With ValdaDor.test set, the permission map is never read and the list is always shown.
        if (ValdaDor.test) {
            isPermission = true;
        } else {
            Map<String, Long> permission = null;
            // A failure to get the controller or its map is logged and leaves permission null, so
            // the user is treated as having no access.
            try {
                ValdaDorController valdaDorController = ValdaDor.getValdaDorController();
                permission = valdaDorController.getPermissionMap();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Null map, absent key and negative value all deny access, while zero counts as
            // allowed. The null checks come first so the final comparison never unboxes a null
            // Long.
            if (permission == null || permission.get("vanban") == null || permission.get("vanban") < 0) {
                isPermission = false;
            }
        }

        if (!isPermission) {
            // The denied layout's contact link opens ThongTinLienHeScreen through getActivity(),
            // which is evaluated only when the text is tapped.
            layout = inflater.inflate(R.layout.fragment_limit_permission, container, false);
            limitText = (TextView) layout.findViewById(R.id.limit_lien_he);
            limitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getActivity(), ThongTinLienHeScreen.class);
                    getActivity().startActivity(i);
                }
            });
            return layout;
        } else {
            layout = inflater.inflate(R.layout.fragment_list_view, container, false);
            recyclerView = (RecyclerView) layout.findViewById(R.id.list_view_all);
            // current date and the date 180 days earlier
            Date currentTime = Calendar.getInstance().getTime();
            Calendar cal = Calendar.getInstance();
            cal.setTime(currentTime);
            // Calendar.add rolls the year back when the 180 days cross January 1st.
            cal.add(Calendar.DAY_OF_YEAR, -180);
            Date oldTime = cal.getTime();
            Log.d("test", "old date is " + oldTime);

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            Date checkTime = null;
            try {
                // This literal matches the pattern, so checkTime ends up non-null before the
                // comparison below.
                checkTime = format.parse("2018-01-01");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The start date is whichever is later, 180 days back or the fixed floor. So the list
            // never reaches before 2018-01-01, and it becomes a rolling 180-day window once that
            // floor is passed.
            if (oldTime.getTime() - checkTime.getTime() >= 0) {
                checkTime = oldTime;
            }

            // Formatting to yyyy-MM-dd removes the time of day from both bounds passed to
            // Utils2.getDates.
            String nowDate = format.format(currentTime);
            Log.d("test", " current date is " + nowDate);

            String checkDate = format.format(checkTime);
            Log.d("test", " checkDate  is " + checkDate);

            ArrayList<Date> dateList = Utils2.getDates(checkDate, nowDate);
            allFile = new ArrayList<>();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String res;
            // Reverse iteration stores the newest day at index 0 of allFile, formatted dd/MM/yyyy
            // for DateTimeAdapter.
            for (int i = dateList.size() - 1; i >= 0; i--) {
                res = simpleDateFormat.format(dateList.get(i));
                allFile.add(res);
                Log.d(TAG, "this is final = " + res);
            }

            mAdapter = new DateTimeAdapter(allFile);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
            // Taps on rows arrive in onItemClick below.
            mAdapter.setOnItemClickListener(this);
            return layout;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE: {
                // The length check guards against an empty result array from an interrupted
                // request. A grant leads to no further step.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }
    }


    /**
     * This screen takes no action when a CSV download completes.
     */
    @Override
    public void onDownloadCsvCompleted() {
    }

    @Override
    public void onItemClick(String item) {
        Log.d(TAG, " item have select = " + item);
        // Utils2.ConverDateToDate2 converts the tapped text, and "_cs.pdf" plus the RE_FIX prefix
        // turn it into the path RE_FIX + converted value + "_cs.pdf".
        String name = Utils2.ConverDateToDate2(item);
        name = name + "_cs.pdf";
        name = RE_FIX + name;
        Log.d(TAG, "name is " + name);
        Intent intent = new Intent(getActivity(), M3PdfViewScreen.class);
        // The receiver must look up the same "fileName" extra key to get the path.
        intent.putExtra("fileName", name);
        getActivity().startActivity(intent);
    }


}
