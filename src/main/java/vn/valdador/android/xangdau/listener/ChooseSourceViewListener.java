/*
 * Callback that a view fires when its checkbox is used.
 */
package vn.valdador.android.xangdau.listener;

public interface ChooseSourceViewListener {
    public abstract void onCheckBox();
}
