/*
 * Builds FlashScreen, lets its task finish, and follows each started screen with AppTest.next.
 * When the sign-in screen appears it types the system properties, or the test defaults, and
 * clicks; any toast then ends the run with that message. Otherwise it clicks every drawer section
 * on the one MainScreen, then opens notifications and the profile from it. show prints the visible
 * texts, depth first, and draws the window's decor view into a numbered PNG.
 */
package vn.valdador.android.xangdau;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import it.neokree.materialnavigationdrawer.elements.MaterialSection;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import vn.valdador.android.xangdau.activity.FlashScreen;
import vn.valdador.android.xangdau.activity.LoginScreen;
import vn.valdador.android.xangdau.activity.MainScreen;

/**
 * The start command (README, profile "start"), not a test: starts the app from its launcher under
 * Robolectric, signs in with -Dphone and -Dpassword as a user types them, opens each drawer
 * section, the notifications and the profile, and prints what each screen shows, with a PNG of
 * it under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    /**
     * Numbers the PNGs in the order they are taken, so the third screen shown becomes
     * "03-MainScreen.png" and the files sort as visited.
     */
    private int shown;

    @Test
    public void start() throws IOException {
        FlashScreen flash = Robolectric.buildActivity(FlashScreen.class).setup().get();
        show(flash, "launcher");
        // Runs the callbacks FlashScreen posted to the main thread, so its next screen has been
        // started before next reads the intent.
        idle();
        Activity screen = next(flash);
        show(screen, "after the launcher");
        if (screen instanceof LoginScreen) {
            ((EditText) screen.findViewById(R.id.login_phone)).setText(System.getProperty("phone", PHONE));
            ((EditText) screen.findViewById(R.id.login_password)).setText(System.getProperty("password", PASSWORD));
            screen.findViewById(R.id.login_button).performClick();
            idle();
            // A wrong password, an empty field or a refused device each leave a toast, and then no
            // next screen follows.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("message: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            screen = next(screen);
        }
        MainScreen main = (MainScreen) screen;
        show(main, "drawer: " + main.getTitle());
        // Each section is clicked on the same MainScreen, and idle lets it finish loading before
        // the snapshot.
        for (MaterialSection section : main.getSectionList()) {
            section.getView().performClick();
            idle();
            show(main, "section " + section.getKey());
        }
        // Written out in full because shadowOf is not statically imported in this file.
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.action_notifications);
        show(next(main), "notifications");
        main.findViewById(R.id.setting).performClick();
        show(next(main), "profile");
    }

    private void show(Activity activity, String label) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + label + " (" + activity.getClass().getSimpleName() + ")" + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // createBitmap rejects a zero width or height, so a view not laid out yet still gets a 1
        // by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Pre-incremented, so numbering starts at 01.
        File png = new File(dir, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + png.getPath());
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped so each printed line carries content.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
