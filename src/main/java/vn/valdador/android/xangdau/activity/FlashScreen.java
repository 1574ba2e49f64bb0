package vn.valdador.android.xangdau.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.task.FlashScreenTask;

/**
 * Launcher: makes sure the local tables exist, then runs FlashScreenTask and opens MainScreen for
 * a signed-in user, or the sign-in screen.
 */
public class FlashScreen extends AppCompatActivity implements FlashScreenTask.FlashScreenListener {
    private FlashScreenTask flashScreenTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.ic_valdador);
        setContentView(logo);
        ((ValdaDor) getApplication()).checkAllData();
        flashScreenTask = new FlashScreenTask(this);
        flashScreenTask.setFlashScreenListener(this);
        flashScreenTask.execute();
    }

    /**
     * Called off the main thread, so the screen is opened from the main thread.
     */
    @Override
    public void onCompletedSession(final int session) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (session == FlashScreenTask.LOGIN_COMPLETE) {
                    try {
                        flashScreenTask.downloadFileUserPermission();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(FlashScreen.this, MainScreen.class));
                } else {
                    startActivity(new Intent(FlashScreen.this, LoginScreen.class));
                }
                finish();
            }
        });
    }
}
