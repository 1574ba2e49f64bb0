/*
 * Turns CSV price exports into stored TableGiaThanhMienTrung rows, and builds three display tables
 * from one stored row. exportData reads the bytes line by line, maps each cell to its header name,
 * copies the named columns into a new row object and saves it. An instance holds a date, and the
 * timestamp computed from it at construction is the key getData uses to load rows.
 * getGiaThanhXangA95, getGiaThanhXangA92 and getGiaThanhXangDO take a list such as getData returns
 * and read only its first row; they need a Context, given by the two-argument constructor or
 * setContext, to look up strings. getLastTime reports the date of the newest stored row.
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
import vn.valdador.android.xangdau.model.TableModelGiaThanh;
import vn.valdador.android.xangdau.utilities.Utils2;

public class HelperGiaThanhMienTrung {
    /**
     * Static, so it is shared by every exportData call and replaced with a fresh map for each CSV
     * line. After the method ends it still holds the cells of the last line parsed. exportData is
     * synchronized on the class, so two imports cannot interleave their writes to it.
     */
    static HashMap<String, String> value;
    /**
     * Define TAG for the class's name
     */
    private static final String TAG = HelperGiaThanhMienTrung.class
            .getSimpleName();
    /**
     * Used only by the three table builders, for getResources and getString. It stays null after
     * the one-argument constructor until setContext is called. A builder given a non-empty list
     * then throws NullPointerException at its first resource lookup. With an empty list a builder
     * returns null before it touches the context.
     */
    private Context context;
    /**
     * Kept as given. In this class it is only read once, to compute timestamp.
     */
    private String date;
    private TableModel dauThoSingModel;
    /**
     * Fixed at construction from date, and used as the exact-match key in getData. Changing date
     * afterwards would not change which rows getData finds.
     */
    private long timestamp;

    /**
     * Sets the date and its timestamp, as the one-argument constructor does, and keeps the context.
     */
    public HelperGiaThanhMienTrung(String date, Context context) {
        this(date);
        this.context = context;
    }

    /**
     * Converts the date once, here, through Utils2.ConverDate. Every later getData call reuses
     * that value, so an instance is bound to the day it was built with.
     */
    public HelperGiaThanhMienTrung(String date) {
        super();
        this.date = date;
        // Whatever ConverDate returns for the given string is stored unchanged. A date string
        // whose conversion differs from the one stored rows got would make getData find nothing.
        this.timestamp = Utils2.ConverDate(date);
        Log.d(TAG, "time stamp");
    }

    /**
     * Needed only when the one-argument constructor was used. It must be called before any of the
     * three table builders is given a non-empty list.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Expects a header line followed by data lines, all comma separated. Each data line becomes
     * one saved TableGiaThanhMienTrung, and the method returns nothing, so its result is only what
     * it persists. Being static synchronized, it holds the class lock for the whole import. A
     * second import therefore waits instead of sharing the static value map midway.
     */
    public static synchronized void exportData(byte[] bytes) throws Exception {
        InputStream fis = new ByteArrayInputStream(bytes);
        // No charset is passed, so the bytes are decoded with the platform default charset.
        // Non-ASCII header names only match the literal keys below if the file was written in that
        // charset.
        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader br = new BufferedReader(isr);
        String[] lables;
        String[] valueItems;
        // If the input is empty, the first readLine() returns null and the split below throws. The
        // catch at the end passes that on to the caller, and nothing is saved.
        try {
            // the first CSV line holds the column names
            lables = br.readLine().split(",");
            // The header array fixes how many cells per line can be named. Its entries are the map
            // keys looked up below, so a header name must match a key string exactly, including
            // case and surrounding spaces.
            Log.d(TAG, "the first" + lables.length);
            int data_counter = 0;
            String csvLine;
            // Reads until end of input. A blank line is not skipped: "".split(",") gives one empty
            // cell, stored under the first header name, and every other lookup for that line
            // returns null. It is still turned into a row and saved.
            while ((csvLine = br.readLine()) != null) {
                // String.split drops trailing empty strings. "d,1.5,,," yields two cells, so the
                // empty last columns are never put into the map and their lookups return null, the
                // same as absent columns. Quoted fields with embedded commas are not handled;
                // their commas split the cell.
                valueItems = csvLine.split(",");
                if (data_counter >= 30)
                    data_counter++;
                // A new map per line keeps values from the previous line out of this one, because
                // a short line only overwrites the keys it has cells for.
                value = new LinkedHashMap<>();
                for (int i = 0; i < valueItems.length; i++) {
                    // Cells are paired with headers by position. A line with more cells than the
                    // header has throws ArrayIndexOutOfBoundsException at the first extra cell,
                    // which ends the import through the catch below. If two header names are
                    // equal, the later cell wins, because put overwrites.
                    value.put(lables[i], valueItems[i]);
                }

                // The row's "date" cell goes to the row object's constructor. What it derives from
                // that string lies in TableGiaThanhMienTrung itself.
                TableGiaThanhMienTrung tableMode = new TableGiaThanhMienTrung(
                        value.get("date"));
                // Every field is looked up by its header name, so the order of columns in the file
                // does not matter and extra columns are ignored. A missing column passes null to
                // Utils2.parseFloat, and the stored value is whatever that method returns for
                // null. The cp_ and dp_ fields of each group later feed the upper and lower halves
                // of one display table.
                tableMode.cp_xspot_korea_vnmid_s05kt_plm92 = Utils2
                        .parseFloat(value.get("cp_xspot_korea_vnmid_s05kt_plm92"));
                tableMode.cp_xspot_korea_vnmid_s15kt_plm92 = Utils2
                        .parseFloat(value.get("cp_xspot_korea_vnmid_s15kt_plm92"));
                tableMode.cp_xspot_korea_vnmid_s25kt_plm92 = Utils2
                        .parseFloat(value.get("cp_xspot_korea_vnmid_s25kt_plm92"));
                tableMode.cp_xspot_asean_vnmid_s05kt_plm92 = Utils2
                        .parseFloat(value.get("cp_xspot_asean_vnmid_s05kt_plm92"));
                tableMode.cp_xspot_asean_vnmid_s15kt_plm92 = Utils2
                        .parseFloat(value.get("cp_xspot_asean_vnmid_s15kt_plm92"));
                tableMode.cp_xspot_asean_vnmid_s25kt_plm92 = Utils2
                        .parseFloat(value.get("cp_xspot_asean_vnmid_s25kt_plm92"));
                tableMode.cp_xspot_bison_vnmid_s05kt_plm92 = Utils2
                        .parseFloat(value.get("cp_xspot_bison_vnmid_s05kt_plm92"));
                tableMode.cp_xspot_bison_vnmid_s15kt_plm92 = Utils2
                        .parseFloat(value.get("cp_xspot_bison_vnmid_s15kt_plm92"));
                tableMode.cp_xspot_bison_vnmid_s25kt_plm92 = Utils2
                        .parseFloat(value.get("cp_xspot_bison_vnmid_s25kt_plm92"));
                // The xterm fields exist only for bison. Each builder shows them as its fourth
                // row, under the binh_son_term label.
                tableMode.cp_xterm_bison_vnmid_s05kt_plm92 = Utils2
                        .parseFloat(value.get("cp_xterm_bison_vnmid_s05kt_plm92"));
                tableMode.cp_xterm_bison_vnmid_s15kt_plm92 = Utils2
                        .parseFloat(value.get("cp_xterm_bison_vnmid_s15kt_plm92"));
                tableMode.cp_xterm_bison_vnmid_s25kt_plm92 = Utils2
                        .parseFloat(value.get("cp_xterm_bison_vnmid_s25kt_plm92"));
                tableMode.dp_xspot_korea_vnmid_s05kt_plm92 = Utils2
                        .parseFloat(value.get("dp_xspot_korea_vnmid_s05kt_plm92"));
                tableMode.dp_xspot_korea_vnmid_s15kt_plm92 = Utils2
                        .parseFloat(value.get("dp_xspot_korea_vnmid_s15kt_plm92"));
                tableMode.dp_xspot_korea_vnmid_s25kt_plm92 = Utils2
                        .parseFloat(value.get("dp_xspot_korea_vnmid_s25kt_plm92"));
                tableMode.dp_xspot_asean_vnmid_s05kt_plm92 = Utils2
                        .parseFloat(value.get("dp_xspot_asean_vnmid_s05kt_plm92"));
                tableMode.dp_xspot_asean_vnmid_s15kt_plm92 = Utils2
                        .parseFloat(value.get("dp_xspot_asean_vnmid_s15kt_plm92"));
                tableMode.dp_xspot_asean_vnmid_s25kt_plm92 = Utils2
                        .parseFloat(value.get("dp_xspot_asean_vnmid_s25kt_plm92"));
                tableMode.dp_xspot_bison_vnmid_s05kt_plm92 = Utils2
                        .parseFloat(value.get("dp_xspot_bison_vnmid_s05kt_plm92"));
                tableMode.dp_xspot_bison_vnmid_s15kt_plm92 = Utils2
                        .parseFloat(value.get("dp_xspot_bison_vnmid_s15kt_plm92"));
                tableMode.dp_xspot_bison_vnmid_s25kt_plm92 = Utils2
                        .parseFloat(value.get("dp_xspot_bison_vnmid_s25kt_plm92"));
                tableMode.dp_xterm_bison_vnmid_s05kt_plm92 = Utils2
                        .parseFloat(value.get("dp_xterm_bison_vnmid_s05kt_plm92"));
                tableMode.dp_xterm_bison_vnmid_s15kt_plm92 = Utils2
                        .parseFloat(value.get("dp_xterm_bison_vnmid_s15kt_plm92"));
                tableMode.dp_xterm_bison_vnmid_s25kt_plm92 = Utils2
                        .parseFloat(value.get("dp_xterm_bison_vnmid_s25kt_plm92"));

                // The plm95 group, read by getGiaThanhXangA95. The plm92 group above is read by
                // getGiaThanhXangA92.
                tableMode.cp_xspot_korea_vnmid_s05kt_plm95 = Utils2
                        .parseFloat(value.get("cp_xspot_korea_vnmid_s05kt_plm95"));
                tableMode.cp_xspot_korea_vnmid_s15kt_plm95 = Utils2
                        .parseFloat(value.get("cp_xspot_korea_vnmid_s15kt_plm95"));
                tableMode.cp_xspot_korea_vnmid_s25kt_plm95 = Utils2
                        .parseFloat(value.get("cp_xspot_korea_vnmid_s25kt_plm95"));
                tableMode.cp_xspot_asean_vnmid_s05kt_plm95 = Utils2
                        .parseFloat(value.get("cp_xspot_asean_vnmid_s05kt_plm95"));
                tableMode.cp_xspot_asean_vnmid_s15kt_plm95 = Utils2
                        .parseFloat(value.get("cp_xspot_asean_vnmid_s15kt_plm95"));
                tableMode.cp_xspot_asean_vnmid_s25kt_plm95 = Utils2
                        .parseFloat(value.get("cp_xspot_asean_vnmid_s25kt_plm95"));
                tableMode.cp_xspot_bison_vnmid_s05kt_plm95 = Utils2
                        .parseFloat(value.get("cp_xspot_bison_vnmid_s05kt_plm95"));
                tableMode.cp_xspot_bison_vnmid_s15kt_plm95 = Utils2
                        .parseFloat(value.get("cp_xspot_bison_vnmid_s15kt_plm95"));
                tableMode.cp_xspot_bison_vnmid_s25kt_plm95 = Utils2
                        .parseFloat(value.get("cp_xspot_bison_vnmid_s25kt_plm95"));
                tableMode.cp_xterm_bison_vnmid_s05kt_plm95 = Utils2
                        .parseFloat(value.get("cp_xterm_bison_vnmid_s05kt_plm95"));
                tableMode.cp_xterm_bison_vnmid_s15kt_plm95 = Utils2
                        .parseFloat(value.get("cp_xterm_bison_vnmid_s15kt_plm95"));
                tableMode.cp_xterm_bison_vnmid_s25kt_plm95 = Utils2
                        .parseFloat(value.get("cp_xterm_bison_vnmid_s25kt_plm95"));
                tableMode.dp_xspot_korea_vnmid_s05kt_plm95 = Utils2
                        .parseFloat(value.get("dp_xspot_korea_vnmid_s05kt_plm95"));
                tableMode.dp_xspot_korea_vnmid_s15kt_plm95 = Utils2
                        .parseFloat(value.get("dp_xspot_korea_vnmid_s15kt_plm95"));
                tableMode.dp_xspot_korea_vnmid_s25kt_plm95 = Utils2
                        .parseFloat(value.get("dp_xspot_korea_vnmid_s25kt_plm95"));
                tableMode.dp_xspot_asean_vnmid_s05kt_plm95 = Utils2
                        .parseFloat(value.get("dp_xspot_asean_vnmid_s05kt_plm95"));
                tableMode.dp_xspot_asean_vnmid_s15kt_plm95 = Utils2
                        .parseFloat(value.get("dp_xspot_asean_vnmid_s15kt_plm95"));
                tableMode.dp_xspot_asean_vnmid_s25kt_plm95 = Utils2
                        .parseFloat(value.get("dp_xspot_asean_vnmid_s25kt_plm95"));
                tableMode.dp_xspot_bison_vnmid_s05kt_plm95 = Utils2
                        .parseFloat(value.get("dp_xspot_bison_vnmid_s05kt_plm95"));
                tableMode.dp_xspot_bison_vnmid_s15kt_plm95 = Utils2
                        .parseFloat(value.get("dp_xspot_bison_vnmid_s15kt_plm95"));
                tableMode.dp_xspot_bison_vnmid_s25kt_plm95 = Utils2
                        .parseFloat(value.get("dp_xspot_bison_vnmid_s25kt_plm95"));
                tableMode.dp_xterm_bison_vnmid_s05kt_plm95 = Utils2
                        .parseFloat(value.get("dp_xterm_bison_vnmid_s05kt_plm95"));
                tableMode.dp_xterm_bison_vnmid_s15kt_plm95 = Utils2
                        .parseFloat(value.get("dp_xterm_bison_vnmid_s15kt_plm95"));
                tableMode.dp_xterm_bison_vnmid_s25kt_plm95 = Utils2
                        .parseFloat(value.get("dp_xterm_bison_vnmid_s25kt_plm95"));

                // The pld05 group, read by getGiaThanhXangDO.
                tableMode.cp_xspot_korea_vnmid_s05kt_pld05 = Utils2
                        .parseFloat(value.get("cp_xspot_korea_vnmid_s05kt_pld05"));
                tableMode.cp_xspot_korea_vnmid_s15kt_pld05 = Utils2
                        .parseFloat(value.get("cp_xspot_korea_vnmid_s15kt_pld05"));
                tableMode.cp_xspot_korea_vnmid_s25kt_pld05 = Utils2
                        .parseFloat(value.get("cp_xspot_korea_vnmid_s25kt_pld05"));
                tableMode.cp_xspot_asean_vnmid_s05kt_pld05 = Utils2
                        .parseFloat(value.get("cp_xspot_asean_vnmid_s05kt_pld05"));
                tableMode.cp_xspot_asean_vnmid_s15kt_pld05 = Utils2
                        .parseFloat(value.get("cp_xspot_asean_vnmid_s15kt_pld05"));
                tableMode.cp_xspot_asean_vnmid_s25kt_pld05 = Utils2
                        .parseFloat(value.get("cp_xspot_asean_vnmid_s25kt_pld05"));
                tableMode.cp_xspot_bison_vnmid_s05kt_pld05 = Utils2
                        .parseFloat(value.get("cp_xspot_bison_vnmid_s05kt_pld05"));
                tableMode.cp_xspot_bison_vnmid_s15kt_pld05 = Utils2
                        .parseFloat(value.get("cp_xspot_bison_vnmid_s15kt_pld05"));
                tableMode.cp_xspot_bison_vnmid_s25kt_pld05 = Utils2
                        .parseFloat(value.get("cp_xspot_bison_vnmid_s25kt_pld05"));
                tableMode.cp_xterm_bison_vnmid_s05kt_pld05 = Utils2
                        .parseFloat(value.get("cp_xterm_bison_vnmid_s05kt_pld05"));
                tableMode.cp_xterm_bison_vnmid_s15kt_pld05 = Utils2
                        .parseFloat(value.get("cp_xterm_bison_vnmid_s15kt_pld05"));
                tableMode.cp_xterm_bison_vnmid_s25kt_pld05 = Utils2
                        .parseFloat(value.get("cp_xterm_bison_vnmid_s25kt_pld05"));
                tableMode.dp_xspot_korea_vnmid_s05kt_pld05 = Utils2
                        .parseFloat(value.get("dp_xspot_korea_vnmid_s05kt_pld05"));
                tableMode.dp_xspot_korea_vnmid_s15kt_pld05 = Utils2
                        .parseFloat(value.get("dp_xspot_korea_vnmid_s15kt_pld05"));
                tableMode.dp_xspot_korea_vnmid_s25kt_pld05 = Utils2
                        .parseFloat(value.get("dp_xspot_korea_vnmid_s25kt_pld05"));
                tableMode.dp_xspot_asean_vnmid_s05kt_pld05 = Utils2
                        .parseFloat(value.get("dp_xspot_asean_vnmid_s05kt_pld05"));
                tableMode.dp_xspot_asean_vnmid_s15kt_pld05 = Utils2
                        .parseFloat(value.get("dp_xspot_asean_vnmid_s15kt_pld05"));
                tableMode.dp_xspot_asean_vnmid_s25kt_pld05 = Utils2
                        .parseFloat(value.get("dp_xspot_asean_vnmid_s25kt_pld05"));
                tableMode.dp_xspot_bison_vnmid_s05kt_pld05 = Utils2
                        .parseFloat(value.get("dp_xspot_bison_vnmid_s05kt_pld05"));
                tableMode.dp_xspot_bison_vnmid_s15kt_pld05 = Utils2
                        .parseFloat(value.get("dp_xspot_bison_vnmid_s15kt_pld05"));
                tableMode.dp_xspot_bison_vnmid_s25kt_pld05 = Utils2
                        .parseFloat(value.get("dp_xspot_bison_vnmid_s25kt_pld05"));
                tableMode.dp_xterm_bison_vnmid_s05kt_pld05 = Utils2
                        .parseFloat(value.get("dp_xterm_bison_vnmid_s05kt_pld05"));
                tableMode.dp_xterm_bison_vnmid_s15kt_pld05 = Utils2
                        .parseFloat(value.get("dp_xterm_bison_vnmid_s15kt_pld05"));
                tableMode.dp_xterm_bison_vnmid_s25kt_pld05 = Utils2
                        .parseFloat(value.get("dp_xterm_bison_vnmid_s25kt_pld05"));

                // Logs the fully populated row just before it is written, so the log shows what
                // each save attempted.
                Log.d(TAG, "data to save " + tableMode.toString());
                tableMode.save();
            }
        } catch (Exception e) {
            // Any failure, including a malformed line or a save error, stops the loop here and is
            // passed on to the caller. Rows saved before it stay saved.
            e.printStackTrace();
            // The same exception object is rethrown after its stack trace is printed, so callers
            // see the original type.
            throw e;
        }

    }

    /**
     * Builds the table for the plm95 fields of the first row in list. The upper half shows the cp_
     * values in black and the lower half, after a chenh_lech_gia subheader, shows the dp_ values
     * coloured by sign. It returns null for an empty list, and a null list throws at size(). Each
     * data row carries three values, in s05kt, s15kt, s25kt order. Entries get ids 0 to 11 in the
     * order they are added.
     */
    public TableModelGiaThanh getGiaThanhXangA95(
            List<TableGiaThanhMienTrung> list) {
        // Created before the size check; for an empty list this object is discarded and null is
        // returned in its place.
        TableModelGiaThanh tableModel = new TableModelGiaThanh("");
        if (list.size() > 0) {
            // Only index 0 is read. With several rows in the list, the order the list was built in
            // decides which one is shown.
            TableGiaThanhMienTrung dauTho = list.get(0);
            tableModel.setUnit("");
            tableModel.setHasDatePicker(false);
            int id = 0;
            tableModel.setViewReport(true);
            ArrayList<String> data = new ArrayList<>();
            // The same title_gia_thanh array heads the columns of all three tables, so changing it
            // changes every one of them.
            for (String colName : context.getResources().getStringArray(
                    R.array.title_gia_thanh)) {
                Log.d("test", "col chiec khau is " + colName);
                data.add(colName);
            }
            // The column titles and the table title are set before any rows are built. The rows
            // and the titles are set separately on the model, through different setters.
            tableModel.setTitleTables(data);
            tableModel.setTitle(context.getString(R.string.ut_gt_a95));
            // Declared as HashMap but built as a LinkedHashMap. Iterating it returns entries in
            // insertion order, so the sequence of put calls below is the sequence in which rows
            // come back out.
            HashMap<LabelValue, ArrayList<RowValue>> rowStruture = new LinkedHashMap<>();

            // Type 1 entries carry a null value list. Here the entry is a separator line with no
            // cells, rather than a data row.
            LabelValue hasSubHeader = new LabelValue("Line0");
            hasSubHeader.setType(1);
            // Post-increment: this entry gets id 0 and id becomes 1. Ids follow insertion order up
            // to 11 for the last dp_ row.
            hasSubHeader.setId(id++);
            rowStruture.put(hasSubHeader, null);

            LabelValue title = new LabelValue(
                    context.getString(R.string.han_quoc));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // Upper-half cells show cp_ values as plain numbers, since percent format is off.
            RowValue value = new RowValue(dauTho.cp_xspot_korea_vnmid_s05kt_plm95);
            value.setPercentFormat(false);

            RowValue value1 = new RowValue(
                    dauTho.cp_xspot_korea_vnmid_s15kt_plm95);
            value1.setPercentFormat(false);

            RowValue value2 = new RowValue(
                    dauTho.cp_xspot_korea_vnmid_s25kt_plm95);
            value2.setPercentFormat(false);

            // Upper-half cells are always black whatever their sign; only the lower half is
            // coloured by sign.
            value.setColor(Color.BLACK);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            ArrayList<RowValue> valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            // The value list must hold exactly three cells in this order to line up with the
            // s05kt, s15kt, s25kt columns.
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.asean));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // Same shape as the row above, filled from the asean fields.
            value = new RowValue(dauTho.cp_xspot_asean_vnmid_s05kt_plm95);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.cp_xspot_asean_vnmid_s15kt_plm95);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.cp_xspot_asean_vnmid_s25kt_plm95);
            value2.setPercentFormat(false);
            value.setColor(Color.BLACK);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.binh_son));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // Filled from the bison xspot fields under the binh_son label.
            value = new RowValue(dauTho.cp_xspot_bison_vnmid_s05kt_plm95);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.cp_xspot_bison_vnmid_s15kt_plm95);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.cp_xspot_bison_vnmid_s25kt_plm95);
            value2.setPercentFormat(false);
            value.setColor(Color.BLACK);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.binh_son_term));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // The fourth upper row, using the xterm fields under the binh_son_term label.
            value = new RowValue(dauTho.cp_xterm_bison_vnmid_s05kt_plm95);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.cp_xterm_bison_vnmid_s15kt_plm95);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.cp_xterm_bison_vnmid_s25kt_plm95);
            value2.setPercentFormat(false);
            value.setColor(Color.BLACK);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            // A second separator, id 5, closing the upper half.
            hasSubHeader = new LabelValue("Line");
            hasSubHeader.setType(1);
            hasSubHeader.setId(id++);
            rowStruture.put(hasSubHeader, null);

            // Type 3 marks a subheader row, id 6. Like the separators it has no value cells, so it
            // maps to null.
            hasSubHeader = new LabelValue(
                    context.getString(R.string.chenh_lech_gia));
            hasSubHeader.setLevel(1);
            hasSubHeader.setType(3);
            hasSubHeader.setId(id++);
            rowStruture.put(hasSubHeader, null);

            // A separator with its own label text, id 7, between the subheader and the lower half.
            hasSubHeader = new LabelValue("Line2");
            hasSubHeader.setType(1);
            hasSubHeader.setId(id++);
            rowStruture.put(hasSubHeader, null);

            // The lower half repeats the four labels of the upper half, in the same order, with
            // the dp_ fields.
            title = new LabelValue(
                    context.getString(R.string.han_quoc));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            value = new RowValue(dauTho.dp_xspot_korea_vnmid_s05kt_plm95);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.dp_xspot_korea_vnmid_s15kt_plm95);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.dp_xspot_korea_vnmid_s25kt_plm95);
            value2.setPercentFormat(false);

            // Zero counts as green: 1.2 and 0 are green, while -0.3 is red. The colour strings
            // come from Constant and are parsed on every call.
            if (value.getValue() >= 0) {
                value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value1.getValue() >= 0) {
                value1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value1.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value2.getValue() >= 0) {
                value2.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value2.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            // Same han_quoc text as the upper row, but a distinct LabelValue with id 8.
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.asean));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // Filled from the asean dp_ fields, coloured by the same sign rule.
            value = new RowValue(dauTho.dp_xspot_asean_vnmid_s05kt_plm95);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.dp_xspot_asean_vnmid_s15kt_plm95);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.dp_xspot_asean_vnmid_s25kt_plm95);
            value2.setPercentFormat(false);

            if (value.getValue() >= 0) {
                value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value1.getValue() >= 0) {
                value1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value1.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value2.getValue() >= 0) {
                value2.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value2.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.binh_son));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // Filled from the bison xspot dp_ fields.
            value = new RowValue(dauTho.dp_xspot_bison_vnmid_s05kt_plm95);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.dp_xspot_bison_vnmid_s15kt_plm95);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.dp_xspot_bison_vnmid_s25kt_plm95);
            value2.setPercentFormat(false);

            if (value.getValue() >= 0) {
                value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value1.getValue() >= 0) {
                value1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value1.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value2.getValue() >= 0) {
                value2.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value2.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.binh_son_term));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // The last lower row, from the xterm dp_ fields, id 11.
            value = new RowValue(dauTho.dp_xterm_bison_vnmid_s05kt_plm95);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.dp_xterm_bison_vnmid_s15kt_plm95);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.dp_xterm_bison_vnmid_s25kt_plm95);
            value2.setPercentFormat(false);

            if (value.getValue() >= 0) {
                value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value1.getValue() >= 0) {
                value1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value1.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value2.getValue() >= 0) {
                value2.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value2.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            // Attaches the finished map; entries added to rowStruture after this point would also
            // appear, since the same map object is passed.
            tableModel.setValueOfRow(rowStruture);
        } else {
            // An empty list yields null rather than an empty table, so callers must check for null
            // before use.
            tableModel = null;
        }
        return tableModel;
    }

    /**
     * Same layout, colours and ids as getGiaThanhXangA95, filled from the plm92 fields and titled
     * ut_gt_a92. Empty list returns null; a non-empty list needs context to be set.
     */
    public TableModelGiaThanh getGiaThanhXangA92(
            List<TableGiaThanhMienTrung> list) {
        TableModelGiaThanh tableModel = new TableModelGiaThanh("");
        if (list.size() > 0) {
            // Only the first row is used, as in the plm95 table.
            TableGiaThanhMienTrung dauTho = list.get(0);
            tableModel.setUnit("");
            tableModel.setHasDatePicker(false);
            int id = 0;
            tableModel.setViewReport(true);
            ArrayList<String> data = new ArrayList<>();
            for (String colName : context.getResources().getStringArray(
                    R.array.title_gia_thanh)) {
                Log.d("test", "col chiec khau is " + colName);
                data.add(colName);
            }
            tableModel.setTitleTables(data);
            HashMap<LabelValue, ArrayList<RowValue>> rowStruture = new LinkedHashMap<>();
            // Setting the title after creating the map has no effect on the result; the map is
            // only attached at the end.
            tableModel.setTitle(context.getString(R.string.ut_gt_a92));
            LabelValue hasSubHeader = new LabelValue("Line0");
            hasSubHeader.setType(1);
            hasSubHeader.setId(id++);
            rowStruture.put(hasSubHeader, null);

            LabelValue title = new LabelValue(
                    context.getString(R.string.han_quoc));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // Upper half: cp_ plm92 values in black, three per row in s05kt, s15kt, s25kt order.
            RowValue value = new RowValue(dauTho.cp_xspot_korea_vnmid_s05kt_plm92);
            value.setPercentFormat(false);
            RowValue value1 = new RowValue(
                    dauTho.cp_xspot_korea_vnmid_s15kt_plm92);
            value1.setPercentFormat(false);
            RowValue value2 = new RowValue(
                    dauTho.cp_xspot_korea_vnmid_s25kt_plm92);
            value2.setPercentFormat(false);

            value.setColor(Color.BLACK);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            ArrayList<RowValue> valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.asean));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            value = new RowValue(dauTho.cp_xspot_asean_vnmid_s05kt_plm92);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.cp_xspot_asean_vnmid_s15kt_plm92);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.cp_xspot_asean_vnmid_s25kt_plm92);
            value2.setPercentFormat(false);
            value.setColor(Color.BLACK);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.binh_son));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            value = new RowValue(dauTho.cp_xspot_bison_vnmid_s05kt_plm92);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.cp_xspot_bison_vnmid_s15kt_plm92);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.cp_xspot_bison_vnmid_s25kt_plm92);
            value2.setPercentFormat(false);
            value.setColor(Color.BLACK);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.binh_son_term));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // The xterm plm92 fields fill the fourth upper row.
            value = new RowValue(dauTho.cp_xterm_bison_vnmid_s05kt_plm92);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.cp_xterm_bison_vnmid_s15kt_plm92);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.cp_xterm_bison_vnmid_s25kt_plm92);
            value2.setPercentFormat(false);
            value.setColor(Color.BLACK);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            hasSubHeader = new LabelValue("Line");
            hasSubHeader.setType(1);
            hasSubHeader.setId(id++);
            rowStruture.put(hasSubHeader, null);

            hasSubHeader = new LabelValue(
                    context.getString(R.string.chenh_lech_gia));
            hasSubHeader.setLevel(1);
            hasSubHeader.setType(3);
            hasSubHeader.setId(id++);
            rowStruture.put(hasSubHeader, null);

            hasSubHeader = new LabelValue("Line2");
            hasSubHeader.setType(1);
            hasSubHeader.setId(id++);
            rowStruture.put(hasSubHeader, null);

            title = new LabelValue(
                    context.getString(R.string.han_quoc));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // Lower half: dp_ plm92 values; each cell becomes green when zero or above and red
            // when negative.
            value = new RowValue(dauTho.dp_xspot_korea_vnmid_s05kt_plm92);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.dp_xspot_korea_vnmid_s15kt_plm92);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.dp_xspot_korea_vnmid_s25kt_plm92);
            value2.setPercentFormat(false);

            // Sign test on the value as RowValue holds it. For example, -0.01 is red and 0.0 is
            // green.
            if (value.getValue() >= 0) {
                value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value1.getValue() >= 0) {
                value1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value1.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value2.getValue() >= 0) {
                value2.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value2.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.asean));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            value = new RowValue(dauTho.dp_xspot_asean_vnmid_s05kt_plm92);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.dp_xspot_asean_vnmid_s15kt_plm92);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.dp_xspot_asean_vnmid_s25kt_plm92);
            value2.setPercentFormat(false);

            if (value.getValue() >= 0) {
                value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value1.getValue() >= 0) {
                value1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value1.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value2.getValue() >= 0) {
                value2.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value2.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.binh_son));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            value = new RowValue(dauTho.dp_xspot_bison_vnmid_s05kt_plm92);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.dp_xspot_bison_vnmid_s15kt_plm92);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.dp_xspot_bison_vnmid_s25kt_plm92);
            value2.setPercentFormat(false);

            if (value.getValue() >= 0) {
                value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value1.getValue() >= 0) {
                value1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value1.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value2.getValue() >= 0) {
                value2.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value2.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.binh_son_term));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // The xterm dp_ fields fill the last row, id 11.
            value = new RowValue(dauTho.dp_xterm_bison_vnmid_s05kt_plm92);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.dp_xterm_bison_vnmid_s15kt_plm92);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.dp_xterm_bison_vnmid_s25kt_plm92);
            value2.setPercentFormat(false);

            if (value.getValue() >= 0) {
                value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value1.getValue() >= 0) {
                value1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value1.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value2.getValue() >= 0) {
                value2.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value2.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            // The map, with twelve entries in insertion order, becomes the model's rows.
            tableModel.setValueOfRow(rowStruture);
        } else {
            // Null signals no data to the caller, as in the other two builders.
            tableModel = null;
        }
        return tableModel;
    }

    /**
     * Same layout, colours and ids as the other two builders, filled from the pld05 fields and
     * titled ut_gt_do005. Returns null for an empty list.
     */
    public TableModelGiaThanh getGiaThanhXangDO(
            List<TableGiaThanhMienTrung> list) {
        TableModelGiaThanh tableModel = new TableModelGiaThanh("");
        if (list.size() > 0) {
            // Reads only the first row of the list.
            TableGiaThanhMienTrung dauTho = list.get(0);
            tableModel.setUnit("");
            tableModel.setHasDatePicker(false);
            int id = 0;
            tableModel.setViewReport(true);
            ArrayList<String> data = new ArrayList<>();
            for (String colName : context.getResources().getStringArray(
                    R.array.title_gia_thanh)) {
                Log.d("test", "col chiec khau is " + colName);
                data.add(colName);
            }
            tableModel.setTitleTables(data);
            HashMap<LabelValue, ArrayList<RowValue>> rowStruture = new LinkedHashMap<>();
            tableModel.setTitle(context.getString(R.string.ut_gt_do005));
            LabelValue hasSubHeader = new LabelValue("Line0");
            hasSubHeader.setType(1);
            hasSubHeader.setId(id++);
            rowStruture.put(hasSubHeader, null);

            LabelValue title = new LabelValue(
                    context.getString(R.string.han_quoc));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // Upper half: cp_ pld05 values in black.
            RowValue value = new RowValue(dauTho.cp_xspot_korea_vnmid_s05kt_pld05);
            value.setPercentFormat(false);
            RowValue value1 = new RowValue(
                    dauTho.cp_xspot_korea_vnmid_s15kt_pld05);
            value1.setPercentFormat(false);
            RowValue value2 = new RowValue(
                    dauTho.cp_xspot_korea_vnmid_s25kt_pld05);
            value2.setPercentFormat(false);

            value.setColor(Color.BLACK);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            ArrayList<RowValue> valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.asean));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            value = new RowValue(dauTho.cp_xspot_asean_vnmid_s05kt_pld05);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.cp_xspot_asean_vnmid_s15kt_pld05);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.cp_xspot_asean_vnmid_s25kt_pld05);
            value2.setPercentFormat(false);
            value.setColor(Color.BLACK);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.binh_son));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            value = new RowValue(dauTho.cp_xspot_bison_vnmid_s05kt_pld05);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.cp_xspot_bison_vnmid_s15kt_pld05);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.cp_xspot_bison_vnmid_s25kt_pld05);
            value2.setPercentFormat(false);
            value.setColor(Color.BLACK);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.binh_son_term));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // Fourth upper row from the xterm pld05 fields.
            value = new RowValue(dauTho.cp_xterm_bison_vnmid_s05kt_pld05);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.cp_xterm_bison_vnmid_s15kt_pld05);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.cp_xterm_bison_vnmid_s25kt_pld05);
            value2.setPercentFormat(false);
            value.setColor(Color.BLACK);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            hasSubHeader = new LabelValue("Line");
            hasSubHeader.setType(1);
            hasSubHeader.setId(id++);
            rowStruture.put(hasSubHeader, null);

            hasSubHeader = new LabelValue(
                    context.getString(R.string.chenh_lech_gia));
            hasSubHeader.setLevel(1);
            hasSubHeader.setType(3);
            hasSubHeader.setId(id++);
            rowStruture.put(hasSubHeader, null);

            hasSubHeader = new LabelValue("Line2");
            hasSubHeader.setType(1);
            hasSubHeader.setId(id++);
            rowStruture.put(hasSubHeader, null);

            title = new LabelValue(
                    context.getString(R.string.han_quoc));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // Lower half: dp_ pld05 values, coloured green at zero or above and red below zero.
            value = new RowValue(dauTho.dp_xspot_korea_vnmid_s05kt_pld05);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.dp_xspot_korea_vnmid_s15kt_pld05);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.dp_xspot_korea_vnmid_s25kt_pld05);
            value2.setPercentFormat(false);

            // With dp_xspot_korea_vnmid_s05kt_pld05 at -2.5 this cell is red; at 0 it is green.
            if (value.getValue() >= 0) {
                value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value1.getValue() >= 0) {
                value1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value1.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value2.getValue() >= 0) {
                value2.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value2.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.asean));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            value = new RowValue(dauTho.dp_xspot_asean_vnmid_s05kt_pld05);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.dp_xspot_asean_vnmid_s15kt_pld05);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.dp_xspot_asean_vnmid_s25kt_pld05);
            value2.setPercentFormat(false);

            if (value.getValue() >= 0) {
                value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value1.getValue() >= 0) {
                value1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value1.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value2.getValue() >= 0) {
                value2.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value2.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.binh_son));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            value = new RowValue(dauTho.dp_xspot_bison_vnmid_s05kt_pld05);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.dp_xspot_bison_vnmid_s15kt_pld05);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.dp_xspot_bison_vnmid_s25kt_pld05);
            value2.setPercentFormat(false);

            if (value.getValue() >= 0) {
                value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value1.getValue() >= 0) {
                value1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value1.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value2.getValue() >= 0) {
                value2.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value2.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            title = new LabelValue(
                    context.getString(R.string.binh_son_term));
            title.setLevel(1);
            title.setId(id++);
            title.setType(2);
            // Last lower row from the xterm dp_ pld05 fields.
            value = new RowValue(dauTho.dp_xterm_bison_vnmid_s05kt_pld05);
            value.setPercentFormat(false);
            value1 = new RowValue(dauTho.dp_xterm_bison_vnmid_s15kt_pld05);
            value1.setPercentFormat(false);
            value2 = new RowValue(dauTho.dp_xterm_bison_vnmid_s25kt_pld05);
            value2.setPercentFormat(false);

            if (value.getValue() >= 0) {
                value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value1.getValue() >= 0) {
                value1.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value1.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value2.getValue() >= 0) {
                value2.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value2.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            valueArray = new ArrayList<>();
            valueArray.add(value);
            valueArray.add(value1);
            valueArray.add(value2);
            rowStruture.put(title, valueArray);

            // Completes the table; the caller receives the model with titles, column headers and
            // the twelve ordered rows.
            tableModel.setValueOfRow(rowStruture);
        } else {
            // No stored row means no table, signalled by null.
            tableModel = null;
        }
        return tableModel;
    }

    /**
     * Loads the rows whose timestamp equals the one computed in the constructor. The long is
     * turned into the query argument by string concatenation, for example 1500000000000 becomes
     * "1500000000000". Only an exact match is returned.
     */
    public List<TableGiaThanhMienTrung> getData() {
        // An empty result from here makes each table builder return null.
        return TableGiaThanhMienTrung.find(TableGiaThanhMienTrung.class,
                "timestamp = ?", timestamp + "");
    }

    /**
     * Returns the converted date of the stored row with the largest timestamp, or 0 when there is
     * no such row. The stored date string is converted again through Utils2.ConverDate rather than
     * reading the row's timestamp column, so the result is only the same as that column if the
     * same conversion produced it.
     */
    public static long getLastTime() {
        List<TableGiaThanhMienTrung> list = TableGiaThanhMienTrung.find(
                TableGiaThanhMienTrung.class, null, null, null, "timestamp DESC", "1");
        // A null result and an empty list are both treated as no data and give 0.
        if (list == null) {
            return 0;
        } else if (list.size() == 0) {
            return 0;
        } else {
            TableGiaThanhMienTrung data = list.get(0);
            // Guards against a null element at index 0, which also gives 0.
            if (data != null) {
                // If rows were saved with timestamps 100 and 200, the one with 200 is read, and
                // its date string is converted again to produce the value returned.
                return Utils2.ConverDate(data.date);
            } else {
                return 0;
            }
        }

    }
}
