/*
 * Builds a white, vertically stacked report card from a TableModel, filled in by initTable after
 * construction. The card holds a title row, an optional subtitle row, an optional date picker, a
 * bordered table and an optional unit caption, in that order. drawTitleRow reads the header titles
 * to set colNumber and weightList, and drawLabelRow then reads both to lay out the value cells, so
 * the header must be drawn first. When a date picker exists, its current value is the date that a
 * tap on the report link passes to the TableViewActionListener; otherwise today's date is
 * formatted and passed.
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

/**
 * Registers itself as the date picker's PickDateTimeListener, but the picked value is read only
 * when the report link is tapped, through getValueDayTime.
 */
public class TableViewSubTitle extends LinearLayout implements PickDateTimeListener{
    /**
     * Left padding in pixels for indented labels: a rooting level of 2 gets ROOT_1, any level
     * above 2 gets ROOT_2, and levels below 2 get none.
     */
    public static final int ROOT_1 = 32;
    public static final int ROOT_2 = 64;

    /**
     * Text of the tappable report link shown at the right of the title row.
     */
    public static final String VIEW_REPORT_TEXT = "Xem báo cáo";



    public static final String TAG = TableViewSubTitle.class.getSimpleName();

    //view action

    private TableViewActionListener tableViewActionListener;
    // table view
    private ArrayList<LinearLayout> rowTables;


    //model of table view
    private TableModel model;

    /**
     * Number of header titles; it stays 0 when the model has no header titles, and then
     * drawLabelRow adds no value cells.
     */
    private int colNumber;
    /**
     * One relative layout weight per column, indexed like the header titles; null until
     * drawTitleRow finds at least one header title.
     */
    private ArrayList<Float> weightList;

    //view
    private TextView titleView;
    private TextView subTitleView;
    private TextView viewReport;

    private TextView unitView;


    private LinearLayout.LayoutParams tableViewParams;

    private LinearLayout tableViewLayout;

    /**
     * Created only when the model asks for a date picker, so the report click checks it for null
     * to choose its date source.
     */
    private PickDateView pickDateView;

    public TableViewSubTitle(Context context) {
        super(context);
    }

    /**
     * All drawing happens here rather than in the constructors, which only create an empty
     * LinearLayout; each call adds new children without removing earlier ones.
     */
    public void initTable(TableModel tableModel){
        this.model = tableModel;
        Log.d(TAG, "init table view");
        // Layout parameters and the background are set before any child is added.
        init();
        drawTitle();
        if(this.model.isHasDatePicker()){
            drawCalendar();
        }
        drawTable();
        drawUnitValue();
    }

    public TableViewSubTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TableViewSubTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TableViewSubTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TableModel getModel() {
        return model;
    }

    /**
     * Replacing the model does not redraw; initTable has to be called again for the new model to
     * show.
     */
    public void setModel(TableModel model) {
        this.model = model;
    }

    /**
     * The table is its own vertical LinearLayout with a border drawable, nested inside this view
     * and added after the title and calendar.
     */
    private void drawTable() {
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mainParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        tableViewLayout  = new LinearLayout(getContext());
        tableViewLayout.setOrientation(LinearLayout.VERTICAL);
        tableViewLayout.setLayoutParams(mainParam);
        tableViewLayout.setBackground(getResources().getDrawable(R.drawable.table_view_border));
        // Header first, because drawLabelRow relies on the colNumber and weightList that
        // drawTitleRow sets.
        drawTitleRow();
        drawLabelRow();
        addView(tableViewLayout);

    }

    /**
     * Sets this view's own orientation, margins and white background.
     */
    private void init(){
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mainParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(mainParam);
    }

    /**
     * Builds the title row, with the optional report link, and the subtitle row; a null title or
     * subtitle hides or skips its row.
     */
    private void drawTitle(){
        LinearLayout titleRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams titleRowParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout subTitleRow = new LinearLayout(getContext());
        subTitleRow.setOrientation(LinearLayout.HORIZONTAL);

        titleView = new TextView(getContext());
        subTitleView = new TextView(getContext());

        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The title takes weight 0.7 and the report link 0.3, so together they fill the row
        // exactly (0.7 + 0.3 = 1.0).
        titleParam.weight = (float) 0.7;
        titleParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        titleParam.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;

        if(getModel().getTitle() != null){
            titleView.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.HEADER_SIZE);
            titleView.setText(model.getTitle());
            titleRow.addView(titleView, titleParam);

        } else
        {
            // The title row is still added below even when hidden, so a report link stays in an
            // invisible row if the model has no title.
            titleRow.setVisibility(GONE);
        }

