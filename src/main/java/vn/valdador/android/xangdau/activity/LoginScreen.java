/*
 * Reads both fields, signs in through Firebase Authentication with the phone plus EMAIL_DOMAIN as
 * the e-mail, and only on success starts CheckDeviceTask with that e-mail and this device's
 * ANDROID_ID. The task answers through getResultCheckDevice, which opens MainScreen or signs the
 * account out again, so a refused device leaves no current user behind. Empty fields and a failed
 * sign-in stop earlier with a toast and leave this screen open for another try.
 */
package vn.valdador.android.xangdau.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.task.CheckDeviceTask;

/**
 * Signs in with a phone number and a password; the account e-mail is built from the phone
 * number. The account must then be free on, or bound to, this device.
 */
public class LoginScreen extends AppCompatActivity implements CheckDeviceTask.OnCheckDeviceListener {
    public static final String EMAIL_DOMAIN = "@valdador.vn";
    private EditText phoneView;
    private EditText passwordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        phoneView = (EditText) findViewById(R.id.login_phone);
        passwordView = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    private void signIn() {
        // Only the phone is trimmed, so spaces around it do not change the e-mail; the password is
        // used exactly as typed.
        String phone = phoneView.getText().toString().trim();
        String password = passwordView.getText().toString();
        // Checked after trimming, so a phone of only spaces counts as empty and nothing is sent to
        // Firebase.
        if (phone.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.nhap_du_thong_tin, Toast.LENGTH_SHORT).show();
            return;
        }
        final String email = phone + EMAIL_DOMAIN;
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                    @Override
                    public void onSuccess(AuthResult authResult) {
                        // The device check runs only after Firebase has accepted the password, and
                        // with the same e-mail that was signed in.
                        CheckDeviceTask task = new CheckDeviceTask(email, Settings.Secure.getString(
                                getContentResolver(), Settings.Secure.ANDROID_ID));
                        task.setOnCheckDeviceListener(LoginScreen.this);
                        task.execute();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Every failure of the sign-in, whatever its cause, shows the same
                        // wrong-password message.
                        Toast.makeText(LoginScreen.this, R.string.sai_mat_khau, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void getResultCheckDevice(boolean accepted) {
        // On refusal the Firebase session opened in signIn is ended, so the next launch does not
        // find a signed-in user.
        if (accepted) {
            startActivity(new Intent(this, MainScreen.class));
            // Finishing keeps this screen out of the back stack beneath MainScreen.
            finish();
        } else {
            FirebaseAuth.getInstance().signOut();
            Toast.makeText(this, R.string.thiet_bi_khac, Toast.LENGTH_LONG).show();
        }
    }
}
