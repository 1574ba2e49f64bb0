/*
 * Callback that hands back a picked time as a string.
 */
package vn.valdador.android.xangdau.listener;

public interface PickDateTimeListener {
    public abstract void onPickTime(String strTime);
}
