/*
 * Builds a white vertical card that shows a TableModel as a table: an optional title row with a
 * "view report" link, an optional date picker, a bordered block of header and value rows, and an
 * optional unit label below it. initTable does the first full build in a fixed order (layout
 * setup, title, calendar, table, unit). Later calls only swap the model and rebuild the table
 * block through updateValueOfTable. drawTitleRow sets colNumber and weightList, and drawValueRow
 * reads both to size every cell, so the header must be drawn before the rows. A click on the
 * report link is passed to the TableViewActionListener with the picked date, or with today's date
 * when there is no picker.
 */
package vn.valdador.android.xangdau.view;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.application.Constant;
import vn.valdador.android.xangdau.listener.PickDateTimeListener;
import vn.valdador.android.xangdau.listener.TableViewActionListener;
import vn.valdador.android.xangdau.model.LabelValue;
import vn.valdador.android.xangdau.model.RowValue;
import vn.valdador.android.xangdau.model.TableModel;
import vn.valdador.android.xangdau.utilities.Utils2;

/**
 * Doubles as the date picker's listener, because drawCalendar registers this view on the
 * PickDateView it creates.
 */
public class TableViewCKTT extends LinearLayout implements PickDateTimeListener {

    public static final String TAG = TableViewCKTT.class.getSimpleName();
    public static final int ROOT_1 = 32;
    public static final int ROOT_2 = 64;
    /**
     * Per-column layout weights, filled by drawTitleRow and read by drawValueRow for the label and
     * value cells; stays null if the model never had column titles.
     */
    private ArrayList<Float> weightList;
    /**
     * False until the first full build; after that, initTable only rebuilds the table block, so
     * the title, calendar and unit views are never added twice.
     */
    private boolean isInit = false;
    private ArrayList<LinearLayout> rowTables;
    /**
     * Groups thousands and keeps at most two decimals, so in an English locale 1234567.891 prints
     * as "1,234,567.89" and 5.0 as "5".
     */
    DecimalFormat formatter = new DecimalFormat("#,###,###.##");

    private TextView titleView;
    private TextView unitView;
    private TextView subTitleView;
    private LinearLayout tableViewLayout;
    /**
     * Number of header titles; each value row draws colNumber - 1 value cells after its label.
     * Only set when titles exist, so an empty title list keeps the earlier count.
     */
    private int colNumber;
    public static final String VIEW_REPORT_TEXT = "Xem báo cáo";
    private TextView viewReport;
    /**
     * Stays null when the model asked for no date picker; the report click uses that to choose
     * between the picked date and today.
     */
    private PickDateView pickDateView;

    private LinearLayout.LayoutParams tableViewParams;
    // data
    private TableModel model;
    private TableViewActionListener tableViewActionListener;

    public TableViewCKTT(Context context) {
        super(context);
    }

