package vn.valdador.android.xangdau.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.valdador.android.xangdau.R;

/**
 * The terms of use, a drawer section; the other info sections show their own text the same way.
 */
public class FragmentDieuKhoanSD extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info_text, container, false);
        ((TextView) view.findViewById(R.id.info_text)).setText(text());
        return view;
    }

    protected int text() {
        return R.string.noi_dung_dieu_khoan;
    }
}
