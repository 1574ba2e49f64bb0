/*
 * Fills the phone and the end day from the shared ValdaDorController, when one is set. Sign-out
 * ends the Firebase session, clears the local data and opens LoginScreen; back is replaced by
 * opening MainScreen.
 */
package vn.valdador.android.xangdau.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.cotroller.ValdaDorController;

/**
 * Who is signed in and until when; sign-out clears the local data. MainScreen finished itself to
 * open this screen, so back opens it again.
 */
public class ProfileScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ValdaDorController controller = ValdaDor.getValdaDorController();
        // Without a controller the two text views keep whatever the layout gives them.
        if (controller != null) {
            ((TextView) findViewById(R.id.profile_phone)).setText(controller.getEmail());
            ((TextView) findViewById(R.id.profile_end_day)).setText(getString(R.string.ngay_het_han, controller.getEndDay()));
        }
        findViewById(R.id.profile_sign_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign out, clear, then open sign-in and finish, so back from the sign-in screen
                // cannot come here.
                FirebaseAuth.getInstance().signOut();
                ValdaDor.clearAllData();
                startActivity(new Intent(ProfileScreen.this, LoginScreen.class));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back; finishing keeps no profile screen beneath the new MainScreen.
        startActivity(new Intent(this, MainScreen.class));
        finish();
    }
}