    public TableViewCKTT(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TableViewCKTT(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TableViewCKTT(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Title and subtitle, date picker and unit are drawn only here, on the first call. A later
     * model with a different title, subtitle, date-picker flag or unit still shows the old ones;
     * only its table is redrawn.
     */
    public void initTable(TableModel tableModel) {
        if (!isInit) {
            model = tableModel;
            Log.d(TAG, "init table view");
            init();
            // A null or empty title skips the whole title area, including the subtitle and the
            // report link that drawTitle would add.
            if (model.getTitle() != null && !model.getTitle().equals("")) {
                drawTitle();
            }
            if (model.isHasDatePicker()) {
                drawCalendar();
            }
            drawTable();
            drawUnitValue();
            // Set only after every part is built, so the next call takes the update path.
            isInit = true;
        } else {
            model = tableModel;
            updateValueOfTable();
        }

    }

    public TableModel getModel() {
        return model;
    }

    public void setModel(TableModel model) {
        this.model = model;
    }

    /**
     * Each call creates a new bordered block and appends it as the last child of this view. This
     * is why updateValueOfTable must remove the old block first and move the unit label after the
     * new one.
     */
    private void drawTable() {

        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mainParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        tableViewLayout = new LinearLayout(getContext());
        tableViewLayout.setOrientation(VERTICAL);
        tableViewLayout.setLayoutParams(mainParam);
        tableViewLayout.setBackground(getResources().getDrawable(R.drawable.table_view_border));


        // Order matters: drawTitleRow sets colNumber and weightList before drawValueRow uses them.
        drawTitleRow();

        drawValueRow();

        this.addView(tableViewLayout);


    }

    /**
     * Sets layout, margins and background on this view itself, not on a child, before any child is
     * added.
     */
    private void init() {
        this.setOrientation(VERTICAL);

        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mainParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);

        this.setBackgroundColor(Color.WHITE);
        this.setLayoutParams(mainParam);
    }


    /**
     * The title takes weight 0.7 and the optional report link 0.3 of one row. The subtitle sits in
     * its own row under it, using the same shared params object and so the same margins and
     * weight.
     */
    private void drawTitle() {
        LinearLayout titleRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams titleRowParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleRow.setOrientation(HORIZONTAL);

        LinearLayout subTitleRow = new LinearLayout(getContext());
        subTitleRow.setOrientation(HORIZONTAL);

        titleView = new TextView(getContext());
        subTitleView = new TextView(getContext());


        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT);
        titleParam.weight = 0.7f;
        titleParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        titleParam.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

        if (getModel().getTitle() != null) {
            titleView.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.HEADER_SIZE);
            titleView.setText(model.getTitle());
            titleRow.addView(titleView, titleParam);

        } else {
            // The row is hidden but still added at the end of this method, so the report link
            // inside it is hidden too.
            titleRow.setVisibility(GONE);
        }
        if (getModel().getSubTitle() != null) {
            subTitleView.setTextColor(Color.RED);
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.HEADER_SIZE);
            subTitleView.setText(model.getSubTitle());
            subTitleRow.addView(subTitleView, titleParam);
        } else {
            subTitleRow.setVisibility(GONE);
        }

