/*
 * Fragment that mirrors the string stored at data/value in the Firebase Realtime Database into a
 * TextView. onCreateView inflates the layout and attaches a listener that rewrites the text on
 * every change. onDestroyView detaches that same listener, so no callback reaches a view that is
 * gone.
 */
package vn.valdador.android.xangdau.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import vn.valdador.android.xangdau.R;

public class CheckRealtime extends Fragment {

    private DatabaseReference mDatabase, mPostReference;

    TextView textView;
    /**
     * Kept in a field because removeEventListener needs the same listener instance that was added.
     */
    private ValueEventListener postListener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_test_realtime, container, false);
        textView = (TextView) v.findViewById(R.id.textview);

        // get ref toi va child data
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mPostReference = FirebaseDatabase.getInstance().getReference().child("data").child("value");

        postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node gives null here, which is then logged and set as the text.
                String post = dataSnapshot.getValue(String.class);
                // Read the value and show it in the UI
                Log.d("test thi", " value is " + post);
                textView.setText(post);
            }
            // Only logs; the text keeps whatever value it last showed.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Reading failed, log a message
                Log.w("test thi", "loadPost:onCancelled", databaseError.toException());
            }
        };
        mPostReference.addValueEventListener(postListener);

        return v;
    }

    @Override
    public void onDestroyView() {
        // The next onCreateView adds a listener for its own view.
        mPostReference.removeEventListener(postListener);
        super.onDestroyView();
    }
}
