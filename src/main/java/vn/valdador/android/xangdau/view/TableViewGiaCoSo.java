/*
 * Renders a bordered table of numbers inside a vertical LinearLayout from a TableModelGiaCoSo: an
 * optional date picker on top, a colored header row of column titles, one line per entry of the
 * model's row map, and an optional unit caption at the bottom. initTable is the entry point; its
 * first call styles this view and builds every part, and later calls swap the model and rebuild
 * only the table and the unit caption. drawTitleRow must run before drawValueRow because it sets
 * colNumber and weightList, which decide how many value cells each row gets and how wide they are.
 * Every cell is a zero-width child with a layout weight, so column widths follow the ratio of the
 * weights.
 */
package vn.valdador.android.xangdau.view;

import android.annotation.SuppressLint;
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
import vn.valdador.android.xangdau.model.TableModelGiaCoSo;
import vn.valdador.android.xangdau.utilities.Utils2;

/**
 * Children are stacked in this order: the optional date picker, the bordered table, then the
 * optional unit caption. Rebuilding removes and re-adds the table and caption at the end, so they
 * stay below the picker.
 */
public class TableViewGiaCoSo extends LinearLayout implements PickDateTimeListener {
    /**
     * Multiplied by a row's level and divided by 8 to get its left indent in pixels, so each level
     * adds 4 pixels.
     */
    public static final int ROOT_1 = 32;
    public static final int ROOT_2 = 64;
    public static final String TAG = TableViewGiaCoSo.class.getSimpleName();
    public static final String VIEW_REPORT_TEXT = "Xem báo cáo";
    /**
     * Read by every draw method, so it must be set through initTable before any drawing happens.
     */
    private TableModelGiaCoSo model;
    /**
     * One layout weight per column, filled by drawTitleRow; index 0 is the label column and the
     * others are value columns.
     */
    private ArrayList<Float> weightList;
    private LinearLayout.LayoutParams tableViewParams;
    /**
     * Bordered container holding the header row and all value rows; it is replaced as a whole on
     * every rebuild.
     */
    private LinearLayout tableViewLayout;
    /**
     * Flips to true after the first full build, after which initTable only refreshes the table.
     */
    private  boolean isInit = false;
    private TextView titleView;
    private TextView unitView;
    private TextView subTitleView;
    private TextView viewReport;
    private PickDateView pickDateView;

    private TableViewActionListener tableViewActionListener;
    /**
     * Column count taken from the title list; value rows draw colNumber minus 1 value cells
     * because the first column is the row label.
     */
    private int colNumber;
    private ArrayList<LinearLayout> rowTables;

    /**
     * Groups thousands and keeps at most two decimals, e.g. 12345.5 becomes "12,345.5"; separators
     * follow the default locale.
     */
    DecimalFormat formatter = new DecimalFormat("#,###,###.##");

    public TableViewGiaCoSo(final Context context) {
        super(context);
    }

    public TableViewGiaCoSo(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public TableViewGiaCoSo(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TableViewGiaCoSo(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The date picker is only created on the first call, so a later model that asks for one gets
     * none, and one built earlier stays.
     */
    public void initTable(final TableModelGiaCoSo tableModel) {
        if (!isInit) {
            model = tableModel;
            Log.d(TAG, "init table view");
            init();

            if(model.isHasDatePicker()){
                drawCalendar();
            }
            drawTable();
            drawUnitValue();
            isInit = true;
        } else {
            // Later calls go through updateValueOfTable, which removes the old table and unit
            // caption; drawUnitValue then adds a fresh caption, or none if the new model has no
            // unit.
            model = tableModel;
            updateValueOfTable();
            drawUnitValue();
        }
    }

    public TableModelGiaCoSo getModel() {
        return model;
    }

    public void setModel(final TableModelGiaCoSo model) {
        this.model = model;
    }

    /**
     * The header row must be drawn before the value rows: the value rows read colNumber and
     * weightList, which the header sets.
     */
    private void drawTable() {
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The vertical margins are 4 raw pixels (not dp).
        mainParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);

        tableViewLayout = new LinearLayout(getContext());
        tableViewLayout.setOrientation(LinearLayout.VERTICAL);

        tableViewLayout.setLayoutParams(mainParam);

        tableViewLayout.setBackground(getResources().getDrawable(R.drawable.table_view_border));
        drawTitleRow();
        drawValueRow();
        addView(tableViewLayout);
    }

    private void init() {
        // Styles this view itself as a white vertical stack that fills the parent's width; it runs
        // once, on the first initTable call.
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(mainParam);
    }

    private void drawTitle() {
        LinearLayout titleRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams titleRowParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);


        LinearLayout subTitleRow = new LinearLayout(getContext());
        subTitleRow.setOrientation(HORIZONTAL);

        titleView = new TextView(getContext());
        subTitleView =  new TextView(getContext());

        titleView.setVisibility(GONE);
        subTitleView.setVisibility(GONE);


        if (model.isViewReport()) {
            viewReport = new TextView(getContext());
            LinearLayout.LayoutParams viewReportParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            viewReportParam.weight = 0.3f;
            viewReport.setTextColor(Color.parseColor(Constant.GREY_COLOR));
            viewReportParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
            viewReport.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            viewReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            viewReport.setText(VIEW_REPORT_TEXT);
            titleRow.addView(viewReport, viewReportParam);

            viewReport.setOnClickListener(new OnClickListener() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onClick(View view) {
                    if(pickDateView!=null){
                        tableViewActionListener.xemThongKe(pickDateView.getValueDayTime());
                    }else{
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String currentDateandTime = sdf.format(new Date());
                        tableViewActionListener.xemThongKe(currentDateandTime);
                    }

                }
            });
        }
        addView(titleRow, titleRowParam);
    }

