/*
 * Drives the app from its launcher as a user would: start reaches the sign-in screen, type fills
 * and submits it, and startSignedIn reaches the drawer. The tests check sign-in outcomes, how
 * section icons change with versions and when a section is opened, sign-out from the profile, and
 * back handling. Each starts from the fresh state AppTest sets up, so no user is signed in at
 * first.
 */
package vn.valdador.android.xangdau.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import vn.valdador.android.xangdau.AppTest;
import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.helper.TableNotification;

public class StartAndSignInTest extends AppTest {

    /**
     * Assumes no user is signed in; next casts the started screen to LoginScreen and throws if it
     * is MainScreen.
     */
    static LoginScreen start() {
        FlashScreen flash = Robolectric.buildActivity(FlashScreen.class).setup().get();
        idle();
        return next(flash);
    }

    /**
     * Clicking runs the same path as a user tap, and idle delivers the Firebase and device-check
     * callbacks.
     */
    static void type(LoginScreen login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        idle();
    }

    /** Starts the app and signs in as a user would; returns the drawer screen. */
    public static MainScreen startSignedIn() {
        LoginScreen login = start();
        type(login, PHONE, PASSWORD);
        return next(login);
    }

    /**
     * The icon is the first child of the section's view; its shadow records the resource it was
     * created from, so tests compare ids instead of pixels.
     */
    private static int iconOf(MaterialSection section) {
        Drawable icon = ((ImageView) ((ViewGroup) section.getView()).getChildAt(0)).getDrawable();
        return shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void withNoOneSignedInTheAppShowsSignIn() {
        assertTrue(start() instanceof LoginScreen);
    }

    @Test
    public void aGoodSignInReachesTheDrawerWithTheUserName() {
        MainScreen main = startSignedIn();
        assertEquals(PHONE, ((TextView) main.findViewById(R.id.username)).getText().toString());
        // Eighteen sections, at indices 0 to 17.
        assertEquals(18, main.getSectionList().size());
        assertEquals(main.getString(R.string.dau_tho_singapore), main.getTitle().toString());
        assertEquals(EMAIL, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void aSignedInUserStartsStraightIntoTheDrawer() {
        startSignedIn();
        // A second launch in the same test finds the Firebase user that startSignedIn left signed
        // in.
        FlashScreen flash = Robolectric.buildActivity(FlashScreen.class).setup().get();
        idle();
        assertTrue(next(flash) instanceof MainScreen);
        assertEquals("20271231", ValdaDor.getValdaDorController().getEndDay());
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldShowsAMessage() {
        LoginScreen login = start();
        type(login, PHONE, "sai");
        assertEquals(login.getString(R.string.sai_mat_khau), ShadowToast.getTextOfLatestToast());
        // The empty-field check runs before Firebase, so its toast replaces the wrong-password
        // one.
        type(login, "", PASSWORD);
        assertEquals(login.getString(R.string.nhap_du_thong_tin), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Neither attempt leaves a current user, nor starts a screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void anAccountBoundToAnotherDeviceIsRefused() {
        LoginScreen login = start();
        // This account passes Firebase but the device check refuses it, so getResultCheckDevice
        // signs it out.
        type(login, "0987654321", "matkhau456");
        assertEquals(login.getString(R.string.thiet_bi_khac), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void aNewerVersionMarksItsSectionUntilItIsOpened() {
        MainScreen main = startSignedIn();
        // Index 7 is the bulletin section, checked by its key.
        MaterialSection bulletins = main.getSectionList().get(7);
        assertEquals("07-Ban_tin_dau_tho", bulletins.getKey());
        assertEquals(R.mipmap.m7, iconOf(bulletins));
        // Opening the section changes its icon from m7 to news_filled and sets the screen title.
        bulletins.getView().performClick();
        idle();
        assertEquals(R.mipmap.news_filled, iconOf(bulletins));
        assertEquals(main.getString(R.string.ban_tin_dau_tho_the_gioi), main.getTitle().toString());

        // the same versions again mark nothing; a newer one marks its section
        FirebaseDatabase.getInstance().getReference().child("version/01-Dau_tho_the_gioi").setValue(5L);
        // Both version nodes are written before the new MainScreen below is built and idled.
        FirebaseDatabase.getInstance().getReference().child("version/14-Gioi_thieu_Valdador").setValue(1L);
        main = Robolectric.buildActivity(MainScreen.class).setup().get();
        idle();
        assertEquals(R.mipmap.m1, iconOf(main.getSectionList().get(0)));
        // The bulletin section keeps news_filled in the newly built screen.
        assertEquals(R.mipmap.news_filled, iconOf(main.getSectionList().get(7)));
        // the introduction's node marks the introduction, not the contact section
        assertEquals(main.getString(R.string.gio_thieu), main.getSectionList().get(17).getTitle());
        // Index 17 is the introduction; it gets m14 while the contact section at 16 keeps phone1.
        assertEquals(R.mipmap.m14, iconOf(main.getSectionList().get(17)));
        assertEquals(R.mipmap.phone1, iconOf(main.getSectionList().get(16)));
    }

    @Test
    public void signOutFromTheProfileClearsLocalDataAndShowsSignIn() {
        MainScreen main = startSignedIn();
        // A saved notification row gives sign-out something to clear; the count of zero at the end
        // shows it was removed.
        new TableNotification(1L).save();
        main.findViewById(R.id.setting).performClick();
        ProfileScreen profile = next(main);
        // MainScreen finishes itself when it opens the profile.
        assertTrue(main.isFinishing());
        assertEquals(PHONE, ((TextView) profile.findViewById(R.id.profile_phone)).getText().toString());
        assertEquals(profile.getString(R.string.ngay_het_han, "20271231"),
                ((TextView) profile.findViewById(R.id.profile_end_day)).getText().toString());

        profile.findViewById(R.id.profile_sign_out).performClick();
        assertTrue(next(profile) instanceof LoginScreen);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(0, TableNotification.count(TableNotification.class, null, null));
    }

    @Test
    public void backFromTheProfileOpensTheDrawerAgain() {
        MainScreen main = startSignedIn();
        // The user name opens the profile too, like the setting button.
        main.findViewById(R.id.username).performClick();
        ProfileScreen profile = next(main);
        profile.onBackPressed();
        assertNotNull(next(profile).findViewById(R.id.username));
    }

    @Test
    public void backTwiceExits() {
        MainScreen main = startSignedIn();
        // The first back only shows a toast and keeps the screen; the second finishes it.
        main.onBackPressed();
        assertEquals("Nhấn quay lại thêm lần nữa để thoát!", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
