/*
 * Builds a white card that shows a titled data table. initTable(model) draws, from top to bottom,
 * a title row with an optional report link, an optional date picker, a bordered table, and an
 * optional unit caption. Inside the table, drawTitleRow sets colNumber and the column weights from
 * the header titles, and drawLabelRow then uses them to lay out one row per label with its values.
 * A click on the report link sends the picker's date, or today's date, to the action listener.
 * initTable builds the children each time it is called, so a second call stacks a second copy
 * below the first.
 */
package vn.valdador.android.xangdau.view;

import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.application.Constant;
import vn.valdador.android.xangdau.listener.PickDateTimeListener;
import vn.valdador.android.xangdau.listener.TableViewActionListener;
import vn.valdador.android.xangdau.model.LabelValue;
import vn.valdador.android.xangdau.model.RowValue;
import vn.valdador.android.xangdau.model.TableModel;

/**
 * Registers itself as the picker's date listener, but onPickTime has an empty body, so picking a
 * date only changes what the picker shows.
 */
public class ExTableView extends LinearLayout implements PickDateTimeListener {

    public static final String TAG = ExTableView.class.getSimpleName();
    /**
     * Label shown on the report link in the title row.
     */
    public static final String VIEW_REPORT_TEXT = "Xem báo cáo";

    private TextView titleView;
    private TextView viewReport;
    private TextView unitView;

    /**
     * Number of header titles; it stays 0 when the model has no titles, so rows then get no value
     * cells.
     */
    private int colNumber;
    private LinearLayout tableViewLayout;
    /**
     * Never assigned or read by the methods below.
     */
    private ArrayList<LinearLayout> rowTables;
    /**
     * Relative width per column, index 0 being the label column; null until a header has been
     * drawn.
     */
    private ArrayList<Float> weightList;
    private LinearLayout.LayoutParams tableViewParams;
    private FragmentManager fragmentManager;
    private TableViewActionListener tableViewActionListener;
    private TableModel model;
    /**
     * Null unless the model asked for a date picker; the report click checks this to choose which
     * date to send.
     */
    private PickDateView pickDateView;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public ExTableView(Context context) {
        super(context);
    }

    /**
     * The model must be non-null, since every draw step reads it. The step order matches the order
     * of children on screen, and drawTable must follow drawTitle and drawCalendar so the table
     * sits below them.
     */
    public void initTable(TableModel model) {
        this.model = model;
        Log.d(TAG, "init table view");
        init();
        drawTitle();
        if (this.model.isHasDatePicker()) {
            drawCalendar();
        }
        drawTable();
        drawUnitValue();
    }

    public ExTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ExTableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TableModel getModel() {
        return model;
    }

    public void setModel(TableModel model) {
        this.model = model;
    }


    /**
     * tableViewLayout is created first because drawTitleRow and drawLabelRow add their rows into
     * it, and the header is drawn before the rows because it sets the column count and weights
     * they use.
     */
    private void drawTable() {
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        tableViewLayout = new LinearLayout(getContext());
        tableViewLayout.setOrientation(LinearLayout.VERTICAL);
        tableViewLayout.setLayoutParams(mainParam);
        tableViewLayout.setBackground(getResources().getDrawable(R.drawable.table_view_border));
        drawTitleRow();
        drawLabelRow();
        addView(tableViewLayout);
    }

