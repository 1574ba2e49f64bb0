/*
 * Shows the server's notifications newest first. On creation it marks every local
 * TableNotification whose viewed column is 0 as viewed and saves it. It then reads the "thong_bao"
 * node once and binds the reversed list to a RecyclerView through NotifyAdapter.
 */
package vn.valdador.android.xangdau.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.adapter.NotifyAdapter;
import vn.valdador.android.xangdau.helper.TableNotification;
import vn.valdador.android.xangdau.model.NotificationModel;

public class NotificationScreen extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ArrayList<NotificationModel> notificationModels;
    private NotifyAdapter mAdapter;
    private DatabaseReference mDatabase;
    private static final String TAG = NotificationScreen.class.getSimpleName();
    private TextView limitText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Thông báo");

        recyclerView = (RecyclerView) findViewById(R.id.notify_list);
        // Runs before the server read and does not depend on it, so opening this screen clears the
        // local unviewed state even if the list never loads.
        for (TableNotification notification : TableNotification.find(TableNotification.class, "viewed = ?", "0")) {
            notification.viewed = true;
            notification.save();
        }

        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mDatabase = mDatabase.child("thong_bao");

        // Children arrive in key order and are collected, then reversed, so A, B, C becomes C, B,
        // A with the last child on top. A new adapter is built on each call.
        ValueEventListener notificationListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<NotificationModel> temp = new ArrayList<>();
                notificationModels = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    NotificationModel singleItem = data.getValue(NotificationModel.class);
                    Log.d("test", singleItem.toString());
                    temp.add(singleItem);

                }

                // newest notifications first
                for (int i = temp.size() - 1; i >= 0; i--) {
                    notificationModels.add(temp.get(i));
                }

                // specify an adapter
                mAdapter = new NotifyAdapter(notificationModels);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                recyclerView.invalidate();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        mDatabase.addListenerForSingleValueEvent(notificationListener);


    }

    /**
     * The toolbar up arrow acts like back and returns to the previous screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed(); //handles the backstack
        return true;
    }


}
