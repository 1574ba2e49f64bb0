/*
 * Shows the dates of another periodic PDF series, read from Firebase, and opens the chosen file in
 * M11PdfViewScreen. onCreateView checks the controller's permission map first. If the map is
 * missing or the "vanban" entry is missing or negative, it returns the contact layout. Otherwise
 * it returns an empty list view and requests pdf_du_bao_dau_tho_the_gioi/date once. The data
 * callback turns the comma-separated value into reversed dd/MM/yyyy labels and wires a
 * DateTimeAdapter to this fragment. onItemClick rebuilds a "_db.pdf" path under RE_FIX from the
 * tapped label.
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
import vn.valdador.android.xangdau.activity.M11PdfViewScreen;
import vn.valdador.android.xangdau.activity.ThongTinLienHeScreen;
import vn.valdador.android.xangdau.adapter.DateTimeAdapter;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.cotroller.ValdaDorController;
import vn.valdador.android.xangdau.task.DownLoadCsvAndImportTask;
import vn.valdador.android.xangdau.utilities.Utils2;

/**
 * Serves as the adapter's click listener, receiving tapped labels in onItemClick.
 */
public class FragmentM11 extends Fragment implements DownLoadCsvAndImportTask.DownloadCsvListener,DateTimeAdapter.OnItemClickListener{
    private static final String TAG = FragmentM11.class.getSimpleName();
    public static final int PERMISSION_CODE = 42042;
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    private TextView limitText;
    /**
     * Folder prefix for the paths built in onItemClick; the final path is this prefix, the
     * converted date and "_db.pdf".
     */
    private static final String RE_FIX ="pdf/module/pdf_dinh_ky/du_bao_dau_tho_the_gioi/";
    private DateTimeAdapter mAdapter;
    private RecyclerView recyclerView;

    /**
     * Set to the series date node in onCreateView, fresh on every view creation.
     */
    private DatabaseReference mDatabase;

    /**
     * Rebuilt as a new list whenever the data callback receives a non-null value.
     */
    private ArrayList<String> allFile;
    public FragmentM11() {

        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view;

        // When ValdaDor.test is set, the permission check is skipped.
        if(!ValdaDor.test) {
            // A throw from the controller leaves this null, which the gate below treats as no
            // access.
            Map<String, Long> permissionMap = null;
            try {
                ValdaDorController valdaDorController = ValdaDor.getValdaDorController();
                permissionMap = valdaDorController.getPermissionMap();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Null tests precede the "< 0" unboxing, so an absent key routes to the limit layout
            // instead of throwing. Zero or any positive value shows the list.
            if (permissionMap == null || permissionMap.get("vanban") == null || permissionMap.get("vanban") < 0) {
                view = inflater.inflate(R.layout.fragment_limit_permission, container, false);
                limitText = (TextView) view.findViewById(R.id.limit_lien_he);
                // getActivity() is called when tapped, so the fragment must still be attached at
                // that moment.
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
        view= inflater.inflate(R.layout.fragment_list_view, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_view_all);

        // The path is narrowed from the root to the series node and then its date child, whose
        // value is a single string.
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mDatabase = mDatabase.child("pdf_du_bao_dau_tho_the_gioi").child("date");
        ValueEventListener datesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // value is a comma-separated list of yyyyMMdd dates
                if(dataSnapshot.getValue(String.class)!=null){
                    // Example: a value "X,Y,Z" gives three entries. The loop runs from index 2
                    // down to 0, so Z's label is row 0 and X's is last. Each entry is sliced at
                    // offsets 0-4, 4-6 and 6-8 into year, month and day, then rejoined as
                    // day/month/year.
                    String[] dates =dataSnapshot.getValue(String.class).split(",");
                    allFile = new ArrayList<>();
                    for(int i = dates.length-1 ; i>=0;i--) {
                        String year = dates[i].substring(0, 4);
                        String MM = dates[i].substring(4, 6);
                        String dd = dates[i].substring(6, 8);
                        String dateFinal = dd+"/"+MM+"/"+year;
                        allFile.add(dateFinal);
                    }
                    // The adapter exists only after this point, so the list stays blank until the
                    // read completes. A null value keeps it blank.
                    mAdapter = new DateTimeAdapter(allFile);
                    final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                    // The listener is set after the adapter is attached, routing row taps to this
                    // fragment.
                    mAdapter.setOnItemClickListener(FragmentM11.this);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        // This reads the node a single time with no ongoing subscription, so new dates show only
        // after the view is recreated.
        mDatabase.addListenerForSingleValueEvent(datesListener);

        // Returned immediately; the callback above fills this view later.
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
     * Receives the tapped label and starts M11PdfViewScreen with the derived relative path in the
     * "fileName" extra.
     */
    @Override
    public void onItemClick(String name) {
        Log.d(TAG, " item have select = " + name);
        String convertName = Utils2.ConverDateToDate2(name);
        // The suffix is added before the prefix: RE_FIX + converted date + "_db.pdf".
        convertName = convertName+"_db.pdf";
        convertName = RE_FIX+convertName;

        Log.d(TAG, "name is " +convertName);
        Intent intent = new Intent(getActivity(), M11PdfViewScreen.class);
        intent.putExtra("fileName", convertName);
        getActivity().startActivity(intent);
    }
}
