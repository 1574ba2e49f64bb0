/*
 * Main navigation-drawer screen. init builds the drawer header, creates the storage folders,
 * forces a default locale and adds one MaterialSection per key, each with a fragment and an icon.
 * Each resume reads the server's version node once. For every child whose number is above the one
 * stored under the same key in default SharedPreferences, it switches that section to its
 * newIconMap icon and marks the toggle. Opening the section restores the normalIconMap icon. A
 * local broadcast and the options menu keep the unread badge in step with
 * HelperNotification.countUnView().
 */
package vn.valdador.android.xangdau.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import it.neokree.materialnavigationdrawer.MaterialNavigationDrawer;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.application.Constant;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.cotroller.ValdaDorController;
import vn.valdador.android.xangdau.fragment.CheckRealtime;
import vn.valdador.android.xangdau.fragment.FragmentDieuKhoanSD;
import vn.valdador.android.xangdau.fragment.FragmentGiaThanh;
import vn.valdador.android.xangdau.fragment.FragmentGioiThieu;
import vn.valdador.android.xangdau.fragment.FragmentThongTinLienHe;
import vn.valdador.android.xangdau.helper.HelperNotification;
import vn.valdador.android.xangdau.new_fragment.FragmentM1;
import vn.valdador.android.xangdau.new_fragment.FragmentM10;
import vn.valdador.android.xangdau.new_fragment.FragmentM11;
import vn.valdador.android.xangdau.new_fragment.FragmentM12;
import vn.valdador.android.xangdau.new_fragment.FragmentM2;
import vn.valdador.android.xangdau.new_fragment.FragmentM3;
import vn.valdador.android.xangdau.new_fragment.FragmentM4;
import vn.valdador.android.xangdau.new_fragment.FragmentM5;
import vn.valdador.android.xangdau.new_fragment.FragmentM6;
import vn.valdador.android.xangdau.new_fragment.FragmentM7;
import vn.valdador.android.xangdau.new_fragment.FragmentM8;
import vn.valdador.android.xangdau.new_fragment.FragmentM9;
import vn.valdador.android.xangdau.new_fragment.FragmentMTG;

public class MainScreen extends MaterialNavigationDrawer {
    private static final String TAG = MainScreen.class.getSimpleName();
    Dialog dialog;
    private ValdaDorController valdaDorController;
    private SharedPreferences prefs;
    private DatabaseReference mDatabaseVersion;
    private DatabaseReference mIDReference;
    private Map<String, Long> versionMap;
    /**
     * Section key to the icon shown once the section is opened; onClick reads it, so every key
     * added as a section needs an entry here.
     */
    private Map<String, Integer> normalIconMap;
    /**
     * Section key to the icon shown while the server version is newer than the stored one; keyTg
     * and keyRealtime map to combo_chart in both maps, so their updates cause no visible icon
     * change.
     */
    private Map<String, Integer> newIconMap;
    /**
     * Filled from the controller in init; left null if that call throws, so any reader must handle
     * null.
     */
    private Map<String, Long> permissionMap;
    /**
     * True only during the 2000 ms after a first back press; a second press in that window exits
     * the app.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Always overwritten by setupBadge before it is displayed, so the initial 10 never reaches the
     * screen.
     */
    int mUnreadCount = 10;
    private ImageView settingView;
    private TextView useName;


    /**
     * Badge view taken from the notification menu item; it stays null until onCreateOptionsMenu
     * runs, which is why onResume and setupBadge check it first.
     */
    TextView textUnreadCount;

