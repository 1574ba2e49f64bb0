/*
 * Turns CSV price data into stored TableGiaCoSo records and builds display tables from those
 * records. The static exportData reads a header line, maps each later line's fields by header
 * name, fills a TableGiaCoSo with parsed floats and a few differences it computes, and saves it.
 * An instance is tied to one date: the constructor converts that date with Utils2.ConverDate into
 * a timestamp, getData loads the records stored under that timestamp, and each getTableModel
 * method turns the first record of such a list into a TableModelGiaCoSo of labelled rows with
 * coloured cells. The table builders read string resources through context, so a Context must be
 * given by the two-argument constructor or by setContext before any builder runs.
 */
package vn.valdador.android.xangdau.helper;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.application.Constant;
import vn.valdador.android.xangdau.model.LabelValue;
import vn.valdador.android.xangdau.model.RowValue;
import vn.valdador.android.xangdau.model.TableModelGiaCoSo;
import vn.valdador.android.xangdau.utilities.Utils2;

public class HelperGiaCoSo {

    /**
     * Log tag taken from the simple class name, so renaming the class changes the tag seen in the
     * logs.
     */
    private static final String TAG = HelperGiaCoSo.class.getSimpleName();

    /**
     * Used only by the table builders for string and array resources. It stays null after the
     * one-argument constructor until setContext is called.
     */
    private Context context;
    private TableModelGiaCoSo tableModelGiaCoSo;
    /**
     * The date string as passed in; timestamp holds its converted form.
     */
    private String date;
    /**
     * Result of Utils2.ConverDate(date). getData queries by it, and the day-count labels subtract
     * a record's adjust date from it, treating the difference as milliseconds.
     */
    private long timestamp;
    /**
     * Scratch map shared across the class. exportData replaces it with a fresh LinkedHashMap for
     * each CSV line, mapping header names to that line's raw strings. Because the field is static,
     * exportData is synchronized on the class so that two imports running through it don't
     * interleave on this map.
     */
    static HashMap<String, String> value;

    /**
     * Delegates to the one-argument constructor first, so timestamp is already set when the
     * context is stored.
     */
    public HelperGiaCoSo(String date, Context context) {
        this(date);
        this.context = context;
    }

    /**
     * Converts date to timestamp once, up front; every later query and day count uses this stored
     * value rather than reconverting date.
     */
    public HelperGiaCoSo(String date) {
        this.date = date;
        timestamp = Utils2.ConverDate(date);
        Log.d(TAG, "time stamp");

    }


    /**
     * Supplies the Context for the resource lookups in the table builders, for a helper made with
     * the one-argument constructor.
     */
    public void setContext(Context context) {
        this.context = context;
    }


