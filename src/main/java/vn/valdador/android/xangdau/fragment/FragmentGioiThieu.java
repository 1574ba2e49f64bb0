package vn.valdador.android.xangdau.fragment;

import vn.valdador.android.xangdau.R;

/**
 * The introduction to Valdador, a drawer section.
 */
public class FragmentGioiThieu extends FragmentDieuKhoanSD {

    @Override
    protected int text() {
        return R.string.noi_dung_gioi_thieu;
    }
}
