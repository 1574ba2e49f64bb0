/*
 * Moves discount data between CSV files, stored TableModelCK records and TableModel tables for
 * display. The static exportData parses a CSV byte array and saves one record per data line. An
 * instance is built for a date string, which becomes a timestamp through Utils2.ConverDate;
 * getData loads the records with that timestamp. getChietKhauTTXangTable and getChietKhauTTDOTable
 * then turn the first record of such a list into a four-row regional table, and both need a
 * context, given by the two-argument constructor or by setContext. getLastTime works out a
 * timestamp from the date of the newest stored record, or returns 0 when there is none.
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

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.model.LabelValue;
import vn.valdador.android.xangdau.model.RowValue;
import vn.valdador.android.xangdau.model.TableModel;
import vn.valdador.android.xangdau.utilities.Utils2;

public class HelperChietKhauTT {
    private static final String TAG = HelperChietKhauTT.class.getSimpleName();
    /**
     * Static, so every instance shares one date, and each new instance overwrites it; the
     * constructor reads it back right away to compute its own timestamp.
     */
    private static String date;
    private Context context;
    private TableModel chietKhauTTTable;
    /**
     * Worked out once in the constructor; getData matches stored records on this value.
     */
    private long timestamp;

    /**
     * Sets the date and its timestamp, as the one-argument constructor does, and keeps the context.
     */
    public HelperChietKhauTT(String date, Context context) {
        this(date);
        this.context = context;
    }

    public HelperChietKhauTT(String date) {
        this.date = date;

        // Reads the static field that the line above has just set from the argument.
        this.timestamp = Utils2.ConverDate(HelperChietKhauTT.date);
        Log.d(TAG, "time stamp");

    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Header-to-value map for the CSV line being parsed; it is static and replaced for each line,
     * so after an import it holds only the last line's values.
     */
    static HashMap<String, String> value;

    /**
     * Parses the CSV held in bytes. The first line gives the headers, and each later line becomes
     * one saved TableModelCK. Fields are looked up by header name, so column order in the file
     * does not matter. Empty input, or a line with more fields than headers, throws; the exception
     * is printed and passed on to the caller, and the import stops there.
     */
    public static synchronized void exportData(byte[] bytes) throws Exception {
        // No charset is passed to the reader, so the bytes are decoded with the platform default
        // charset.
        InputStream is = new ByteArrayInputStream(bytes);
        InputStreamReader inputStreamReader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String csvLine;
        try {
            // the first CSV line holds the column names
            String[] theFirst = bufferedReader.readLine().split(",");
            Log.d(TAG, "the first" + theFirst.length);
            int count = 0;
            while ((csvLine = bufferedReader.readLine()) != null) {
                if (count >= 30) {
                    count++;
                }

                value = new LinkedHashMap<>();
                // String.split drops trailing empty strings, so "d,1.5,," yields two fields rather
                // than four, and the headers after them are left unmapped.
                String[] otherThanFirst = csvLine.split(",");
                // The loop runs over the line's fields, not over the headers, so any header past
                // the end of a short line has no entry and its lookup below returns null.
                for (int i = 0; i < otherThanFirst.length; i++) {
                    value.put(theFirst[i], otherThanFirst[i]);
                }

                // The date is read by the header name "date" and passed on as is, so it is null
                // when the file has no such column.
                TableModelCK tableModelCK = new TableModelCK(value.get("date"));
                // Each pair of lines below reads a lower and an upper bound by exact header name;
                // a misspelled or missing header passes null to Utils2.parseFloat.
                tableModelCK.disco_vnnor_m9295_upper = Utils2.parseFloat(value.get("disco_vnnor_m9295_upper"));
                tableModelCK.disco_vnnor_m9295_lower = Utils2.parseFloat(value.get("disco_vnnor_m9295_lower"));

                tableModelCK.disco_vneas_m9295_lower = Utils2.parseFloat(value.get("disco_vneas_m9295_lower"));
                tableModelCK.disco_vneas_m9295_upper = Utils2.parseFloat(value.get("disco_vneas_m9295_upper"));

                tableModelCK.disco_vnmid_m9295_lower = Utils2.parseFloat(value.get("disco_vnmid_m9295_lower"));
                tableModelCK.disco_vnmid_m9295_upper = Utils2.parseFloat(value.get("disco_vnmid_m9295_upper"));

                tableModelCK.disco_vnwes_m9295_lower = Utils2.parseFloat(value.get("disco_vnwes_m9295_lower"));
                tableModelCK.disco_vnwes_m9295_upper = Utils2.parseFloat(value.get("disco_vnwes_m9295_upper"));

                tableModelCK.disco_vnnor_do005_lower = Utils2.parseFloat(value.get("disco_vnnor_do005_lower"));
                tableModelCK.disco_vnnor_do005_upper = Utils2.parseFloat(value.get("disco_vnnor_do005_upper"));

                tableModelCK.disco_vneas_do005_lower = Utils2.parseFloat(value.get("disco_vneas_do005_lower"));
                tableModelCK.disco_vneas_do005_upper = Utils2.parseFloat(value.get("disco_vneas_do005_upper"));

                tableModelCK.disco_vnmid_do005_lower = Utils2.parseFloat(value.get("disco_vnmid_do005_lower"));
                tableModelCK.disco_vnmid_do005_upper = Utils2.parseFloat(value.get("disco_vnmid_do005_upper"));

                tableModelCK.disco_vnwes_do005_lower = Utils2.parseFloat(value.get("disco_vnwes_do005_lower"));
                tableModelCK.disco_vnwes_do005_upper = Utils2.parseFloat(value.get("disco_vnwes_do005_upper"));
                Log.d(TAG, "data to save " + tableModelCK.toString());

                // Each line is saved as soon as it is read, so if a later line throws, the lines
                // before it stay in the database.
                tableModelCK.save();
            }

        } catch (Exception e) {

            e.printStackTrace();
            throw e;
        }

    }

    public List<TableModelCK> getData() {
        // The long timestamp is given to Sugar as a string argument for the "?" placeholder; the
        // result can be empty but is used as a list by callers.
        List<TableModelCK> chietKhauTTTables = TableModelCK.find(TableModelCK.class, "timestamp = ?", timestamp + "");


        return chietKhauTTTables;


    }

    /**
     * Builds the m9295 table from the first record of the list, or returns null for an empty list;
     * a null list throws at size(), and context must be set first.
     */
    public synchronized TableModel getChietKhauTTXangTable(List<TableModelCK> tableModelCKList) {
        TableModel tableModel = null;
        // The shared field is replaced on every call, even when the list is empty and null is
        // returned.
        chietKhauTTTable = new TableModel("");
        if (tableModelCKList.size() > 0) {
            // Only the first record is read; any other records in the list are ignored.
            TableModelCK tableModelCK = tableModelCKList.get(0);
            chietKhauTTTable.setUnit("");
            chietKhauTTTable.setHasDatePicker(false);
            chietKhauTTTable.setViewReport(true);

            // Row ids are given in insertion order, so the four rows get ids 0, 1, 2 and 3.
            int count = 0;
            ArrayList<String> titleCol = new ArrayList<>();
            // Column headings come from the title_ck_tt_xang string array, in its resource order.
            for (String col : context.getResources().getStringArray(R.array.title_ck_tt_xang)) {
                Log.d("test", "col chiec khau is " + col);
                titleCol.add(col);
            }
            chietKhauTTTable.setTitleTables(titleCol);
            // A LinkedHashMap keeps the rows in insertion order: mien_bac, mien_trung, mien_tay,
            // mien_dong.
            HashMap<LabelValue, ArrayList<RowValue>> value = new LinkedHashMap<>();
            LabelValue labelValue = new LabelValue(context.getString(R.string.mien_bac));
            labelValue.setLevel(1);
            labelValue.setId(count++);
            labelValue.setType(2);
            RowValue data = new RowValue(tableModelCK.disco_vnnor_m9295_lower);
            data.setPercentFormat(false);
            RowValue data2 = new RowValue(tableModelCK.disco_vnnor_m9295_upper);
            data2.setPercentFormat(false);
            data2.setColor(Color.BLACK);
            data.setColor(Color.BLACK);
            ArrayList<RowValue> arrayList = new ArrayList<>();

            // In every row the lower bound comes first and the upper bound second.
            arrayList.add(data);
            arrayList.add(data2);
            value.put(labelValue, arrayList);

            LabelValue labelValue1 = new LabelValue(context.getString(R.string.mien_trung));
            labelValue1.setLevel(1);
            labelValue1.setId(count++);
            labelValue1.setType(2);
            RowValue data1 = new RowValue(tableModelCK.disco_vnmid_m9295_lower);
            data1.setPercentFormat(false);
            RowValue data1Up = new RowValue(tableModelCK.disco_vnmid_m9295_upper);
            data1Up.setPercentFormat(false);

            data1Up.setColor(Color.BLACK);
            data1.setColor(Color.BLACK);
            ArrayList<RowValue> arrayList1 = new ArrayList<>();

            arrayList1.add(data1);
            arrayList1.add(data1Up);
            value.put(labelValue1, arrayList1);


            LabelValue labelValue2 = new LabelValue(context.getString(R.string.mien_tay));
            labelValue2.setLevel(1);
            labelValue2.setId(count++);
            labelValue2.setType(2);
            // The vnwes fields go under the mien_tay label.
            RowValue data3 = new RowValue(tableModelCK.disco_vnwes_m9295_lower);
            data3.setPercentFormat(false);
            RowValue data3_up = new RowValue(tableModelCK.disco_vnwes_m9295_upper);
            data3_up.setPercentFormat(false);

            data3_up.setColor(Color.BLACK);
            data3.setColor(Color.BLACK);
            ArrayList<RowValue> arrayList3 = new ArrayList<>();

            arrayList3.add(data3);
            arrayList3.add(data3_up);
            value.put(labelValue2, arrayList3);

            LabelValue labelValue3 = new LabelValue(context.getString(R.string.mien_dong));
            labelValue3.setLevel(1);
            labelValue3.setId(count++);
            labelValue3.setType(2);
            // The vneas fields go under the mien_dong label.
            RowValue data4 = new RowValue(tableModelCK.disco_vneas_m9295_lower);
            data4.setPercentFormat(false);
            RowValue data4_up = new RowValue(tableModelCK.disco_vneas_m9295_upper);
            data4_up.setPercentFormat(false);

            data4_up.setColor(Color.BLACK);
            data4.setColor(Color.BLACK);
            ArrayList<RowValue> arrayList4 = new ArrayList<>();

            arrayList4.add(data4);
            arrayList4.add(data4_up);
            value.put(labelValue3, arrayList4);


            chietKhauTTTable.setValueOfRow(value);
            tableModel = chietKhauTTTable;
        }

        return tableModel;
    }

    /**
     * Same layout and rules as getChietKhauTTXangTable, but it reads the do005 fields and the
     * title_ck_tt_do headings; it returns null for an empty list.
     */
    public synchronized TableModel getChietKhauTTDOTable(List<TableModelCK> tableModelCKList) {
        TableModel tableModel = null;
        chietKhauTTTable = new TableModel("");
        if (tableModelCKList.size() > 0) {
            TableModelCK tableModelCK = tableModelCKList.get(0);
            chietKhauTTTable.setUnit("");
            chietKhauTTTable.setHasDatePicker(false);
            chietKhauTTTable.setViewReport(true);

            int count = 0;
            ArrayList<String> titleCol = new ArrayList<>();
            for (String col : context.getResources().getStringArray(R.array.title_ck_tt_do)) {
                titleCol.add(col);
            }
            chietKhauTTTable.setTitleTables(titleCol);
            HashMap<LabelValue, ArrayList<RowValue>> value = new LinkedHashMap<>();
            LabelValue labelValue = new LabelValue(context.getString(R.string.mien_bac));
            labelValue.setLevel(1);
            labelValue.setId(count++);
            labelValue.setType(2);
            RowValue data = new RowValue(tableModelCK.disco_vnnor_do005_lower);
            data.setPercentFormat(false);
            RowValue data2 = new RowValue(tableModelCK.disco_vnnor_do005_upper);
            data2.setPercentFormat(false);
            data2.setColor(Color.BLACK);
            data.setColor(Color.BLACK);
            ArrayList<RowValue> arrayList = new ArrayList<>();

            arrayList.add(data);
            arrayList.add(data2);
            value.put(labelValue, arrayList);

            LabelValue labelValue1 = new LabelValue(context.getString(R.string.mien_trung));
            labelValue1.setLevel(1);
            labelValue1.setId(count++);
            labelValue1.setType(2);
            RowValue data1 = new RowValue(tableModelCK.disco_vnmid_do005_lower);
            data1.setPercentFormat(false);
            RowValue data1_up = new RowValue(tableModelCK.disco_vnmid_do005_upper);
            data1_up.setPercentFormat(false);

            data1_up.setColor(Color.BLACK);
            data1.setColor(Color.BLACK);
            ArrayList<RowValue> arrayList1 = new ArrayList<>();

            arrayList1.add(data1);
            arrayList1.add(data1_up);
            value.put(labelValue1, arrayList1);


            LabelValue labelValue2 = new LabelValue(context.getString(R.string.mien_tay));
            labelValue2.setLevel(1);
            labelValue2.setId(count++);
            labelValue2.setType(2);
            // As in the other table, the vnwes values fill the mien_tay row and the vneas values
            // fill the mien_dong row.
            RowValue data3 = new RowValue(tableModelCK.disco_vnwes_do005_lower);
            data3.setPercentFormat(false);
            RowValue data3_up = new RowValue(tableModelCK.disco_vnwes_do005_upper);
            data3_up.setPercentFormat(false);

            data3_up.setColor(Color.BLACK);
            data3.setColor(Color.BLACK);
            ArrayList<RowValue> arrayList3 = new ArrayList<>();

            arrayList3.add(data3);
            arrayList3.add(data3_up);
            value.put(labelValue2, arrayList3);

            LabelValue labelValue3 = new LabelValue(context.getString(R.string.mien_dong));
            labelValue3.setLevel(1);
            labelValue3.setId(count++);
            labelValue3.setType(2);
            RowValue data4 = new RowValue(tableModelCK.disco_vneas_do005_lower);
            data4.setPercentFormat(false);
            RowValue data4_up = new RowValue(tableModelCK.disco_vneas_do005_upper);
            data4_up.setPercentFormat(false);

            data4_up.setColor(Color.BLACK);
            data4.setColor(Color.BLACK);
            ArrayList<RowValue> arrayList4 = new ArrayList<>();

            arrayList4.add(data4);
            arrayList4.add(data4_up);
            value.put(labelValue3, arrayList4);
            chietKhauTTTable.setValueOfRow(value);
            tableModel = chietKhauTTTable;
        }
        return tableModel;
    }

    public static long getLastTime() {
        // Sugar is asked for at most one record, ordered by timestamp descending, which is the one
        // with the highest stored timestamp.
        List<TableModelCK> tableModelCKList = TableModelCK.find(TableModelCK.class, null, null, null, "timestamp DESC", "1");
        long time = 0;
        // Both an absent result and an empty result give 0, which callers can read as "no data
        // yet".
        if (tableModelCKList == null) {
            time = 0;
        } else if (tableModelCKList.size() == 0) {
            time = 0;
        } else {
            TableModelCK tableModelCK = tableModelCKList.get(0);
            if (tableModelCK != null)
                time = Utils2.ConverDate(tableModelCK.getDate());

        }
        return time;
    }
}
