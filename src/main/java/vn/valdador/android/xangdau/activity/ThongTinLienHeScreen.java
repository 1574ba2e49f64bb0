/*
 * Shows the contact text in the shared info_text layout under its own title, the same string the
 * contact drawer section shows.
 */
package vn.valdador.android.xangdau.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import vn.valdador.android.xangdau.R;

/**
 * The contact information, opened from the limit screen.
 */
public class ThongTinLienHeScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_text);
        setTitle(R.string.tt_lien_he);
        ((TextView) findViewById(R.id.info_text)).setText(R.string.noi_dung_lien_he);
    }
}