    /**
     * Each key string serves at once as the drawer section key, the lookup key for both icon maps,
     * the preference name holding the last seen version, and the child name matched under the
     * server's version node. Changing one here breaks all four links.
     */
    private String key1 = "01-Dau_tho_the_gioi";
    private String key2 = "02-Xang_dau_ky_han";
    private String key3 = "03-Gia_Sing_va_co_so";
    private String key4 = "04-Gia_thanh";
    private String key5 = "05-Chiet_khau";
    private String keyTg = "05-Tg";
    private String key6 = "06-Van_ban_dieu_hanh";
    private String key7 = "07-Ban_tin_dau_tho";
    private String key8 = "08-Ban_tin_thanh_pham";
    private String key9 = "09-Ban_tin_trong_nuoc";
    private String key10 = "10-Du_bao_xang_dau_vn";
    private String key11 = "11-Du_bao_dau_tho_the_gioi";
    private String key12 = "12-Phan_tich_tong_hop_hang_tuan";
    private String key13 = "13-Dieu_khoan_su_dung";
    private String key14 = "14-Gioi_thieu_Valdador";
    private String key15 = "15-Thong_tin_lien_he";
    private String keyGiaThanh = "16-Gia_thanh_ba_mien";
    private String keyRealtime = "17-Du_lieu_truc_tuyen";


