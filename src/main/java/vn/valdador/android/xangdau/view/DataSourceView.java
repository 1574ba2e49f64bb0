/*
 * Builds a horizontal legend entry out of three child views: a checked checkbox, a short line
 * swatch drawn either in a solid color or with a dotted drawable, and a text label. Callers set
 * color, sourceName and mode through the setters, then call init() for this view's own layout
 * params and orientation, then drawLine() to create the children. drawLine reads the fields when
 * it runs, so setters called after it do not change what is shown. The checkbox and line getters
 * return null until drawLine has run, and each further drawLine call appends another set of three
 * children.
 */
package vn.valdador.android.xangdau.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.valdador.android.xangdau.R;

public class DataSourceView extends LinearLayout {

    /**
     * Mode values for the swatch; any mode other than LINE_MODE takes the dotted branch in
     * drawLine.
     */
    private static final int LINE_MODE = 1;
    private static final int DOTTED_LINE_MODE = 2;

    /**
     * These sizes are passed straight to LayoutParams and setPadding, so they are raw pixels, not
     * dp: the swatch is 70 by 4 pixels.
     */
    private static final int HEIGHT_LINE = 4;
    private static final int WIDTH_LINE = 70;
    private static final int MARGIN_RIGHT = 8;
    private static final int PADDING_LEFT = 4;
    private static final int PADDING_RIGHT = 4;
    private static final int PADDING_TOP = 4;
    private static final int PADDING_BOTTOM = 4;
    private CheckBox checkBox;
    private View line;
    private int color;
    private String sourceName;
    private int mode = LINE_MODE;

    public DataSourceView(Context context) {
        super(context);
    }

    public DataSourceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DataSourceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DataSourceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Adds checkbox, swatch and label in that order, so they sit left to right in the horizontal
     * row.
     */
    public void drawLine() {
        checkBox = new CheckBox(getContext());
        checkBox.setChecked(true);
        checkBox.setPadding(PADDING_LEFT,
                PADDING_TOP,
                PADDING_RIGHT,
                PADDING_BOTTOM);
        addView(checkBox);
        line = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(WIDTH_LINE, HEIGHT_LINE);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // Gives the swatch 4 pixels above and to the right and 8 below, with no left margin.
        layoutParams.setMargins(0, PADDING_TOP, PADDING_RIGHT, MARGIN_RIGHT);
        line.setLayoutParams(layoutParams);
        line.setPadding(0,
                PADDING_TOP,
                PADDING_RIGHT,
                MARGIN_RIGHT);
        // The color field is used only in line mode; the dotted drawable ignores it.
        if (mode == LINE_MODE) {
            line.setBackgroundColor(color);
        } else {
            line.setBackground(getResources().getDrawable(R.drawable.dotted));
        }
        addView(line);
        TextView sourceNameView = new TextView(getContext());
        sourceNameView.setPadding(PADDING_LEFT,
                PADDING_TOP,
                PADDING_RIGHT,
                PADDING_BOTTOM);
        sourceNameView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        LayoutParams sourceNameViewLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sourceNameViewLayout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        sourceNameView.setLayoutParams(sourceNameViewLayout);
        sourceNameView.setText(sourceName);
        addView(sourceNameView);
    }

    /**
     * Replaces this view's layout params: content width, full parent height, and 16 pixel side
     * margins.
     */
    public void init() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(16, PADDING_TOP, 16, PADDING_TOP);
        setLayoutParams(layoutParams);
        setOrientation(HORIZONTAL);
    }


    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * Only stores the reference; the given checkbox is not added to this layout.
     */
    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public View getLine() {
        return line;
    }

    /**
     * Only stores the reference; the given view is not added to this layout.
     */
    public void setLine(View line) {
        this.line = line;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
