/*
 * Builds a price table on screen from a TableModelGiaThanh, using only nested LinearLayouts and
 * TextViews created in code. The first initTable call sets up this vertical container and adds an
 * optional date picker, a bordered table and an optional unit caption, in that order. The table
 * holds a colored header row, a row of column titles and one row per label in the model. Later
 * initTable calls swap in the new model and rebuild only the table block. A
 * TableViewActionListener, when set, receives a date string from the report link that drawTitle
 * can add.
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
import vn.valdador.android.xangdau.model.TableModelGiaThanh;
import vn.valdador.android.xangdau.utilities.Utils2;

/**
 * Children of this layout are added in order: picker if any, table block, unit caption.
 * updateValueOfTable depends on that order.
 */
public class TableViewGiaThanh extends LinearLayout implements PickDateTimeListener {
    public static final String TAG = TableViewGiaThanh.class.getSimpleName();
    private TableModelGiaThanh model;
    private ArrayList<LinearLayout> rowTables;
    private int colNumber;
    private LinearLayout tableViewLayout;
    private ArrayList<Float> weightList;
    private LinearLayout.LayoutParams tableViewParams;
    private TextView titleView;
    private TextView subTitleView;
    private TextView viewReport;
    private PickDateView pickDateView;
    /**
     * Must be set before the report text built in drawTitle is tapped, since its click handler
     * calls it without a null check.
     */
    private TableViewActionListener tableViewActionListener;
    public static final int ROOT_1 = 32;
    public static final int ROOT_2 = 64;
    public  static final  String VIEW_REPORT_TEXT = "Xem báo cáo";
    /**
     * Separates the first full build from later rebuilds; it is never reset, so the container is
     * built only once per instance.
     */
    private boolean isInit = false;
    private TextView unitView;
    /**
     * Groups digits by three and keeps at most two decimals, e.g. 15300.5f prints as 15,300.5 with
     * default-locale separators.
     */
    DecimalFormat formatter = new DecimalFormat("#,###,###.##");
    /**
     * None of the constructors builds any child view; nothing is drawn until initTable is called.
     */
    public TableViewGiaThanh(Context context) {
        super(context);
    }

