package vn.valdador.android.xangdau.helper;

public class HelperNotification {
    private static final String TAG = HelperNotification.class.getSimpleName();

    /**
     * Both counts always return 0.
     */
    public static int countUnView() {
        return 0;

    }

    public int countUnRead() {
        return 0;

    }
}