        if (model.isViewReport()) {
            viewReport = new TextView(getContext());
            LinearLayout.LayoutParams viewReportParam = new LinearLayout.LayoutParams(
                    0,
                    LayoutParams.WRAP_CONTENT);
            viewReportParam.weight = 0.3f;
            viewReport.setTextColor(Color.parseColor(Constant.GREY_COLOR));
            viewReportParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
            viewReport.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            viewReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            viewReport.setText(VIEW_REPORT_TEXT);
            titleRow.addView(viewReport, viewReportParam);
            // With a picker, the picker's current value is sent. Without one, today's date is
            // formatted as day/month/four-digit year and sent instead.
            viewReport.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pickDateView != null) {
                        tableViewActionListener.xemThongKe(pickDateView.getValueDayTime());
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String currentDateandTime = sdf.format(new Date());
                        tableViewActionListener.xemThongKe(currentDateandTime);
                    }

                }
            });
        }


        this.addView(titleRow, titleRowParam);
        // Unlike the title row, the subtitle row is only attached when a subtitle exists.
        if (getModel().getSubTitle() != null) {
            this.addView(subTitleRow, titleRowParam);
        }
    }

    /**
     * Placed after the title rows and before the table block, since initTable calls it between
     * drawTitle and drawTable.
     */
    private void drawCalendar() {
        pickDateView = new PickDateView(getContext());
        pickDateView.initView();
        pickDateView.setPickDateTimeListener(this);

        this.addView(pickDateView);
    }

    /**
     * Builds the header row on the primary color. With no titles, no header is added and colNumber
     * and weightList keep whatever they held before.
     */
    private void drawTitleRow() {

        LinearLayout firstRow = new LinearLayout(getContext());
        firstRow.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        firstRow.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);
        firstRow.setLayoutParams(mainParam);
        firstRow.setBackgroundColor(Color.parseColor(Constant.PRIMARY_COLOR));
        Log.d(TAG, "title table  =  " + (model.getTitleTables() != null ? model.getTitleTables().size() : 0));
        if (model.getTitleTables() != null && model.getTitleTables().size() != 0) {
            colNumber = model.getTitleTables().size();
            weightList = new ArrayList<>();

            // Weights are ratios within the row. With three columns, 0.4/0.3/0.3 gives the label
            // column 40% of the width.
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
                weightList.add(0.3f);
                weightList.add(0.2875f);
            } else if (colNumber == 5) {
                weightList.add(0.25f);
                weightList.add(0.1875f);
                weightList.add(0.1875f);
                weightList.add(0.1875f);
                weightList.add(0.1875f);
            } else {
                // one column, or six and more: every column gets the same weight
                for (int i = 0; i < colNumber; i++) {
                    // With six columns each weight is 0.6; the values are equal, so the columns
                    // share the width evenly whatever the number.
                    weightList.add(colNumber / 10f);
                }
            }

            for (int i = 0; i < colNumber; i++) {
                TextView labelView = new TextView(getContext());
                // an empty title in the next column merges it into this one
                boolean mergeCol = false;
                // Example with titles ["A", "B", ""]: at i = 1 the next title is empty, so "B" is
                // centred across weight 0.3 + 0.3, and i++ skips column 2. The last column can
                // never merge, because i + 1 must stay below colNumber.
                if (i + 1 < colNumber && model.getTitleTables().get(i + 1).equals("")) {
                    mergeCol = true;
                }
                if (mergeCol) {
                    LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT);
                    titleParam.weight = weightList.get(i) + weightList.get(i + 1);
                    titleParam.gravity = Gravity.CENTER;
                    labelView.setTextColor(Color.parseColor(Constant.WHITE_COLOR));
                    labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    labelView.setGravity(Gravity.CENTER);
                    labelView.setText(model.getTitleTables().get(i));
                    firstRow.addView(labelView, titleParam);
                    i++;
                } else {
                    LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT);
                    titleParam.weight = weightList.get(i);
                    titleParam.gravity = Gravity.CENTER;
                    labelView.setTextColor(Color.parseColor(Constant.WHITE_COLOR));
                    labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                    // The first column holds the row labels and is left-aligned; the other headers
                    // are right-aligned to sit above the right-aligned values.
                    if (i == 0) {
                        labelView.setGravity(Gravity.LEFT);
                    } else {
                        labelView.setGravity(Gravity.RIGHT);
                    }
                    labelView.setText(model.getTitleTables().get(i));
                    firstRow.addView(labelView, titleParam);
                }
            }
            tableViewLayout.addView(firstRow);
        }

    }

    /**
     * Adds one entry per key of valueOfRow, in the map's iteration order. Type 1 draws a divider
     * line, type 3 a full-width section title, and any other type a label followed by its values.
     */
    private void drawValueRow() {
        if (model.getValueOfRow() != null && model.getValueOfRow().size() != 0) {

            for (LabelValue label : model.getValueOfRow().keySet()) {
                LinearLayout rowValue = new LinearLayout(getContext());
                rowValue.setOrientation(HORIZONTAL);
                LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                rowValue.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);
                rowValue.setLayoutParams(mainParam);
                if (label.getType() == 1) {
                    Log.d(TAG, "draw line is ====== ");
                    View line = new View(getContext());
                    // The divider is a 3-pixel bar across the full width, added straight to the
                    // table block rather than inside the row layout.
                    LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            3);
                    lineParam.setMargins(0, Constant.MARGIN_TOP, 0, Constant.MARGIN_BOTTOM);
                    lineParam.gravity = Gravity.CENTER;
                    line.setLayoutParams(lineParam);
                    line.setBackgroundColor(Color.parseColor(Constant.PRIMARY_COLOR));
                    tableViewLayout.addView(line);
                    continue;
                }
                if (label.getType() == 3) {
                    // Indents 4 pixels per level, so a level 2 title is shifted 8 pixels right.
                    int padding = 4 * label.getLevel();
                    TextView title = new TextView(getContext());
                    LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    titleParam.gravity = Gravity.LEFT;
                    titleParam.setMargins(padding, 0, 0 , 0);
                    title.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
                    title.setText(label.getTitle());
                    title.setLayoutParams(titleParam);
                    tableViewLayout.addView(title);
                    continue;
                }
                TextView labelView = new TextView(getContext());
                LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
                        0,
                        LayoutParams.WRAP_CONTENT);
                // The label cell takes the first column's weight, or 1 when no header set the
                // weights.
                titleParam.weight = weightList != null ? weightList.get(0) : 1f;
                titleParam.gravity = Gravity.CENTER;
                labelView.setTextColor(label.getColor());
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                labelView.setText(label.getTitle());


                labelView.setGravity(Gravity.LEFT);


                // Same per-level indent as section titles, applied here as padding inside the
                // label cell.
                int padding = 4 * label.getLevel();
                labelView.setPadding(padding, 0, 0, 0);
                rowValue.addView(labelView, titleParam);
                Log.d(TAG, "label is " + label);
                ArrayList<RowValue> rowValues = model.getValueOfRow().get(label);
                // j starts at 1 because column 0 is the label, so cell j shows rowValues.get(j -
                // 1); a row needs at least colNumber - 1 entries.
                for (int j = 1; j < colNumber; j++) {
                    TextView valueView = new TextView(getContext());
                    LinearLayout.LayoutParams valueViewParam = new LinearLayout.LayoutParams(
                            0,
                            LayoutParams.WRAP_CONTENT);
                    valueViewParam.weight = weightList.get(j);
                    valueView.setTextColor(Color.parseColor(Constant.BLACK_COLOR));
                    valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.VALUE_SIZE);
                    valueView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    // A non-null string value wins and is shown as given, keeping the black text
                    // color; the numeric branch applies the RowValue's own color.
                    if (rowValues.get(j - 1).getStrValue() == null) {
                        float value = rowValues.get(j - 1).getValue();

                        Log.e(TAG, "value to add " + value);
                        if (rowValues.get(j - 1).isPercentFormat()) {
                            // The value Utils2.DEFAULT is shown as "-" instead of a number, in both
                            // percent and plain format.
                            if (value == Utils2.DEFAULT) {
                                valueView.setText("-");
                            } else {
                                // Percent values are stored as fractions: 0.1234 becomes 12.34 and
                                // is shown as "12.34%", with the decimal mark of the default
                                // locale.
                                float percent = value * 100;
                                valueView.setText(String.format("%.2f", percent) + "%");
                            }
                        } else {
                            if (value == Utils2.DEFAULT) {
                                valueView.setText("-");
                            } else {
                                valueView.setText(formatter.format(value));
                            }

                            Log.e(TAG, "add text value " + formatter.format(value));
                        }

                        valueView.setTextColor(rowValues.get(j - 1).getColor());
                        // Runs after the text above, so a zero turns into "-" unless
                        // mustShowFormat is set, even for percents (0 shows "-", not "0.00%").
                        if (!rowValues.get(j - 1).isMustShowFormat() && value == 0) {
                            valueView.setText("-");
                        }
                        rowValue.addView(valueView, valueViewParam);
                    } else {
                        String value = rowValues.get(j - 1).getStrValue();
                        valueView.setText(value);

                        rowValue.addView(valueView, valueViewParam);
                    }
                }
                tableViewLayout.addView(rowValue);
            }
        }
    }

    /**
     * Adds a right-aligned grey unit caption under the table, only when the model has a unit.
     */
    private void drawUnitValue() {
        if (model.getUnit() != null) {
            unitView = new TextView(getContext());
            LinearLayout.LayoutParams unitViewParam = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            unitView.setTextColor(Color.parseColor(Constant.GREY_COLOR));
            unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.UNIT_SIZE);
            unitView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            unitView.setText(model.getUnit());
            unitViewParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
            this.addView(unitView, unitViewParam);

        }
    }

    /**
     * Rebuilds only the table block from the current model; the title, subtitle and picker views
     * are left untouched.
     */
    public void updateValueOfTable() {
        // The old table block is removed before the new one is built, so repeated updates never
        // stack copies of the table. The unit label is moved back below the new table.
        removeView(tableViewLayout);
        drawTable();
        // addView without params reuses the unit view's existing layout params, so its margins
        // survive the move to the bottom.
        if (unitView != null) {
            removeView(unitView);
            this.addView(unitView);
        }
    }

    public TableViewActionListener getTableViewActionListener() {
        return tableViewActionListener;
    }

    public void setTableViewActionListener(TableViewActionListener tableViewActionListener) {
        this.tableViewActionListener = tableViewActionListener;
    }

    /**
     * Picking a date triggers nothing here; the picked value is only read from pickDateView when
     * the report link is clicked.
     */
    @Override
    public void onPickTime(String datetime) {

    }
}