        if (getModel().getSubTitle() != null){
            subTitleView.setTextColor(Color.RED);
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP , Constant.HEADER_SIZE);
            subTitleView.setText(model.getSubTitle());
            // The title's layout parameters are reused, so the subtitle also takes weight 0.7 of
            // its row.
            subTitleRow.addView(subTitleView, titleParam );
        } else {
            subTitleRow.setVisibility(GONE);
        }

        if (model.isViewReport()){
            viewReport = new TextView(getContext());
            LinearLayout.LayoutParams viewReportParam = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            viewReportParam.weight = (float) 0.3;
            viewReport.setTextColor(Color.parseColor(Constant.GREY_COLOR));
            viewReportParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
            viewReport.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            viewReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            viewReport.setText(VIEW_REPORT_TEXT);
            titleRow.addView(viewReport, viewReportParam);
            viewReport.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(pickDateView != null){
                        // Sends the date string currently held by the picker, in whatever format
                        // PickDateView keeps.
                        tableViewActionListener.xemThongKe(pickDateView.getValueDayTime());
                    } else {

                        // Without a picker, today's date is formatted as two-digit day, two-digit
                        // month and four-digit year separated by slashes, matching the value
                        // drawCalendar puts in the picker.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String currentDateandTime = sdf.format(new Date());
                        tableViewActionListener.xemThongKe(currentDateandTime);
                    }

                }
            });
        }

        addView(titleRow, titleRowParam);
        // The title row is always added, but the subtitle row only when a subtitle exists.
        if(getModel().getSubTitle() != null)
            addView(subTitleRow, titleRowParam);
    }

    /**
     * Creates the picker, registers this view as its listener and starts it at today's date in the
     * same dd/MM/yyyy form that the report click uses.
     */
    private void drawCalendar(){
        pickDateView = new PickDateView(getContext());
        pickDateView.initView();
        pickDateView.setPickDateTimeListener(this);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDateandTime = sdf.format(new Date());
        pickDateView.setValueDayTime(currentDateandTime);
        addView(pickDateView);

    }

    /**
     * Draws the coloured header row and fixes the column count and weights for every later row;
     * nothing is added when the header list is null or empty.
     */
    private void drawTitleRow(){
        LinearLayout firstRow = new LinearLayout(getContext());
        firstRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        firstRow.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);
        firstRow.setLayoutParams(mainParam);
        firstRow.setBackgroundColor(Color.parseColor(Constant.PRIMARY_COLOR));
        Log.d(TAG, "title table  =  " + (model.getTitleTables() != null ? model.getTitleTables().size() : 0));
        if (model.getTitleTables() != null && model.getTitleTables().size() != 0){

            colNumber = model.getTitleTables().size();
            weightList = new ArrayList<>();
            // The weights are relative. With 2, 3 or 5 columns they add up to 1.0; with 4 they add
            // up to 0.3 + 3 × 0.2875 = 1.1625, so the first column gets about 0.3 / 1.1625 ≈ 26%
            // of the width.
            if (colNumber == 2){
                weightList.add((float) 0.4);
                weightList.add((float) 0.6);
            } else if (colNumber == 3){
                weightList.add((float) 0.4);
                weightList.add((float) 0.3);
                weightList.add((float) 0.3);
            } else if(colNumber == 4){
                weightList.add((float) 0.3);
                weightList.add((float) 0.2875);
                weightList.add((float) 0.2875);
                weightList.add((float) 0.2875);
            } else if(colNumber == 5) {
                weightList.add((float) 0.25);
                weightList.add((float) 0.1875);
                weightList.add((float) 0.1875);
                weightList.add((float) 0.1875);
                weightList.add((float) 0.1875);
            } else {
                // one column, or six and more: every column gets the same weight
                for(int i = 0; i < colNumber; i ++){
                    // The cast applies before the division, so 6 columns get 6 / 10 = 0.6 each;
                    // the weights are equal, so every column gets 1/6 of the width. A single
                    // column gets 0.1 and still fills the row.
                    weightList.add((float)colNumber/10);
                }
            }
            for (int i = 0; i < colNumber; i ++){
                TextView labelView = new TextView(getContext());
                LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                titleParam.weight = weightList.get(i);
                labelView.setTextColor(Color.parseColor(Constant.WHITE_COLOR));
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // The label column is left-aligned and every value column right-aligned, matching
                // the value cells drawn in drawLabelRow.
                if(i == 0){
                    labelView.setGravity(Gravity.LEFT);
                } else
                    labelView.setGravity(Gravity.RIGHT);

                labelView.setText(model.getTitleTables().get(i));
                firstRow.addView(labelView, titleParam);

            }
            tableViewLayout.addView(firstRow);
        }

    }

    /**
     * Adds one row per key of the getValueOfRow map, in that map's iteration order; each key is
     * either a separator line or a label followed by colNumber − 1 value cells.
     */
    private void drawLabelRow(){
        if(model.getValueOfRow() != null && model.getValueOfRow().size() != 0){
            for(LabelValue label : model.getValueOfRow().keySet()){
                LinearLayout rowValue = new LinearLayout(getContext());
                rowValue.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                rowValue.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);
                rowValue.setLayoutParams(mainParam);
                // A separator is a 2-pixel line in the primary colour, added straight to the
                // table; the rowValue layout built above is not used in this case.
                if(label.isLine()){
                    View line = new View(getContext());
                    LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            2);
                    lineParam.gravity = Gravity.CENTER;
                    line.setLayoutParams(lineParam);
                    line.setBackgroundColor(Color.parseColor(Constant.PRIMARY_COLOR));
                    tableViewLayout.addView(line);
                } else {
                    TextView labelView = new TextView(getContext());
                    LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Without a header the label takes weight 1, the only child in its row,
                    // because the value loop then runs zero times.
                    titleParam.weight = weightList != null ? weightList.get(0) : 1f;
                    titleParam.gravity = Gravity.CENTER;
                    labelView.setTextColor(label.getColor());
                    labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    labelView.setText(label.getTitle());
                    labelView.setGravity(Gravity.LEFT);

                    if(label.getRooting() == 2){
                        labelView.setPadding(ROOT_1, 0, 0, 0);
                    } else if(label.getRooting() > 2){
                        labelView.setPadding(ROOT_2, 0 , 0, 0);
                    }
                    rowValue.addView(labelView, titleParam);
                    Log.d(TAG, "label is " + label);
                    // Value column j reads rowValues.get(j - 1), so column 1 uses index 0, and the
                    // list needs at least colNumber − 1 entries.
                    ArrayList<RowValue> rowValues = model.getValueOfRow().get(label);
                    for (int j = 1; j < colNumber; j ++){
                        TextView valueView = new TextView(getContext());
                        LinearLayout.LayoutParams valueViewParam = new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        valueViewParam.weight = weightList.get(j);
                        valueView.setTextColor(Color.parseColor(Constant.BLACK_COLOR));
                        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.VALUE_SIZE);
                        valueView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
                        // A null string value means the float is shown; otherwise the string is
                        // shown as given, in black, with no sign or zero handling.
                        if(rowValues.get(j-1).getStrValue() == null){
                            float value = rowValues.get(j-1).getValue();
                            Log.e(TAG, "value to add " + value);
                            // Both branches give the same text as plain float concatenation; for
                            // example, −2.5 becomes "-2.5" and 3 becomes "3.0".
                            if(value < 0){
                                valueView.setText("-"+Math.abs(value));
                            } else
                                valueView.setText(""+value);

                            // The per-value colour replaces the black default only for numeric
                            // cells.
                            valueView.setTextColor(rowValues.get(j-1).getColor());
                            // A zero is shown as a single dash unless the value asks to keep its
                            // format; −0.0 also compares equal to 0 here.
                            if(rowValues.get(j-1).isMustShowFormat() == false && value == 0){
                                valueView.setText("-");
                            }
                            rowValue.addView(valueView,valueViewParam);
                        } else {
                            String value  = rowValues.get(j-1).getStrValue();
                            valueView.setText(value);
                            rowValue.addView(valueView,valueViewParam);
                        }
                    }
                    tableViewLayout.addView(rowValue);
                }
            }

        }
    }


    /**
     * Adds the unit caption, right-aligned in grey, below the table only when the model has a
     * unit.
     */
    private void drawUnitValue(){
        if(model.getUnit() != null){
            unitView = new TextView(getContext());
            LinearLayout.LayoutParams unitViewParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            unitView.setTextColor(Color.parseColor(Constant.GREY_COLOR));
            unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.UNIT_SIZE);
            unitView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            unitView.setText(model.getUnit());
            unitViewParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
            addView(unitView, unitViewParam);
        }


    }
    public void updateValueOfTable(){
    }


    @Override
    public void onPickTime(String datetime) {
    }



    public TableViewActionListener getTableViewActionListener() {
        return tableViewActionListener;
    }

    /**
     * The report link's click handler calls this listener without a null check, so it has to be
     * set before the link can be tapped.
     */
    public void setTableViewActionListener(TableViewActionListener tableViewActionListener) {
        this.tableViewActionListener = tableViewActionListener;
    }
}
