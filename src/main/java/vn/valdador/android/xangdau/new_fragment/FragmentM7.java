/*
 * Reads every child of the Firebase node web_tin_dau_tho_hang_ngay once, maps each one to a
 * BanTinModel and shows them in a RecyclerView in reverse child order. Tapping an item passes its
 * content string to M7WebViewScreen. Before this, onCreateView applies a gate: unless
 * ValdaDor.test is set, a null permission map or a missing or negative "vanban" value shows a
 * contact screen instead of the list. The adapter is built inside the Firebase callback and
 * registers this fragment as its listener, so onItemClick can only fire once data has loaded.
 */
package vn.valdador.android.xangdau.new_fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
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
import vn.valdador.android.xangdau.activity.M7WebViewScreen;
import vn.valdador.android.xangdau.activity.ThongTinLienHeScreen;
import vn.valdador.android.xangdau.adapter.BanTinAdapter;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.cotroller.ValdaDorController;
import vn.valdador.android.xangdau.model.BanTinModel;
import vn.valdador.android.xangdau.task.DownLoadCsvAndImportTask;

/**
 * Only the BanTinAdapter click role does any work; the CSV completion callback has an empty body.
 */
public class FragmentM7 extends Fragment implements DownLoadCsvAndImportTask.DownloadCsvListener, BanTinAdapter.OnItemClickListener {

    private static final String TAG = FragmentM7.class.getSimpleName();
    private RecyclerView recyclerView;
    private BanTinAdapter mAdapter;
    private DatabaseReference mDatabase;
    private ArrayList<BanTinModel> banTins;
    private TextView limitText;

    public FragmentM7() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //phan quyen
        if (!ValdaDor.test) {
            // Stays null if the controller lookup throws, and the gate below then shows the
            // limited view.
            Map<String, Long> permissionMap = null;
            try {
                ValdaDorController valdaDorController = ValdaDor.getValdaDorController();
                permissionMap = valdaDorController.getPermissionMap();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Short-circuit order keeps the Long from being unboxed while null; zero or more
            // passes, and the limited layout's contact text opens ThongTinLienHeScreen.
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
        //recycle view
        final View view = inflater.inflate(R.layout.fragment_list_view, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_view_all);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Points the reference at the bulletin node, whose children each map to one BanTinModel.
        mDatabase = mDatabase.child("web_tin_dau_tho_hang_ngay");
        ValueEventListener bulletinListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // temp keeps the children in the order getChildren returns them; banTins is the
                // reversed copy the adapter shows, and it is rebuilt on each callback.
                ArrayList<BanTinModel> temp = new ArrayList<>();
                banTins = new ArrayList<>();
                for (DataSnapshot data: dataSnapshot.getChildren()) {
                    BanTinModel singleItem = data.getValue(BanTinModel.class);
                    Log.d("test", singleItem.toString());
                    temp.add(singleItem);
                }
                // Copying backwards reverses the order: children k1, k2, k3 are listed as k3, k2,
                // k1.
                for (int i = temp.size() - 1; i >= 0 ; i--) {
                    banTins.add(temp.get(i));
                }
                // The adapter is created only once data arrives; a node with no children gives an
                // adapter over an empty list.
                mAdapter = new BanTinAdapter(banTins);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                // Taps are sent to onItemClick with the item's content string.
                mAdapter.setOnItemClickListener(FragmentM7.this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Called once with the node's current contents; later server changes do not refresh the
        // list.
        mDatabase.addListenerForSingleValueEvent(bulletinListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDownloadCsvCompleted() {

    }

    @Override
    public void onItemClick(String content) {
        Intent intent = new Intent(getActivity(), M7WebViewScreen.class);
        // M7WebViewScreen gets the string unchanged under the "content" extra.
        intent.putExtra("content", content);
        getActivity().startActivity(intent);
    }
}
