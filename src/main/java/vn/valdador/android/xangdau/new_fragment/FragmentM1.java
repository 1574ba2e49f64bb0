/*
 * Shows a tappable list of dates for daily PDFs, or a contact prompt when access is lacking.
 * Unless ValdaDor.test is set, onCreateView first reads a permission map from the app controller.
 * A missing map, a missing "vanban" entry or a negative one swaps in the limit layout, whose text
 * opens ThongTinLienHeScreen. Otherwise it turns every date that Utils2.getDates returns between a
 * start date and today into a dd/MM/yyyy label, in reverse of the returned order, and hands the
 * labels to a DateTimeAdapter. A tap comes back through onItemClick, which builds a path under
 * RE_FIX and starts M1PdfViewScreen with it.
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
import vn.valdador.android.xangdau.activity.M1PdfViewScreen;
import vn.valdador.android.xangdau.activity.ThongTinLienHeScreen;
import vn.valdador.android.xangdau.adapter.DateTimeAdapter;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.cotroller.ValdaDorController;
import vn.valdador.android.xangdau.task.DownLoadCsvAndImportTask;
import vn.valdador.android.xangdau.utilities.Utils2;

/**
 * Registers itself as the DateTimeAdapter's click listener, so taps on list rows land in
 * onItemClick below.
 */
public class FragmentM1 extends Fragment implements DownLoadCsvAndImportTask.DownloadCsvListener,DateTimeAdapter.OnItemClickListener {
    private static final String TAG = FragmentM1.class.getSimpleName();
    public static final int PERMISSION_CODE = 42042;
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String SAMPLE_FILE = "sample.pdf";
    private TextView limitText;
    private static final int REQUEST_CODE = 42;
    /**
     * Folder prefix for every file name built in onItemClick: prefix, then converted date, then
     * "_dt.pdf", passed as the "fileName" extra.
     */
    private static final String RE_FIX ="pdf/module/pdf_hang_ngay/";
    private DateTimeAdapter mAdapter;
    private RecyclerView recyclerView;

    /**
     * Labels backing mAdapter, built fresh each time onCreateView reaches list mode.
     */
    private ArrayList<String> allFile;

    public FragmentM1() {

        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("test"," current date is M1111");
        final View view;


        // When ValdaDor.test is set, the permission check is skipped and the list is always shown.
        if(!ValdaDor.test) {
            // Stays null if the controller lookup throws, and the check below treats null as no
            // access.
            Map<String, Long> permissionMap = null;
            try {
                ValdaDorController valdaDorController = ValdaDor.getValdaDorController();
                permissionMap = valdaDorController.getPermissionMap();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The null checks run first, so the unboxing in the "< 0" comparison never sees a
            // missing key. A value of 0 or more shows the list; anything else returns the limit
            // layout early.
            if (permissionMap == null || permissionMap.get("vanban") == null || permissionMap.get("vanban") < 0) {
                view = inflater.inflate(R.layout.fragment_limit_permission, container, false);
                limitText = (TextView) view.findViewById(R.id.limit_lien_he);
                // getActivity() is resolved at click time, so the fragment must still be attached
                // when the contact text is tapped.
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
        view = inflater.inflate(R.layout.fragment_list_view, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_view_all);


        // The range start is the current time moved back 180 days with DAY_OF_YEAR, which the
        // Calendar rolls across year boundaries.
        Date currentTime = Calendar.getInstance().getTime();

        Calendar cal = Calendar.getInstance();
        cal.setTime(currentTime);
        cal.add(Calendar.DAY_OF_YEAR, -180);
        Date oldTime = cal.getTime();
        Log.d("test","old date is "+ oldTime);

        // The same yyyy-MM-dd pattern parses the fixed floor and formats both range ends as text
        // for Utils2.getDates.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date checkTime = null;

        try {
           checkTime = sdf.parse("2018-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // list starts 180 days back, but never before 2018-01-01
        if((oldTime.getTime()-checkTime.getTime())>=0){
            // Example: today is 100 days after the floor, so oldTime is 80 days before it. The
            // difference is negative and the floor is kept. At 200 days after the floor, oldTime
            // is 20 days past it and replaces the floor.
            checkTime = oldTime;
        }


         String nowDate = sdf.format(currentTime);
        Log.d("test"," current date is "+ nowDate);

         String checkDate = sdf.format(checkTime);
        Log.d("test"," checkDate  is "+ checkDate);

         // The loop walks the result from the last element to the first, so row 0 of the adapter
         // holds the last date returned.
         ArrayList<Date> listDate = Utils2.getDates(checkDate,nowDate);
        allFile = new ArrayList<>();
        // The labels use dd/MM/yyyy, and onItemClick passes this same string to
        // Utils2.ConverDateToDate2. Changing this pattern changes what that call receives.
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
        for(int i =listDate.size()-1; i>=0;i--){
          final  String res = sdf2.format(listDate.get(i));
            allFile.add(res);
            Log.d(TAG,"this is final = "+res);
        }
        mAdapter = new DateTimeAdapter(allFile);

        // The layout manager, animator, adapter and listener are all attached before the view is
        // returned, so the list is filled on first display.
        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(FragmentM1.this);
        return view;

    }


    @Override
    public void onDownloadCsvCompleted() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    /**
     * Receives the label of the tapped row and opens M1PdfViewScreen with the derived relative
     * path under the "fileName" key.
     */
    @Override
    public void onItemClick(String name) {
        Log.d(TAG, " item have select = " + name);

        String convertName = Utils2.ConverDateToDate2(name);
        // The suffix is appended before the prefix, giving RE_FIX + converted date + "_dt.pdf".
        convertName = convertName+"_dt.pdf";
        convertName = RE_FIX+convertName;

        Log.d(TAG, "name is " +convertName);
        Intent intent = new Intent(getActivity(), M1PdfViewScreen.class);
        intent.putExtra("fileName", convertName);
        getActivity().startActivity(intent);
    }
}
