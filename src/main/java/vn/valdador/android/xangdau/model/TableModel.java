/*
 * Describes one table for display: a title, a list of column headings, a unit, a subtitle, a
 * date-picker flag, and a view-report flag that starts true. Rows are kept as a map from a
 * LabelValue key to that row's list of RowValue cells. The getters return the same list and map
 * objects given to the setters, so later changes by a caller show in the model. Headings, rows,
 * unit and subtitle stay null until their setters run.
 */
package vn.valdador.android.xangdau.model;

import java.util.ArrayList;
import java.util.HashMap;

public class TableModel {
    private static final int RED_COLOR = 0xFFFF0000;
    private boolean isViewReport = true;
    private String title;
    private ArrayList<String> titleTables;
    private String unit;
    private String subTitle;
    private boolean hasDatePicker;
    /**
     * HashMap keeps no insertion order, so iterating it gives rows in hash order, not the order
     * they were put in.
     */
    private HashMap<LabelValue, ArrayList<RowValue>> valueOfRow;

    /**
     * Only the title is set here; every other field keeps its default until its setter is called.
     */
    public TableModel(String title) {
        this.title = title;
    }

    public boolean isViewReport() {
        return isViewReport;
    }

    public void setViewReport(boolean viewReport) {
        isViewReport = viewReport;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getTitleTables() {
        return titleTables;
    }

    public void setTitleTables(ArrayList<String> titleTables) {
        this.titleTables = titleTables;
    }

    public HashMap<LabelValue, ArrayList<RowValue>> getValueOfRow() {
        return valueOfRow;
    }

    public void setValueOfRow(HashMap<LabelValue, ArrayList<RowValue>> valueOfRow) {
        this.valueOfRow = valueOfRow;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isHasDatePicker() {
        return hasDatePicker;
    }

    public void setHasDatePicker(boolean hasDatePicker) {
        this.hasDatePicker = hasDatePicker;
    }
}
