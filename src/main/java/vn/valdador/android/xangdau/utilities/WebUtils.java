/*
 * Holds a log tag and two JSON media-type constants; it declares no methods.
 */
package vn.valdador.android.xangdau.utilities;

public class WebUtils {
    public static final String TAG = WebUtils.class.getSimpleName();
    private static final String ACCEPT = "application/json";
    private static final String CONTENT_TYPE = "application/json";

}
