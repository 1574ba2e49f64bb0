/*
 * Callback that asks for statistics, passing a unit string.
 */
package vn.valdador.android.xangdau.listener;

public interface TableViewActionListener {
    public abstract void xemThongKe(String strUnit);
}
