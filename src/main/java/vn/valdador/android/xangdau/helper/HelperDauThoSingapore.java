/*
 * Imports comma-separated price rows into stored TableModelOne records, queries them back, and
 * turns one record into a TableModel for a report table. exportData takes the raw bytes and reads
 * the first line as column names. It then saves one record per data row, filling the twelve price
 * fields only when chnge_plbre has a value. getLastTime, getDataByDate and getData read the stored
 * records. An instance holds a date, converted to a timestamp at construction, and needs a Context
 * before getTableModel can load its titles and labels.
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

public class HelperDauThoSingapore {
    public final static String TAG = HelperDauThoSingapore.class.getName();
    /**
     * Shared by every instance and call: exportData replaces it with a new header-to-cell map for
     * each CSV row, so after an import it holds the last row read. getTableModel uses its own
     * local map of the same name, not this field.
     */
    static HashMap<String, String> value;
    private static String dateChoose = "";
    private String date;
    /**
     * Set once in the constructor from date through Utils2.ConverDate, and used as the match value
     * in getData.
     */
    private long timestamp;
    private Context context;
    /**
     * Rebuilt on every getTableModel call; that method is synchronized so concurrent calls do not
     * interleave writes to it.
     */
    private TableModel dauThoSingModel;

    /**
     * Delegates to the one-argument constructor, so timestamp is computed before context is set.
     */
    public HelperDauThoSingapore(String date, Context context) {
        this(date);
        this.context = context;
    }

    public HelperDauThoSingapore(String date) {
        this.date = date;
        timestamp = Utils2.ConverDate(date);

        Log.d(TAG, "time stamp");
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on the class, so imports run one at a time and do not overwrite the shared
     * value map under each other. Any failure is printed and then rethrown to the caller.
     */
    public synchronized static void exportData(byte[] byteArr) throws Exception {

        InputStream inputStream = new ByteArrayInputStream(byteArr);

        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader stream =
                new BufferedReader(inputStreamReader);
        try {
            // The header names become the keys for every row. On an empty array readLine returns
            // null and split throws NullPointerException, which reaches the catch and is rethrown.
            String[] theFirst = stream.readLine().split(",");
            Log.d(TAG, "the first" + theFirst.length);
            String csvLine;
            int iii = 0;
            Utils2.ConverDate(dateChoose);
            while ((csvLine = stream.readLine()) != null) {
                if (iii >= 30) {
                    iii++;
                }

                value = new LinkedHashMap<String, String>();
                // split drops trailing empty cells, so with header date,plbre,chnge_plbre the row
                // d1,80.5, yields only two cells and chnge_plbre is absent from the map. A row
                // with more cells than the header throws ArrayIndexOutOfBoundsException at
                // theFirst[i].
                String[] row = csvLine.split(",");
                for (int i = 0; i < row.length; i++) {
                    value.put(theFirst[i], row[i]);

                }
                // Every row produces one saved record keyed by its date cell; if the date column
                // is absent, null is passed.
                TableModelOne tableModelOneHelper = new TableModelOne(value.get("date"));
                Log.d(TAG, "value is " + value.get("chnge_plbre"));
                // The twelve prices are filled only when chnge_plbre has text; otherwise the
                // record is saved with just its date, as in the d1 example above. Any other
                // missing column passes null to Utils2.parseFloat.
                if (value.get("chnge_plbre") != null && !value.get("chnge_plbre").isEmpty() && !value.get("chnge_plbre").equals("")) {
                    tableModelOneHelper.setChnge_plbre(Utils2.parseFloat(value.get("chnge_plbre")));
                    tableModelOneHelper.setChnge_pldbr(Utils2.parseFloat(value.get("chnge_pldbr")));
                    tableModelOneHelper.setChnge_pldub(Utils2.parseFloat(value.get("chnge_pldub")));
                    tableModelOneHelper.setChnge_plwti(Utils2.parseFloat(value.get("chnge_plwti")));
                    tableModelOneHelper.setPcchg_plbre(Utils2.parseFloat(value.get("pcchg_plbre")));
                    tableModelOneHelper.setPcchg_pldbr(Utils2.parseFloat(value.get("pcchg_pldbr")));
                    tableModelOneHelper.setPcchg_pldub(Utils2.parseFloat(value.get("pcchg_pldub")));
                    tableModelOneHelper.setPcchg_plwti(Utils2.parseFloat(value.get("pcchg_plwti")));
                    tableModelOneHelper.setPlbre(Utils2.parseFloat(value.get("plbre")));
                    tableModelOneHelper.setPldbr(Utils2.parseFloat(value.get("pldbr")));
                    tableModelOneHelper.setPldub(Utils2.parseFloat(value.get("pldub")));
                    tableModelOneHelper.setPlwti(Utils2.parseFloat(value.get("plwti")));
                    Log.d(TAG, "data to save " + tableModelOneHelper.toString());
                    tableModelOneHelper.save();
                } else {
                    tableModelOneHelper.save();
                }

            }


        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Returns 0 when no record exists. Otherwise it takes the newest record by the timestamp
     * column and converts that record's date string again through Utils2.ConverDate, rather than
     * reading its stored timestamp.
     */
    public static long getLastTime() {
        long time = 0;
        List<TableModelOne> models =
                TableModelOne
                        .find(TableModelOne.class, null, null, null,
                                "timestamp DESC", "1");
        if (models == null) {
            time = 0;
        } else if (models.size() == 0) {
            time = 0;
        } else {
            TableModelOne model = models.get(0);
            if (model != null) {
                time = Utils2.ConverDate(model.getDate());
            }

        }
        return time;
    }

    /**
     * Exact string match on the date column, so the argument must use the same format as the CSV
     * date cells.
     */
    public List<TableModelOne> getDataByDate(String date) {
        return TableModelOne.find(
                TableModelOne.class,
                "date =? ", date);
    }

    /**
     * Matches on the timestamp computed from the date in the constructor.
     */
    public List<TableModelOne> getData() {
        return TableModelOne.find(
                TableModelOne.class,
                "timestamp = ?", "" + timestamp);

    }

    public Context getContext() {
        return context;
    }

    /**
     * Needs a context from the two-argument constructor or setContext. Only the first element
     * of data is shown. An empty list returns null.
     */
    public synchronized TableModel getTableModel(List<TableModelOne> data) {
        // The new model is created before the size check, so the field is replaced even when the
        // list is empty and null is returned.
        dauThoSingModel = new TableModel(null);
        if (data.size() > 0) {
            TableModelOne tableModelOneHelper = data.get(0);
            Log.e(TAG, "table view - " + tableModelOneHelper.toString());
            dauThoSingModel.setUnit("");
            dauThoSingModel.setHasDatePicker(false);
            dauThoSingModel.setHasDatePicker(true);
            dauThoSingModel.setViewReport(true);
            ArrayList<String> titles = new ArrayList<>();
            for (String s : context.getResources().getStringArray(
                    R.array.title_gia_dt_sing)) {
                titles.add(s);
            }
            dauThoSingModel.setTitleTables(titles);
            // Ids count up per label: 0 for the first heading, 1 for its row, 2 for the second
            // heading and 3 to 5 for the next three rows. The Line separator gets no id.
            int id = 0;
            // Insertion order is display order: heading, one row, separator, heading, three rows.
            // Headings and the separator map to null instead of a value list.
            LinkedHashMap<LabelValue, ArrayList<RowValue>> value = new LinkedHashMap<>();

            LabelValue ttHhValue = new LabelValue(
                    getContext().getString(R.string.tt_hh));
            ttHhValue.setLevel(1);
            ttHhValue.setType(3);
            ttHhValue.setId(id++);
            value.put(ttHhValue, null);

            LabelValue chauAu =
                    new LabelValue(getContext().getString(R.string.chau_au));
            chauAu.setLevel(2);
            chauAu.setId(id++);
            chauAu.setType(2);
            // Despite their names, pcchg_pldbrValue holds the absolute change and
            // chnge_pldbr_value holds the percent. The list below is therefore price, change,
            // percent, like the other rows.
            RowValue pldbrValue = new RowValue(tableModelOneHelper.getPldbr());
            pldbrValue.setPercentFormat(false);
            RowValue chnge_pldbr_value = new RowValue(tableModelOneHelper.getPcchg_pldbr());
            chnge_pldbr_value.setPercentFormat(true);
            RowValue pcchg_pldbrValue =
                    new RowValue(tableModelOneHelper.getChnge_pldbr());
            pldbrValue.setPercentFormat(false);
            // Color follows the sign of the absolute change: above 0 all three cells are green,
            // and 0 or less is red. A change of exactly 0 therefore shows red.
            if (tableModelOneHelper.getChnge_pldbr() > 0) {
                pcchg_pldbrValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
                pldbrValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
                chnge_pldbr_value.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                pcchg_pldbrValue.setColor(Color.RED);
                pldbrValue.setColor(Color.RED);
                chnge_pldbr_value.setColor(Color.RED);
            }
            ArrayList<RowValue> gtrChauAu = new ArrayList<>();
            gtrChauAu.add(pldbrValue);
            gtrChauAu.add(pcchg_pldbrValue);
            gtrChauAu.add(chnge_pldbr_value);
            value.put(chauAu, gtrChauAu);

            // Line
            LabelValue line = new LabelValue("Line");
            // Type 1 and the absence of a level and id set this entry apart from the headings
            // (type 3) and the value rows (type 2).
            line.setType(1);
            value.put(line, null);

            LabelValue ttKH = new LabelValue(
                    getContext().getString(R.string.tt_kh));
            ttKH.setType(3);
            ttKH.setLevel(1);
            ttKH.setId(id++);
            value.put(ttKH, null);

            LabelValue chauAuKH =
                    new LabelValue(getContext().getString(R.string.chau_au));
            chauAuKH.setLevel(2);
            chauAuKH.setId(id++);
            chauAuKH.setType(2);
            RowValue plbreValue = new RowValue(tableModelOneHelper.getPlbre());
            plbreValue.setPercentFormat(false);
            RowValue chnge_plbrevalue = new RowValue(tableModelOneHelper.getChnge_plbre());
            chnge_plbrevalue.setPercentFormat(false);
            RowValue pcchg_plbrevalue = new RowValue(tableModelOneHelper.getPcchg_plbre());
            pcchg_plbrevalue.setPercentFormat(true);

            if (tableModelOneHelper.getChnge_plbre() > 0) {
                pcchg_plbrevalue.setColor(Color.parseColor(Constant.GREEN_COLOR));
                plbreValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
                chnge_plbrevalue.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                pcchg_plbrevalue.setColor(Color.RED);
                plbreValue.setColor(Color.RED);
                chnge_plbrevalue.setColor(Color.RED);
            }
            ArrayList<RowValue> gtrChauAuKH = new ArrayList<>();
            gtrChauAuKH.add(plbreValue);
            gtrChauAuKH.add(chnge_plbrevalue);
            gtrChauAuKH.add(pcchg_plbrevalue);
            value.put(chauAuKH, gtrChauAuKH);

            LabelValue My = new LabelValue(
                    getContext().getString(R.string.my));
            My.setLevel(2);
            My.setId(id++);
            My.setType(2);
            RowValue plwtiValue =
                    new RowValue(tableModelOneHelper.getPlwti());
            plwtiValue.setPercentFormat(false);
            RowValue chnge_plwtiValue =
                    new RowValue(tableModelOneHelper.getChnge_plwti());
            chnge_plwtiValue.setPercentFormat(false);
            RowValue pscchg_plwtiValue =
                    new RowValue(tableModelOneHelper.getPcchg_plwti());
            pscchg_plwtiValue.setPercentFormat(true);
            if (tableModelOneHelper.getChnge_plwti() > 0) {
                plwtiValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
                pscchg_plwtiValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
                chnge_plwtiValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                plwtiValue.setColor(Color.RED);
                pscchg_plwtiValue.setColor(Color.RED);
                chnge_plwtiValue.setColor(Color.RED);
            }
            ArrayList<RowValue> gtrMy = new ArrayList<>();
            gtrMy.add(plwtiValue);
            gtrMy.add(chnge_plwtiValue);
            gtrMy.add(pscchg_plwtiValue);
            value.put(My, gtrMy);

            LabelValue trungDong =
                    new LabelValue(getContext().getString(R.string.trung_dong));
            trungDong.setLevel(2);
            trungDong.setType(2);
            trungDong.setId(id++);
            // As in the first row, the names are swapped: chnge_pldubValue holds the percent and
            // psngValue the absolute change. The list order is still price, change, percent.
            RowValue chnge_pldubValue =
                    new RowValue(tableModelOneHelper.getPcchg_pldub());
            chnge_pldubValue.setPercentFormat(true);
            RowValue psng_pldubValue =
                    new RowValue(tableModelOneHelper.getPldub());
            psng_pldubValue.setPercentFormat(false);
            RowValue psngValue =
                    new RowValue(tableModelOneHelper.getChnge_pldub());
            psngValue.setPercentFormat(false);
            if (tableModelOneHelper.getChnge_pldub() > 0) {
                chnge_pldubValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
                psng_pldubValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
                psngValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
            } else {
                chnge_pldubValue.setColor(Color.RED);
                psng_pldubValue.setColor(Color.RED);
                psngValue.setColor(Color.RED);
            }
            ArrayList<RowValue> gtrPSNG = new ArrayList<>();
            gtrPSNG.add(psng_pldubValue);
            gtrPSNG.add(psngValue);
            gtrPSNG.add(chnge_pldubValue);
            value.put(trungDong, gtrPSNG);
            dauThoSingModel.setValueOfRow(value);
            return dauThoSingModel;
        }
        return null;
    }

    public String getDate() {
        return date;
    }

    /**
     * Only date changes here; timestamp keeps its constructor value, so getData still matches the
     * original date.
     */
    public void setDate(String date) {
        this.date = date;
    }

}
