/*
 * Shows a list of dates read once from the Firebase string at pdf_van_ban_dieu_hanh/date, and when
 * a date is tapped builds a relative PDF path from it and passes the path to M6PdfViewScreen.
 * onCreateView first applies a permission gate: unless ValdaDor.test is set, a null permission map
 * or a missing or negative "vanban" value shows a contact screen instead of the list. The Firebase
 * callback fills allFile, builds the DateTimeAdapter and registers this fragment as its click
 * listener, so onItemClick can only fire after the data has loaded.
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Map;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.activity.M6PdfViewScreen;
import vn.valdador.android.xangdau.activity.ThongTinLienHeScreen;
import vn.valdador.android.xangdau.adapter.DateTimeAdapter;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.cotroller.ValdaDorController;
import vn.valdador.android.xangdau.task.DownLoadCsvAndImportTask;
import vn.valdador.android.xangdau.utilities.Utils2;

/**
 * Acts as both a DownloadCsvListener and the DateTimeAdapter's click listener; of the two
 * callbacks, only onItemClick does any work.
 */
public class FragmentM6 extends Fragment implements DownLoadCsvAndImportTask.DownloadCsvListener, DateTimeAdapter.OnItemClickListener {

    private static final String TAG = FragmentM6.class.getSimpleName();
    public static final String SAMPLE_FILE = "sample.pdf";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    /**
     * Request code that onRequestPermissionsResult checks before it reads grantResults.
     */
    public static final int PERMISSION_CODE = 42042;
    /**
     * Folder prefix that onItemClick puts in front of every file name it builds.
     */
    private static final String RE_FIX = "pdf/module/pdf_dinh_ky/van_ban_dieu_hanh/";
    /**
     * Date labels in dd/MM/yyyy form, in reverse of the server order; a new list replaces the old
     * one on each load.
     */
    private ArrayList<String> allFile;

    private RecyclerView recyclerView;
    private DateTimeAdapter mAdapter;
    private TextView limitText;
    private DatabaseReference mDatabase;

    public FragmentM6() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        //phan quyen
        if (!ValdaDor.test) {
            // Stays null if the controller lookup throws, and the check below treats that the same
            // as having no permission.
            Map<String, Long> permissionMap = null;
            try {
                ValdaDorController valdaDorController = ValdaDor.getValdaDorController();
                permissionMap = valdaDorController.getPermissionMap();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The null checks run first, so the Long is never unboxed while null in the < 0
            // comparison; a value of zero or more lets the list be built.
            if (permissionMap == null || permissionMap.get("vanban") == null || permissionMap.get("vanban") < 0) {
                View view = inflater.inflate(R.layout.fragment_limit_permission, container, false);
                limitText = (TextView) view.findViewById(R.id.limit_lien_he);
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
        final View view = inflater.inflate(R.layout.fragment_list_view, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_view_all);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Narrows the reference from the database root to the date node, which holds one
        // comma-separated string.
        mDatabase = mDatabase.child("pdf_van_ban_dieu_hanh").child("date");
        ValueEventListener datesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node gives null; in that case no adapter is attached and the list
                // stays empty.
                if (dataSnapshot.getValue(String.class) != null) {
                    String[] dates = dataSnapshot.getValue(String.class).split(",");
                    allFile = new ArrayList<>();
                    // Walking from the last element reverses the server order: a stored "a,b,c" is
                    // listed as c, b, a.
                    for (int i = dates.length - 1; i >= 0 ; i--) {
                        // Each entry is read as YYYYMMDD at fixed offsets 0–4, 4–6 and 6–8 and
                        // rebuilt as DD/MM/YYYY; an entry shorter than eight characters throws
                        // StringIndexOutOfBoundsException.
                        String year = dates[i].substring(0,4);
                        String MM = dates[i].substring(4,6);
                        String dd = dates[i].substring(6,8);
                        String dateFinal = dd+"/"+MM+"/"+year;
                        allFile.add(dateFinal);
                    }
                    // The adapter and layout manager are created here, not in onCreateView, so the
                    // RecyclerView has no adapter until the first value arrives.
                    mAdapter = new DateTimeAdapter(allFile);
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                    // Registering this fragment sends taps to onItemClick with the clicked label.
                    mAdapter.setOnItemClickListener(FragmentM6.this);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // A single-value listener is called once with the current value, and later server changes
        // are not pushed to it.
        mDatabase.addListenerForSingleValueEvent(datesListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }

    @Override
    public void onDownloadCsvCompleted() {

    }

    @Override
    public void onItemClick(String name) {
        Log.d(TAG," item have select = " + name);
        // Utils2 converts the label, and the result is then wrapped: a converted value X becomes
        // pdf/module/pdf_dinh_ky/van_ban_dieu_hanh/X_vb.pdf.
        String convertName = Utils2.ConverDateToDate2(name);
        convertName = convertName + "_vb.pdf";
        convertName = RE_FIX + convertName;
        Log.d(TAG,"name is "+ convertName);
        Intent intent = new Intent(getActivity(), M6PdfViewScreen.class);
        // M6PdfViewScreen receives the relative path under the "fileName" extra.
        intent.putExtra("fileName", convertName);
        getActivity().startActivity(intent);
    }
}
