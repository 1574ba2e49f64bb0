/*
 * Reads price CSV data into stored TableGiaThanhMienBac rows and builds display tables from one
 * stored row. The static exportData reads the header line and maps each later line's fields by
 * header name through the shared static map. It then parses each named column with
 * Utils2.parseFloat and saves one row per line. An instance is made for one date string; getData
 * uses the timestamp converted from it to load matching rows. The three getGiaThanh builders read
 * only the first row of such a list and lay out a twelve-entry table for one field suffix (plm95,
 * plm92 or pld05), using context for their strings. getLastTime converts the date of the first row
 * found in timestamp-descending order, or returns 0.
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

public class HelperGiaThanhMienBac {
    /**
     * Log tag for this helper's own debug lines; the three builders log their column titles under
     * the fixed tag "test" instead.
     */
    private static final String TAG = HelperGiaThanhMienBac.class.getSimpleName();
    /**
     * Date text given to the constructor; in the methods here only the timestamp derived from it
     * is read, by getData.
     */
    private String date;
    /**
     * Result of Utils2.ConverDate(date), set once in the constructor and never changed afterwards;
     * getData matches stored rows against this number, so two date strings that convert to the
     * same value load the same rows.
     */
    private long timestamp;
    private TableModel dauThoSingModel;

    /**
     * Read by all three builders for resource strings and the column title array; stays null after
     * the one-argument constructor until setContext supplies it, and a builder called while it is
     * null throws NullPointerException at the first context call.
     */
    private Context context;

    /**
     * Holds the fields of the CSV line being imported, keyed by header name, and is replaced by a
     * fresh map for each line; it is static, so every exportData call writes the same field, and
     * after an import it still holds the last line read.
     */
    static HashMap<String, String> value;

    /**
     * Supplies the context the builders need when the helper was made with the one-argument
     * constructor; each call replaces any context stored before.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Sets the date and its timestamp, as the one-argument constructor does, and keeps the context.
     */
    public HelperGiaThanhMienBac(String date, Context context) {
        // Delegating first means date and timestamp are already set before the context is stored,
        // so both constructors derive the timestamp the same way.
        this(date);
        this.context = context;
    }

    /**
     * Derives the timestamp that getData filters on; the context is left null here and must come
     * from setContext before any builder is called.
     */
    public HelperGiaThanhMienBac(String date) {
        this.date = date;
        timestamp = Utils2.ConverDate(date);
        Log.d(TAG, "time stamp");
    }

    /**
     * Imports a CSV whose first line is the header; each later line is saved as one
     * TableGiaThanhMienBac. The method is synchronized on the class because every call writes
     * through the one static map. Two imports at once would otherwise mix fields of different
     * lines. Any exception is caught below, including one from a malformed line. The import then
     * stops at that line, rows saved before it stay saved, and the exception goes on to the caller.
     */
    public static synchronized void exportData(byte[] data) throws Exception {
        InputStream inputStream = new ByteArrayInputStream(data);
        // No charset is passed, so the bytes are decoded with the platform default charset; the
        // column names looked up below are plain ASCII text.
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(inputStreamReader);

        // With empty data the first readLine returns null and the split throws
        // NullPointerException; the catch passes it on and nothing is saved. Header names are
        // compared verbatim with the keys below. Spaces around commas, or a byte order mark before
        // the first name (InputStreamReader does not strip it), stop those columns from matching.
        try {
            String nextLine;
            // first CSV line holds the column names
            String[] theFirst = reader.readLine().split(",");
            int i = 0;
            Log.d(TAG, "the first" + theFirst.length);
            // Reads until readLine returns null at the end of the data. An empty line is not
            // skipped: it splits into one empty field stored under the first header name, and
            // nearly every lookup below then finds no key.
            while ((nextLine = reader.readLine()) != null) {
                if (i < 30) {

                } else {
                    i++;
                }
                // A fresh map per line keeps fields of the previous line from carrying into this
                // row when this line is shorter than the one before it.
                value = new LinkedHashMap<>();
                // Split on every comma, with no handling of quotes, and String.split drops
                // trailing empty fields: for header date,a,b the line d1,1.5, yields only two
                // fields, so key b is never put and value.get("b") returns null.
                String[] line = nextLine.split(",");
                for (int j = 0; j < line.length; j++) {
                    // Fields pair with header names by position. A line with more fields than the
                    // header throws ArrayIndexOutOfBoundsException here, ending the import at that
                    // line. A header name that appears twice keeps only the text of its later
                    // column, because put replaces the earlier value.
                    value.put(theFirst[j], line[j]);
                }
                // The row takes the text of the column named exactly date; with no such column,
                // value.get returns null and the constructor receives null.
                TableGiaThanhMienBac tableMode = new TableGiaThanhMienBac(value.get("date"));

                // Each assignment looks a column up by the same text as the field it fills, so
                // renaming a field or a CSV header means changing both the key string and the
                // field. A column missing from the header gives null to Utils2.parseFloat, and
                // what comes back then depends on that method. Header columns not named in this
                // list are put in the map and ignored.
                tableMode.cp_xspot_korea_vnnor_s05kt_plm92 = Utils2.parseFloat(value.get("cp_xspot_korea_vnnor_s05kt_plm92"));
                tableMode.cp_xspot_korea_vnnor_s15kt_plm92 = Utils2.parseFloat(value.get("cp_xspot_korea_vnnor_s15kt_plm92"));
                tableMode.cp_xspot_korea_vnnor_s25kt_plm92 = Utils2.parseFloat(value.get("cp_xspot_korea_vnnor_s25kt_plm92"));

                tableMode.cp_xspot_asean_vnnor_s05kt_plm92 = Utils2.parseFloat(value.get("cp_xspot_asean_vnnor_s05kt_plm92"));
                tableMode.cp_xspot_asean_vnnor_s15kt_plm92 = Utils2.parseFloat(value.get("cp_xspot_asean_vnnor_s15kt_plm92"));
                tableMode.cp_xspot_asean_vnnor_s25kt_plm92 = Utils2.parseFloat(value.get("cp_xspot_asean_vnnor_s25kt_plm92"));

                tableMode.cp_xspot_bison_vnnor_s05kt_plm92 = Utils2.parseFloat(value.get("cp_xspot_bison_vnnor_s05kt_plm92"));
                tableMode.cp_xspot_bison_vnnor_s15kt_plm92 = Utils2.parseFloat(value.get("cp_xspot_bison_vnnor_s15kt_plm92"));
                tableMode.cp_xspot_bison_vnnor_s25kt_plm92 = Utils2.parseFloat(value.get("cp_xspot_bison_vnnor_s25kt_plm92"));

                // The xterm columns exist only for bison, in every suffix group; in each builder
                // the binh_son_term row reads these xterm fields, while the other three rows read
                // xspot fields.
                tableMode.cp_xterm_bison_vnnor_s05kt_plm92 = Utils2.parseFloat(value.get("cp_xterm_bison_vnnor_s05kt_plm92"));
                tableMode.cp_xterm_bison_vnnor_s15kt_plm92 = Utils2.parseFloat(value.get("cp_xterm_bison_vnnor_s15kt_plm92"));
                tableMode.cp_xterm_bison_vnnor_s25kt_plm92 = Utils2.parseFloat(value.get("cp_xterm_bison_vnnor_s25kt_plm92"));

                // The dp_ columns fill the second group of each table, where every value is
                // colored by its sign; the cp_ columns above fill the first group, drawn black.
                tableMode.dp_xspot_korea_vnnor_s05kt_plm92 = Utils2.parseFloat(value.get("dp_xspot_korea_vnnor_s05kt_plm92"));
                tableMode.dp_xspot_korea_vnnor_s15kt_plm92 = Utils2.parseFloat(value.get("dp_xspot_korea_vnnor_s15kt_plm92"));
                tableMode.dp_xspot_korea_vnnor_s25kt_plm92 = Utils2.parseFloat(value.get("dp_xspot_korea_vnnor_s25kt_plm92"));

                tableMode.dp_xspot_asean_vnnor_s05kt_plm92 = Utils2.parseFloat(value.get("dp_xspot_asean_vnnor_s05kt_plm92"));
                tableMode.dp_xspot_asean_vnnor_s15kt_plm92 = Utils2.parseFloat(value.get("dp_xspot_asean_vnnor_s15kt_plm92"));
                tableMode.dp_xspot_asean_vnnor_s25kt_plm92 = Utils2.parseFloat(value.get("dp_xspot_asean_vnnor_s25kt_plm92"));

                tableMode.dp_xspot_bison_vnnor_s05kt_plm92 = Utils2.parseFloat(value.get("dp_xspot_bison_vnnor_s05kt_plm92"));
                tableMode.dp_xspot_bison_vnnor_s15kt_plm92 = Utils2.parseFloat(value.get("dp_xspot_bison_vnnor_s15kt_plm92"));
                tableMode.dp_xspot_bison_vnnor_s25kt_plm92 = Utils2.parseFloat(value.get("dp_xspot_bison_vnnor_s25kt_plm92"));

                tableMode.dp_xterm_bison_vnnor_s05kt_plm92 = Utils2.parseFloat(value.get("dp_xterm_bison_vnnor_s05kt_plm92"));
                tableMode.dp_xterm_bison_vnnor_s15kt_plm92 = Utils2.parseFloat(value.get("dp_xterm_bison_vnnor_s15kt_plm92"));
                tableMode.dp_xterm_bison_vnnor_s25kt_plm92 = Utils2.parseFloat(value.get("dp_xterm_bison_vnnor_s25kt_plm92"));

                // The plm95 columns mirror the plm92 names above, field for field, and are read
                // only by getGiaThanhXangA95.
                tableMode.cp_xspot_korea_vnnor_s05kt_plm95 = Utils2.parseFloat(value.get("cp_xspot_korea_vnnor_s05kt_plm95"));
                tableMode.cp_xspot_korea_vnnor_s15kt_plm95 = Utils2.parseFloat(value.get("cp_xspot_korea_vnnor_s15kt_plm95"));
                tableMode.cp_xspot_korea_vnnor_s25kt_plm95 = Utils2.parseFloat(value.get("cp_xspot_korea_vnnor_s25kt_plm95"));

                tableMode.cp_xspot_asean_vnnor_s05kt_plm95 = Utils2.parseFloat(value.get("cp_xspot_asean_vnnor_s05kt_plm95"));
                tableMode.cp_xspot_asean_vnnor_s15kt_plm95 = Utils2.parseFloat(value.get("cp_xspot_asean_vnnor_s15kt_plm95"));
                tableMode.cp_xspot_asean_vnnor_s25kt_plm95 = Utils2.parseFloat(value.get("cp_xspot_asean_vnnor_s25kt_plm95"));

                tableMode.cp_xspot_bison_vnnor_s05kt_plm95 = Utils2.parseFloat(value.get("cp_xspot_bison_vnnor_s05kt_plm95"));
                tableMode.cp_xspot_bison_vnnor_s15kt_plm95 = Utils2.parseFloat(value.get("cp_xspot_bison_vnnor_s15kt_plm95"));
                tableMode.cp_xspot_bison_vnnor_s25kt_plm95 = Utils2.parseFloat(value.get("cp_xspot_bison_vnnor_s25kt_plm95"));

                tableMode.cp_xterm_bison_vnnor_s05kt_plm95 = Utils2.parseFloat(value.get("cp_xterm_bison_vnnor_s05kt_plm95"));
                tableMode.cp_xterm_bison_vnnor_s15kt_plm95 = Utils2.parseFloat(value.get("cp_xterm_bison_vnnor_s15kt_plm95"));
                tableMode.cp_xterm_bison_vnnor_s25kt_plm95 = Utils2.parseFloat(value.get("cp_xterm_bison_vnnor_s25kt_plm95"));

                tableMode.dp_xspot_korea_vnnor_s05kt_plm95 = Utils2.parseFloat(value.get("dp_xspot_korea_vnnor_s05kt_plm95"));
                tableMode.dp_xspot_korea_vnnor_s15kt_plm95 = Utils2.parseFloat(value.get("dp_xspot_korea_vnnor_s15kt_plm95"));
                tableMode.dp_xspot_korea_vnnor_s25kt_plm95 = Utils2.parseFloat(value.get("dp_xspot_korea_vnnor_s25kt_plm95"));

                tableMode.dp_xspot_asean_vnnor_s05kt_plm95 = Utils2.parseFloat(value.get("dp_xspot_asean_vnnor_s05kt_plm95"));
                tableMode.dp_xspot_asean_vnnor_s15kt_plm95 = Utils2.parseFloat(value.get("dp_xspot_asean_vnnor_s15kt_plm95"));
                tableMode.dp_xspot_asean_vnnor_s25kt_plm95 = Utils2.parseFloat(value.get("dp_xspot_asean_vnnor_s25kt_plm95"));

                tableMode.dp_xspot_bison_vnnor_s05kt_plm95 = Utils2.parseFloat(value.get("dp_xspot_bison_vnnor_s05kt_plm95"));
                tableMode.dp_xspot_bison_vnnor_s15kt_plm95 = Utils2.parseFloat(value.get("dp_xspot_bison_vnnor_s15kt_plm95"));
                tableMode.dp_xspot_bison_vnnor_s25kt_plm95 = Utils2.parseFloat(value.get("dp_xspot_bison_vnnor_s25kt_plm95"));

                tableMode.dp_xterm_bison_vnnor_s05kt_plm95 = Utils2.parseFloat(value.get("dp_xterm_bison_vnnor_s05kt_plm95"));
                tableMode.dp_xterm_bison_vnnor_s15kt_plm95 = Utils2.parseFloat(value.get("dp_xterm_bison_vnnor_s15kt_plm95"));
                tableMode.dp_xterm_bison_vnnor_s25kt_plm95 = Utils2.parseFloat(value.get("dp_xterm_bison_vnnor_s25kt_plm95"));

                // The pld05 columns are read only by getGiaThanhXangDO; the key set is the same
                // shape as the plm92 and plm95 groups, with twelve cp_ and twelve dp_ names.
                tableMode.cp_xspot_korea_vnnor_s05kt_pld05 = Utils2.parseFloat(value.get("cp_xspot_korea_vnnor_s05kt_pld05"));
                tableMode.cp_xspot_korea_vnnor_s15kt_pld05 = Utils2.parseFloat(value.get("cp_xspot_korea_vnnor_s15kt_pld05"));
                tableMode.cp_xspot_korea_vnnor_s25kt_pld05 = Utils2.parseFloat(value.get("cp_xspot_korea_vnnor_s25kt_pld05"));

                tableMode.cp_xspot_asean_vnnor_s05kt_pld05 = Utils2.parseFloat(value.get("cp_xspot_asean_vnnor_s05kt_pld05"));
                tableMode.cp_xspot_asean_vnnor_s15kt_pld05 = Utils2.parseFloat(value.get("cp_xspot_asean_vnnor_s15kt_pld05"));
                tableMode.cp_xspot_asean_vnnor_s25kt_pld05 = Utils2.parseFloat(value.get("cp_xspot_asean_vnnor_s25kt_pld05"));

                tableMode.cp_xspot_bison_vnnor_s05kt_pld05 = Utils2.parseFloat(value.get("cp_xspot_bison_vnnor_s05kt_pld05"));
                tableMode.cp_xspot_bison_vnnor_s15kt_pld05 = Utils2.parseFloat(value.get("cp_xspot_bison_vnnor_s15kt_pld05"));
                tableMode.cp_xspot_bison_vnnor_s25kt_pld05 = Utils2.parseFloat(value.get("cp_xspot_bison_vnnor_s25kt_pld05"));

                tableMode.cp_xterm_bison_vnnor_s05kt_pld05 = Utils2.parseFloat(value.get("cp_xterm_bison_vnnor_s05kt_pld05"));
                tableMode.cp_xterm_bison_vnnor_s15kt_pld05 = Utils2.parseFloat(value.get("cp_xterm_bison_vnnor_s15kt_pld05"));
                tableMode.cp_xterm_bison_vnnor_s25kt_pld05 = Utils2.parseFloat(value.get("cp_xterm_bison_vnnor_s25kt_pld05"));

                tableMode.dp_xspot_korea_vnnor_s05kt_pld05 = Utils2.parseFloat(value.get("dp_xspot_korea_vnnor_s05kt_pld05"));
                tableMode.dp_xspot_korea_vnnor_s15kt_pld05 = Utils2.parseFloat(value.get("dp_xspot_korea_vnnor_s15kt_pld05"));
                tableMode.dp_xspot_korea_vnnor_s25kt_pld05 = Utils2.parseFloat(value.get("dp_xspot_korea_vnnor_s25kt_pld05"));

                tableMode.dp_xspot_asean_vnnor_s05kt_pld05 = Utils2.parseFloat(value.get("dp_xspot_asean_vnnor_s05kt_pld05"));
                tableMode.dp_xspot_asean_vnnor_s15kt_pld05 = Utils2.parseFloat(value.get("dp_xspot_asean_vnnor_s15kt_pld05"));
                tableMode.dp_xspot_asean_vnnor_s25kt_pld05 = Utils2.parseFloat(value.get("dp_xspot_asean_vnnor_s25kt_pld05"));

                tableMode.dp_xspot_bison_vnnor_s05kt_pld05 = Utils2.parseFloat(value.get("dp_xspot_bison_vnnor_s05kt_pld05"));
                tableMode.dp_xspot_bison_vnnor_s15kt_pld05 = Utils2.parseFloat(value.get("dp_xspot_bison_vnnor_s15kt_pld05"));
                tableMode.dp_xspot_bison_vnnor_s25kt_pld05 = Utils2.parseFloat(value.get("dp_xspot_bison_vnnor_s25kt_pld05"));

                tableMode.dp_xterm_bison_vnnor_s05kt_pld05 = Utils2.parseFloat(value.get("dp_xterm_bison_vnnor_s05kt_pld05"));
                tableMode.dp_xterm_bison_vnnor_s15kt_pld05 = Utils2.parseFloat(value.get("dp_xterm_bison_vnnor_s15kt_pld05"));
                tableMode.dp_xterm_bison_vnnor_s25kt_pld05 = Utils2.parseFloat(value.get("dp_xterm_bison_vnnor_s25kt_pld05"));


                Log.d(TAG, "data to save " + tableMode.toString());
                // One save per line, made before the next line is read; this method does not look
                // for an already stored row with the same date before saving, so importing the
                // same data again calls save for every line again.
                tableMode.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown as the same object after its stack trace is printed, so the caller sees the
            // original type, whether it came from reading, splitting or parsing.
            throw e;
        }

    }

    /**
     * Builds the plm95 table from the first list element only; later elements are ignored. Returns
     * null for an empty list, and a null list throws NullPointerException at size(). Needs
     * context. The map ends up with twelve entries in insertion order: a type-1 entry (id 0), four
     * type-2 rows of cp_ values (ids 1 to 4), then type-1, type-3 and type-1 entries (ids 5 to 7),
     * and four type-2 rows of dp_ values (ids 8 to 11).
     */
    public TableModelGiaThanh getGiaThanhXangA95(List<TableGiaThanhMienBac> tableGiaThanhMienBacs) {
        int id = 0;
        // Created before the size check and replaced by null when the list is empty, so a caller
        // has to test the result for null rather than for an empty table.
        TableModelGiaThanh tableModel = new TableModelGiaThanh("");

        if (tableGiaThanhMienBacs.size() > 0) {
            // Only index 0 is read; with getData's exact timestamp match, any further rows stored
            // under the same timestamp never reach the table.
            TableGiaThanhMienBac model = tableGiaThanhMienBacs.get(0);
            // create table
            tableModel.setUnit("");
            tableModel.setHasDatePicker(false);
            // id is already 0 here; numbering from 0 makes the ids follow insertion order, 0
            // through 11.
            id = 0;

            tableModel.setViewReport(true);
            // title for table
            ArrayList<String> titleCol = new ArrayList<String>();
            // Every entry of the title_gia_thanh array becomes a column title in array order. Each
            // row below adds its values in the order s05kt, s15kt, s25kt, and nothing here
            // compares the array's length with those three values.
            for (String col : context.getResources().getStringArray(R.array.title_gia_thanh)) {
                Log.d("test", "col chiec khau is " + col);
                titleCol.add(col);
            }
            tableModel.setTitleTables(titleCol);

            tableModel.setTitle(context.getString(R.string.ut_gt_a95));

            // create value
            HashMap<LabelValue, ArrayList<RowValue>> value = new LinkedHashMap<>();

            //GROUP 0
            LabelValue Title = new LabelValue("Line0");
            // Type 1 with a null row list, as for Line and Line2 further down; it still takes an
            // id, which shifts every id after it by one.
            Title.setType(1);
            Title.setId(id++);
            value.put(Title, null);
            LabelValue titleRow = new LabelValue(context.getString(R.string.han_quoc));
            // Data rows are type 2 at level 1; this han_quoc row takes id 1.
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // First group: cp_ fields with suffix plm95, one RowValue per s05kt, s15kt and s25kt
            // column, none shown as a percent.
            RowValue zeroKT = new RowValue(model.cp_xspot_korea_vnnor_s05kt_plm95);
            zeroKT.setPercentFormat(false);
            RowValue oneKT = new RowValue(model.cp_xspot_korea_vnnor_s15kt_plm95);
            oneKT.setPercentFormat(false);
            RowValue twoKT = new RowValue(model.cp_xspot_korea_vnnor_s25kt_plm95);
            twoKT.setPercentFormat(false);

            // The first group is drawn black whatever the sign; only the second group below is
            // colored by sign.
            zeroKT.setColor(Color.BLACK);
            oneKT.setColor(Color.BLACK);
            twoKT.setColor(Color.BLACK);

            // A new list for each row; if one list were reused, several labels would share the
            // same three values.
            ArrayList<RowValue> row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            //ROW1
            titleRow = new LabelValue(context.getString(R.string.asean));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            zeroKT = new RowValue(model.cp_xspot_asean_vnnor_s05kt_plm95);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.cp_xspot_asean_vnnor_s15kt_plm95);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.cp_xspot_asean_vnnor_s25kt_plm95);
            twoKT.setPercentFormat(false);

            zeroKT.setColor(Color.BLACK);
            oneKT.setColor(Color.BLACK);
            twoKT.setColor(Color.BLACK);
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            //ROW2
            titleRow = new LabelValue(context.getString(R.string.binh_son));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // bison row of the first group, id 3, reading the xspot bison fields.
            zeroKT = new RowValue(model.cp_xspot_bison_vnnor_s05kt_plm95);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.cp_xspot_bison_vnnor_s15kt_plm95);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.cp_xspot_bison_vnnor_s25kt_plm95);
            twoKT.setPercentFormat(false);

            zeroKT.setColor(Color.BLACK);
            oneKT.setColor(Color.BLACK);
            twoKT.setColor(Color.BLACK);
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            //ROW3
            titleRow = new LabelValue(context.getString(R.string.binh_son_term));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // The binh_son_term row reads the xterm bison fields, while the three rows above read
            // xspot fields; this is id 4, the last row of the first group.
            zeroKT = new RowValue(model.cp_xterm_bison_vnnor_s05kt_plm95);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.cp_xterm_bison_vnnor_s15kt_plm95);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.cp_xterm_bison_vnnor_s25kt_plm95);
            twoKT.setPercentFormat(false);

            zeroKT.setColor(Color.BLACK);
            oneKT.setColor(Color.BLACK);
            twoKT.setColor(Color.BLACK);

            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            //GROUP 1

            Title = new LabelValue("Line");
            // The entries between the groups take ids 5, 6 and 7: a type-1 entry named Line, the
            // chenh_lech_gia heading, then a type-1 entry named Line2.
            Title.setType(1);
            Title.setId(id++);
            value.put(Title, null);

            Title = new LabelValue(context.getString(R.string.chenh_lech_gia));
            Title.setLevel(1);
            // The only type-3 entry in the table; like the type-1 entries, it has no row list.
            Title.setType(3);
            Title.setId(id++);
            value.put(Title, null);

            Title = new LabelValue("Line2");
            Title.setType(1);
            Title.setId(id++);
            value.put(Title, null);
            // This second han_quoc label is a separate object with id 8, apart from the id 1 label
            // of the first group.
            titleRow = new LabelValue(context.getString(R.string.han_quoc));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // Second group: the dp_ fields of the same plm95 suffix, in the same column order as
            // the first group.
            zeroKT = new RowValue(model.dp_xspot_korea_vnnor_s05kt_plm95);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.dp_xspot_korea_vnnor_s15kt_plm95);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.dp_xspot_korea_vnnor_s25kt_plm95);
            twoKT.setPercentFormat(false);

            // Sign picks the color: a value of 0 or more gets GREEN_COLOR and anything below 0
            // gets RED_COLOR, so 0.0 shows green and -0.4 shows red. The same test is repeated for
            // each of the three values.
            if (zeroKT.getValue() >= 0) {
                // Color.parseColor parses the constant's text on every call and throws
                // IllegalArgumentException for text it cannot read as a color.
                zeroKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                zeroKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (oneKT.getValue() >= 0) {
                oneKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                oneKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (twoKT.getValue() >= 0) {
                twoKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                twoKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);
            //ROW1
            titleRow = new LabelValue(context.getString(R.string.asean));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            zeroKT = new RowValue(model.dp_xspot_asean_vnnor_s05kt_plm95);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.dp_xspot_asean_vnnor_s15kt_plm95);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.dp_xspot_asean_vnnor_s25kt_plm95);
            twoKT.setPercentFormat(false);

            if (zeroKT.getValue() >= 0) {
                zeroKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                zeroKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (oneKT.getValue() >= 0) {
                oneKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                oneKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (twoKT.getValue() >= 0) {
                twoKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                twoKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);
            //ROW2
            titleRow = new LabelValue(context.getString(R.string.binh_son));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            zeroKT = new RowValue(model.dp_xspot_bison_vnnor_s05kt_plm95);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.dp_xspot_bison_vnnor_s15kt_plm95);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.dp_xspot_bison_vnnor_s25kt_plm95);
            twoKT.setPercentFormat(false);

            if (zeroKT.getValue() >= 0) {
                zeroKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                zeroKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (oneKT.getValue() >= 0) {
                oneKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                oneKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (twoKT.getValue() >= 0) {
                twoKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                twoKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);
            //ROW3
            titleRow = new LabelValue(context.getString(R.string.binh_son_term));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // xterm bison values of the dp_ group; this row, id 11, is the last entry of the
            // table.
            zeroKT = new RowValue(model.dp_xterm_bison_vnnor_s05kt_plm95);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.dp_xterm_bison_vnnor_s15kt_plm95);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.dp_xterm_bison_vnnor_s25kt_plm95);
            twoKT.setPercentFormat(false);

            if (zeroKT.getValue() >= 0) {
                zeroKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                zeroKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (oneKT.getValue() >= 0) {
                oneKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                oneKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (twoKT.getValue() >= 0) {
                twoKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                twoKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            // The map is handed over only after all twelve entries are in it.
            tableModel.setValueOfRow(value);
        } else {
            tableModel = null;
        }

        return tableModel;
    }

    /**
     * Same layout, ids and coloring as getGiaThanhXangA95, but every field ends in plm92 and the
     * title is ut_gt_a92. Each builder spells its layout out in full, so a change to the row
     * structure has to be made in all three. Returns null for an empty list and needs context.
     */
    public TableModelGiaThanh getGiaThanhXangA92(List<TableGiaThanhMienBac> tableGiaThanhMienBacs) {
        int id = 0;
        TableModelGiaThanh tableModel = new TableModelGiaThanh("");

        // An empty list leaves the table unfilled and null is returned below.
        if (tableGiaThanhMienBacs.size() > 0) {
            TableGiaThanhMienBac model = tableGiaThanhMienBacs.get(0);
            // create table
            tableModel.setUnit("");
            tableModel.setHasDatePicker(false);
            id = 0;

            tableModel.setViewReport(true);
            // title for table
            ArrayList<String> titleCol = new ArrayList<String>();
            // Column titles come from the same title_gia_thanh array as the other two tables, so
            // all three share one header.
            for (String col : context.getResources().getStringArray(R.array.title_gia_thanh)) {
                Log.d("test", "col chiec khau is " + col);
                titleCol.add(col);
            }
            tableModel.setTitleTables(titleCol);

            // create value
            HashMap<LabelValue, ArrayList<RowValue>> value = new LinkedHashMap<>();

            // Here the title is set after the map is created; the order has no effect, since the
            // map reaches the table only through setValueOfRow at the end.
            tableModel.setTitle(context.getString(R.string.ut_gt_a92));

            //GROUP 0
            LabelValue Title = new LabelValue("Line0");
            Title.setType(1);
            Title.setId(id++);
            value.put(Title, null);
            LabelValue titleRow = new LabelValue(context.getString(R.string.han_quoc));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // First group: cp_ plm92 values, drawn black below whatever their sign.
            RowValue zeroKT = new RowValue(model.cp_xspot_korea_vnnor_s05kt_plm92);
            zeroKT.setPercentFormat(false);
            RowValue oneKT = new RowValue(model.cp_xspot_korea_vnnor_s15kt_plm92);
            oneKT.setPercentFormat(false);
            RowValue twoKT = new RowValue(model.cp_xspot_korea_vnnor_s25kt_plm92);
            twoKT.setPercentFormat(false);

            zeroKT.setColor(Color.BLACK);
            oneKT.setColor(Color.BLACK);
            twoKT.setColor(Color.BLACK);

            ArrayList<RowValue> row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            //ROW1
            titleRow = new LabelValue(context.getString(R.string.asean));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            zeroKT = new RowValue(model.cp_xspot_asean_vnnor_s05kt_plm92);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.cp_xspot_asean_vnnor_s15kt_plm92);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.cp_xspot_asean_vnnor_s25kt_plm92);
            twoKT.setPercentFormat(false);

            zeroKT.setColor(Color.BLACK);
            oneKT.setColor(Color.BLACK);
            twoKT.setColor(Color.BLACK);
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            //ROW2
            titleRow = new LabelValue(context.getString(R.string.binh_son));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            zeroKT = new RowValue(model.cp_xspot_bison_vnnor_s05kt_plm92);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.cp_xspot_bison_vnnor_s15kt_plm92);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.cp_xspot_bison_vnnor_s25kt_plm92);
            twoKT.setPercentFormat(false);

            zeroKT.setColor(Color.BLACK);
            oneKT.setColor(Color.BLACK);
            twoKT.setColor(Color.BLACK);
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            //ROW3
            titleRow = new LabelValue(context.getString(R.string.binh_son_term));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // The binh_son_term row again reads the xterm bison fields, now with suffix plm92.
            zeroKT = new RowValue(model.cp_xterm_bison_vnnor_s05kt_plm92);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.cp_xterm_bison_vnnor_s15kt_plm92);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.cp_xterm_bison_vnnor_s25kt_plm92);
            twoKT.setPercentFormat(false);

            zeroKT.setColor(Color.BLACK);
            oneKT.setColor(Color.BLACK);
            twoKT.setColor(Color.BLACK);

            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            //GROUP 1

            Title = new LabelValue("Line");
            // Separator and heading entries take ids 5 to 7, exactly as in the plm95 table.
            Title.setType(1);
            Title.setId(id++);
            value.put(Title, null);

            Title = new LabelValue(context.getString(R.string.chenh_lech_gia));
            Title.setLevel(1);
            Title.setType(3);
            Title.setId(id++);
            value.put(Title, null);

            Title = new LabelValue("Line2");
            Title.setType(1);
            Title.setId(id++);
            value.put(Title, null);
            titleRow = new LabelValue(context.getString(R.string.han_quoc));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // Second group: dp_ plm92 values, colored by sign in the same way.
            zeroKT = new RowValue(model.dp_xspot_korea_vnnor_s05kt_plm92);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.dp_xspot_korea_vnnor_s15kt_plm92);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.dp_xspot_korea_vnnor_s25kt_plm92);
            twoKT.setPercentFormat(false);

            // A value of exactly 0 counts as non-negative and gets GREEN_COLOR.
            if (zeroKT.getValue() >= 0) {
                zeroKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                zeroKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (oneKT.getValue() >= 0) {
                oneKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                oneKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (twoKT.getValue() >= 0) {
                twoKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                twoKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);
            //ROW1
            titleRow = new LabelValue(context.getString(R.string.asean));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            zeroKT = new RowValue(model.dp_xspot_asean_vnnor_s05kt_plm92);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.dp_xspot_asean_vnnor_s15kt_plm92);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.dp_xspot_asean_vnnor_s25kt_plm92);
            twoKT.setPercentFormat(false);

            if (zeroKT.getValue() >= 0) {
                zeroKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                zeroKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (oneKT.getValue() >= 0) {
                oneKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                oneKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (twoKT.getValue() >= 0) {
                twoKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                twoKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);
            //ROW2
            titleRow = new LabelValue(context.getString(R.string.binh_son));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            zeroKT = new RowValue(model.dp_xspot_bison_vnnor_s05kt_plm92);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.dp_xspot_bison_vnnor_s15kt_plm92);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.dp_xspot_bison_vnnor_s25kt_plm92);
            twoKT.setPercentFormat(false);

            if (zeroKT.getValue() >= 0) {
                zeroKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                zeroKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (oneKT.getValue() >= 0) {
                oneKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                oneKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (twoKT.getValue() >= 0) {
                twoKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                twoKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);
            //ROW3
            titleRow = new LabelValue(context.getString(R.string.binh_son_term));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // id 11, the last entry of the plm92 table.
            zeroKT = new RowValue(model.dp_xterm_bison_vnnor_s05kt_plm92);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.dp_xterm_bison_vnnor_s15kt_plm92);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.dp_xterm_bison_vnnor_s25kt_plm92);
            twoKT.setPercentFormat(false);

            if (zeroKT.getValue() >= 0) {
                zeroKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                zeroKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (oneKT.getValue() >= 0) {
                oneKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                oneKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (twoKT.getValue() >= 0) {
                twoKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                twoKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            // Twelve entries in all, as in the other two builders.
            tableModel.setValueOfRow(value);
        } else {
            tableModel = null;
        }

        return tableModel;
    }

    /**
     * Same layout, ids and coloring as the other two builders, but every field read ends in pld05
     * and the title is ut_gt_do005. Returns null for an empty list and needs context.
     */
    public TableModelGiaThanh getGiaThanhXangDO(List<TableGiaThanhMienBac> tableGiaThanhMienBacs) {
        int id = 0;
        TableModelGiaThanh tableModel = new TableModelGiaThanh("");

        if (tableGiaThanhMienBacs.size() > 0) {
            TableGiaThanhMienBac model = tableGiaThanhMienBacs.get(0);
            // create table
            tableModel.setUnit("");
            tableModel.setHasDatePicker(false);
            id = 0;

            tableModel.setViewReport(true);
            // title for table
            ArrayList<String> titleCol = new ArrayList<String>();
            for (String col : context.getResources().getStringArray(R.array.title_gia_thanh)) {
                Log.d("test", "col chiec khau is " + col);
                titleCol.add(col);
            }
            tableModel.setTitleTables(titleCol);

            // create value
            HashMap<LabelValue, ArrayList<RowValue>> value = new LinkedHashMap<>();

            // The title comes from a string resource, so context must be set by this point, as for
            // the column titles above.
            tableModel.setTitle(context.getString(R.string.ut_gt_do005));

            //GROUP 0
            LabelValue Title = new LabelValue("Line0");
            Title.setType(1);
            Title.setId(id++);
            value.put(Title, null);
            LabelValue titleRow = new LabelValue(context.getString(R.string.han_quoc));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // First group: cp_ pld05 values for the s05kt, s15kt and s25kt columns, drawn black.
            RowValue zeroKT = new RowValue(model.cp_xspot_korea_vnnor_s05kt_pld05);
            zeroKT.setPercentFormat(false);
            RowValue oneKT = new RowValue(model.cp_xspot_korea_vnnor_s15kt_pld05);
            oneKT.setPercentFormat(false);
            RowValue twoKT = new RowValue(model.cp_xspot_korea_vnnor_s25kt_pld05);
            twoKT.setPercentFormat(false);

            zeroKT.setColor(Color.BLACK);
            oneKT.setColor(Color.BLACK);
            twoKT.setColor(Color.BLACK);

            ArrayList<RowValue> row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            //ROW1
            titleRow = new LabelValue(context.getString(R.string.asean));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            zeroKT = new RowValue(model.cp_xspot_asean_vnnor_s05kt_pld05);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.cp_xspot_asean_vnnor_s15kt_pld05);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.cp_xspot_asean_vnnor_s25kt_pld05);
            twoKT.setPercentFormat(false);

            zeroKT.setColor(Color.BLACK);
            oneKT.setColor(Color.BLACK);
            twoKT.setColor(Color.BLACK);
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            //ROW2
            titleRow = new LabelValue(context.getString(R.string.binh_son));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            zeroKT = new RowValue(model.cp_xspot_bison_vnnor_s05kt_pld05);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.cp_xspot_bison_vnnor_s15kt_pld05);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.cp_xspot_bison_vnnor_s25kt_pld05);
            twoKT.setPercentFormat(false);

            zeroKT.setColor(Color.BLACK);
            oneKT.setColor(Color.BLACK);
            twoKT.setColor(Color.BLACK);
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            //ROW3
            titleRow = new LabelValue(context.getString(R.string.binh_son_term));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // The binh_son_term row reads the xterm bison pld05 fields.
            zeroKT = new RowValue(model.cp_xterm_bison_vnnor_s05kt_pld05);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.cp_xterm_bison_vnnor_s15kt_pld05);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.cp_xterm_bison_vnnor_s25kt_pld05);
            twoKT.setPercentFormat(false);

            zeroKT.setColor(Color.BLACK);
            oneKT.setColor(Color.BLACK);
            twoKT.setColor(Color.BLACK);

            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            //GROUP 1

            Title = new LabelValue("Line");
            Title.setType(1);
            Title.setId(id++);
            value.put(Title, null);

            Title = new LabelValue(context.getString(R.string.chenh_lech_gia));
            Title.setLevel(1);
            // Type-3 heading with id 6, the same as in the other two tables.
            Title.setType(3);
            Title.setId(id++);
            value.put(Title, null);

            Title = new LabelValue("Line2");
            Title.setType(1);
            Title.setId(id++);
            value.put(Title, null);
            titleRow = new LabelValue(context.getString(R.string.han_quoc));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // Second group: dp_ pld05 values, each colored by its sign below.
            zeroKT = new RowValue(model.dp_xspot_korea_vnnor_s05kt_pld05);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.dp_xspot_korea_vnnor_s15kt_pld05);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.dp_xspot_korea_vnnor_s25kt_pld05);
            twoKT.setPercentFormat(false);

            // A value at or above 0 is drawn in GREEN_COLOR and a value below 0 in RED_COLOR, the
            // same rule the other two tables use.
            if (zeroKT.getValue() >= 0) {
                zeroKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                zeroKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (oneKT.getValue() >= 0) {
                oneKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                oneKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (twoKT.getValue() >= 0) {
                twoKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                twoKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);
            //ROW1
            titleRow = new LabelValue(context.getString(R.string.asean));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            zeroKT = new RowValue(model.dp_xspot_asean_vnnor_s05kt_pld05);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.dp_xspot_asean_vnnor_s15kt_pld05);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.dp_xspot_asean_vnnor_s25kt_pld05);
            twoKT.setPercentFormat(false);

            if (zeroKT.getValue() >= 0) {
                zeroKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                zeroKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (oneKT.getValue() >= 0) {
                oneKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                oneKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (twoKT.getValue() >= 0) {
                twoKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                twoKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);
            //ROW2
            titleRow = new LabelValue(context.getString(R.string.binh_son));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            zeroKT = new RowValue(model.dp_xspot_bison_vnnor_s05kt_pld05);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.dp_xspot_bison_vnnor_s15kt_pld05);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.dp_xspot_bison_vnnor_s25kt_pld05);
            twoKT.setPercentFormat(false);

            if (zeroKT.getValue() >= 0) {
                zeroKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                zeroKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (oneKT.getValue() >= 0) {
                oneKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                oneKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (twoKT.getValue() >= 0) {
                twoKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                twoKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);
            //ROW3
            titleRow = new LabelValue(context.getString(R.string.binh_son_term));
            titleRow.setLevel(1);
            titleRow.setId(id++);
            titleRow.setType(2);

            // id 11, the final row of the pld05 table.
            zeroKT = new RowValue(model.dp_xterm_bison_vnnor_s05kt_pld05);
            zeroKT.setPercentFormat(false);
            oneKT = new RowValue(model.dp_xterm_bison_vnnor_s15kt_pld05);
            oneKT.setPercentFormat(false);
            twoKT = new RowValue(model.dp_xterm_bison_vnnor_s25kt_pld05);
            twoKT.setPercentFormat(false);

            if (zeroKT.getValue() >= 0) {
                zeroKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                zeroKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (oneKT.getValue() >= 0) {
                oneKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                oneKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (twoKT.getValue() >= 0) {
                twoKT.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                twoKT.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            row = new ArrayList<>();
            row.add(zeroKT);
            row.add(oneKT);
            row.add(twoKT);
            value.put(titleRow, row);

            // The filled map goes in only after all twelve entries are added.
            tableModel.setValueOfRow(value);
        } else {
            tableModel = null;
        }

        return tableModel;
    }

    /**
     * Returns stored rows whose timestamp equals this.timestamp exactly. The list may be empty,
     * and the builders turn an empty list into a null table.
     */
    public List<TableGiaThanhMienBac> getData() {
        // The long is turned into decimal text for the ? placeholder, so a timestamp of 1500 is
        // passed as the text "1500".
        List<TableGiaThanhMienBac> tableGiaThanhMienBacs = TableGiaThanhMienBac.find(TableGiaThanhMienBac.class, "timestamp = ?", timestamp + "");
        return tableGiaThanhMienBacs;
    }

    /**
     * Returns 0 when no row comes back or the first one is null. Otherwise it converts that row's
     * date text with Utils2.ConverDate rather than reading a timestamp field.
     */
    public static long getLastTime() {
        long time = 0;

        // No filter; rows are asked for in timestamp DESC order with "1" passed as the last
        // argument, and only element 0 of the result is read.
        List<TableGiaThanhMienBac> tableGiaThanhMienBacs = TableGiaThanhMienBac.find(TableGiaThanhMienBac.class, null, null, null, "timestamp DESC", "1");

        // Null list, empty list and null element each fall back to 0.
        if (tableGiaThanhMienBacs == null) {
            time = 0;
        } else {
            if (tableGiaThanhMienBacs.size() == 0) {
                time = 0;
            } else {
                TableGiaThanhMienBac tableGiaThanhMienBac = tableGiaThanhMienBacs.get(0);
                if (tableGiaThanhMienBac == null) {
                    time = 0;
                } else {
                    // The constructor applies the same Utils2.ConverDate call to its date, so a
                    // helper built from this row's date string holds this value as its timestamp.
                    time = Utils2.ConverDate(tableGiaThanhMienBac.date);
                }
            }
        }
        return time;
    }

}