    /**
     * Parses CSV bytes (first line is the header) and saves one record per data line.
     */
    public static synchronized void exportData(byte[] bytes) throws Exception {
        // No charset is given to InputStreamReader, so the bytes are decoded with the platform
        // default charset.
        InputStream is = new ByteArrayInputStream(bytes);
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader reader = new BufferedReader(isr);
        String[] theFirst;
        try {
            // The header line is split on commas to give the map keys. A plain split does no quote
            // handling, so a comma inside a quoted field would shift every later column.
            theFirst = reader.readLine().split(",");
            Log.d(TAG, "the first" + theFirst.length);
            String csvLine;
            int count = 0;
            // Each further line becomes one saved record. The loop ends when readLine returns null
            // at the end of the bytes.
            while ((csvLine = reader.readLine()) != null) {
                count++;
                // A new map is made for each line, so values from an earlier line never carry over
                // into a key that this line lacks.
                value = new LinkedHashMap<>();
                // Fields pair with header names by position: field i goes under theFirst[i]. A
                // line with more fields than the header throws ArrayIndexOutOfBoundsException,
                // which the catch below rethrows. String.split drops trailing empty strings, so a
                // line ending in commas yields fewer fields; the trailing keys are then absent and
                // get returns null for them.
                String[] rowValue = csvLine.split(",");
                for (int i = 0; i < rowValue.length; i++) {
                    value.put(theFirst[i], rowValue[i]);
                }
                // The record is built from the row's date column. The remaining fields are filled
                // by header name from the same map.
                TableGiaCoSo tableMode = new TableGiaCoSo(value.get("date"));
                // Each column goes through Utils2.parseFloat. Whatever that returns for an absent
                // key or for unreadable text is what gets stored.
                tableMode.vngbl_pld05 = Utils2.parseFloat(value.get("vngbl_pld05"));
                tableMode.vngbl_plf18 = Utils2.parseFloat(value.get("vngbl_plf18"));
                tableMode.vngbl_plker = Utils2.parseFloat(value.get("vngbl_plker"));
                tableMode.vngbl_plm92 = Utils2.parseFloat(value.get("vngbl_plm92"));
                tableMode.vngbl_vnme5 = Utils2.parseFloat(value.get("vngbl_vnme5"));
                tableMode.basep_ave15_plm92 = Utils2.parseFloat(value.get("basep_ave15_plm92"));
                tableMode.basep_ave15_plf18 = Utils2.parseFloat(value.get("basep_ave15_plf18"));
                tableMode.basep_ave15_pld05 = Utils2.parseFloat(value.get("basep_ave15_pld05"));
                tableMode.basep_ave15_vnme5 = Utils2.parseFloat(value.get("basep_ave15_vnme5"));
                tableMode.basep_ave15_plker = Utils2.parseFloat(value.get("basep_ave15_plker"));
                tableMode.difba_ave15_plm92 = Utils2.parseFloat(value.get("difba_ave15_plm92"));
                tableMode.difba_ave15_plf18 = Utils2.parseFloat(value.get("difba_ave15_plf18"));
                tableMode.difba_ave15_plker = Utils2.parseFloat(value.get("difba_ave15_plker"));
                tableMode.difba_ave15_pld05 = Utils2.parseFloat(value.get("difba_ave15_pld05"));
                tableMode.difba_ave15_vnme5 = Utils2.parseFloat(value.get("difba_ave15_vnme5"));

                tableMode.basep_avadj_plm92 = Utils2.parseFloat(value.get("basep_avadj_plm92"));
                tableMode.basep_avadj_plf18 = Utils2.parseFloat(value.get("basep_avadj_plf18"));
                tableMode.basep_avadj_plker = Utils2.parseFloat(value.get("basep_avadj_plker"));
                tableMode.basep_avadj_pld05 = Utils2.parseFloat(value.get("basep_avadj_pld05"));
                tableMode.basep_avadj_vnme5 = Utils2.parseFloat(value.get("basep_avadj_vnme5"));
                tableMode.difba_avadj_pld05 = Utils2.parseFloat(value.get("difba_avadj_pld05"));
                tableMode.difba_avadj_plm92 = Utils2.parseFloat(value.get("difba_avadj_plm92"));
                tableMode.difba_avadj_plf18 = Utils2.parseFloat(value.get("difba_avadj_plf18"));
                tableMode.difba_avadj_plker = Utils2.parseFloat(value.get("difba_avadj_plker"));
                tableMode.difba_avadj_vnme5 = Utils2.parseFloat(value.get("difba_avadj_vnme5"));


                tableMode.nofun_avadj_plm92 = Utils2.parseFloat(value.get("nofun_avadj_plm92"));
                tableMode.nofun_avadj_plf18 = Utils2.parseFloat(value.get("nofun_avadj_plf18"));
                tableMode.nofun_avadj_pld05 = Utils2.parseFloat(value.get("nofun_avadj_pld05"));
                tableMode.nofun_avadj_plker = Utils2.parseFloat(value.get("nofun_avadj_plker"));
                tableMode.nofun_avadj_vnme5 = Utils2.parseFloat(value.get("nofun_avadj_vnme5"));


                // These values are computed here, not read from the CSV: each is the gap between
                // the vngbl price and the nofun_avadj value for one product. For example,
                // vngbl_plf18 20000 and nofun_avadj_plf18 19500 give difad_nofun_plf18 500. They
                // must run after both operands are assigned above.
                tableMode.difad_nofun_plf18 = tableMode.vngbl_plf18 - tableMode.nofun_avadj_plf18;
                tableMode.difad_nofun_pld05 = tableMode.vngbl_pld05 - tableMode.nofun_avadj_pld05;
                tableMode.difad_nofun_plker = tableMode.vngbl_plker - tableMode.nofun_avadj_plker;
                tableMode.difad_nofun_plm92 = tableMode.vngbl_plm92 - tableMode.nofun_avadj_plm92;
                tableMode.difad_nofun_vnme5 = tableMode.vngbl_vnme5 - tableMode.nofun_avadj_vnme5;


                // These difad_avadj values come from the CSV. The nofun_be_avadj subtraction below
                // needs them, so they must be set before it.
                tableMode.difad_avadj_pld05 = Utils2.parseFloat(value.get("difad_avadj_pld05"));
                tableMode.difad_avadj_plm92 = Utils2.parseFloat(value.get("difad_avadj_plm92"));
                tableMode.difad_avadj_plker = Utils2.parseFloat(value.get("difad_avadj_plker"));
                tableMode.difad_avadj_plf18 = Utils2.parseFloat(value.get("difad_avadj_plf18"));
                tableMode.difad_avadj_vnme5 = Utils2.parseFloat(value.get("difad_avadj_vnme5"));

                tableMode.dkgbl_vngbl_plm92 = Utils2.parseFloat(value.get("dkgbl_vngbl_plm92"));
                tableMode.dkgbl_vngbl_vnme5 = Utils2.parseFloat(value.get("dkgbl_vngbl_vnme5"));
                tableMode.dkgbl_vngbl_pld05 = Utils2.parseFloat(value.get("dkgbl_vngbl_pld05"));
                tableMode.dkgbl_vngbl_plf18 = Utils2.parseFloat(value.get("dkgbl_vngbl_plf18"));
                tableMode.dkgbl_vngbl_plker = Utils2.parseFloat(value.get("dkgbl_vngbl_plker"));
                tableMode.dkgbl_vnsdq_plm92 = Utils2.parseFloat(value.get("dkgbl_vnsdq_plm92"));
                tableMode.dkgbl_vnsdq_pld05 = Utils2.parseFloat(value.get("dkgbl_vnsdq_pld05"));
                tableMode.dkgbl_vnsdq_plker = Utils2.parseFloat(value.get("dkgbl_vnsdq_plker"));
                tableMode.dkgbl_vnsdq_plf18 = Utils2.parseFloat(value.get("dkgbl_vnsdq_plf18"));
                tableMode.dkgbl_vnsdq_vnme5 = Utils2.parseFloat(value.get("dkgbl_vnsdq_vnme5"));

                // Computed here as nofun_avadj minus difad_avadj for each product. For example,
                // nofun_avadj_pld05 19500 and difad_avadj_pld05 300 give nofun_be_avadj_pld05
                // 19200. getTableModelGiaCoSoKiHanBQKoQuy shows this value as its first column.
                tableMode.nofun_be_avadj_pld05 = tableMode.nofun_avadj_pld05 - tableMode.difad_avadj_pld05;
                tableMode.nofun_be_avadj_plm92 = tableMode.nofun_avadj_plm92 - tableMode.difad_avadj_plm92;
                tableMode.nofun_be_avadj_plf18 = tableMode.nofun_avadj_plf18 - tableMode.difad_avadj_plf18;
                tableMode.nofun_be_avadj_plker = tableMode.nofun_avadj_plker - tableMode.difad_avadj_plker;
                tableMode.nofun_be_avadj_vnme5 = tableMode.nofun_avadj_vnme5 - tableMode.difad_avadj_vnme5;

                // Kept as the raw string. The adjusted table builders convert it with
                // Utils2.ConverDate to count days up to this helper's date.
                tableMode.adjdt_lastd = value.get("adjdt_lastd");
                Log.d(TAG, "table value is = " + tableMode.toString());

                // Each line is saved as soon as it is built, so lines before a failing line stay
                // saved when the import throws.
                tableMode.save();
            }
        } catch (Exception e) {
            // Any failure ends the whole import at the current line. The exception goes on to the
            // caller.
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * Builds the three-column table from the first record only: vngbl price, ave15 base price and
     * ave15 difference, one row per product. The label is a fixed text with no computed day count.
     * It returns null for an empty list, so callers must check the result before use.
     */
    public TableModelGiaCoSo getTableModelGiaCoSoBQ15(List<TableGiaCoSo> tableModelGiaCoSos) {
        TableModelGiaCoSo tableModel = new TableModelGiaCoSo();
        // The size check guards the get(0) below. Any elements after the first are ignored.
        if (tableModelGiaCoSos.size() > 0) {
            TableGiaCoSo model = tableModelGiaCoSos.get(0);
            tableModel.setUnit("");
            tableModel.setHasDatePicker(false);
            tableModel.setUnit("Giá cơ sở 15 ngày, sử dụng quỹ hiện hành");
            // viewReport is true here and in getTableModelGiaCoSoBQQuy, and false in the zero-fund
            // and two-column tables.
            tableModel.setViewReport(true);
            ArrayList<String> titleCol = new ArrayList<String>();
            // Column titles come from title_gia_cs, the same array used by the BQQuy and BQKoQuy
            // builders, each of which also adds three cells per row.
            for (String s : context.getResources().getStringArray(R.array.title_gia_cs)) titleCol.add(s);
            tableModel.setTitleTables(titleCol);
            // Row ids count up from 0 in the order rows are added, giving 0 to 4 for the five
            // rows.
            int id = 0;
            // A LinkedHashMap iterates in insertion order, so the rows keep the order in which
            // they are put below.
            HashMap<LabelValue, ArrayList<RowValue>> value = new LinkedHashMap<LabelValue, ArrayList<RowValue>>();
            // add row value
            LabelValue titleRow = new LabelValue(context.getString(R.string.m92));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);
            RowValue col1 = new RowValue(model.vngbl_plm92);
            col1.setPercentFormat(false);
            RowValue col2 = new RowValue(model.basep_ave15_plm92);
            col2.setPercentFormat(false);
            RowValue col3 = new RowValue(model.difba_ave15_plm92);
            col3.setPercentFormat(false);
            col1.setColor(Color.BLACK);
            col2.setColor(Color.BLACK);
            // Only the difference cell is coloured by sign: above zero it gets GREEN_COLOR, and
            // zero or below gets red. For example, 150 is green while 0 and -80 are both red. The
            // first two cells are always black.
            if (col3.getValue() > 0) {
                col3.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col3.setColor(Color.RED);
            }
            ArrayList<RowValue> row = new ArrayList<>();
            row.add(col1);
            row.add(col2);
            row.add(col3);

            value.put(titleRow, row);
            // gan du lieu
            LabelValue titleRow1 = new LabelValue(context.getString(R.string.e5));
            titleRow1.setLevel(1);
            titleRow1.setId(id++);
            titleRow1.setType(2);
            RowValue col11 = new RowValue(model.vngbl_vnme5);
            col11.setPercentFormat(false);
            RowValue col21 = new RowValue(model.basep_ave15_vnme5);
            col21.setPercentFormat(false);
            RowValue col31 = new RowValue(model.difba_ave15_vnme5);
            col31.setPercentFormat(false);
            col11.setColor(Color.BLACK);
            col21.setColor(Color.BLACK);
            if (col31.getValue() > 0) {
                col31.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col31.setColor(Color.RED);
            }
            ArrayList<RowValue> row1 = new ArrayList<>();
            row1.add(col11);
            row1.add(col21);
            row1.add(col31);
            value.put(titleRow1, row1);
            // gán dữ liệu
            LabelValue titleRow2 = new LabelValue(context.getString(R.string.d_o));
            titleRow2.setLevel(1);
            titleRow2.setId(id++);
            titleRow2.setType(2);
            RowValue col12 = new RowValue(model.vngbl_pld05);
            col12.setPercentFormat(false);
            RowValue col22 = new RowValue(model.basep_ave15_pld05);
            col22.setPercentFormat(false);
            RowValue col32 = new RowValue(model.difba_ave15_pld05);
            col32.setPercentFormat(false);
            col12.setColor(Color.BLACK);
            col22.setColor(Color.BLACK);
            if (col32.getValue() > 0) {
                col32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col32.setColor(Color.RED);
            }
            ArrayList<RowValue> row2 = new ArrayList<>();
            row2.add(col12);
            row2.add(col22);
            row2.add(col32);
            value.put(titleRow2, row2);
            // gán dư liệu
            LabelValue titleRow3 = new LabelValue(context.getString(R.string.fo));
            titleRow3.setLevel(1);
            titleRow3.setId(id++);
            titleRow3.setType(2);
            RowValue col13 = new RowValue(model.vngbl_plf18);
            col13.setPercentFormat(false);
            RowValue col23 = new RowValue(model.basep_ave15_plf18);
            col23.setPercentFormat(false);
            RowValue col33 = new RowValue(model.difba_ave15_plf18);
            col33.setPercentFormat(false);
            col13.setColor(Color.BLACK);
            col23.setColor(Color.BLACK);
            if (col33.getValue() > 0) {
                col33.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col33.setColor(Color.RED);
            }
            ArrayList<RowValue> row3 = new ArrayList<>();
            row3.add(col13);
            row3.add(col23);
            row3.add(col33);
            value.put(titleRow3, row3);
            // gán dữ liệu
            LabelValue titleRow4 = new LabelValue(context.getString(R.string.ko));
            titleRow4.setLevel(1);
            titleRow4.setId(id++);
            titleRow4.setType(2);
            RowValue col14 = new RowValue(model.vngbl_plker);
            col14.setPercentFormat(false);
            RowValue col24 = new RowValue(model.basep_ave15_plker);
            col24.setPercentFormat(false);
            RowValue col34 = new RowValue(model.difba_ave15_plker);
            col34.setPercentFormat(false);
            col14.setColor(Color.BLACK);
            col24.setColor(Color.BLACK);
            if (col34.getValue() > 0) {
                col34.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col34.setColor(Color.RED);
            }
            ArrayList<RowValue> row4 = new ArrayList<>();
            row4.add(col14);
            row4.add(col24);
            row4.add(col34);
            value.put(titleRow4, row4);
            tableModel.setValueOfRow(value);
        } else {
            // The TableGiaCoSoModel made at the top is discarded and null is returned.
            tableModel = null;
        }
        return tableModel;
    }


    /**
     * @param tableModelGiaCoSos danh sach gia co so
     */
    public TableModelGiaCoSo getTableModelGiaCoSoBQQuy(List<TableGiaCoSo> tableModelGiaCoSos) {
        // Uses the same layout as the 15-day table, but with the avadj base price and difference,
        // a computed day-count label and viewReport true. Only the first record is read, and an
        // empty list returns null.
        TableModelGiaCoSo tableModel = new TableModelGiaCoSo();
        if (tableModelGiaCoSos.size() > 0) {
            TableGiaCoSo model = tableModelGiaCoSos.get(0);
            tableModel.setUnit("");
            tableModel.setHasDatePicker(false);
            // The day count runs from the record's adjdt_lastd to this helper's date, both
            // converted by Utils2.ConverDate.
            long adjustLastDate = Utils2.ConverDate(model.adjdt_lastd);
            long datesAjust = timestamp - adjustLastDate;
            // toDays truncates the millisecond difference, and the +1 counts both end days. For
            // example, dates exactly 3 days apart give 259200000 ms, toDays 3 and a label of 4. A
            // gap of 2.5 days truncates to 2 and shows 3.
            long daysDiff = TimeUnit.MILLISECONDS.toDays(datesAjust) + 1;
            Log.d(TAG, "Giá cơ sở " + daysDiff + " ngày, sử dụng quỹ hiện hành");
            // The computed label replaces the empty unit set a few lines above.
            tableModel.setUnit("Giá cơ sở " + daysDiff + " ngày, sử dụng quỹ hiện hành");
            tableModel.setViewReport(true);
            // end hien tieu de
            ArrayList<String> titleCol = new ArrayList<String>();
            for (String s : context.getResources().getStringArray(R.array.title_gia_cs)) titleCol.add(s);
            tableModel.setTitleTables(titleCol);
            int id = 0;
            HashMap<LabelValue, ArrayList<RowValue>> value = new LinkedHashMap<LabelValue, ArrayList<RowValue>>();
            // add row value
            LabelValue titleRow = new LabelValue(context.getString(R.string.m92));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            RowValue col1 = new RowValue(model.vngbl_plm92);
            col1.setPercentFormat(false);
            // The base and difference come from the avadj columns here. The BQ15 table shows the
            // ave15 columns next to the same vngbl first column.
            RowValue col2 = new RowValue(model.basep_avadj_plm92);
            col2.setPercentFormat(false);
            RowValue col3 = new RowValue(model.difba_avadj_plm92);
            col3.setPercentFormat(false);
            col1.setColor(Color.BLACK);
            col2.setColor(Color.BLACK);
            // The difference cell is coloured green above zero and red at or below zero, as in the
            // other builders.
            if (col3.getValue() > 0) {
                col3.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col3.setColor(Color.RED);
            }
            ArrayList<RowValue> row = new ArrayList<>();
            row.add(col1);
            row.add(col2);
            row.add(col3);
            value.put(titleRow, row);
            // them 1 hang
            LabelValue titleRow1 = new LabelValue(context.getString(R.string.e5));
            titleRow1.setLevel(1);
            titleRow1.setId(id++);
            titleRow1.setType(2);
            RowValue col11 = new RowValue(model.vngbl_vnme5);
            col11.setPercentFormat(false);
            RowValue col21 = new RowValue(model.basep_avadj_vnme5);
            col21.setPercentFormat(false);
            RowValue col31 = new RowValue(model.difba_avadj_vnme5);
            col31.setPercentFormat(false);
            col11.setColor(Color.BLACK);
            col21.setColor(Color.BLACK);
            if (col31.getValue() > 0) {
                col31.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col31.setColor(Color.RED);
            }
            ArrayList<RowValue> row1 = new ArrayList<>();
            row1.add(col11);
            row1.add(col21);
            row1.add(col31);
            value.put(titleRow1, row1);

            // gan row
            LabelValue titleRow2 = new LabelValue(context.getString(R.string.d_o));
            titleRow2.setLevel(1);
            titleRow2.setId(id++);
            titleRow2.setType(2);
            RowValue col12 = new RowValue(model.vngbl_pld05);
            col12.setPercentFormat(false);
            RowValue col22 = new RowValue(model.basep_avadj_pld05);
            col22.setPercentFormat(false);
            RowValue col32 = new RowValue(model.difba_avadj_pld05);
            col32.setPercentFormat(false);
            col12.setColor(Color.BLACK);
            col22.setColor(Color.BLACK);
            if (col32.getValue() > 0) {
                col32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col32.setColor(Color.RED);
            }
            ArrayList<RowValue> row2 = new ArrayList<>();
            row2.add(col12);
            row2.add(col22);
            row2.add(col32);
            value.put(titleRow2, row2);

            LabelValue titleRow3 = new LabelValue(context.getString(R.string.fo));
            titleRow3.setLevel(1);
            titleRow3.setId(id++);
            titleRow3.setType(2);

            RowValue col13 = new RowValue(model.vngbl_plf18);
            col13.setPercentFormat(false);
            RowValue col23 = new RowValue(model.basep_avadj_plf18);
            col23.setPercentFormat(false);
            RowValue col33 = new RowValue(model.difba_avadj_plf18);
            col33.setPercentFormat(false);
            col13.setColor(Color.BLACK);
            col23.setColor(Color.BLACK);
            if (col33.getValue() > 0) {
                col33.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col33.setColor(Color.RED);
            }
            ArrayList<RowValue> row3 = new ArrayList<>();
            row3.add(col13);
            row3.add(col23);
            row3.add(col33);
            value.put(titleRow3, row3);

            LabelValue titleRow4 = new LabelValue(context.getString(R.string.ko));
            titleRow4.setLevel(1);
            titleRow4.setId(id++);
            titleRow4.setType(2);
            RowValue col14 = new RowValue(model.vngbl_plker);
            col14.setPercentFormat(false);
            RowValue col24 = new RowValue(model.basep_avadj_plker);
            col24.setPercentFormat(false);
            RowValue col34 = new RowValue(model.difba_avadj_plker);
            col34.setPercentFormat(false);
            col14.setColor(Color.BLACK);
            col24.setColor(Color.BLACK);
            if (col34.getValue() > 0) {
                col34.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col34.setColor(Color.RED);
            }
            ArrayList<RowValue> row4 = new ArrayList<>();
            row4.add(col14);
            row4.add(col24);
            row4.add(col34);
            value.put(titleRow4, row4);

            tableModel.setValueOfRow(value);
        } else {
            tableModel = null;
        }
        return tableModel;
    }


    /**
     * Builds the zero-fund table: vngbl price, nofun_avadj and the difad_nofun gap that exportData
     * computed by subtraction, one row per product. The day-count label works as in
     * getTableModelGiaCoSoBQQuy, but viewReport is false. It returns null for an empty list.
     */
    public TableModelGiaCoSo getTableModelGiaCoSoBQKoQuy(List<TableGiaCoSo> tableModelGiaCoSos) {
        TableModelGiaCoSo tableModel = new TableModelGiaCoSo();
        if (tableModelGiaCoSos.size() > 0) {
            TableGiaCoSo model = tableModelGiaCoSos.get(0);
            tableModel.setUnit("");
            tableModel.setHasDatePicker(false);
            long adjustLastDate = Utils2.ConverDate(model.adjdt_lastd);
            long datesAjust = timestamp - adjustLastDate;
            // Same count as the other adjusted tables: whole days, truncated, plus one. If
            // adjdt_lastd falls after this helper's date the difference is negative; toDays
            // truncates toward zero, so a gap of less than one day still shows 1.
            long daysDiff = TimeUnit.MILLISECONDS.toDays(datesAjust) + 1;
            tableModel.setUnit("Giá cơ sở " + daysDiff + " ngày, sử dụng quỹ = 0");
            tableModel.setViewReport(false);
            // end hien tieu de BQ
            ArrayList<String> titleCol = new ArrayList<String>();
            for (String s : context.getResources().getStringArray(R.array.title_gia_cs))
                titleCol.add(s);
            tableModel.setTitleTables(titleCol);
            int id = 0;
            HashMap<LabelValue, ArrayList<RowValue>> value = new LinkedHashMap<LabelValue, ArrayList<RowValue>>();
            // add row value
            LabelValue titleRow = new LabelValue(context.getString(R.string.m92));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);
            RowValue col1 = new RowValue(model.vngbl_plm92);
            col1.setPercentFormat(false);
            RowValue col2 = new RowValue(model.nofun_avadj_plm92);
            col2.setPercentFormat(false);
            // This cell holds vngbl minus nofun_avadj, so its colour shows whether the current
            // price is above the nofun_avadj value. For example, 20000 - 19500 = 500 shows green.
            RowValue col3 = new RowValue(model.difad_nofun_plm92);
            col3.setPercentFormat(false);
            col1.setColor(Color.BLACK);
            col2.setColor(Color.BLACK);
            if (col3.getValue() > 0) {
                col3.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col3.setColor(Color.RED);
            }
            ArrayList<RowValue> row = new ArrayList<>();
            row.add(col1);
            row.add(col2);
            row.add(col3);
            value.put(titleRow, row);

            // gan du lieu
            LabelValue titleRow1 = new LabelValue(context.getString(R.string.e5));
            titleRow1.setLevel(1);
            titleRow1.setId(id++);
            titleRow1.setType(2);
            RowValue col11 = new RowValue(model.vngbl_vnme5);
            col11.setPercentFormat(false);
            RowValue col21 = new RowValue(model.nofun_avadj_vnme5);
            col21.setPercentFormat(false);
            RowValue col31 = new RowValue(model.difad_nofun_vnme5);
            col31.setPercentFormat(false);
            col11.setColor(Color.BLACK);
            col21.setColor(Color.BLACK);
            if (col31.getValue() > 0) {
                col31.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col31.setColor(Color.RED);
            }
            ArrayList<RowValue> row1 = new ArrayList<>();
            row1.add(col11);
            row1.add(col21);
            row1.add(col31);
            value.put(titleRow1, row1);
            // gán dữ liệu

            LabelValue titleRow2 = new LabelValue(context.getString(R.string.d_o));
            titleRow2.setLevel(1);
            titleRow2.setId(id++);
            titleRow2.setType(2);
            RowValue col12 = new RowValue(model.vngbl_pld05);
            col12.setPercentFormat(false);
            RowValue col22 = new RowValue(model.nofun_avadj_pld05);
            col22.setPercentFormat(false);
            RowValue col32 = new RowValue(model.difad_nofun_pld05);
            col32.setPercentFormat(false);
            col12.setColor(Color.BLACK);
            col22.setColor(Color.BLACK);
            if (col32.getValue() > 0) {
                col32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col32.setColor(Color.RED);
            }
            ArrayList<RowValue> row2 = new ArrayList<>();
            row2.add(col12);
            row2.add(col22);
            row2.add(col32);
            value.put(titleRow2, row2);

            // gán dư liệu

            LabelValue titleRow3 = new LabelValue(context.getString(R.string.fo));
            titleRow3.setLevel(1);
            titleRow3.setId(id++);
            titleRow3.setType(2);
            RowValue col13 = new RowValue(model.vngbl_plf18);
            col13.setPercentFormat(false);
            RowValue col23 = new RowValue(model.nofun_avadj_plf18);
            col23.setPercentFormat(false);
            RowValue col33 = new RowValue(model.difad_nofun_plf18);
            col33.setPercentFormat(false);
            col13.setColor(Color.BLACK);
            col23.setColor(Color.BLACK);
            if (col33.getValue() > 0) {
                col33.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col33.setColor(Color.RED);
            }
            ArrayList<RowValue> row3 = new ArrayList<>();
            row3.add(col13);
            row3.add(col23);
            row3.add(col33);
            value.put(titleRow3, row3);


            // gan dữ liệu
            LabelValue titleRow4 = new LabelValue(context.getString(R.string.ko));
            titleRow4.setLevel(1);
            titleRow4.setId(id++);
            titleRow4.setType(2);
            RowValue col14 = new RowValue(model.vngbl_plker);
            col14.setPercentFormat(false);
            RowValue col24 = new RowValue(model.nofun_avadj_plker);
            col24.setPercentFormat(false);
            RowValue col34 = new RowValue(model.difad_nofun_plker);
            col34.setPercentFormat(false);
            col14.setColor(Color.BLACK);
            col24.setColor(Color.BLACK);
            if (col34.getValue() > 0) {
                col34.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col34.setColor(Color.RED);
            }
            ArrayList<RowValue> row4 = new ArrayList<>();
            row4.add(col14);
            row4.add(col24);
            row4.add(col34);
            value.put(titleRow4, row4);
            tableModel.setValueOfRow(value);
        } else {
            tableModel = null;
        }
        return tableModel;
    }


