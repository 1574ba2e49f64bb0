/*
 * Builds a white, vertical report card that renders a TableModel as a table. From top to bottom it
 * shows optional title and red subtitle rows with an optional report link, an optional date
 * picker, a header row in the primary colour, one line per row entry, and an optional unit
 * caption. initTable builds all of this once, in that order; later calls swap the model and
 * rebuild only the table block through updateValueOfTable. drawTitleRow sets colNumber and
 * weightList, which drawValueRow reads, so the header row must be drawn before the value rows. The
 * report link passes a date string to the TableViewActionListener, taken from the date picker when
 * one exists and from today's date otherwise.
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

public class TableViewBasic extends LinearLayout implements PickDateTimeListener {
    public static final String TAG = TableViewBasic.class.getSimpleName();
    public static final int ROOT_1 = 32;
    public static final int ROOT_2 = 64;
    public static final String VIEW_REPORT_TEXT = "Xem báo cáo";
    private int colNumber;
    private TextView titleView;
    private TextView unitView;
    private TextView subTitleView;
    private TextView viewReport;
    private TableModel model;
    /**
     * Becomes true after the first initTable call, so later calls take the refresh path instead of
     * adding a second title, picker and unit line.
     */
    private boolean isInit = false;
    private LinearLayout.LayoutParams tableViewParams;
    private LinearLayout tableViewLayout;
    /**
     * Holds relative widths per header column; drawTitleRow fills it and each data cell reuses it
     * so the columns line up. It stays null until a model with titles is drawn.
     */
    private ArrayList<Float> weightList;
    private ArrayList<LinearLayout> rowTables;
    private PickDateView pickDateView;

    private TableViewActionListener tableViewActionListener;

    DecimalFormat formatter = new DecimalFormat("#,###,###.##");

    /**
     * None of the constructors draws anything; content appears only after initTable is called with
     * a model.
     */
    public TableViewBasic(Context context) {
        super(context);
    }

    public TableViewBasic(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TableViewBasic(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TableViewBasic(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * On the first call this sets the layout, then appends title rows (only for a non-empty
     * title), the picker, the table block and the unit line, in that order, because addView always
     * appends. On later calls those parts are kept and only the table is rebuilt from the new
     * model.
     */
    public void initTable(TableModel tableModel) {
        if (!isInit) {
            this.model = tableModel;
            Log.d(TAG, "init table view");
            init();

            if (model.getTitle() != null && !model.getTitle().equals("")) {
                drawTitle();
            }
            if (model.isHasDatePicker()) {
                drawCalendar();
            }


            drawTable();
            drawUnitValue();
            isInit = true;
        }  else {
            this.model = tableModel;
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
     * Builds the table block as a bordered vertical container. The header row goes in first
     * because it computes the weights that the value rows use.
     */
    private void drawTable() {

        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);

        tableViewLayout = new LinearLayout(getContext());
        tableViewLayout.setOrientation(VERTICAL);
        tableViewLayout.setLayoutParams(mainParam);
        tableViewLayout.setBackground(getResources().getDrawable(R.drawable.table_view_border));

        drawTitleRow();
        drawValueRow();

        addView(tableViewLayout);
    }


    private void init() {
        setOrientation(VERTICAL);
        // Gives the whole card full width with standard margins and a white background, behind the
        // table's own border drawable.
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        setBackgroundColor(Color.WHITE);
        setLayoutParams(mainParam);
    }

    private void drawTitle() {
        LinearLayout titleRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams titleRowParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleRow.setOrientation(HORIZONTAL);

        LinearLayout subTitleRow = new LinearLayout(getContext());
        subTitleRow.setOrientation(HORIZONTAL);

        titleView = new TextView(getContext());
        subTitleView = new TextView(getContext());
        // The title and the subtitle share one params object, at weight 0.7 of their row; in the
        // title row the report link takes the remaining 0.3.
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        titleParam.weight = 0.7f;
        titleParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        titleParam.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

        if (getModel().getTitle() != null) {
            titleView.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.HEADER_SIZE);
            titleView.setText(model.getTitle());
            titleRow.addView(titleView, titleParam);
        } else {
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
            LinearLayout.LayoutParams viewReportParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            viewReportParam.weight = 0.3f;
            viewReport.setTextColor(Color.parseColor(Constant.GREY_COLOR));
            viewReportParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
            viewReport.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            viewReport.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            viewReport.setText(VIEW_REPORT_TEXT);
            titleRow.addView(viewReport, viewReportParam);
            // The action listener must be set before the link is tapped. Without a picker, the
            // date sent is today's date as a two-digit day, a two-digit month and a four-digit
            // year, separated by slashes.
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

        // The subtitle row is added only when a subtitle exists, directly below the title row.
        addView(titleRow, titleRowParam);
        if (getModel().getSubTitle() != null) {
            addView(subTitleRow, titleRowParam);
        }
    }

    private void drawCalendar() {
        pickDateView = new PickDateView(getContext());
        pickDateView.initView();
        // The picker reports each pick back to this view's onPickTime.
        pickDateView.setPickDateTimeListener(this);
        addView(pickDateView);
    }

    private void drawTitleRow() {
        LinearLayout firstRow = new LinearLayout(getContext());
        firstRow.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        firstRow.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);
        firstRow.setLayoutParams(mainParam);
        firstRow.setBackgroundColor(Color.parseColor(Constant.PRIMARY_COLOR));
        Log.d(TAG, "title table  =  " + (model.getTitleTables() != null ? model.getTitleTables().size() : 0));
        // With no titles the header row is never added, and colNumber and weightList keep their
        // earlier values (0 and null on the first build). Value rows then show only their label,
        // at weight 1.
        if (model.getTitleTables() == null || model.getTitleTables().size() == 0) {
            return;
        }

        colNumber = model.getTitleTables().size();
        weightList = new ArrayList<>();

        // Weights are relative shares within the row. Two columns split 0.4/0.6, three split
        // 0.4/0.3/0.3, and five split 0.25 plus four of 0.1875; each of these sets sums to 1.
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
            for (int i = 0; i < colNumber; i ++) {
                weightList.add(colNumber / 10f);
            }
        }


        // Worked example: titles ["Item", "", "Total"] with weights 0.4, 0.3 and 0.3 give a
        // centred "Item" at weight 0.7. The index then jumps to 2, and "Total" takes 0.3,
        // right-aligned.
        for (int i = 0; i < colNumber; i ++) {
            TextView labelView = new TextView(getContext());

            // an empty title in the next column merges it into this one
            boolean mergercol = (i + 1 < colNumber) && (model.getTitleTables().get(i + 1).equals(""));

            if (mergercol) {

                LinearLayout.LayoutParams titleParam =
                        new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                titleParam.weight = weightList.get(i) + weightList.get(i + 1);
                titleParam.gravity = Gravity.CENTER;
                labelView.setTextColor(Color.parseColor(Constant.WHITE_COLOR));
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                labelView.setGravity(Gravity.CENTER);
                labelView.setText(model.getTitleTables().get(i));

                firstRow.addView(labelView, titleParam);

                // Skips the blank column that was absorbed into this one; the loop's own increment
                // then moves past it.
                i = i + 1;
            } else {
                LinearLayout.LayoutParams titleParam =
                        new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                titleParam.weight = weightList.get(i);
                titleParam.gravity = Gravity.CENTER;
                labelView.setTextColor(Color.parseColor(Constant.WHITE_COLOR));
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // Unmerged headers put the first column on the left, like the row labels, and the
                // rest on the right, like the numbers beneath them.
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

    private void drawValueRow() {
        if ((model.getValueOfRow() == null) || (model.getValueOfRow().size() == 0)) {
            return;
        }
        // Each map key becomes one line, in the map's key-set order. Its type picks the kind of
        // line: a divider (1), an indented section title (3) or a data row (any other value).
        for (LabelValue label : model.getValueOfRow().keySet()) {
            LinearLayout rowValue = new LinearLayout(getContext());
            rowValue.setOrientation(HORIZONTAL);
            LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rowValue.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);
            rowValue.setLayoutParams(mainParam);
            if (label.getType() == 1) {
                Log.d(TAG, "draw line is ====== ");
                View line = new View(getContext());
                // The divider is a full-width bar 3 pixels high in the primary colour, added
                // straight to the table rather than to the row container.
                LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 3);
                lineParam.setMargins(0, Constant.MARGIN_TOP, 0, Constant.MARGIN_BOTTOM);
                lineParam.gravity = Gravity.CENTER;
                line.setLayoutParams(lineParam);
                line.setBackgroundColor(Color.parseColor(Constant.PRIMARY_COLOR));
                tableViewLayout.addView(line);
            } else if (label.getType() == 3){
                // The indent grows by 4 pixels per level; for example, level 2 gives an 8-pixel
                // left margin.
                int padding = label.getLevel() * 4;

                TextView title = new TextView(getContext());
                LayoutParams titleParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                titleParam.gravity = Gravity.LEFT;
                titleParam.setMargins(padding, 0,0,0);
                title.setTextColor(Color.parseColor(Constant.PRIMARY_COLOR));
                title.setText(label.getTitle());
                title.setLayoutParams(titleParam);
                tableViewLayout.addView(title);
            } else {
                TextView labelView = new TextView(getContext());
                LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                // The label cell uses the first column's weight, or 1 when no header weights
                // exist.
                titleParam.weight = weightList != null ? weightList.get(0) : 1f;
                titleParam.gravity = Gravity.CENTER;
                labelView.setTextColor(label.getColor());
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                labelView.setText(label.getTitle());
                labelView.setGravity(Gravity.LEFT);
                int padding = label.getLevel() * 4;
                labelView.setPadding(padding, 0, 0, 0);
                rowValue.addView(labelView, titleParam);

                Log.d(TAG, "label is " + label);
                ArrayList<RowValue> rowValues = model.getValueOfRow().get(label);
                // Cell j reads entry j-1 of the row's list because column 0 holds the label, so
                // the list needs at least colNumber-1 entries.
                for (int j = 1; j < colNumber; j ++) {
                    TextView valueView = new TextView(getContext());
                    LayoutParams valueViewParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                    valueViewParam.weight = weightList.get(j);
                    valueView.setTextColor(Color.parseColor(Constant.BLACK_COLOR));
                    valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.VALUE_SIZE);
                    valueView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    if (rowValues.get(j - 1).getStrValue() == null) {
                        float value = rowValues.get(j - 1).getValue();
                        Log.e(TAG, "value to add " + value);
                        // Utils2.DEFAULT marks a value that is shown as "-"
                        if (rowValues.get(j - 1).isPercentFormat()) {
                            if (value == Utils2.DEFAULT){
                                valueView.setText("-");
                            } else {
                                // Percent values are stored as fractions, so 0.1234 shows as
                                // "12.34%". String.format uses the default locale, so the decimal
                                // separator can be a comma.
                                float percent = value * 100;
                                valueView.setText(String.format("%.2f", percent) + "%");
                            }

                        } else {
                            if (value == Utils2.DEFAULT){
                                valueView.setText("-");
                            } else {
                                // Plain numbers get two decimals with no grouping; for example,
                                // 1234.5 shows as "1234.50". The grouping formatter only feeds the
                                // log line below.
                                valueView.setText(String.format("%.2f", value));
                            }
                            Log.e(TAG, "add text value " + formatter.format(value));
                        }

                        // Only numeric cells take the entry's colour; text cells keep the black
                        // set above.
                        valueView.setTextColor(rowValues.get(j - 1).getColor());
                        // This runs after the text is set, so a zero replaces "0.00" or "0.00%"
                        // with "-" unless the entry requires its formatted value.
                        if (!rowValues.get(j - 1).isMustShowFormat() && value == 0) {
                            valueView.setText("-");
                        }
                        rowValue.addView(valueView, valueViewParam);
                    } else {
                        // Text values are shown exactly as given, without number formatting.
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
     * Adds a right-aligned grey caption under the table, but only when the model has a unit.
     */
    private void drawUnitValue() {
        if (model.getUnit() != null) {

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
     * Public refresh that rebuilds the table block from the current model; the title rows and the
     * picker stay as they are.
     */
    public void updateValueOfTable() {
        // addView appends, so the unit line is moved back below the redrawn table.
        removeView(tableViewLayout);
        drawTable();
        if (unitView != null) {
            removeView(unitView);
            addView(unitView);
        }
    }


    @Override
    public void onPickTime(String datetime) {

    }

    public TableViewActionListener getTableViewActionListener() {
        return tableViewActionListener;
    }

    /**
     * Receives the report link's taps, so it must be set before the card is shown with a report
     * link.
     */
    public void setTableViewActionListener(TableViewActionListener tableViewActionListener) {
        this.tableViewActionListener = tableViewActionListener;
    }
}