    @SuppressLint("SimpleDateFormat")
    private void drawCalendar(){
        // The picker is added before the table, so it sits above it; this view registers itself as
        // the picker's listener.
        pickDateView = new PickDateView(getContext());
        pickDateView.initView();
        pickDateView.setPickDateTimeListener(this);
        addView(pickDateView);
    }
    /**
     * Builds the header row and, as a side effect, sets colNumber and weightList for the value
     * rows. When the title list is null or empty, nothing is drawn and those two fields keep
     * whatever values they had before.
     */
    private void drawTitleRow() {
        LinearLayout secondRow = new LinearLayout(getContext());
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        secondRow.setBackgroundColor(Color.parseColor(Constant.PRIMARY_COLOR));

        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        secondRow.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);//left, top, right, bottom
        secondRow.setLayoutParams(mainParam);

        Log.d(TAG, "title table  =  " + (model.getTitleTables() != null ? model.getTitleTables().size() : 0));
        if (model.getTitleTables() != null && model.getTitleTables().size() != 0) {
            colNumber = model.getTitleTables().size();
            weightList = new ArrayList<>();
            // Weights are relative, not fractions of a fixed total: for 4 columns they sum to
            // 1.2125, so the first column gets 0.35 / 1.2125, about 28.9 percent of the width, and
            // each other column gets about 23.7 percent.
            if (colNumber == 2) {
                weightList.add(0.4f);
                weightList.add(0.6f);
            } else if (colNumber == 3) {
                weightList.add(0.4f);
                weightList.add(0.3f);
                weightList.add(0.3f);
            } else if (colNumber == 4) {
                weightList.add(0.35f);
                weightList.add(0.2875f);
                weightList.add(0.2875f);
                weightList.add(0.2875f);
            } else if (colNumber == 5) {
                weightList.add(0.25f);
                weightList.add(0.75f / 4f);
                weightList.add(0.75f / 4f);
                weightList.add(0.75f / 4f);
                weightList.add(0.75f / 4f);
            } else {
                // one column, or six and more: every column gets the same weight
                for (int i = 0; i < colNumber; i++) {
                    // Each column gets colNumber / 10, e.g. 0.6 apiece for six columns; since the
                    // weights are equal, every column ends up with the same width.
                    weightList.add(colNumber / 10.0f);
                }
            }
            for (int i = 0; i < colNumber; i++) {
                TextView labelView = new TextView(getContext());
                LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                titleParam.weight = weightList.get(i);
                titleParam.gravity = Gravity.CENTER;
                labelView.setTextColor(Color.parseColor(Constant.WHITE_COLOR));
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // The first header cell is left-aligned to sit over the row labels, and the rest
                // are right-aligned to sit over the numbers.
                if (i != 0) {
                    labelView.setGravity(Gravity.RIGHT);
                } else {
                    labelView.setGravity(Gravity.LEFT);
                }
                labelView.setText(model.getTitleTables().get(i));
                secondRow.addView(labelView, titleParam);
            }

            tableViewLayout.addView(secondRow);
        }
    }

    /**
     * Draws one line per key of the model's row map, in the order its key set yields. Label type 1
     * becomes a divider, type 3 becomes a centered section heading, and any other type becomes a
     * label cell followed by value cells.
     */
    private void drawValueRow() {
        if (model.getValueOfRow() != null && model.getValueOfRow().size() != 0) {
            for (LabelValue label : model.getValueOfRow().keySet()) {
                // Created for every key but only added to the table in the last branch; divider
                // and heading lines are added directly instead.
                LinearLayout rowValue = new LinearLayout(getContext());
                rowValue.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rowValue.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM); //left, top, right, bottom

                rowValue.setLayoutParams(mainParam);
                if (label.getType() == 1) {
                    Log.d(TAG, "draw line is ====== ");
                    View line = new View(getContext());
                    // A full-width divider 3 raw pixels tall in the primary color, with no row
                    // container around it.
                    LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3);

                    lineParam.setMargins(0, Constant.MARGIN_TOP, 0, Constant.MARGIN_BOTTOM);
                    lineParam.gravity = Gravity.CENTER;
                    line.setLayoutParams(lineParam);
                    line.setBackgroundColor(Color.parseColor(Constant.PRIMARY_COLOR));
                    tableViewLayout.addView(line);
                } else if (label.getType() == 3) {
                    // Indent grows with the label's level, e.g. level 2 gives 2 * 32 / 8 = 8
                    // pixels of left margin.
                    int padding = label.getLevel() * ROOT_1 / 8;
                    TextView title = new TextView(getContext());
                    LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    titleParam.gravity = Gravity.CENTER;

                    titleParam.setMargins(padding,0, 0, 0);

                    title.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
                    title.setText(label.getTitle());

                    title.setLayoutParams(titleParam);
                    title.setGravity(Gravity.CENTER);
                    tableViewLayout.addView(title);
                } else {
                    TextView labelView = new TextView(getContext());

                    LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Without a header, weightList is null and the label takes weight 1; colNumber
                    // is then 0 on the first build, so the value loop below draws no cells.
                    titleParam.weight = weightList != null ? weightList.get(0) : 1f;
                    titleParam.gravity = Gravity.CENTER;

                    labelView.setTextColor(label.getColor());
                    labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    labelView.setText(label.getTitle());
                    labelView.setGravity(Gravity.LEFT);
                    int padding = label.getLevel() * ROOT_1 / 8;
                    labelView.setPadding(padding,0 , 0, 0);
                    rowValue.addView(labelView, titleParam);
                    Log.d(TAG, "label is " + label);
                    // The list is indexed from 0 while columns are indexed from 1, so it needs at
                    // least colNumber minus 1 entries for this row.
                    ArrayList<RowValue> rowValues =(ArrayList<RowValue>) model.getValueOfRow().get(label);
                    for (int j = 1; j < colNumber; j++) {
                        TextView valueView = new TextView(getContext());
                        LinearLayout.LayoutParams valueViewParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                        valueViewParam.weight = weightList.get(j);
                        valueView.setTextColor(Color.parseColor(Constant.BLACK_COLOR));
                        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.VALUE_SIZE);

                        valueView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        // A non-null string value is shown exactly as given, with no number
                        // formatting, zero check or per-cell color.
                        if(rowValues.get(j - 1).getStrValue()==null){
                            float value = rowValues.get(j - 1).getValue();
                            Log.e(TAG, "value to add " + value);
                            if(rowValues.get(j - 1).isPercentFormat()){
                                // Percent values are stored as fractions: 0.0534 becomes 5.34 and
                                // is shown as "5.34%", with the decimal separator taken from the
                                // default locale.
                                value = value*100;
                                valueView.setText(String.format("%.2f",value) + "%");
                            }else{
                                // A value of Utils2.DEFAULT leaves the cell text empty.
                                if(value!=Utils2.DEFAULT){
                                    valueView.setText(formatter.format(value));
                                }
                                Log.e(TAG, "add text value " + formatter.format(value));
                            }
                            // Percent and plain numbers alike take the text color from their
                            // RowValue, which replaces the black set above.
                            valueView.setTextColor(rowValues.get(j - 1).getColor());
                            // Unless the cell must show its format, a zero is shown as "-",
                            // replacing any "0" or "0.00%" text set above; for percent cells the
                            // check runs on the value after scaling, which is still 0 when the
                            // stored value is 0.
                            if(!rowValues.get(j - 1).isMustShowFormat() && value==0){
                                valueView.setText("-");
                            }
                            rowValue.addView(valueView, valueViewParam);
                        }else{
                            String value = rowValues.get(j - 1).getStrValue();
                            valueView.setText(value);
                            rowValue.addView(valueView, valueViewParam);
                        }

                    }

                    tableViewLayout.addView(rowValue);
                }
            }
        }
    }

    /**
     * Creates a new caption view on each call, right-aligned under the table with the outer
     * margins.
     */
    private void drawUnitValue() {
        if(model.getUnit()!=null){
            unitView= new TextView(getContext());
            LayoutParams unitViewParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            unitView.setTextColor(Color.parseColor(Constant.GREY_COLOR));
            unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.UNIT_SIZE);

            unitView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            unitView.setText(model.getUnit());
            // This second color call is the one that takes effect, so the caption shows in the
            // primary color and not in grey.
            unitView.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
            unitViewParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
            addView(unitView, unitViewParam);
        }
    }

    /**
     * Removes the table and the unit caption but redraws only the table; callers must call
     * drawUnitValue afterwards to get the caption back, as initTable does.
     */
    public void updateValueOfTable() {
        removeView(tableViewLayout);
        removeView(unitView);
        drawTable();
    }

    public TableViewActionListener getTableViewActionListener() {
        return tableViewActionListener;
    }

    /**
     * Receives the report action; it must be set before the report link can be used.
     */
    public void setTableViewActionListener(TableViewActionListener tableViewActionListener) {
        this.tableViewActionListener = tableViewActionListener;
    }

    @Override
    public void onPickTime(String datetime) {

    }
}