    /**
     * Builds the table with columns nofun_be_avadj, nofun_avadj and difad_avadj, with titles from
     * title_gia_cs_kh. Because exportData set nofun_be_avadj to nofun_avadj minus difad_avadj, the
     * first column plus the third equals the second in every row, up to float rounding. The label
     * and viewReport follow getTableModelGiaCoSoBQKoQuy, and an empty list returns null.
     */
    public TableModelGiaCoSo getTableModelGiaCoSoKiHanBQKoQuy(List<TableGiaCoSo> tableModelGiaCoSos) {
        TableModelGiaCoSo tableModel = new TableModelGiaCoSo();
        if (tableModelGiaCoSos.size() > 0) {

            TableGiaCoSo model = tableModelGiaCoSos.get(0);
            tableModel.setUnit("");
            tableModel.setHasDatePicker(false);
            Log.d(TAG, "adjdt_lastd = " + model.adjdt_lastd);
            long adjustLastDate = Utils2.ConverDate(model.adjdt_lastd);
            long datesAjust = timestamp - adjustLastDate;
            long daysDiff = TimeUnit.MILLISECONDS.toDays(datesAjust) + 1;
            tableModel.setUnit("Giá cơ sở " + daysDiff + " ngày, sử dụng quỹ = 0");
            tableModel.setViewReport(false);
            // end hien tieu de BQ
            ArrayList<String> titleCol = new ArrayList<String>();
            // This is the only builder that reads title_gia_cs_kh; the other three-column tables
            // use title_gia_cs.
            for (String s : context.getResources().getStringArray(R.array.title_gia_cs_kh)) titleCol.add(s);
            tableModel.setTitleTables(titleCol);
            int id = 0;
            HashMap<LabelValue, ArrayList<RowValue>> value = new LinkedHashMap<LabelValue, ArrayList<RowValue>>();
            // add row value
            LabelValue titleRow = new LabelValue(context.getString(R.string.m92));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);
            RowValue col1 = new RowValue(model.nofun_be_avadj_plm92);
            col1.setPercentFormat(false);
            RowValue col2 = new RowValue(model.nofun_avadj_plm92);
            col2.setPercentFormat(false);
            // The difference cell here is difad_avadj read straight from the CSV, coloured by sign
            // like the others.
            RowValue col3 = new RowValue(model.difad_avadj_plm92);
            col3.setPercentFormat(false);
            col1.setColor(Color.BLACK);
            col2.setColor(Color.BLACK);
            if (col3.getValue() > 0) {
                col3.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col3.setColor(Color.RED);
            }
            ArrayList<RowValue> row = new ArrayList<>();
            row.add(col1);
            row.add(col2);
            row.add(col3);
            value.put(titleRow, row);

            LabelValue titleRow1 = new LabelValue(context.getString(R.string.e5));
            titleRow1.setLevel(1);
            titleRow1.setId(id++);
            titleRow1.setType(2);
            RowValue col11 = new RowValue(model.nofun_be_avadj_vnme5);
            col11.setPercentFormat(false);
            RowValue col21 = new RowValue(model.nofun_avadj_vnme5);
            col21.setPercentFormat(false);
            RowValue col31 = new RowValue(model.difad_avadj_vnme5);
            col31.setPercentFormat(false);
            col11.setColor(Color.BLACK);
            col21.setColor(Color.BLACK);
            if (col31.getValue() > 0) {
                col31.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col31.setColor(Color.RED);
            }
            ArrayList<RowValue> row1 = new ArrayList<>();
            row1.add(col11);
            row1.add(col21);
            row1.add(col31);
            value.put(titleRow1, row1);

            LabelValue titleRow2 = new LabelValue(context.getString(R.string.d_o));
            titleRow2.setLevel(1);
            titleRow2.setId(id++);
            titleRow2.setType(2);
            RowValue col12 = new RowValue(model.nofun_be_avadj_pld05);
            col12.setPercentFormat(false);
            RowValue col22 = new RowValue(model.nofun_avadj_pld05);
            col22.setPercentFormat(false);
            RowValue col32 = new RowValue(model.difad_avadj_pld05);
            col32.setPercentFormat(false);
            col12.setColor(Color.BLACK);
            col22.setColor(Color.BLACK);
            if (col32.getValue() > 0) {
                col32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col32.setColor(Color.RED);
            }
            ArrayList<RowValue> row2 = new ArrayList<>();
            row2.add(col12);
            row2.add(col22);
            row2.add(col32);
            value.put(titleRow2, row2);

            LabelValue titleRow3 = new LabelValue(context.getString(R.string.fo));
            titleRow3.setLevel(1);

            titleRow3.setId(id++);
            titleRow3.setType(2);
            RowValue col13 = new RowValue(model.nofun_be_avadj_plf18);
            col13.setPercentFormat(false);
            RowValue col23 = new RowValue(model.nofun_avadj_plf18);
            col23.setPercentFormat(false);
            RowValue col33 = new RowValue(model.difad_avadj_plf18);
            col33.setPercentFormat(false);
            col13.setColor(Color.BLACK);
            col23.setColor(Color.BLACK);
            if (col33.getValue() > 0) {
                col33.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col33.setColor(Color.RED);
            }
            ArrayList<RowValue> row3 = new ArrayList<>();
            row3.add(col13);
            row3.add(col23);
            row3.add(col33);
            value.put(titleRow3, row3);

            LabelValue titleRow4 = new LabelValue(context.getString(R.string.ko));
            titleRow4.setLevel(1);
            titleRow4.setId(id++);
            titleRow4.setType(2);
            RowValue col14 = new RowValue(model.nofun_be_avadj_plker);
            col14.setPercentFormat(false);
            RowValue col24 = new RowValue(model.nofun_avadj_plker);
            col24.setPercentFormat(false);
            RowValue col34 = new RowValue(model.difad_avadj_plker);
            col34.setPercentFormat(false);
            col14.setColor(Color.BLACK);
            col24.setColor(Color.BLACK);
            if (col34.getValue() > 0) {
                col34.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col34.setColor(Color.RED);
            }
            ArrayList<RowValue> row4 = new ArrayList<>();
            row4.add(col14);
            row4.add(col24);
            row4.add(col34);
            value.put(titleRow4, row4);
            tableModel.setValueOfRow(value);
        } else {
            tableModel = null;
        }
        return tableModel;
    }

    /**
     * Builds the two-column table from dkgbl_vngbl and dkgbl_vnsdq. Unlike the other builders, the
     * sign colouring is on the first cell and the second cell is always black. The label stays
     * empty and viewReport is false. It returns null for an empty list.
     */
    public TableModelGiaCoSo getTableModelDuDoan(List<TableGiaCoSo> tableModelGiaCoSos) {
        TableModelGiaCoSo tableModel = new TableModelGiaCoSo();
        if (tableModelGiaCoSos.size() > 0) {

            TableGiaCoSo model = tableModelGiaCoSos.get(0);
            tableModel.setUnit("");
            tableModel.setHasDatePicker(false);
            tableModel.setUnit("");
            tableModel.setViewReport(false);
            // end hien tieu de BQ
            ArrayList<String> titleCol = new ArrayList<String>();
            // This is the only builder using title_gia_du_doan, and it adds two cells per row
            // instead of three.
            for (String s : context.getResources().getStringArray(R.array.title_gia_du_doan)) titleCol.add(s);
            tableModel.setTitleTables(titleCol);
            int id = 0;
            HashMap<LabelValue, ArrayList<RowValue>> value = new LinkedHashMap<LabelValue, ArrayList<RowValue>>();
            // add row value
            LabelValue titleRow = new LabelValue(context.getString(R.string.m92));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);
            RowValue col1 = new RowValue(model.dkgbl_vngbl_plm92);
            col1.setPercentFormat(false);
            RowValue col2 = new RowValue(model.dkgbl_vnsdq_plm92);
            col2.setPercentFormat(false);
            // The first cell is coloured green above zero and red at zero or below. For example, 0
            // shows red.
            if (col1.getValue() > 0) {
                col1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col1.setColor(Color.RED);
            }
            col2.setColor(Color.BLACK);
            ArrayList<RowValue> row = new ArrayList<>();
            row.add(col1);
            row.add(col2);
            value.put(titleRow, row);
            // gan du lieu
            LabelValue titleRow1 = new LabelValue(context.getString(R.string.e5));
            titleRow1.setLevel(1);
            titleRow1.setId(id++);
            titleRow1.setType(2);
            // col1 and col2 are reassigned to new RowValue objects for each row, so the lists
            // already put in the map keep their own cells.
            col1 = new RowValue(model.dkgbl_vngbl_vnme5);
            col1.setPercentFormat(false);
            col2 = new RowValue(model.dkgbl_vnsdq_vnme5);
            col2.setPercentFormat(false);
            if (col1.getValue() > 0) {
                col1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col1.setColor(Color.RED);
            }
            col2.setColor(Color.BLACK);
            ArrayList<RowValue> row1 = new ArrayList<>();
            row1.add(col1);
            row1.add(col2);
            value.put(titleRow1, row1);
            // gán dữ liệu
            LabelValue titleRow2 = new LabelValue(context.getString(R.string.d_o));
            titleRow2.setLevel(1);
            titleRow2.setId(id++);
            titleRow2.setType(2);
            col1 = new RowValue(model.dkgbl_vngbl_pld05);
            col1.setPercentFormat(false);
            col2 = new RowValue(model.dkgbl_vnsdq_pld05);
            col2.setPercentFormat(false);
            if (col1.getValue() > 0) {
                col1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col1.setColor(Color.RED);
            }
            col2.setColor(Color.BLACK);
            ArrayList<RowValue> row2 = new ArrayList<>();
            row2.add(col1);
            row2.add(col2);
            value.put(titleRow2, row2);
            // gán dư liệu
            LabelValue titleRow3 = new LabelValue(context.getString(R.string.fo));
            titleRow3.setLevel(1);
            titleRow3.setId(id++);
            titleRow3.setType(2);
            col1 = new RowValue(model.dkgbl_vngbl_plf18);
            col1.setPercentFormat(false);
            col2 = new RowValue(model.dkgbl_vnsdq_plf18);
            col2.setPercentFormat(false);
            if (col1.getValue() > 0) {
                col1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col1.setColor(Color.RED);
            }
            col2.setColor(Color.BLACK);
            ArrayList<RowValue> row3 = new ArrayList<>();
            row3.add(col1);
            row3.add(col2);
            value.put(titleRow3, row3);
            // gán dữ liệu
            LabelValue titleRow4 = new LabelValue(context.getString(R.string.ko));
            titleRow4.setLevel(1);
            titleRow4.setId(id++);
            titleRow4.setType(2);
            col1 = new RowValue(model.dkgbl_vngbl_plker);
            col1.setPercentFormat(false);
            col2 = new RowValue(model.dkgbl_vnsdq_plker);
            col2.setPercentFormat(false);
            if (col1.getValue() > 0) {
                col1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                col1.setColor(Color.RED);
            }
            col2.setColor(Color.BLACK);
            ArrayList<RowValue> row4 = new ArrayList<>();
            row4.add(col1);
            row4.add(col2);
            value.put(titleRow4, row4);
            tableModel.setValueOfRow(value);
        } else {
            tableModel = null;
        }
        return tableModel;
    }


    /**
     * Loads every record stored with exactly this helper's timestamp, passed to the query as a
     * string argument. The builders above read only the first element of this list, so when
     * several records share the timestamp, whichever the query returns first is the one shown.
     */
    public List<TableGiaCoSo> getData() {
        List<TableGiaCoSo> res = TableGiaCoSo.find(TableGiaCoSo.class, "timestamp = ?", timestamp + "");
        return res;
    }

    /**
     * Returns the date of the newest stored record, converted by Utils2.ConverDate, or 0 when
     * nothing is stored. The query orders by timestamp descending and limits the result to one
     * row.
     */
    public static long getLastTime() {
        List<TableGiaCoSo> tableGiaCoSos = TableGiaCoSo.find(TableGiaCoSo.class, null, null , null, "timestamp DESC", "1");
        // A null result, an empty list and a null element all give 0, so callers can treat 0 as
        // meaning no data.
        if (tableGiaCoSos == null) return 0;
        else if (tableGiaCoSos.size() == 0) return 0;
        else {
            TableGiaCoSo tableGiaCoSo = tableGiaCoSos.get(0);
            if (tableGiaCoSo == null) return 0;
            // Converts the record's date string instead of returning its timestamp column.
            return Utils2.ConverDate(tableGiaCoSo.date);

        }
    }
}
