package vn.valdador.android.xangdau;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.google.firebase.auth.FirebaseAuth;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import vn.valdador.android.xangdau.application.ValdaDor;

/**
 * Base of the app's tests: a fresh copy of the stand-ins' data (stubs/data) for each test,
 * AsyncTasks run in place, and the static state of ValdaDor as at a cold start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String PHONE = "0912345678";
    public static final String EMAIL = PHONE + "@valdador.vn";
    public static final String PASSWORD = "matkhau123";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    protected File data;

    @Before
    public void freshState() throws IOException {
        data = temp.newFolder("data");
        Path from = Paths.get("stubs/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = data.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        System.setProperty("stubs.data", data.getPath());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ValdaDor.test = true;
        ValdaDor.chooseDate = -1;
        ValdaDor.setValdaDorController(null);
        // the device's external storage, under which the app makes its folders
        new File(ValdaDor.ROOT_PATH).getParentFile().mkdirs();
    }

    /** Runs what the main thread has been handed, callbacks of the stand-ins included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds and shows the screen that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName(), true,
                    AppTest.class.getClassLoader());
            T activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void signIn(String email, String password) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password);
    }

    protected void write(String storagePath, String text) throws IOException {
        Path file = data.toPath().resolve("storage").resolve(storagePath);
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes("UTF-8"));
    }
}
