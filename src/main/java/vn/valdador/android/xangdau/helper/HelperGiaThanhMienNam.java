/*
 * Imports numeric rows from CSV bytes into stored TableGiaThanhMienNam records, then turns one
 * stored record into display tables. The static exportData reads a header line, maps each later
 * line to a record by column name, and saves each record as soon as it is built. The static
 * getLastTime reads the date of the newest stored row. An instance is built for one date string;
 * getData loads the rows whose timestamp matches that date. The three getGiaThanh builders take
 * that list, read its first record, and lay out twelve labelled rows for one group of columns
 * (plm95, plm92 or pld05), using the instance's Context for strings and column titles.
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

/**
 * Instances carry one date's timestamp and a Context for the model builders. The CSV import and
 * the newest-date lookup are static and need no instance.
 */
public class HelperGiaThanhMienNam {
    /**
     * The simple class name, used as the tag for this class's own Log.d calls; the column-title
     * loops in the builders log under the literal tag test instead.
     */
    private static final String TAG = HelperGiaThanhMienNam.class
            .getSimpleName();
    /**
     * Shared by every exportData call. Each CSV line replaces it with a fresh map of column name
     * to cell text, so after an import it still holds the last data line's map. exportData is
     * synchronized on the class, so two imports cannot run at once and replace this map under each
     * other.
     */
    static HashMap<String, String> value;
    /**
     * The date text given at construction, from which timestamp is derived once.
     */
    private String date;
    /**
     * Result of Utils2.ConverDate on date, fixed at construction; getData matches stored rows on
     * it, so another date needs another instance.
     */
    private long timestamp;
    private TableModel dauThoSingModel;
    /**
     * Needed by all three builders for string resources and the title array. It stays null after
     * the one-argument constructor until setContext is called.
     */
    private Context context;

    /**
     * Sets the date and its timestamp, as the one-argument constructor does, and keeps the context.
     */
    public HelperGiaThanhMienNam(String date, Context context) {
        // Delegates first, so date and timestamp are set before the context is stored.
        this(date);
        this.context = context;
    }

    /**
     * Leaves context null, so setContext must be called before any getGiaThanh method, since each
     * of them reads resources through it.
     */
    public HelperGiaThanhMienNam(String date) {
        this.date = date;
        // Converted once here; nothing in this class changes date or timestamp afterwards, so
        // getData always queries with this value.
        this.timestamp = Utils2.ConverDate(date);
        Log.d(TAG, "time stamp");
    }