    public TableViewGiaThanh(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TableViewGiaThanh(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TableViewGiaThanh(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * On the first call this styles the container and builds picker, table and unit. Each later
     * call only replaces the model and rebuilds the table.
     */
    public void initTable(TableModelGiaThanh model){
        if(isInit == false) {
            this.model = model;
            Log.d(TAG, "init table view");
            init();
            // The picker is decided only on the first call, so a later model asking for a picker
            // does not get one, and an existing picker stays.
            if (this.model.isHasDatePicker())
                drawCalendar();
            drawTable();
            drawUnitValue();
            isInit = true;
        }else {
            this.model = model;
            // The unit text is not re-read here, so a changed unit in the new model is not shown.
            updateValueOfTable();
        }
    }

    public TableModelGiaThanh getModel() {
        return model;
    }

    /**
     * Only stores the model; nothing is redrawn until updateValueOfTable or initTable runs.
     */
    public void setModel(TableModelGiaThanh model) {
        this.model = model;
    }

    /**
     * Rebuilds the bordered table from the current model. Both drawTable and init use margins of
     * 4 px vertically and 16 px horizontally.
     */
    private void drawTable(){

        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        tableViewLayout = new LinearLayout(getContext());
        tableViewLayout.setOrientation(LinearLayout.VERTICAL);
        tableViewLayout.setLayoutParams(mainParam);
        tableViewLayout.setBackground(getResources().getDrawable(R.drawable.table_view_border));
        drawTitleRow();
        drawValueRow();
        // Appended after any picker already added, which is why initTable calls drawCalendar
        // before drawTable.
        addView(tableViewLayout);
    }

    /**
     * Sets this view's own layout params, overriding those it was created or inflated with.
     */
    private void init(){
        this.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        this.setBackgroundColor(Color.WHITE);
        this.setLayoutParams(mainParam);
    }
    /**
     * Builds a title row with the title at weight 0.7 and an optional report link at weight 0.3. A
     * subtitle row is added only when the model has a subtitle.
     */
    private void drawTitle(){

        LinearLayout titleRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams titleRowParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);

        //init title
        LinearLayout subTitleRow = new LinearLayout(getContext());
        subTitleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleView = new TextView(getContext());
        subTitleView = new TextView(getContext());
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        titleParam.weight = 0.7f;
        titleParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        titleParam.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        if(getModel().getTitle() != null){
            titleView.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.HEADER_SIZE);
            titleView.setText(model.getTitle());
            titleRow.addView(titleView, titleParam);
        }else {
            titleRow.setVisibility(GONE);
        }

        if(getModel().getSubTitle() != null){
            subTitleView.setTextColor(Color.RED);
            subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.HEADER_SIZE);
            subTitleView.setText(model.getSubTitle());
            subTitleRow.addView(subTitleView, titleParam);

        }
        else {
            subTitleRow.setVisibility(GONE);
        }
        if(model.isViewReport()) {
            viewReport = new TextView(getContext());
            LinearLayout.LayoutParams viewReportParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            viewReportParam.weight = 0.3f;
            viewReport.setTextColor(Color.parseColor(Constant.GREY_COLOR));
            viewReportParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
            viewReport.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            viewReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            viewReport.setText(VIEW_REPORT_TEXT);
            titleRow.addView(viewReport, viewReportParam);

            // The date passed on is read at click time, from the picker when there is one,
            // otherwise today's date formatted as dd/MM/yyyy.
            viewReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(pickDateView != null){
                        tableViewActionListener.xemThongKe(pickDateView.getValueDayTime());
                    }else {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        String currentDateandTime = sdf.format(new Date());
                        tableViewActionListener.xemThongKe(currentDateandTime);
                    }
                }
            });
        }
        // When the title is null this row is still added, but hidden with GONE.
        addView(titleRow, titleRowParam);
        if(getModel().getSubTitle() != null)
            addView(subTitleRow, titleRowParam);
    }

    /**
     * Registers this view as the picker's listener, but onPickTime is empty, so picked dates are
     * only read when the report link is clicked.
     */
    private void drawCalendar(){
        pickDateView = new PickDateView(getContext());
        pickDateView.initView();
        pickDateView.setPickDateTimeListener(this);
        addView(pickDateView);
    }

    /**
     * Adds a colored header row with the model title. It then adds a row of column titles, sets
     * colNumber and fixes the per-column weights used by drawValueRow.
     */
    private void drawTitleRow(){
        LinearLayout firstRow = new LinearLayout(getContext());
        firstRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mParam.gravity = Gravity.CENTER;
        firstRow.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);
        firstRow.setLayoutParams(mParam);
        firstRow.setBackgroundColor(Color.parseColor(Constant.PRIMARY_COLOR));

        //add title to first row
        TextView headView = new TextView(getContext());
        LinearLayout.LayoutParams headViewTitleParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headViewTitleParam.gravity= Gravity.CENTER;
        headView.setGravity(Gravity.CENTER);
        headView.setTextColor(Color.parseColor(Constant.WHITE_COLOR));
        headView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.HEADER_SIZE);
        headView.setLayoutParams(headViewTitleParam);
        headView.setText(model.getTitle());
        firstRow.addView(headView);
        tableViewLayout.addView(firstRow);

        LinearLayout secondRow = new LinearLayout(getContext());
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        secondRow.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);
        secondRow.setLayoutParams(mainParam);
        Log.d(TAG, "title table  =  " + (model.getTitleTables() == null ? 0 : model.getTitleTables().size()));
        // With no column titles, the title row, colNumber and weightList are all skipped.
        // drawValueRow then uses weight 1 for labels and adds no value cells.
        if(model.getTitleTables() == null || model.getTitleTables().size() == 0)
            return;
        colNumber = model.getTitleTables().size();
        //set weight for cell

        weightList = new ArrayList<>();
        // Weights are relative shares of the row width, e.g. with 2 columns the label gets 0.4 /
        // 1.0 = 40% and the value 60%.
        if(colNumber == 2){
            weightList.add(0.4f);
            weightList.add(0.6f);
        }else if(colNumber == 3){
            weightList.add(0.4f);
            weightList.add(0.3f);
            weightList.add(0.3f);
        }else if(colNumber == 4){
            // These add up to 1.2125, so the first column gets about 0.35 / 1.2125 ≈ 29% of the
            // width and each other column about 24%.
            weightList.add(0.35f);
            weightList.add(0.2875f);
            weightList.add(0.2875f);
            weightList.add(0.2875f);
        }else if(colNumber == 5){
            weightList.add(0.25f);
            weightList.add(0.75f / 4);
            weightList.add(0.75f / 4);
            weightList.add(0.75f / 4);
            weightList.add(0.75f / 4);
        }else {
            // one column, or six and more: every column gets the same weight
            for(int i = 0; i< colNumber; i++) {
                // Equal weights give equal widths whatever their value, e.g. 6 columns each get
                // 0.6 and so one sixth of the row.
                weightList.add((float)colNumber / 10f);
            }
        }

        for (int i = 0; i < colNumber; i++) {
             TextView labelView = new TextView(getContext());

             // an empty title after this column merges both cells into one header
             boolean mergercol = false;
             // Example with 3 columns and titles A, B and an empty string: A takes 0.4 and is
             // left-aligned, while B takes 0.3 + 0.3 = 0.6 and is centered.
             if(i + 1 < colNumber ){
                if(model.getTitleTables().get(i+1).equals(""))
                    mergercol = true;
             }
             if (mergercol ) {
                 LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
                 titleParam.weight = weightList.get(i) + weightList.get(i+1);

                 titleParam.gravity = Gravity.CENTER;
                 labelView.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
                 labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                 labelView.setGravity(Gravity.CENTER);
                 labelView.setText(model.getTitleTables().get(i));
                 secondRow.addView(labelView, titleParam);
                 // Skips the empty title that was just merged, so it gets no cell of its own.
                 i ++;
            } else {

                 LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
                 titleParam.weight = weightList.get(i);
                 titleParam.gravity = Gravity.CENTER;
                 labelView.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
                 labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                 // Unmerged titles line up with the data below: the label column is left-aligned
                 // and the value columns are right-aligned.
                 if (i == 0)
                     labelView.setGravity(Gravity.LEFT);
                 else
                     labelView.setGravity(Gravity.RIGHT);
                 labelView.setText(model.getTitleTables().get(i));
                 secondRow.addView(labelView, titleParam);
             }
        }

        tableViewLayout.addView(secondRow);
    }

    /**
     * Adds one view per key of the model's map, in the map's iteration order. Type 1 gives a
     * divider line, type 3 a centered heading, and any other type a label plus colNumber - 1 value
     * cells.
     */
    private void drawValueRow(){
        if(model.getValueOfRow() == null || model.getValueOfRow().size() == 0)
            return;
        for(LabelValue label : model.getValueOfRow().keySet()){
            LinearLayout rowValue = new LinearLayout(getContext());
            rowValue.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rowValue.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);
            rowValue.setLayoutParams(mainParam);
            // A 3 px line in the primary color, added straight to the table rather than inside a
            // row.
            if(label.getType() == 1){
                Log.d(TAG,"draw line is ====== " );
                View line = new View(getContext());
                LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 3);
                lineParam.setMargins(0, Constant.MARGIN_TOP, 0, Constant.MARGIN_BOTTOM);
                lineParam.gravity = Gravity.CENTER;
                line.setLayoutParams(lineParam);
                line.setBackgroundColor(Color.parseColor(Constant.PRIMARY_COLOR));
                tableViewLayout.addView(line);
                continue;
            } else if(label.getType() == 3){
                int padding = label.getLevel() * 16;
                TextView title = new TextView(getContext());
                LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                titleParam.gravity = Gravity.CENTER;
                titleParam.setMargins(padding, 0, 0,0);
                title.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
                title.setText(label.getTitle());
                title.setLayoutParams(titleParam);
                title.setGravity(Gravity.CENTER);
                tableViewLayout.addView(title);
                continue;
            }else {
                TextView labelView = new TextView(getContext());
                LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                // Falls back to weight 1 when drawTitleRow never built the weight list.
                titleParam.weight = weightList != null ? weightList.get(0) : 1f;
                titleParam.gravity = Gravity.CENTER;
                labelView.setTextColor(label.getColor());
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                labelView.setText(label.getTitle());
                labelView.setGravity(Gravity.LEFT);
                int padding = label.getLevel() * 16;
                labelView.setPadding(padding, 0,0,0);
                rowValue.addView(labelView, titleParam);
            }


            Log.d(TAG, "label is "+label.toString());
            // Entry j - 1 fills column j, so each list needs at least colNumber - 1 entries.
            ArrayList<RowValue> rowValues = model.getValueOfRow().get(label);
            for(int j = 1; j< colNumber;j++) {
                TextView valueView = new TextView(getContext());
                LinearLayout.LayoutParams valueViewParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                valueViewParam.weight = weightList.get(j);
                valueView.setTextColor(Color.parseColor(Constant.BLACK_COLOR));
                valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.VALUE_SIZE);
                valueView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                // A non-null string is shown as-is in black. Only numeric cells take the
                // RowValue's color.
                if(rowValues.get(j - 1).getStrValue() == null){
                    float value = rowValues.get(j - 1).getValue();
                    Log.e(TAG,"value to add "+value);
                    if(rowValues.get(j - 1).isPercentFormat()){
                        // Percent values are stored as fractions, e.g. 0.1234f shows as 12.34%,
                        // formatted in the default locale.
                        float percent = value * 100f;
                        valueView.setText(String.format("%.2f",percent) +  "%");
                    }else {
                        // Utils2.DEFAULT marks a cell without a value
                        if(value != Utils2.DEFAULT) {
                            // Only the DEFAULT value leaves the cell empty; any other number,
                            // including 0, is formatted first.
                            valueView.setText(formatter.format(value));
                        }
                        Log.e(TAG,"add text value "+formatter.format(value));
                    }
                    valueView.setTextColor(rowValues.get(j - 1).getColor());
                    // Runs after the formatting above, so a zero shows as "-" in both percent and
                    // plain cells unless the RowValue asks to show it.
                    if(rowValues.get(j - 1).isMustShowFormat() == false && value == 0) {
                        valueView.setText("-");
                    }
                    rowValue.addView(valueView, valueViewParam);
                }else {
                    String value = rowValues.get(j - 1).getStrValue();
                    valueView.setText(value);
                    rowValue.addView(valueView, valueViewParam);
                }
            }
            tableViewLayout.addView(rowValue);
        }
    }

    /**
     * Added at the end of this container, below the table, and only when the model has a unit.
     */
    private void drawUnitValue(){
        if(model.getUnit() != null){
            unitView = new TextView(getContext());
            LinearLayout.LayoutParams unitViewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            unitView.setTextColor(Color.parseColor(Constant.GREY_COLOR));
            unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.UNIT_SIZE);
            unitView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            unitView.setText(model.getUnit());
            unitViewParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
           addView(unitView, unitViewParam);
            }
    }
    /**
     * Needs a model that has already been drawn once through initTable. The old table view is
     * removed and a fresh one is appended, then the unit text is moved back below it.
     */
    public void updateValueOfTable(){
        // The new table is appended at the end, after the picker and after the unit caption if
        // there is one.
        removeView(tableViewLayout);
        drawTable();
        // Moving the unit to the end puts it back below the rebuilt table, keeping the original
        // order.
        if(unitView != null){
            removeView(unitView);
            addView(unitView);
        }
    }

    /**
     * Picked dates are not handled here; the report click reads the picker's current value itself.
     */
    @Override
    public void onPickTime(String date) {

    }
    public TableViewActionListener getTableViewActionListener() {
        return tableViewActionListener;
    }

    /**
     * Only used by the report click handler added in drawTitle.
     */
    public void setTableViewActionListener(TableViewActionListener tableViewActionListener) {
        this.tableViewActionListener = tableViewActionListener;
    }
}
