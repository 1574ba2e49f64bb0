package vn.valdador.android.xangdau.fragment;

import vn.valdador.android.xangdau.R;

/**
 * The contact information, a drawer section.
 */
public class FragmentThongTinLienHe extends FragmentDieuKhoanSD {

    @Override
    protected int text() {
        return R.string.noi_dung_lien_he;
    }
}
