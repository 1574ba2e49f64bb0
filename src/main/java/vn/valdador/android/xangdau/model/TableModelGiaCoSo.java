/*
 * Describes a table with column headings, a unit, a date-picker flag, a view-report flag and rows
 * keyed by LabelValue. The view-report flag starts true; titleTables, unit and valueOfRow are null
 * until set. Getters return the stored objects themselves, so changes made to a returned list or
 * map change the model.
 */
package vn.valdador.android.xangdau.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Like TableModel but without title or subTitle, and built only through the default constructor.
 */
public class TableModelGiaCoSo {
    private static final int RED_COLOR = 0xFFFF0000;
    private boolean isViewReport = true;
    private ArrayList<String> titleTables;
    private String unit;
    private boolean hasDatePicker;
    /**
     * HashMap iteration order is not insertion order, so rows read back by iterating come out in
     * hash order.
     */
    private HashMap<LabelValue, ArrayList<RowValue>> valueOfRow;


    public boolean isViewReport() {
        return isViewReport;
    }

    public void setViewReport(boolean viewReport) {
        isViewReport = viewReport;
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