    private void drawTitleRow() {
        LinearLayout firstRow = new LinearLayout(getContext());
        firstRow.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        firstRow.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);
        firstRow.setLayoutParams(mainParam);
        firstRow.setBackgroundColor(Color.parseColor(Constant.PRIMARY_COLOR));
        Log.d(TAG, "title table  =  " + (model.getTitleTables() != null ? model.getTitleTables().size() : 0));
        // With null or empty titles no header is drawn and colNumber and weightList are left as
        // they were. Before any titles, rows show their labels alone.
        if (model.getTitleTables() != null && model.getTitleTables().size() != 0) {
            // Each cell has width 0 and a weight, so only the ratios between weights matter. With
            // 4 columns the weights add up to 1.1625, so the first column gets 0.3 / 1.1625, about
            // 25.8 percent, and each other column about 24.7 percent.
            colNumber = model.getTitleTables().size();
            // Column weights depend on how many columns the table has
            weightList = new ArrayList<>();
            if (colNumber == 2) {
                weightList.add(0.4f);
                weightList.add(0.6f);
            } else if (colNumber == 3) {
                weightList.add(0.4f);
                weightList.add(0.3f);
                weightList.add(0.3f);
            } else if (colNumber == 4) {
                weightList.add(0.3f);
                weightList.add(0.2875f);
                weightList.add(0.2875f);
                weightList.add(0.2875f);
            } else if (colNumber == 5) {
                weightList.add(0.25f);
                weightList.add(0.1875f);
                weightList.add(0.1875f);
                weightList.add(0.1875f);
                weightList.add(0.1875f);
            } else {
                for (int i = 0; i < colNumber; i++) {
                    // One column, or six and more, all get the same weight, so their widths are
                    // equal. For example, seven columns each get 0.7.
                    weightList.add(colNumber / 10f);
                }
            }
            TextView labelView;
            LinearLayout.LayoutParams titleParam;

            for (int i = 0; i < colNumber; i++) {
                labelView = new TextView(getContext());
                titleParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                titleParam.weight = weightList.get(i);
                labelView.setTextColor(Color.parseColor(Constant.WHITE_COLOR));
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // Column 0 holds the row labels and is left aligned; the value columns are right
                // aligned.
                if (i == 0) {
                    labelView.setGravity(Gravity.LEFT);
                } else {
                    labelView.setGravity(Gravity.RIGHT);
                }
                labelView.setText(model.getTitleTables().get(i));
                firstRow.addView(labelView, titleParam);
            }
            tableViewLayout.addView(firstRow);
        }

    }

    /**
     * Sets a vertical orientation so the title, picker, table and unit caption stack top to
     * bottom.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(mainParam);

    }

    private void drawTitle() {
        LinearLayout titleRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams titleRowParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleRow.setOrientation(HORIZONTAL);
        titleView = new TextView(getContext());
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        titleParam.weight = 0.7f;
        titleView.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
        titleParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        titleParam.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.HEADER_SIZE);
        titleView.setText(model.getTitle());
        titleRow.addView(titleView, titleParam);
        // The report link is drawn only when the model asks for it; otherwise the title takes the
        // whole row.
        if (model.isViewReport()) {
            viewReport = new TextView(getContext());
            LinearLayout.LayoutParams viewReportParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            viewReportParam.weight = 0.3f;
            viewReport.setTextColor(Color.parseColor(Constant.GREY_COLOR));
            viewReportParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
            viewReport.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            viewReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            viewReport.setText(VIEW_REPORT_TEXT);
            titleRow.addView(viewReport, viewReportParam);
            // The action listener is called without a null check, so setTableViewActionListener
            // must be called before the link can be clicked.
            viewReport.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pickDateView != null) {
                        // Sends the picker's stored text, which is in whatever format the picker
                        // last set, such as d/MM/yyyy after a dialog pick.
                        tableViewActionListener.xemThongKe(pickDateView.getValueDayTime());
                    } else {
                        // Without a picker, today's date is sent in dd/MM/yyyy form.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String currentDateandTime = sdf.format(new Date());
                        tableViewActionListener.xemThongKe(currentDateandTime);
                    }
                }
            });
        }
        addView(titleRow, titleRowParam);
    }

    /**
     * The one-argument PickDateView constructor already builds its children, so setting today's
     * date here also updates the shown text.
     */
    private void drawCalendar() {
        pickDateView = new PickDateView(getContext());
        pickDateView.setPickDateTimeListener(this);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDateandTime = sdf.format(new Date());
        pickDateView.setValueDayTime(currentDateandTime);
        addView(pickDateView);
    }

    /**
     * Returns with no rows when the map is null or empty. Rows come out in the key set's iteration
     * order, which depends on the map the model returns.
     */
    private void drawLabelRow() {
        if (model.getValueOfRow() == null ||
                model.getValueOfRow().size() == 0) {
            return;
        }
        Set<LabelValue> labelValuKeys = model.getValueOfRow().keySet();
        LinearLayout rowValue;
        LinearLayout.LayoutParams mainParam;
        TextView labelView;
        LinearLayout.LayoutParams titleParam;
        ArrayList<RowValue> rowValues;
        TextView valueView;
        LinearLayout.LayoutParams valueViewParam;
        float value;
        for (LabelValue label : labelValuKeys) {
            rowValue = new LinearLayout(getContext());
            rowValue.setOrientation(HORIZONTAL);
            mainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rowValue.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);
            rowValue.setLayoutParams(mainParam);
            labelView = new TextView(getContext());
            titleParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Without a header the label takes weight 1 and, since colNumber is 0, is the only
            // cell in its row.
            titleParam.weight = weightList != null ? weightList.get(0) : 1f;
            titleParam.gravity = Gravity.CENTER;
            labelView.setTextColor(Color.parseColor(Constant.BLACK_COLOR));
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            labelView.setText(label.toString());
            labelView.setGravity(Gravity.LEFT);
            rowValue.addView(labelView, titleParam);
            rowValues = model.getValueOfRow().get(label);
            // Value cells take columns 1 to colNumber - 1 and read list index j - 1, so each
            // label's list needs at least colNumber - 1 entries. With 3 titles a row reads indexes
            // 0 and 1.
            for (int j = 1; j < colNumber; j++) {
                valueView = new TextView(getContext());
                valueViewParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                valueViewParam.weight = weightList.get(j);
                valueView.setTextColor(Color.parseColor(Constant.BLACK_COLOR));
                valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.VALUE_SIZE);
                valueView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                value = rowValues.get(j - 1).getValue();
                Log.e(TAG, "value to add " + value);
                // Both branches give the same text for a float: -2.5f becomes "-2.5", and 3f
                // becomes "3.0".
                if (value < 0)
                    valueView.setText("-" + Math.abs(value));
                else
                    valueView.setText(value + "");
                // The cell's own color from the model replaces the black set above.
                valueView.setTextColor(rowValues.get(j - 1).getColor());
                // A zero shows as "-" unless its entry asks to show the number: 0.0 with the flag
                // off becomes "-", with it on stays "0.0".
                if (!rowValues.get(j - 1).isMustShowFormat() && value == 0)
                    valueView.setText("-");
                rowValue.addView(valueView, valueViewParam);
            }
            tableViewLayout.addView(rowValue);
        }
    }

    /**
     * The unit caption is added only when the model's unit is non-null, and sits below the table
     * on the right.
     */
    private void drawUnitValue() {
        if (model.getUnit() != null) {
            unitView = new TextView(getContext());
            LinearLayout.LayoutParams unitViewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            unitView.setTextColor(Color.parseColor(Constant.GREY_COLOR));
            unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.UNIT_SIZE);
            unitView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            unitView.setText(model.getUnit());
            unitViewParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
            addView(unitView, unitViewParam);
        }
    }

    public void updateValueOfTable() {
    }

    @Override
    public void onPickTime(String datetime) {

    }

    public TableViewActionListener getTableViewActionListener() {
        return tableViewActionListener;
    }

    public void setTableViewActionListener(TableViewActionListener tableViewActionListener) {
        this.tableViewActionListener = tableViewActionListener;
    }
}