    /**
     * Gives an instance made without a Context its Context later; the builders use whichever value
     * was set last.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Reads CSV bytes and saves one TableGiaThanhMienNam per data line. The header line must carry
     * the exact column names read below, such as date and the 72 price keys. Columns are found by
     * name, so their order in the file does not matter and columns with other names are ignored.
     * Holding the class lock serializes imports that share the static value map.
     */
    public synchronized static void exportData(byte[] data) throws Exception {
        InputStream is = new ByteArrayInputStream(data);
        // No charset is given, so the bytes are decoded with the platform default charset; text in
        // another encoding would come out garbled.
        InputStreamReader reader = new InputStreamReader(is);
        // BufferedReader supplies readLine, which strips the line ending, whether it is \n, \r or
        // \r\n, so the last cell of a line carries no stray carriage return.
        BufferedReader buffer = new BufferedReader(reader);
        String line = null;

        // One try covers the whole import. Any exception stops it and goes on to the caller. That
        // includes the NullPointerException from empty data, where readLine returns null before
        // split. Records saved before the failure stay saved.
        try {
            // first CSV line holds the column names
            String[] theFirst = buffer.readLine().split(",");
            // Logs the header column count. That count is the upper bound on how many cells any
            // data line may have.
            Log.d(TAG, "the first" + theFirst.length);
            int countLine = 0;
            // Each remaining line, up to the end of the data, becomes one record. A blank line
            // splits to a single empty token, so it still yields a saved record with nearly every
            // column missing.
            while ((line = buffer.readLine()) != null) {
                if (countLine >= 30) {
                    countLine++;
                }
                // A fresh map per line keeps cells from a longer earlier line from leaking into a
                // shorter one that follows.
                value = new LinkedHashMap<String, String>();
                // A plain comma split with no quote handling. String.split also drops trailing
                // empty strings, so the line a,1.5,, gives two tokens, not four, and the last two
                // columns are simply absent from the map.
                String[] tokens = line.split(",");
                // Pairs cell i with header i. A line with more cells than the header throws
                // ArrayIndexOutOfBoundsException and ends the import. A line with fewer cells
                // leaves the later columns out of the map. If two headers share a name, the later
                // column's cell wins because put overwrites.
                for (int index = 0; index < tokens.length; index++) {
                    value.put(theFirst[index], tokens[index]);
                }

                // The record is created from the date cell alone. If the header has no date
                // column, value.get returns null and that null is what the constructor receives.
                TableGiaThanhMienNam tableMode = new TableGiaThanhMienNam(
                        value.get("date"));

                // Every numeric field is filled the same way. The cell under the column of the
                // identical name goes through Utils2.parseFloat, and a column missing from this
                // line hands it null. There are 72 assignments: three suffixes (plm92, plm95,
                // pld05), each with a cp and a dp prefix, each with four sources (korea, asean and
                // bison xspot, then bison xterm), each with three sizes (s05kt, s15kt, s25kt).
                tableMode.cp_xspot_korea_vnsou_s05kt_plm92 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_korea_vnsou_s05kt_plm92"));
                tableMode.cp_xspot_korea_vnsou_s15kt_plm92 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_korea_vnsou_s15kt_plm92"));
                tableMode.cp_xspot_korea_vnsou_s25kt_plm92 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_korea_vnsou_s25kt_plm92"));

                // The asean cp plm92 fields, which getGiaThanhXangA92 shows as its second value
                // row.
                tableMode.cp_xspot_asean_vnsou_s05kt_plm92 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_asean_vnsou_s05kt_plm92"));
                tableMode.cp_xspot_asean_vnsou_s15kt_plm92 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_asean_vnsou_s15kt_plm92"));
                tableMode.cp_xspot_asean_vnsou_s25kt_plm92 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_asean_vnsou_s25kt_plm92"));

                // The bison xspot cp plm92 fields, shown as the third value row of the A92 table.
                tableMode.cp_xspot_bison_vnsou_s05kt_plm92 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_bison_vnsou_s05kt_plm92"));
                tableMode.cp_xspot_bison_vnsou_s15kt_plm92 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_bison_vnsou_s15kt_plm92"));
                tableMode.cp_xspot_bison_vnsou_s25kt_plm92 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_bison_vnsou_s25kt_plm92"));

                // The xterm bison cp plm92 fields. They become the fourth row, which the builders
                // label with R.string.binh_son_term rather than binh_son.
                tableMode.cp_xterm_bison_vnsou_s05kt_plm92 = Utils2
                        .parseFloat(value
                                .get("cp_xterm_bison_vnsou_s05kt_plm92"));
                tableMode.cp_xterm_bison_vnsou_s15kt_plm92 = Utils2
                        .parseFloat(value
                                .get("cp_xterm_bison_vnsou_s15kt_plm92"));
                tableMode.cp_xterm_bison_vnsou_s25kt_plm92 = Utils2
                        .parseFloat(value
                                .get("cp_xterm_bison_vnsou_s25kt_plm92"));

                // The dp counterparts of the plm92 fields above. getGiaThanhXangA92 puts them
                // below its heading row and colours them by sign.
                tableMode.dp_xspot_korea_vnsou_s05kt_plm92 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_korea_vnsou_s05kt_plm92"));
                tableMode.dp_xspot_korea_vnsou_s15kt_plm92 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_korea_vnsou_s15kt_plm92"));
                tableMode.dp_xspot_korea_vnsou_s25kt_plm92 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_korea_vnsou_s25kt_plm92"));

                // The asean dp plm92 fields, the second row of the lower block.
                tableMode.dp_xspot_asean_vnsou_s05kt_plm92 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_asean_vnsou_s05kt_plm92"));
                tableMode.dp_xspot_asean_vnsou_s15kt_plm92 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_asean_vnsou_s15kt_plm92"));
                tableMode.dp_xspot_asean_vnsou_s25kt_plm92 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_asean_vnsou_s25kt_plm92"));

                tableMode.dp_xspot_bison_vnsou_s05kt_plm92 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_bison_vnsou_s05kt_plm92"));
                tableMode.dp_xspot_bison_vnsou_s15kt_plm92 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_bison_vnsou_s15kt_plm92"));
                tableMode.dp_xspot_bison_vnsou_s25kt_plm92 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_bison_vnsou_s25kt_plm92"));

                tableMode.dp_xterm_bison_vnsou_s05kt_plm92 = Utils2
                        .parseFloat(value
                                .get("dp_xterm_bison_vnsou_s05kt_plm92"));
                tableMode.dp_xterm_bison_vnsou_s15kt_plm92 = Utils2
                        .parseFloat(value
                                .get("dp_xterm_bison_vnsou_s15kt_plm92"));
                tableMode.dp_xterm_bison_vnsou_s25kt_plm92 = Utils2
                        .parseFloat(value
                                .get("dp_xterm_bison_vnsou_s25kt_plm92"));

                // The plm95 fields, read only by getGiaThanhXangA95. The cp and dp groups keep the
                // same korea, asean, bison, xterm order as plm92, so the rows line up the same way
                // in both tables.
                tableMode.cp_xspot_korea_vnsou_s05kt_plm95 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_korea_vnsou_s05kt_plm95"));
                tableMode.cp_xspot_korea_vnsou_s15kt_plm95 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_korea_vnsou_s15kt_plm95"));
                tableMode.cp_xspot_korea_vnsou_s25kt_plm95 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_korea_vnsou_s25kt_plm95"));

                tableMode.cp_xspot_asean_vnsou_s05kt_plm95 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_asean_vnsou_s05kt_plm95"));
                tableMode.cp_xspot_asean_vnsou_s15kt_plm95 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_asean_vnsou_s15kt_plm95"));
                tableMode.cp_xspot_asean_vnsou_s25kt_plm95 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_asean_vnsou_s25kt_plm95"));

                tableMode.cp_xspot_bison_vnsou_s05kt_plm95 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_bison_vnsou_s05kt_plm95"));
                tableMode.cp_xspot_bison_vnsou_s15kt_plm95 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_bison_vnsou_s15kt_plm95"));
                tableMode.cp_xspot_bison_vnsou_s25kt_plm95 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_bison_vnsou_s25kt_plm95"));

                tableMode.cp_xterm_bison_vnsou_s05kt_plm95 = Utils2
                        .parseFloat(value
                                .get("cp_xterm_bison_vnsou_s05kt_plm95"));
                tableMode.cp_xterm_bison_vnsou_s15kt_plm95 = Utils2
                        .parseFloat(value
                                .get("cp_xterm_bison_vnsou_s15kt_plm95"));
                tableMode.cp_xterm_bison_vnsou_s25kt_plm95 = Utils2
                        .parseFloat(value
                                .get("cp_xterm_bison_vnsou_s25kt_plm95"));

                // The dp plm95 fields feed the sign-coloured lower block of getGiaThanhXangA95.
                tableMode.dp_xspot_korea_vnsou_s05kt_plm95 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_korea_vnsou_s05kt_plm95"));
                tableMode.dp_xspot_korea_vnsou_s15kt_plm95 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_korea_vnsou_s15kt_plm95"));
                tableMode.dp_xspot_korea_vnsou_s25kt_plm95 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_korea_vnsou_s25kt_plm95"));

                tableMode.dp_xspot_asean_vnsou_s05kt_plm95 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_asean_vnsou_s05kt_plm95"));
                tableMode.dp_xspot_asean_vnsou_s15kt_plm95 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_asean_vnsou_s15kt_plm95"));
                tableMode.dp_xspot_asean_vnsou_s25kt_plm95 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_asean_vnsou_s25kt_plm95"));

                tableMode.dp_xspot_bison_vnsou_s05kt_plm95 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_bison_vnsou_s05kt_plm95"));
                tableMode.dp_xspot_bison_vnsou_s15kt_plm95 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_bison_vnsou_s15kt_plm95"));
                tableMode.dp_xspot_bison_vnsou_s25kt_plm95 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_bison_vnsou_s25kt_plm95"));

                tableMode.dp_xterm_bison_vnsou_s05kt_plm95 = Utils2
                        .parseFloat(value
                                .get("dp_xterm_bison_vnsou_s05kt_plm95"));
                tableMode.dp_xterm_bison_vnsou_s15kt_plm95 = Utils2
                        .parseFloat(value
                                .get("dp_xterm_bison_vnsou_s15kt_plm95"));
                tableMode.dp_xterm_bison_vnsou_s25kt_plm95 = Utils2
                        .parseFloat(value
                                .get("dp_xterm_bison_vnsou_s25kt_plm95"));

                // The pld05 fields, read only by getGiaThanhXangDO, in the same group order as the
                // other two suffixes.
                tableMode.cp_xspot_korea_vnsou_s05kt_pld05 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_korea_vnsou_s05kt_pld05"));
                tableMode.cp_xspot_korea_vnsou_s15kt_pld05 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_korea_vnsou_s15kt_pld05"));
                tableMode.cp_xspot_korea_vnsou_s25kt_pld05 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_korea_vnsou_s25kt_pld05"));

                tableMode.cp_xspot_asean_vnsou_s05kt_pld05 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_asean_vnsou_s05kt_pld05"));
                tableMode.cp_xspot_asean_vnsou_s15kt_pld05 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_asean_vnsou_s15kt_pld05"));
                tableMode.cp_xspot_asean_vnsou_s25kt_pld05 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_asean_vnsou_s25kt_pld05"));

                tableMode.cp_xspot_bison_vnsou_s05kt_pld05 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_bison_vnsou_s05kt_pld05"));
                tableMode.cp_xspot_bison_vnsou_s15kt_pld05 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_bison_vnsou_s15kt_pld05"));
                tableMode.cp_xspot_bison_vnsou_s25kt_pld05 = Utils2
                        .parseFloat(value
                                .get("cp_xspot_bison_vnsou_s25kt_pld05"));

                tableMode.cp_xterm_bison_vnsou_s05kt_pld05 = Utils2
                        .parseFloat(value
                                .get("cp_xterm_bison_vnsou_s05kt_pld05"));
                tableMode.cp_xterm_bison_vnsou_s15kt_pld05 = Utils2
                        .parseFloat(value
                                .get("cp_xterm_bison_vnsou_s15kt_pld05"));
                tableMode.cp_xterm_bison_vnsou_s25kt_pld05 = Utils2
                        .parseFloat(value
                                .get("cp_xterm_bison_vnsou_s25kt_pld05"));

                // The dp pld05 fields, the sign-coloured lower block of getGiaThanhXangDO.
                tableMode.dp_xspot_korea_vnsou_s05kt_pld05 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_korea_vnsou_s05kt_pld05"));
                tableMode.dp_xspot_korea_vnsou_s15kt_pld05 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_korea_vnsou_s15kt_pld05"));
                tableMode.dp_xspot_korea_vnsou_s25kt_pld05 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_korea_vnsou_s25kt_pld05"));

                tableMode.dp_xspot_asean_vnsou_s05kt_pld05 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_asean_vnsou_s05kt_pld05"));
                tableMode.dp_xspot_asean_vnsou_s15kt_pld05 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_asean_vnsou_s15kt_pld05"));
                tableMode.dp_xspot_asean_vnsou_s25kt_pld05 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_asean_vnsou_s25kt_pld05"));

                tableMode.dp_xspot_bison_vnsou_s05kt_pld05 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_bison_vnsou_s05kt_pld05"));
                tableMode.dp_xspot_bison_vnsou_s15kt_pld05 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_bison_vnsou_s15kt_pld05"));
                tableMode.dp_xspot_bison_vnsou_s25kt_pld05 = Utils2
                        .parseFloat(value
                                .get("dp_xspot_bison_vnsou_s25kt_pld05"));

                // The last dp group. After it, all 72 fields the builders read have been assigned
                // for this line.
                tableMode.dp_xterm_bison_vnsou_s05kt_pld05 = Utils2
                        .parseFloat(value
                                .get("dp_xterm_bison_vnsou_s05kt_pld05"));
                tableMode.dp_xterm_bison_vnsou_s15kt_pld05 = Utils2
                        .parseFloat(value
                                .get("dp_xterm_bison_vnsou_s15kt_pld05"));
                tableMode.dp_xterm_bison_vnsou_s25kt_pld05 = Utils2
                        .parseFloat(value
                                .get("dp_xterm_bison_vnsou_s25kt_pld05"));

                // Logs the whole record before it is saved, through the record's toString.
                Log.d(TAG, "data to save " + tableMode.toString());
                // Each record is written as soon as its line is parsed. This method does not look
                // for an existing row with the same date before saving.
                tableMode.save();

            }
        } catch (Exception ex) {
            // Prints the trace and rethrows the same exception object, so the caller sees the
            // original type and message rather than a wrapper.
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Builds the table for the plm95 fields of list.get(0): a separator, four cp rows in black, a
     * separator, a heading, another separator, then four dp rows coloured by sign. An empty list
     * gives null, and entries after the first are ignored. A null list or a context never set
     * throws NullPointerException.
     */
    public TableModelGiaThanh getGiaThanhXangA95(
            List<TableGiaThanhMienNam> list) {
        // Created before the size check and replaced by null when the list is empty.
        TableModelGiaThanh model = new TableModelGiaThanh("");
        if (list.size() > 0) {
            // Only the first row is read. The order comes from the query in getData, so when
            // several rows share a timestamp, that order decides which one is shown.
            TableGiaThanhMienNam table = list.get(0);
            // Empty unit, no date picker and report mode are set the same way in all three
            // builders.
            model.setUnit("");
            model.setHasDatePicker(false);
            model.setViewReport(true);

            ArrayList<String> listTitle = new ArrayList<String>();
            // Column titles come from R.array.title_gia_thanh, the same array all three builders
            // use. Each entry is logged and copied into a new ArrayList in array order.
            String[] title = context.getResources().getStringArray(
                    R.array.title_gia_thanh);
            for (String str : title) {
                Log.d("test", "col chiec khau is " + str);
                listTitle.add(str);
            }
            model.setTitleTables(listTitle);
            model.setTitle(context.getString(R.string.ut_gt_a95));
            // Declared as HashMap but built as a LinkedHashMap, so iteration follows insertion
            // order and the rows appear in the order they are put below.
            HashMap<LabelValue, ArrayList<RowValue>> values = new LinkedHashMap<>();

            // count hands out ids 0 to 11 in put order: 0 top line, 1 to 4 cp rows, 5 line, 6
            // heading, 7 line, 8 to 11 dp rows.
            int count = 0;
            // Separator row of type 1 with no values. Its label is Line0 because count is still 0
            // when the string is built.
            LabelValue myKeylineTop = new LabelValue("Line" + count);
            myKeylineTop.setType(1);
            myKeylineTop.setId(count++);
            values.put(myKeylineTop, null);

            // Value rows are type 2 at level 1. Each one holds three RowValues taken from the
            // s05kt, s15kt and s25kt fields of one source, in that order.
            LabelValue myKey1 = new LabelValue(context.getString(R.string.han_quoc));
            myKey1.setLevel(1);
            myKey1.setId(count++);
            myKey1.setType(2);
            RowValue value1 = new RowValue(table.cp_xspot_korea_vnsou_s05kt_plm95);
            // Percent format is turned off for every value built in this class.
            value1.setPercentFormat(false);
            RowValue value2 = new RowValue(table.cp_xspot_korea_vnsou_s15kt_plm95);
            value2.setPercentFormat(false);
            RowValue value3 = new RowValue(table.cp_xspot_korea_vnsou_s25kt_plm95);
            value3.setPercentFormat(false);
            // cp rows are black whatever their sign; only the dp rows below get sign colours.
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            value3.setColor(Color.BLACK);
            ArrayList<RowValue> listValue1 = new ArrayList<RowValue>();
            listValue1.add(value1);
            listValue1.add(value2);
            listValue1.add(value3);
            values.put(myKey1, listValue1);



            // Same pattern for the asean source, with its own RowValue objects and list.
            LabelValue myKey11 = new LabelValue(context.getString(R.string.asean));
            myKey11.setLevel(1);
            myKey11.setId(count++);
            myKey11.setType(2);
            RowValue value11 = new RowValue(table.cp_xspot_asean_vnsou_s05kt_plm95);
            value11.setPercentFormat(false);
            RowValue value21 = new RowValue(table.cp_xspot_asean_vnsou_s15kt_plm95);
            value21.setPercentFormat(false);
            RowValue value31 = new RowValue(table.cp_xspot_asean_vnsou_s25kt_plm95);
            value31.setPercentFormat(false);
            value11.setColor(Color.BLACK);
            value21.setColor(Color.BLACK);
            value31.setColor(Color.BLACK);
            ArrayList<RowValue> listValue11 = new ArrayList<RowValue>();
            listValue11.add(value11);
            listValue11.add(value21);
            listValue11.add(value31);
            values.put(myKey11, listValue11);



            // The bison xspot source, id 3.
            LabelValue myKey111 = new LabelValue(context.getString(R.string.binh_son));
            myKey111.setLevel(1);
            myKey111.setId(count++);
            myKey111.setType(2);
            RowValue value111 = new RowValue(table.cp_xspot_bison_vnsou_s05kt_plm95);
            value111.setPercentFormat(false);
            RowValue value211 = new RowValue(table.cp_xspot_bison_vnsou_s15kt_plm95);
            value211.setPercentFormat(false);
            RowValue value311 = new RowValue(table.cp_xspot_bison_vnsou_s25kt_plm95);
            value311.setPercentFormat(false);
            value111.setColor(Color.BLACK);
            value211.setColor(Color.BLACK);
            value311.setColor(Color.BLACK);
            ArrayList<RowValue> listValue111 = new ArrayList<RowValue>();
            listValue111.add(value111);
            listValue111.add(value211);
            listValue111.add(value311);
            values.put(myKey111, listValue111);


            // The xterm bison source, id 4, labelled with binh_son_term so it is told apart from
            // the xspot row above.
            LabelValue myKey1111 = new LabelValue(context.getString(R.string.binh_son_term));
            myKey1111.setLevel(1);
            myKey1111.setId(count++);
            myKey1111.setType(2);
            RowValue value1111 = new RowValue(table.cp_xterm_bison_vnsou_s05kt_plm95);
            value1111.setPercentFormat(false);
            RowValue value2111 = new RowValue(table.cp_xterm_bison_vnsou_s15kt_plm95);
            value2111.setPercentFormat(false);
            RowValue value3111 = new RowValue(table.cp_xterm_bison_vnsou_s25kt_plm95);
            value3111.setPercentFormat(false);
            value1111.setColor(Color.BLACK);
            value2111.setColor(Color.BLACK);
            value3111.setColor(Color.BLACK);
            ArrayList<RowValue> listValue1111 = new ArrayList<RowValue>();
            listValue1111.add(value1111);
            listValue1111.add(value2111);
            listValue1111.add(value3111);
            values.put(myKey1111, listValue1111);

            // Separator between the cp block and the dp block, labelled Line, id 5.
            LabelValue myKeyline = new LabelValue("Line");
            myKeyline.setType(1);
            myKeyline.setId(count++);
            values.put(myKeyline, null);

            // Heading row of type 3 that carries the chenh_lech_gia text and a null value list, id
            // 6.
            LabelValue myKey2 = new LabelValue(context.getString(R.string.chenh_lech_gia));
            myKey2.setLevel(1);
            myKey2.setType(3);
            myKey2.setId(count++);
            values.put(myKey2, null);

            // Second separator, labelled Line2, id 7, directly above the dp rows.
            LabelValue myKeyline1 = new LabelValue("Line2");
            myKeyline1.setType(1);
            myKeyline1.setId(count++);
            values.put(myKeyline1, null);

            // Reuses the han_quoc text for a new LabelValue with id 8, distinct from the cp row's
            // id 1.
            LabelValue myKey21 = new LabelValue(context.getString(R.string.han_quoc));
            myKey21.setLevel(1);
            myKey21.setId(count++);
            myKey21.setType(2);
            RowValue value12 = new RowValue(table.dp_xspot_korea_vnsou_s05kt_plm95);
            value12.setPercentFormat(false);
            RowValue value22 = new RowValue(table.dp_xspot_korea_vnsou_s15kt_plm95);
            value22.setPercentFormat(false);
            RowValue value32 = new RowValue(table.dp_xspot_korea_vnsou_s25kt_plm95);
            value32.setPercentFormat(false);
            // Sign colouring: zero and positive values get GREEN_COLOR and negative ones get
            // RED_COLOR, so 0.0 is green and -0.25 is red. Color.parseColor throws
            // IllegalArgumentException if the constant is not a valid colour string.
            if (value12.getValue() >= 0) {
                value12.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value12.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value22.getValue() >= 0) {
                value22.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value22.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value32.getValue() >= 0) {
                value32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value32.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            ArrayList<RowValue> listValue2 = new ArrayList<RowValue>();
            listValue2.add(value12);
            listValue2.add(value22);
            listValue2.add(value32);
            values.put(myKey21, listValue2);



            LabelValue myKey211 = new LabelValue(context.getString(R.string.asean));
            myKey211.setLevel(1);
            myKey211.setId(count++);
            myKey211.setType(2);
            // value12, value22 and value32 now point at new RowValue objects, so the three already
            // placed in listValue2 keep their values and colours.
            value12 = new RowValue(table.dp_xspot_asean_vnsou_s05kt_plm95);
            value12.setPercentFormat(false);
            value22 = new RowValue(table.dp_xspot_asean_vnsou_s15kt_plm95);
            value22.setPercentFormat(false);
            value32 = new RowValue(table.dp_xspot_asean_vnsou_s25kt_plm95);
            value32.setPercentFormat(false);
            if (value12.getValue() >= 0) {
                value12.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value12.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value22.getValue() >= 0) {
                value22.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value22.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value32.getValue() >= 0) {
                value32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value32.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            // A fresh list per row, so each key owns its own three values.
            ArrayList<RowValue> listValue22 = new ArrayList<RowValue>();
            listValue22.add(value12);
            listValue22.add(value22);
            listValue22.add(value32);
            values.put(myKey211, listValue22);



            LabelValue myKey2111 = new LabelValue(context.getString(R.string.binh_son));
            myKey2111.setLevel(1);
            myKey2111.setId(count++);
            myKey2111.setType(2);
            // The bison xspot dp fields, id 10, coloured by the same sign rule.
            value12 = new RowValue(table.dp_xspot_bison_vnsou_s05kt_plm95);
            value12.setPercentFormat(false);
            value22 = new RowValue(table.dp_xspot_bison_vnsou_s15kt_plm95);
            value22.setPercentFormat(false);
            value32 = new RowValue(table.dp_xspot_bison_vnsou_s25kt_plm95);
            value32.setPercentFormat(false);
            if (value12.getValue() >= 0) {
                value12.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value12.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value22.getValue() >= 0) {
                value22.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value22.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value32.getValue() >= 0) {
                value32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value32.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            ArrayList<RowValue> listValue222 = new ArrayList<RowValue>();
            listValue222.add(value12);
            listValue222.add(value22);
            listValue222.add(value32);
            values.put(myKey2111, listValue222);


            LabelValue myKey21111 = new LabelValue(context.getString(R.string.binh_son_term));
            myKey21111.setLevel(1);
            myKey21111.setId(count++);
            myKey21111.setType(2);
            // The xterm bison dp fields, id 11, the last entry in the table.
            value12 = new RowValue(table.dp_xterm_bison_vnsou_s05kt_plm95);
            value12.setPercentFormat(false);
            value22 = new RowValue(table.dp_xterm_bison_vnsou_s15kt_plm95);
            value22.setPercentFormat(false);
            value32 = new RowValue(table.dp_xterm_bison_vnsou_s25kt_plm95);
            value32.setPercentFormat(false);
            if (value12.getValue() >= 0) {
                value12.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value12.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value22.getValue() >= 0) {
                value22.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value22.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value32.getValue() >= 0) {
                value32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value32.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            ArrayList<RowValue> listValue2222 = new ArrayList<RowValue>();
            listValue2222.add(value12);
            listValue2222.add(value22);
            listValue2222.add(value32);
            values.put(myKey21111, listValue2222);
            // The map is attached only after all twelve entries are in place.
            model.setValueOfRow(values);

        } else {
            // With an empty list the caller gets null rather than a model with no rows, so callers
            // must check for null.
            model = null;
        }
        return model;
    }

    /**
     * The same twelve-entry layout as getGiaThanhXangA95, filled from the plm92 fields of
     * list.get(0) and titled ut_gt_a92. An empty list gives null, a null list or context throws
     * NullPointerException, and entries after the first are ignored.
     */
    public TableModelGiaThanh getGiaThanhXangA92(
            List<TableGiaThanhMienNam> list) {
        TableModelGiaThanh model = new TableModelGiaThanh("");
        if (list.size() > 0) {
            TableGiaThanhMienNam table = list.get(0);
            model.setUnit("");
            model.setHasDatePicker(false);
            model.setViewReport(true);
            ArrayList<String> listTitle = new ArrayList<String>();
            // Uses the same shared title array as the other builders, copied entry by entry.
            String[] title = context.getResources().getStringArray(
                    R.array.title_gia_thanh);
            for (String str : title) {
                Log.d("test", "col chiec khau is " + str);
                listTitle.add(str);
            }
            model.setTitleTables(listTitle);

            // A LinkedHashMap again, so the put order below is the row order.
            HashMap<LabelValue, ArrayList<RowValue>> values = new LinkedHashMap<>();

            // Here the title is set after the map is created, but the map is still attached only
            // at the end, as in the other builders.
            model.setTitle(context.getString(R.string.ut_gt_a92));

            // Ids again run from 0 to 11 in put order, so each position carries the same id as in
            // the A95 model.
            int count = 0;
            LabelValue myKeylineTop = new LabelValue("Line" + count);
            myKeylineTop.setType(1);
            myKeylineTop.setId(count++);
            values.put(myKeylineTop, null);

            LabelValue myKey1 = new LabelValue(context.getString(R.string.han_quoc));
            myKey1.setLevel(1);
            myKey1.setId(count++);
            myKey1.setType(2);
            // The korea xspot cp plm92 values for s05kt, s15kt and s25kt, in that order, all
            // black.
            RowValue value1 = new RowValue(table.cp_xspot_korea_vnsou_s05kt_plm92);
            value1.setPercentFormat(false);
            RowValue value2 = new RowValue(table.cp_xspot_korea_vnsou_s15kt_plm92);
            value2.setPercentFormat(false);
            RowValue value3 = new RowValue(table.cp_xspot_korea_vnsou_s25kt_plm92);
            value3.setPercentFormat(false);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            value3.setColor(Color.BLACK);
            ArrayList<RowValue> listValue1 = new ArrayList<RowValue>();
            listValue1.add(value1);
            listValue1.add(value2);
            listValue1.add(value3);
            values.put(myKey1, listValue1);



            LabelValue myKey11 = new LabelValue(context.getString(R.string.asean));
            myKey11.setLevel(1);
            myKey11.setId(count++);
            myKey11.setType(2);
            RowValue value11 = new RowValue(table.cp_xspot_asean_vnsou_s05kt_plm92);
            value11.setPercentFormat(false);
            RowValue value21 = new RowValue(table.cp_xspot_asean_vnsou_s15kt_plm92);
            value21.setPercentFormat(false);
            RowValue value31 = new RowValue(table.cp_xspot_asean_vnsou_s25kt_plm92);
            value31.setPercentFormat(false);
            value11.setColor(Color.BLACK);
            value21.setColor(Color.BLACK);
            value31.setColor(Color.BLACK);
            ArrayList<RowValue> listValue11 = new ArrayList<RowValue>();
            listValue11.add(value11);
            listValue11.add(value21);
            listValue11.add(value31);
            values.put(myKey11, listValue11);



            LabelValue myKey111 = new LabelValue(context.getString(R.string.binh_son));
            myKey111.setLevel(1);
            myKey111.setId(count++);
            myKey111.setType(2);
            RowValue value111 = new RowValue(table.cp_xspot_bison_vnsou_s05kt_plm92);
            value111.setPercentFormat(false);
            RowValue value211 = new RowValue(table.cp_xspot_bison_vnsou_s15kt_plm92);
            value211.setPercentFormat(false);
            RowValue value311 = new RowValue(table.cp_xspot_bison_vnsou_s25kt_plm92);
            value311.setPercentFormat(false);
            value111.setColor(Color.BLACK);
            value211.setColor(Color.BLACK);
            value311.setColor(Color.BLACK);
            ArrayList<RowValue> listValue111 = new ArrayList<RowValue>();
            listValue111.add(value111);
            listValue111.add(value211);
            listValue111.add(value311);
            values.put(myKey111, listValue111);


            // The xterm bison cp plm92 row, id 4, labelled binh_son_term.
            LabelValue myKey1111 = new LabelValue(context.getString(R.string.binh_son_term));
            myKey1111.setLevel(1);
            myKey1111.setId(count++);
            myKey1111.setType(2);
            RowValue value1111 = new RowValue(table.cp_xterm_bison_vnsou_s05kt_plm92);
            value1111.setPercentFormat(false);
            RowValue value2111 = new RowValue(table.cp_xterm_bison_vnsou_s15kt_plm92);
            value2111.setPercentFormat(false);
            RowValue value3111 = new RowValue(table.cp_xterm_bison_vnsou_s25kt_plm92);
            value3111.setPercentFormat(false);
            value1111.setColor(Color.BLACK);
            value2111.setColor(Color.BLACK);
            value3111.setColor(Color.BLACK);
            ArrayList<RowValue> listValue1111 = new ArrayList<RowValue>();
            listValue1111.add(value1111);
            listValue1111.add(value2111);
            listValue1111.add(value3111);
            values.put(myKey1111, listValue1111);

            LabelValue myKeyline = new LabelValue("Line");
            myKeyline.setType(1);
            myKeyline.setId(count++);
            values.put(myKeyline, null);

            // The type-3 heading with no values, id 6, splitting the black cp block from the
            // coloured dp block.
            LabelValue myKey2 = new LabelValue(context.getString(R.string.chenh_lech_gia));
            myKey2.setLevel(1);
            myKey2.setType(3);
            myKey2.setId(count++);
            values.put(myKey2, null);

            LabelValue myKeyline1 = new LabelValue("Line2");
            myKeyline1.setType(1);
            myKeyline1.setId(count++);
            values.put(myKeyline1, null);

            LabelValue myKey21 = new LabelValue(context.getString(R.string.han_quoc));
            myKey21.setLevel(1);
            myKey21.setId(count++);
            myKey21.setType(2);
            // The dp plm92 rows start here, id 8 onward.
            RowValue value12 = new RowValue(table.dp_xspot_korea_vnsou_s05kt_plm92);
            value12.setPercentFormat(false);
            RowValue value22 = new RowValue(table.dp_xspot_korea_vnsou_s15kt_plm92);
            value22.setPercentFormat(false);
            RowValue value32 = new RowValue(table.dp_xspot_korea_vnsou_s25kt_plm92);
            value32.setPercentFormat(false);
            // Same sign rule: values of zero or more are green, negative ones red.
            if (value12.getValue() >= 0) {
                value12.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value12.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value22.getValue() >= 0) {
                value22.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value22.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value32.getValue() >= 0) {
                value32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value32.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            ArrayList<RowValue> listValue2 = new ArrayList<RowValue>();
            listValue2.add(value12);
            listValue2.add(value22);
            listValue2.add(value32);
            values.put(myKey21, listValue2);



            LabelValue myKey211 = new LabelValue(context.getString(R.string.asean));
            myKey211.setLevel(1);
            myKey211.setId(count++);
            myKey211.setType(2);
            // New RowValue objects for the asean row, so the korea dp list above is left as it is.
            value12 = new RowValue(table.dp_xspot_asean_vnsou_s05kt_plm92);
            value12.setPercentFormat(false);
            value22 = new RowValue(table.dp_xspot_asean_vnsou_s15kt_plm92);
            value22.setPercentFormat(false);
            value32 = new RowValue(table.dp_xspot_asean_vnsou_s25kt_plm92);
            value32.setPercentFormat(false);
            if (value12.getValue() >= 0) {
                value12.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value12.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value22.getValue() >= 0) {
                value22.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value22.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value32.getValue() >= 0) {
                value32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value32.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            ArrayList<RowValue> listValue22 = new ArrayList<RowValue>();
            listValue22.add(value12);
            listValue22.add(value22);
            listValue22.add(value32);
            values.put(myKey211, listValue22);



            LabelValue myKey2111 = new LabelValue(context.getString(R.string.binh_son));
            myKey2111.setLevel(1);
            myKey2111.setId(count++);
            myKey2111.setType(2);
            value12 = new RowValue(table.dp_xspot_bison_vnsou_s05kt_plm92);
            value12.setPercentFormat(false);
            value22 = new RowValue(table.dp_xspot_bison_vnsou_s15kt_plm92);
            value22.setPercentFormat(false);
            value32 = new RowValue(table.dp_xspot_bison_vnsou_s25kt_plm92);
            value32.setPercentFormat(false);
            if (value12.getValue() >= 0) {
                value12.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value12.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value22.getValue() >= 0) {
                value22.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value22.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value32.getValue() >= 0) {
                value32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value32.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            ArrayList<RowValue> listValue222 = new ArrayList<RowValue>();
            listValue222.add(value12);
            listValue222.add(value22);
            listValue222.add(value32);
            values.put(myKey2111, listValue222);


            LabelValue myKey21111 = new LabelValue(context.getString(R.string.binh_son_term));
            myKey21111.setLevel(1);
            myKey21111.setId(count++);
            myKey21111.setType(2);
            // The last row, the xterm bison dp plm92 values, id 11.
            value12 = new RowValue(table.dp_xterm_bison_vnsou_s05kt_plm92);
            value12.setPercentFormat(false);
            value22 = new RowValue(table.dp_xterm_bison_vnsou_s15kt_plm92);
            value22.setPercentFormat(false);
            value32 = new RowValue(table.dp_xterm_bison_vnsou_s25kt_plm92);
            value32.setPercentFormat(false);
            if (value12.getValue() >= 0) {
                value12.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value12.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value22.getValue() >= 0) {
                value22.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value22.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value32.getValue() >= 0) {
                value32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value32.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            ArrayList<RowValue> listValue2222 = new ArrayList<RowValue>();
            listValue2222.add(value12);
            listValue2222.add(value22);
            listValue2222.add(value32);
            values.put(myKey21111, listValue2222);

            // Attached once all twelve entries are in.
            model.setValueOfRow(values);

        } else {
            // Empty list: null is returned, so callers must check for it.
            model = null;
        }
        return model;
    }

    /**
     * The same layout for the pld05 fields of list.get(0), titled ut_gt_do005. It returns null for
     * an empty list, needs a Context, and reads only the first entry.
     */
    public TableModelGiaThanh getGiaThanhXangDO(
            List<TableGiaThanhMienNam> list) {
        TableModelGiaThanh model = new TableModelGiaThanh("");
        if (list.size() > 0) {
            TableGiaThanhMienNam table = list.get(0);

            model.setUnit("");
            model.setHasDatePicker(false);
            model.setViewReport(true);
            ArrayList<String> listTitle = new ArrayList<String>();
            // The same title array as the two gasoline builders, copied in array order.
            String[] title = context.getResources().getStringArray(
                    R.array.title_gia_thanh);
            for (String str : title) {
                Log.d("test", "col chiec khau is " + str);
                listTitle.add(str);
            }
            model.setTitleTables(listTitle);
            HashMap<LabelValue, ArrayList<RowValue>> values = new LinkedHashMap<>();

            // The only place in this class that uses the ut_gt_do005 title.
            model.setTitle(context.getString(R.string.ut_gt_do005));

            // Ids 0 to 11 again, matching the positions in the other two models.
            int count = 0;
            LabelValue myKeylineTop = new LabelValue("Line" + count);
            myKeylineTop.setType(1);
            myKeylineTop.setId(count++);
            values.put(myKeylineTop, null);

            LabelValue myKey1 = new LabelValue(context.getString(R.string.han_quoc));
            myKey1.setLevel(1);
            myKey1.setId(count++);
            myKey1.setType(2);
            // The korea xspot cp pld05 values, in black, in the order s05kt, s15kt, s25kt.
            RowValue value1 = new RowValue(table.cp_xspot_korea_vnsou_s05kt_pld05);
            value1.setPercentFormat(false);
            RowValue value2 = new RowValue(table.cp_xspot_korea_vnsou_s15kt_pld05);
            value2.setPercentFormat(false);
            RowValue value3 = new RowValue(table.cp_xspot_korea_vnsou_s25kt_pld05);
            value3.setPercentFormat(false);
            value1.setColor(Color.BLACK);
            value2.setColor(Color.BLACK);
            value3.setColor(Color.BLACK);
            ArrayList<RowValue> listValue1 = new ArrayList<RowValue>();
            listValue1.add(value1);
            listValue1.add(value2);
            listValue1.add(value3);
            values.put(myKey1, listValue1);



            LabelValue myKey11 = new LabelValue(context.getString(R.string.asean));
            myKey11.setLevel(1);
            myKey11.setId(count++);
            myKey11.setType(2);
            RowValue value11 = new RowValue(table.cp_xspot_asean_vnsou_s05kt_pld05);
            value11.setPercentFormat(false);
            RowValue value21 = new RowValue(table.cp_xspot_asean_vnsou_s15kt_pld05);
            value21.setPercentFormat(false);
            RowValue value31 = new RowValue(table.cp_xspot_asean_vnsou_s25kt_pld05);
            value31.setPercentFormat(false);
            value11.setColor(Color.BLACK);
            value21.setColor(Color.BLACK);
            value31.setColor(Color.BLACK);
            ArrayList<RowValue> listValue11 = new ArrayList<RowValue>();
            listValue11.add(value11);
            listValue11.add(value21);
            listValue11.add(value31);
            values.put(myKey11, listValue11);



            LabelValue myKey111 = new LabelValue(context.getString(R.string.binh_son));
            myKey111.setLevel(1);
            myKey111.setId(count++);
            myKey111.setType(2);
            RowValue value111 = new RowValue(table.cp_xspot_bison_vnsou_s05kt_pld05);
            value111.setPercentFormat(false);
            RowValue value211 = new RowValue(table.cp_xspot_bison_vnsou_s15kt_pld05);
            value211.setPercentFormat(false);
            RowValue value311 = new RowValue(table.cp_xspot_bison_vnsou_s25kt_pld05);
            value311.setPercentFormat(false);
            value111.setColor(Color.BLACK);
            value211.setColor(Color.BLACK);
            value311.setColor(Color.BLACK);
            ArrayList<RowValue> listValue111 = new ArrayList<RowValue>();
            listValue111.add(value111);
            listValue111.add(value211);
            listValue111.add(value311);
            values.put(myKey111, listValue111);


            // The xterm bison cp pld05 row, labelled binh_son_term, id 4.
            LabelValue myKey1111 = new LabelValue(context.getString(R.string.binh_son_term));
            myKey1111.setLevel(1);
            myKey1111.setId(count++);
            myKey1111.setType(2);
            RowValue value1111 = new RowValue(table.cp_xterm_bison_vnsou_s05kt_pld05);
            value1111.setPercentFormat(false);
            RowValue value2111 = new RowValue(table.cp_xterm_bison_vnsou_s15kt_pld05);
            value2111.setPercentFormat(false);
            RowValue value3111 = new RowValue(table.cp_xterm_bison_vnsou_s25kt_pld05);
            value3111.setPercentFormat(false);
            value1111.setColor(Color.BLACK);
            value2111.setColor(Color.BLACK);
            value3111.setColor(Color.BLACK);
            ArrayList<RowValue> listValue1111 = new ArrayList<RowValue>();
            listValue1111.add(value1111);
            listValue1111.add(value2111);
            listValue1111.add(value3111);
            values.put(myKey1111, listValue1111);

            LabelValue myKeyline = new LabelValue("Line");
            myKeyline.setType(1);
            myKeyline.setId(count++);
            values.put(myKeyline, null);

            // The type-3 heading with a null list, id 6, between the two separators.
            LabelValue myKey2 = new LabelValue(context.getString(R.string.chenh_lech_gia));
            myKey2.setLevel(1);
            myKey2.setType(3);
            myKey2.setId(count++);
            values.put(myKey2, null);

            LabelValue myKeyline1 = new LabelValue("Line2");
            myKeyline1.setType(1);
            myKeyline1.setId(count++);
            values.put(myKeyline1, null);

            LabelValue myKey21 = new LabelValue(context.getString(R.string.han_quoc));
            myKey21.setLevel(1);
            myKey21.setId(count++);
            myKey21.setType(2);
            // The dp pld05 block begins with korea, id 8.
            RowValue value12 = new RowValue(table.dp_xspot_korea_vnsou_s05kt_pld05);
            value12.setPercentFormat(false);
            RowValue value22 = new RowValue(table.dp_xspot_korea_vnsou_s15kt_pld05);
            value22.setPercentFormat(false);
            RowValue value32 = new RowValue(table.dp_xspot_korea_vnsou_s25kt_pld05);
            value32.setPercentFormat(false);
            // Zero or more gives green and negative gives red, as in the other builders.
            if (value12.getValue() >= 0) {
                value12.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value12.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value22.getValue() >= 0) {
                value22.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value22.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value32.getValue() >= 0) {
                value32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value32.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            ArrayList<RowValue> listValue2 = new ArrayList<RowValue>();
            listValue2.add(value12);
            listValue2.add(value22);
            listValue2.add(value32);
            values.put(myKey21, listValue2);



            LabelValue myKey211 = new LabelValue(context.getString(R.string.asean));
            myKey211.setLevel(1);
            myKey211.setId(count++);
            myKey211.setType(2);
            value12 = new RowValue(table.dp_xspot_asean_vnsou_s05kt_pld05);
            value12.setPercentFormat(false);
            value22 = new RowValue(table.dp_xspot_asean_vnsou_s15kt_pld05);
            value22.setPercentFormat(false);
            value32 = new RowValue(table.dp_xspot_asean_vnsou_s25kt_pld05);
            value32.setPercentFormat(false);
            if (value12.getValue() >= 0) {
                value12.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value12.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value22.getValue() >= 0) {
                value22.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value22.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value32.getValue() >= 0) {
                value32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value32.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            ArrayList<RowValue> listValue22 = new ArrayList<RowValue>();
            listValue22.add(value12);
            listValue22.add(value22);
            listValue22.add(value32);
            values.put(myKey211, listValue22);



            LabelValue myKey2111 = new LabelValue(context.getString(R.string.binh_son));
            myKey2111.setLevel(1);
            myKey2111.setId(count++);
            myKey2111.setType(2);
            // The bison xspot dp pld05 values, id 10, in fresh objects.
            value12 = new RowValue(table.dp_xspot_bison_vnsou_s05kt_pld05);
            value12.setPercentFormat(false);
            value22 = new RowValue(table.dp_xspot_bison_vnsou_s15kt_pld05);
            value22.setPercentFormat(false);
            value32 = new RowValue(table.dp_xspot_bison_vnsou_s25kt_pld05);
            value32.setPercentFormat(false);
            if (value12.getValue() >= 0) {
                value12.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value12.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value22.getValue() >= 0) {
                value22.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value22.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value32.getValue() >= 0) {
                value32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value32.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            ArrayList<RowValue> listValue222 = new ArrayList<RowValue>();
            listValue222.add(value12);
            listValue222.add(value22);
            listValue222.add(value32);
            values.put(myKey2111, listValue222);


            LabelValue myKey21111 = new LabelValue(context.getString(R.string.binh_son_term));
            myKey21111.setLevel(1);
            myKey21111.setId(count++);
            myKey21111.setType(2);
            // The xterm bison dp pld05 values, id 11, the final entry.
            value12 = new RowValue(table.dp_xterm_bison_vnsou_s05kt_pld05);
            value12.setPercentFormat(false);
            value22 = new RowValue(table.dp_xterm_bison_vnsou_s15kt_pld05);
            value22.setPercentFormat(false);
            value32 = new RowValue(table.dp_xterm_bison_vnsou_s25kt_pld05);
            value32.setPercentFormat(false);
            if (value12.getValue() >= 0) {
                value12.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value12.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value22.getValue() >= 0) {
                value22.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value22.setColor(Color.parseColor(Constant.RED_COLOR));
            }

            if (value32.getValue() >= 0) {
                value32.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                value32.setColor(Color.parseColor(Constant.RED_COLOR));
            }
            ArrayList<RowValue> listValue2222 = new ArrayList<RowValue>();
            listValue2222.add(value12);
            listValue2222.add(value22);
            listValue2222.add(value32);
            values.put(myKey21111, listValue2222);

            // The map, in insertion order, becomes the model's rows.
            model.setValueOfRow(values);

        } else {
            // Empty list: the caller receives null, not an empty model.
            model = null;
        }
        return model;
    }

    /**
     * Loads the stored rows whose timestamp column equals this instance's timestamp. The result
     * goes straight to the getGiaThanh builders, which show only its first entry.
     */
    public List<TableGiaThanhMienNam> getData() {
        // The long is turned into decimal text for the bound argument, so a timestamp of 12345 is
        // passed as "12345".
        List<TableGiaThanhMienNam> list = TableGiaThanhMienNam.find(
                TableGiaThanhMienNam.class, "timestamp = ?",
                new String[]{timestamp + ""});
        return list;
    }

    /**
     * Returns the date of the newest stored row, converted by Utils2.ConverDate, or 0 when nothing
     * is stored.
     */
    public static long getLastTime() {
        // Where clause, arguments and grouping are null, the order is timestamp descending and the
        // limit is "1", so at most one row comes back: the one with the largest timestamp.
        List<TableGiaThanhMienNam> list = TableGiaThanhMienNam.find(
                TableGiaThanhMienNam.class, null, null, null, "timestamp DESC", "1");
        // 0 is the answer for a null result, an empty result or a null first entry.
        long dataToMaxTime = 0;
        if (list == null) {
            return dataToMaxTime;
        }
        if (list.size() == 0) {
            return dataToMaxTime;
        }
        // With the descending order and limit of one, this is the newest row.
        TableGiaThanhMienNam table = list.get(0);

        if (table != null) {
            // Converts the stored date text again rather than returning the row's timestamp
            // column.
            dataToMaxTime = Utils2.ConverDate(table.date);
        }
        return dataToMaxTime;
    }
}
