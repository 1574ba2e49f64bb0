/*
 * Defines a Sugar ORM entity holding, for one day, lower and upper float values for two product
 * codes across four region codes, keyed by a date string and a long timestamp. As in
 * TableGiaThanhMienTrung, each c_ constant holds the exact name of a field, so a column can be
 * named as text. The three constructors serve three cases: loading by Sugar, building with a
 * caller-supplied timestamp, and building with a timestamp derived from the date. getDate,
 * getTimestamp and toString expose the keys and a readable dump.
 */
package vn.valdador.android.xangdau.helper;

import com.orm.SugarRecord;

import vn.valdador.android.xangdau.utilities.Utils2;

public class TableModelCK extends SugarRecord<TableModelCK> {

    public static final String TAG = TableModelCK.class.getName();

    public static final String c_date = "date";
    public static final String c_timestamp = "timestamp";

    public static final String c_disco_vnnor_m9295_lower = "disco_vnnor_m9295_lower";
    public static final String c_disco_vnnor_m9295_upper = "disco_vnnor_m9295_upper";

    public static final String c_disco_vnmid_m9295_lower = "disco_vnmid_m9295_lower";
    public static final String c_disco_vnmid_m9295_upper = "disco_vnmid_m9295_upper";

    public static final String c_disco_vnwes_m9295_lower = "disco_vnwes_m9295_lower";
    public static final String c_disco_vnwes_m9295_upper = "disco_vnwes_m9295_upper";

    public static final String c_disco_vneas_m9295_lower = "disco_vneas_m9295_lower";
    public static final String c_disco_vneas_m9295_upper = "disco_vneas_m9295_upper";

    public static final String c_disco_vnnor_do005_lower = "disco_vnnor_do005_lower";
    public static final String c_disco_vnnor_do005_upper = "disco_vnnor_do005_upper";

    public static final String c_disco_vnmid_do005_lower = "disco_vnmid_do005_lower";
    public static final String c_disco_vnmid_do005_upper = "disco_vnmid_do005_upper";

    public static final String c_disco_vnwes_do005_lower = "disco_vnwes_do005_lower";
    public static final String c_disco_vnwes_do005_upper = "disco_vnwes_do005_upper";

    public static final String c_disco_vneas_do005_lower = "disco_vneas_do005_lower";
    public static final String c_disco_vneas_do005_upper = "disco_vneas_do005_upper";

    String date;
    long timestamp;

    /**
     * There are sixteen floats. For each of vnnor, vnmid, vnwes and vneas there is one lower/upper
     * pair for m9295 and another for do005. All default to 0.0f, so an unset bound reads back as
     * 0.
     */
    float disco_vnnor_m9295_lower;
    float disco_vnnor_m9295_upper;

    float disco_vnmid_m9295_lower;
    float disco_vnmid_m9295_upper;

    float disco_vnwes_m9295_lower;
    float disco_vnwes_m9295_upper;

    float disco_vneas_m9295_lower;
    float disco_vneas_m9295_upper;

    float disco_vnnor_do005_lower;
    float disco_vnnor_do005_upper;

    float disco_vnmid_do005_lower;
    float disco_vnmid_do005_upper;

    float disco_vnwes_do005_lower;
    float disco_vnwes_do005_upper;

    float disco_vneas_do005_lower;
    float disco_vneas_do005_upper;

    public TableModelCK() {

    }

    /**
     * Stores the timestamp exactly as passed, with no check against date. Unlike the one-argument
     * constructor, nothing here ties the two keys together.
     */
    public TableModelCK(String date, long timestamp) {
        this.date = date;
        this.timestamp = timestamp;
    }

    public TableModelCK(String date) {
        this.date = date;
        this.timestamp = Utils2.ConverDate(date);
    }

    public String getDate() {
        return date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Builds the text by plain concatenation, so only the fields written into it appear. It prints
     * date, timestamp, the four m9295 pairs and the vnnor do005 pair. A field added to the class
     * appears in the output only if it is also added here.
     */
    @Override
    public String toString() {
        return "TableModelCK{" +
                "date='" + date + '\'' +
                ", timestamp=" + timestamp +
                ", disco_vnnor_m9295_lower=" + disco_vnnor_m9295_lower +
                ", disco_vnnor_m9295_upper=" + disco_vnnor_m9295_upper +
                ", disco_vnmid_m9295_lower=" + disco_vnmid_m9295_lower +
                ", disco_vnmid_m9295_upper=" + disco_vnmid_m9295_upper +
                ", disco_vnwes_m9295_lower=" + disco_vnwes_m9295_lower +
                ", disco_vnwes_m9295_upper=" + disco_vnwes_m9295_upper +
                ", disco_vneas_m9295_lower=" + disco_vneas_m9295_lower +
                ", disco_vneas_m9295_upper=" + disco_vneas_m9295_upper +
                ", disco_vnnor_do005_lower=" + disco_vnnor_do005_lower +
                ", disco_vnnor_do005_upper=" + disco_vnnor_do005_upper +
                '}';
    }
}
