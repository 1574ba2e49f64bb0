package vn.valdador.android.xangdau.helper;

public class HelperNotification {
    private static final String TAG = HelperNotification.class.getSimpleName();

    /**
     * The stored notifications not yet viewed (the badge) and not yet read.
     */
    public static int countUnView() {
        return (int) TableNotification.count(TableNotification.class, "viewed = ?", new String[]{"0"});

    }

    public int countUnRead() {
        return (int) TableNotification.count(TableNotification.class, "read = ?", new String[]{"0"});

    }
}
