/*
 * Loads futures-market CSV data into the database and turns stored rows into a TableModel for
 * display. exportData reads the header line, maps each later line's fields to the header names,
 * copies sixteen named columns into a TableModelTwo and saves it, one line at a time. An instance
 * is tied to one date, whose timestamp is computed once in the constructor and then used by
 * getData. getTableModel lays out the first fetched row as two grouped sections of two products
 * each. It reads resources through the context, so the context must be set by the two-argument
 * constructor or by setContext before it is called.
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
import vn.valdador.android.xangdau.application.Constant;
import vn.valdador.android.xangdau.model.LabelValue;
import vn.valdador.android.xangdau.model.RowValue;
import vn.valdador.android.xangdau.model.TableModel;
import vn.valdador.android.xangdau.utilities.Utils2;

public class HelperThiTruongKiHan {
    public static final String TAG = HelperThiTruongKiHan.class.getName();
    /**
     * Scratch map rebuilt for each CSV line by exportData; that method is static synchronized, so
     * two of its calls take the class lock and cannot interleave on this map.
     */
    static HashMap<String, String> value;
    /**
     * Replaced by each getTableModel call and returned from it, so it only ever holds the last
     * table built.
     */
    private TableModel thiTruongKiHanModel;
    private Context context;
    private String date;
    /**
     * Fixed in the constructor from the date; setDate does not recompute it, so getData keeps
     * querying the original date's timestamp.
     */
    private long timestamp;

    /**
     * Sets the date and its timestamp, as the one-argument constructor does, and keeps the context.
     */
    public HelperThiTruongKiHan(String date, Context context) {
        this(date);
        this.context = context;
    }

    public HelperThiTruongKiHan(String date) {
        this.date = date;
        // Derived once here via Utils2.ConverDate; getData matches stored rows against this value.
        this.timestamp = Utils2.ConverDate(date);
        Log.d(TAG, "time stamp");
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Inserts the rows of a CSV file into the database; the first line is the header.
     */
    public synchronized static void exportData(byte[] bytes) throws Exception {
        InputStream inputStream = new ByteArrayInputStream(bytes);
        // No charset is given, so the bytes are decoded with the platform default charset.
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        try {
            String csvLine;
            String[] theFirst; //header
            String[] nextLine; //body

            // The input must hold at least one line: with empty bytes readLine returns null, the
            // split below throws NullPointerException, and the catch rethrows it.
            String headerLine = reader.readLine();
            // Header names become the keys for every body line, matched by column position.
            theFirst = headerLine.split(",");
            Log.d(TAG, "the first" + theFirst.length);

            int i = 0;
            while ((csvLine = reader.readLine()) != null) {
                if (i < 30) {

                } else {
                    i++;
                }
                // new value to save
                value = new LinkedHashMap<>();
                // split drops trailing empty fields, so a line ending in empty values yields fewer
                // entries; those header keys are then absent from the map and value.get returns
                // null for them.
                nextLine = csvLine.split(",");
                for (int j = 0; j < nextLine.length; j++) {
                    // A line must not have more fields than the header, or theFirst[j] throws
                    // ArrayIndexOutOfBoundsException and the import stops after the rows before it
                    // have already been saved.
                    value.put(theFirst[j], nextLine[j]);
                }

                // Columns are looked up by exact header text, so a header that is renamed or cased
                // differently leaves its field fed a null value.
                TableModelTwo tableModelTwoHelper = new TableModelTwo(value.get("date"));
                tableModelTwoHelper.setChnge_futpr_bre01(Utils2.parseFloat(value.get("chnge_futpr_bre01")));
                tableModelTwoHelper.setChnge_futpr_gas01(Utils2.parseFloat(value.get("chnge_futpr_gas01")));
                tableModelTwoHelper.setChnge_futpr_oil01(Utils2.parseFloat(value.get("chnge_futpr_oil01")));
                tableModelTwoHelper.setChnge_futpr_wti01(Utils2.parseFloat(value.get("chnge_futpr_wti01")));

                tableModelTwoHelper.setFutpr_bre01(Utils2.parseFloat(value.get("futpr_bre01")));
                tableModelTwoHelper.setFutpr_gas01(Utils2.parseFloat(value.get("futpr_gas01")));
                tableModelTwoHelper.setFutpr_wti01(Utils2.parseFloat(value.get("futpr_wti01")));
                tableModelTwoHelper.setFutpr_oil01(Utils2.parseFloat(value.get("futpr_oil01")));

                tableModelTwoHelper.setMonth_futpr_bre01(Utils2.parseFloat(value.get("month_futpr_bre01")));
                tableModelTwoHelper.setMonth_futpr_gas01(Utils2.parseFloat(value.get("month_futpr_gas01")));
                tableModelTwoHelper.setMonth_futpr_oil01(Utils2.parseFloat(value.get("month_futpr_oil01")));
                tableModelTwoHelper.setMonth_futpr_wti01(Utils2.parseFloat(value.get("month_futpr_wti01")));

                tableModelTwoHelper.setPcchg_futpr_bre01(Utils2.parseFloat(value.get("pcchg_futpr_bre01")));
                tableModelTwoHelper.setPcchg_futpr_oil01(Utils2.parseFloat(value.get("pcchg_futpr_oil01")));
                tableModelTwoHelper.setPcchg_futpr_wti01(Utils2.parseFloat(value.get("pcchg_futpr_wti01")));
                tableModelTwoHelper.setPcchg_futpr_gas01(Utils2.parseFloat(value.get("pcchg_futpr_gas01")));

                Log.d(TAG, "data to save " + tableModelTwoHelper.toString());
                // Each CSV line is saved as soon as it is parsed, before the next line is read.
                tableModelTwoHelper.save();

            }
        } catch (Exception e) {
            // Any failure is printed and passed on to the caller.
            e.printStackTrace();
            throw e;
        }
    }

    public List<TableModelTwo> getDataByDate(String date){
        // Matches the stored date string exactly, while getData matches the numeric timestamp
        // instead.
        return TableModelTwo.find(TableModelTwo.class,"date =? ",date);
    }

    /**
     * @return rows stored for this helper's timestamp
     */
    public List<TableModelTwo> getData() {
        // The long timestamp is passed as its decimal string, for example 1500000000000 becomes
        // "1500000000000".
        return TableModelTwo.find(TableModelTwo.class, "timestamp = ?", timestamp + "");
    }

    public Context getContext() {
        return context;
    }

    /**
     * Only datas.get(0) is laid out and any further rows are ignored; datas must not be null,
     * since size() is called on it first.
     */
    public synchronized TableModel getTableModel(List<TableModelTwo> datas) {
        thiTruongKiHanModel = new TableModel("");
        if (datas.size() > 0) {

            TableModelTwo first = datas.get(0);

            Log.e(TAG, "table view - " + first.toString());

            thiTruongKiHanModel.setUnit("");
            thiTruongKiHanModel.setHasDatePicker(false);
            thiTruongKiHanModel.setViewReport(true);
            // Each product row below supplies three values in price, change, percent-change order,
            // so these titles line up with that order.
            String[] titleCol = context.getResources().getStringArray(R.array.title_xd_kh);
            ArrayList<String> titleColList = new ArrayList<>();
            for (String title : titleCol) {
                titleColList.add(title);
            }
            thiTruongKiHanModel.setTitleTables(titleColList);
            // LinkedHashMap keeps insertion order, so rows appear as the ice_eu header, brent,
            // gasoil, a separator line, the nymex header, wti, then gasoline. Headers and the
            // separator map to null because they carry no values.
            LinkedHashMap<LabelValue, ArrayList<RowValue>> labelOfRow = new LinkedHashMap<>();
            LabelValue itemTypeGroup = new LabelValue(getContext().getString(R.string.ice_eu));
            itemTypeGroup.setLevel(1);
            itemTypeGroup.setType(3);
            // Ids run from 0 to 5 across the headers and product rows in display order; the
            // separator line gets no id.
            int id = 0;
            itemTypeGroup.setId(id++);
            labelOfRow.put(itemTypeGroup, null);

            // The contract month is truncated to an int for the label, so a stored 7.0 gives the
            // suffix " - T7".
            LabelValue itemType1 = new LabelValue(getContext().getString(R.string.brent) + " - T" + (int) first.getMonth_futpr_bre01());
            itemType1.setLevel(2);
            itemType1.setId(id++);
            itemType1.setType(2);

            RowValue rowValue1 = new RowValue(first.getFutpr_bre01());
            rowValue1.setPercentFormat(false);

            RowValue rowValue2 = new RowValue(first.getPcchg_futpr_bre01());
            rowValue2.setPercentFormat(true);
            RowValue rowValue3 = new RowValue(first.getChnge_futpr_bre01());
            rowValue3.setPercentFormat(false);


            // Colour depends only on the absolute change: above zero all three values turn green,
            // and zero or a fall turns them red, so a change of 0.0 shows red. The other three
            // products follow the same rule.
            if (rowValue3.getValue() > 0) {
                rowValue3.setColor(Color.parseColor(Constant.GREEN_COLOR));
                rowValue1.setColor(Color.parseColor(Constant.GREEN_COLOR));
                rowValue2.setColor(Color.parseColor(Constant.GREEN_COLOR));

            } else {
                rowValue3.setColor(Color.RED);
                rowValue1.setColor(Color.RED);
                rowValue2.setColor(Color.RED);
            }

            ArrayList<RowValue> rowValues1 = new ArrayList<RowValue>();
            rowValues1.add(rowValue1);
            // The percent value is added last even though it was built before the change value, so
            // the list order is price, change, percent.
            rowValues1.add(rowValue3);
            rowValues1.add(rowValue2);

            labelOfRow.put(itemType1, rowValues1);

            LabelValue itemType2 = new LabelValue(getContext().getString(R.string.gasoil) + " - T" + (int) first.getMonth_futpr_oil01());
            itemType2.setLevel(2);
            itemType2.setId(id++);
            itemType2.setType(2);
            RowValue rowValue4 = new RowValue(first.getFutpr_oil01());
            rowValue4.setPercentFormat(false);

            RowValue rowValue5 = new RowValue(first.getPcchg_futpr_oil01());
            rowValue5.setPercentFormat(true);
            RowValue rowValue6 = new RowValue(first.getChnge_futpr_oil01());
            rowValue6.setPercentFormat(false);

            if (rowValue6.getValue() > 0) {
                rowValue6.setColor(Color.parseColor(Constant.GREEN_COLOR));
                rowValue4.setColor(Color.parseColor(Constant.GREEN_COLOR));
                rowValue5.setColor(Color.parseColor(Constant.GREEN_COLOR));


            } else {
                rowValue6.setColor(Color.RED);
                rowValue4.setColor(Color.RED);
                rowValue5.setColor(Color.RED);
            }

            ArrayList<RowValue> rowValues2 = new ArrayList<RowValue>();
            rowValues2.add(rowValue4);
            rowValues2.add(rowValue6);
            rowValues2.add(rowValue5);

            labelOfRow.put(itemType2, rowValues2);

            // Type 1 marks a separator row; it has no level or id set and no values.
            LabelValue line = new LabelValue("Line");
            line.setType(1);
            labelOfRow.put(line, null);

            LabelValue itemTypeGroupUs = new LabelValue(getContext().getString(R.string.nymex));
            itemTypeGroupUs.setType(3);
            itemTypeGroupUs.setLevel(1);
            itemTypeGroupUs.setId(id++);
            labelOfRow.put(itemTypeGroupUs, null);

            LabelValue itemTypeus1 = new LabelValue(getContext().getString(R.string.wti) + " - T" + (int) first.getMonth_futpr_wti01());
            itemTypeus1.setLevel(2);
            itemTypeus1.setId(id++);
            itemTypeus1.setType(2);

            RowValue rowValue7 = new RowValue(first.getFutpr_wti01());
            rowValue7.setPercentFormat(false);

            RowValue rowValue8 = new RowValue(first.getPcchg_futpr_wti01());
            rowValue8.setPercentFormat(true);
            RowValue rowValue9 = new RowValue(first.getChnge_futpr_wti01());
            rowValue9.setPercentFormat(false);

            if (rowValue9.getValue() > 0) {
                rowValue9.setColor(Color.parseColor(Constant.GREEN_COLOR));
                rowValue8.setColor(Color.parseColor(Constant.GREEN_COLOR));
                rowValue7.setColor(Color.parseColor(Constant.GREEN_COLOR));


            } else {
                rowValue7.setColor(Color.RED);
                rowValue8.setColor(Color.RED);
                rowValue9.setColor(Color.RED);
            }

            ArrayList<RowValue> rowValues3 = new ArrayList<RowValue>();
            rowValues3.add(rowValue7);
            rowValues3.add(rowValue9);
            rowValues3.add(rowValue8);

            labelOfRow.put(itemTypeus1, rowValues3);


            LabelValue itemTypeus2 = new LabelValue(getContext().getString(R.string.gasoline) + " - T" + (int) first.getMonth_futpr_gas01());
            itemTypeus2.setLevel(2);
            itemTypeus2.setId(id++);
            itemTypeus2.setType(2);
            RowValue rowValue10 = new RowValue(first.getFutpr_gas01());
            rowValue10.setPercentFormat(false);

            RowValue rowValue11 = new RowValue(first.getPcchg_futpr_gas01());
            rowValue11.setPercentFormat(true);
            RowValue rowValue12 = new RowValue(first.getChnge_futpr_gas01());
            rowValue12.setPercentFormat(false);

            if (rowValue12.getValue() > 0) {
                rowValue10.setColor(Color.parseColor(Constant.GREEN_COLOR));
                rowValue11.setColor(Color.parseColor(Constant.GREEN_COLOR));
                rowValue12.setColor(Color.parseColor(Constant.GREEN_COLOR));


            } else {
                rowValue10.setColor(Color.RED);
                rowValue11.setColor(Color.RED);
                rowValue12.setColor(Color.RED);
            }
            ArrayList<RowValue> rowValues4 = new ArrayList<RowValue>();
            rowValues4.add(rowValue10);
            rowValues4.add(rowValue12);
            rowValues4.add(rowValue11);

            labelOfRow.put(itemTypeus2, rowValues4);
            thiTruongKiHanModel.setValueOfRow(labelOfRow);
            return thiTruongKiHanModel;
        }
        // An empty list gives null rather than an empty table, so callers must check for it.
        return null;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        // Changes only the date string; timestamp, and therefore getData, stays as set by the
        // constructor.
        this.date = date;
    }

    /**
     * @return timestamp of the latest stored date, or 0 when there is none
     */
    public static long getLastTime() {
        // Fetches at most one row ordered by timestamp descending, which is the newest stored row.
        List<TableModelTwo> models = TableModelTwo.find(TableModelTwo.class, null, null, null, "timestamp DESC", "1");
        if (models == null) {
            return 0;
        }
        if (models.size() == 0) {
            return 0;
        }
        TableModelTwo last = models.get(0);
        if (last != null) {
            // The timestamp is recomputed from the row's date string rather than read from a
            // stored column.
            return Utils2.ConverDate(last.getDate());
        }
        return 0;
    }
}