    /**
     * Called by the drawer base class to build the content. createRoot runs first, so the folders
     * exist before any fragment is constructed. The header view must be attached before the
     * settings icon and username are looked up inside it.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        createRoot();
        View view = LayoutInflater.from(this).inflate(R.layout.main_screen_drawer, null);
        setDrawerHeaderCustom(view);
        settingView = (ImageView) view.findViewById(R.id.setting);
        useName = (TextView) view.findViewById(R.id.username);

        isStoragePermissionGranted();
        String currentUsername = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        useName.setText(currentUsername.substring(0, currentUsername.indexOf("@")));

        // Both the settings icon and the username open ProfileScreen and finish this activity, so
        // back from the profile does not return to this instance.
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainScreen.this, ProfileScreen.class);
                startActivity(intent);
                finish();
            }
        });
        useName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainScreen.this, ProfileScreen.class);
                startActivity(intent);
                finish();
            }
        });

        // Sets the JVM default locale and the base context's resource configuration to "us", so
        // resources and locale-dependent formatting ignore the device language from here on.
        final Locale locale = new Locale("us");
        Locale.setDefault(locale);
        Configuration config = getBaseContext().getResources().getConfiguration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        setDrawerBackgroundColor(Color.WHITE);
        ValdaDor.setFragmentManager(getFragmentManager());

        valdaDorController = ValdaDor.getValdaDorController();

        //Get permission
        try {
            permissionMap = valdaDorController.getPermissionMap();
        } catch (Exception ex) {
            permissionMap = null;
            ex.printStackTrace();
        }

        // Sections appear in the order they are added. Each one pairs a title, its key, the normal
        // icon and a fresh fragment. The icon passed here must equal the key's normalIconMap
        // entry, or the icon changes after the first click.
        MaterialSection section1 = newSection(getString(R.string.dau_tho_singapore), key1, R.mipmap.water_filled, new FragmentM1()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section1);

        MaterialSection section2 = newSection(getString(R.string.xang_dau_ki_han), key2, R.mipmap.gas_pump_filled, new FragmentM2()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section2);

        MaterialSection section3 = newSection(getString(R.string.tp_singapore), key3, R.mipmap.sales_performance, new FragmentM3()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section3);

        MaterialSection section4 = newSection(getString(R.string.gia_thanh), key4, R.mipmap.database, new FragmentM4()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section4);

        MaterialSection section5 = newSection(getString(R.string.chiet_khau_thi_truong), key5, R.mipmap.discount, new FragmentM5()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section5);

        MaterialSection section6Tg = newSection(getString(R.string.trading_gap), keyTg, R.mipmap.combo_chart, new FragmentMTG()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section6Tg);

        MaterialSection section6 = newSection(getString(R.string.vb_dieu_hanh), key6, R.mipmap.hot_article_filled, new FragmentM6()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section6);

        MaterialSection section7 = newSection(getString(R.string.ban_tin_dau_tho_the_gioi), key7, R.mipmap.news_filled, new FragmentM7()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section7);

        MaterialSection section8 = newSection(getString(R.string.ban_tin_TT_xd_thanh_pham), key8, R.mipmap.google_news_filled, new FragmentM8()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section8);

        MaterialSection section9 = newSection(getString(R.string.ban_tin_trong_nuoc_hang_ngay), key9, R.mipmap.estimates_filled, new FragmentM9()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section9);

        MaterialSection section10 = newSection(getString(R.string.du_bao_xang_dau_vn), key10, R.mipmap.compare, new FragmentM10()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section10);

        MaterialSection section11 = newSection(getString(R.string.du_bao_g_dt_tg), key11, R.mipmap.for_experienced_filled, new FragmentM11()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section11);

        MaterialSection section12 = newSection(getString(R.string.tong_hop_tuan), key12, R.mipmap.ukraine_territory_with_crimea_and_donbass_filled, new FragmentM12()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(section12);

        MaterialSection sectionGiaThanh = newSection(getString(R.string.gia_thanh_ba_mien), keyGiaThanh, R.mipmap.database, new FragmentGiaThanh()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(sectionGiaThanh);

        MaterialSection sectionRealtime = newSection(getString(R.string.du_lieu_truc_tuyen), keyRealtime, R.mipmap.combo_chart, new CheckRealtime()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(sectionRealtime);

        //add divisors
        this.addDivisor();

        //add bottom sections
        MaterialSection bottomSection1 = newSection(getString(R.string.dieu_khoan_su_dung), key13, R.mipmap.rules, new FragmentDieuKhoanSD()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        // Sections added after the divisor sit below it; key15 is added before key14, so drawer
        // order does not follow key numbering.
        addSection(bottomSection1);

        MaterialSection bottomSection2 = newSection(getString(R.string.tt_lien_he), key15, R.mipmap.phone1, new FragmentThongTinLienHe()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(bottomSection2);

        MaterialSection bottomSection3 = newSection(getString(R.string.gio_thieu), key14, R.mipmap.info, new FragmentGioiThieu()).setSectionColor(Color.parseColor(Constant.PRIMARY_COLOR));
        addSection(bottomSection3);

        // Default preferences hold, per section key, the last server version already seen; the
        // onResume listener compares and updates these values.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Both maps are filled at the end of init, which the base class calls before onResume, so
        // they are ready when the version listener or onClick look icons up.
        normalIconMap = new HashMap<>();
        normalIconMap.put(key1, R.mipmap.water_filled);
        normalIconMap.put(key2, R.mipmap.gas_pump_filled);
        normalIconMap.put(key3, R.mipmap.sales_performance);
        normalIconMap.put(key4, R.mipmap.database);
        normalIconMap.put(key5, R.mipmap.discount);
        normalIconMap.put(keyTg, R.mipmap.combo_chart);
        normalIconMap.put(key6, R.mipmap.hot_article_filled);
        normalIconMap.put(key7, R.mipmap.news_filled);
        normalIconMap.put(key8, R.mipmap.google_news_filled);
        normalIconMap.put(key9, R.mipmap.estimates_filled);
        normalIconMap.put(key10, R.mipmap.compare);
        normalIconMap.put(key11, R.mipmap.for_experienced_filled);
        normalIconMap.put(key12, R.mipmap.ukraine_territory_with_crimea_and_donbass_filled);
        normalIconMap.put(key13, R.mipmap.rules);
        normalIconMap.put(key14, R.mipmap.info);
        normalIconMap.put(key15, R.mipmap.phone1);
        normalIconMap.put(keyGiaThanh, R.mipmap.database);
        normalIconMap.put(keyRealtime, R.mipmap.combo_chart);


        newIconMap = new HashMap<>();
        newIconMap.put(key1, R.mipmap.m1);
        newIconMap.put(key2, R.mipmap.m2);
        newIconMap.put(key3, R.mipmap.m3);
        newIconMap.put(key4, R.mipmap.m4);
        newIconMap.put(key5, R.mipmap.m5);
        newIconMap.put(keyTg, R.mipmap.combo_chart);
        newIconMap.put(key6, R.mipmap.m6);
        newIconMap.put(key7, R.mipmap.m7);
        newIconMap.put(key8, R.mipmap.m8);
        newIconMap.put(key9, R.mipmap.m9);
        newIconMap.put(key10, R.mipmap.m10);
        newIconMap.put(key11, R.mipmap.m11);
        newIconMap.put(key12, R.mipmap.m12);
        newIconMap.put(key13, R.mipmap.m13);
        newIconMap.put(key14, R.mipmap.m14);
        newIconMap.put(key15, R.mipmap.m15);
        // keyGiaThanh reuses key4's icons in both maps, so the two sections look identical whether
        // marked or not.
        newIconMap.put(keyGiaThanh, R.mipmap.m4);
        newIconMap.put(keyRealtime, R.mipmap.combo_chart);
    }

    /**
     * Runs on every return to the screen, so receiver registration and the single version read
     * repeat each time. onPause unregisters the receiver to keep registrations from stacking.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The badge view exists only after onCreateOptionsMenu, which calls setupBadge itself;
        // before that the badge is skipped.
        closeDrawer();
        if (textUnreadCount != null) {
            setupBadge();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // While the screen is in front, each "receiver_mess" broadcast makes the badge recount.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("receiver_mess"));
        // Resets the toggle to the plain list icon; the version listener below may switch it to
        // listnew once the read completes.
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(getBaseContext(), R.mipmap.list));

        mDatabaseVersion = FirebaseDatabase.getInstance().getReference();
        mDatabaseVersion = mDatabaseVersion.child("version");

        this.versionMap = new HashMap<>();

        // One read of all version children. Example: key1 stored as 3 and served as 5, so section
        // key1 gets R.mipmap.m1, the toggle becomes listnew, and 5 is saved. The next resume shows
        // no mark unless the server goes past 5. A key never stored compares as 0, so any positive
        // server value marks it.
        ValueEventListener versionListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    long currentValue = prefs.getLong(data.getKey(), 0);
                    long newValue = data.getValue(Long.class);

                    // a newer version on the server marks the section as updated
                    if (currentValue < newValue) {
                        // getDrawable(int) exists from Lollipop. On older devices the new version
                        // is still saved below, so that update is recorded without ever being
                        // marked.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Linear search for the section whose key equals the server child
                            // name. A child with no matching section changes no icon, but still
                            // switches the toggle and still has its version stored.
                            for (int i = 0; i < getSectionList().size(); i++) {
                                if (getSectionList().get(i).getKey().equals(data.getKey())) {
                                    getSectionList().get(i).setIcon(getDrawable(newIconMap.get(data.getKey())));
                                    break;
                                }
                            }
                            getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(getBaseContext(), R.mipmap.listnew));
                        }
                        // Stored before the user opens the section, so each version marks a
                        // section during one resume only; the next resume finds them equal and
                        // leaves the normal icon.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong(data.getKey(), data.getValue(Long.class));
                        editor.apply();
                    }

                }

            }

            // A cancelled read leaves icons, toggle and stored versions as they were.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        mDatabaseVersion.addListenerForSingleValueEvent(versionListener);

    }


    /**
     * The badge lives in the menu item's custom action view. A custom action view takes the clicks
     * itself, so its listener forwards them to onOptionsItemSelected to keep the item opening
     * NotificationScreen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notify, menu);
        final MenuItem item = menu.findItem(R.id.action_notifications);
        View actionView = MenuItemCompat.getActionView(item);
        textUnreadCount = (TextView) actionView.findViewById(R.id.cart_badge);

        setupBadge();
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainScreen.this.onOptionsItemSelected(item);
            }
        });

        return true;
    }

    /**
     * The first press only arms the flag and shows a toast. A second press within 2000 ms clears
     * the permission stored in ValdaDor and kills the process. The delayed runnable disarms the
     * flag, so a later single press starts over.
     */
    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            ValdaDor.setPermission(null);
            // clean up
            android.os.Process.killProcess(android.os.Process.myPid());
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Nhấn quay lại thêm lần nữa để thoát!", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);

    }

    /**
     * Only the notifications item opens a screen; every item, including that one, is also passed
     * on to the base implementation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_notifications:
                Intent intent = new Intent(this, NotificationScreen.class);
                startActivity(intent);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Paired with the registration in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mMessageReceiver);
        super.onPause();
    }

    /**
     * The "message" extra (default -1) is read but not used; the badge is recounted from
     * HelperNotification, so it reflects stored state, not the broadcast payload.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int currentcount = intent.getIntExtra("message", -1);
            MainScreen.this.setupBadge();
        }
    };

    /**
     * Hides the badge at zero and otherwise shows the count capped at 99, so 150 unviewed shows
     * "99" and 7 shows "7". Visibility is set only when it actually differs.
     */
    private void setupBadge() {

        mUnreadCount = HelperNotification.countUnView();
        if (textUnreadCount != null) {
            if (mUnreadCount == 0) {
                if (textUnreadCount.getVisibility() != View.GONE) {
                    textUnreadCount.setVisibility(View.GONE);
                }
            } else {
                textUnreadCount.setText(String.valueOf(Math.min(mUnreadCount, 99)));
                if (textUnreadCount.getVisibility() != View.VISIBLE) {
                    textUnreadCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * From Android 6.0, both storage permissions must be granted at runtime. If either is missing,
     * both are requested with request code 1 and false returns at once, before the user answers.
     * Older versions grant at install time, so true is returned. init ignores the result.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
                return true;
            } else {

                Log.v(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            Log.v(TAG, "Permission is granted");
            return true;
        }
    }


    /**
     * Only logs when the first requested permission was granted; neither answer triggers any
     * further action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
        }
    }

    /**
     * Non-cancelable dialog: Update opens the store's details page for the given package id and
     * dismisses the dialog. Cancel finishes this activity. The shown dialog is kept in the dialog
     * field.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainScreen.this);
        builder.setTitle("A New Update is Available");
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
		/*Code to open google play store where your app resides for update*/
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=vn.valdador.android")));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setCancelable(false);
        dialog = builder.show();
    }

    /**
     * Method to get current app version and latest version
     */
    private void getCurrentVersion() {
        // Reads this app's versionName from the package manager, then starts GetLatestVersion.
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        String currentVersion = pInfo.versionName;

        new GetLatestVersion().execute();
    }

    /**
     * doInBackground builds and returns an empty JSONObject; the pre- and post-execute steps only
     * call the base methods.
     */
    private class GetLatestVersion extends AsyncTask<String, String, JSONObject> {
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject jsonObject = new JSONObject();


            return jsonObject;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
        }
    }

    /**
     * The base class handles the section switch first. Then the key's normal icon and the plain
     * list toggle are restored, clearing the mark set by the version listener. Before Lollipop
     * only the toggle is reset, matching the listener, which changes icons only from Lollipop on.
     */
    @Override
    public void onClick(MaterialSection section) {
        super.onClick(section);
        Log.d("test", "this is selection click......");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            section.setIcon(getDrawable(normalIconMap.get(section.getKey())));
        }
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(getBaseContext(), R.mipmap.list));
    }

    /**
     * Each folder is created only when missing. mkdir makes only the last path element and its
     * result is ignored, so each parent must already exist. ROOT_PATH is created first and
     * PDF_PATH before PDF_HANG_NGAY_PATH.
     */
    public void createRoot() {
        File root_file = new File(ValdaDor.ROOT_PATH);
        if (!root_file.exists()) {
            root_file.mkdir();
        }

        File pdf_path = new File(ValdaDor.PDF_PATH);
        if (!pdf_path.exists()) {
            pdf_path.mkdir();
        }
        File module_path = new File(ValdaDor.MODULE_PATH);
        if (!module_path.exists()) {
            module_path.mkdir();
        }
        File pdf_hang_ngay_path = new File(ValdaDor.PDF_HANG_NGAY_PATH);
        if (!pdf_hang_ngay_path.exists()) {
            pdf_hang_ngay_path.mkdir();
        }

        File dinhky_path = new File(ValdaDor.DINHKY_PATH);
        if (!dinhky_path.exists()) {
            dinhky_path.mkdir();
        }

        File m12_path = new File(ValdaDor.M12_PATH);
        if (!m12_path.exists()) {
            m12_path.mkdir();
        }

        File m6_path = new File(ValdaDor.M6_PATH);
        if (!m6_path.exists()) {
            m6_path.mkdir();
        }

        File m10_path = new File(ValdaDor.M10_PATH);
        if (!m10_path.exists()) {
            m10_path.mkdir();
        }
        File m11_path = new File(ValdaDor.M11_PATH);
        if (!m11_path.exists()) {
            m11_path.mkdir();
        }


    }

}
