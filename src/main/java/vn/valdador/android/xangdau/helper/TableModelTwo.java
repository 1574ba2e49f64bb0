/*
 * Holds one stored row of per-date figures for four instruments (bre01, oil01, wti01, gas01),
 * persisted through Sugar ORM's SugarRecord. Each instrument has a futpr_ value with its chnge_
 * and pcchg_ companions, plus a separate month_ value, all next to the date and a long timestamp.
 * A row is built either from a date alone, which derives the timestamp, or from one constructor
 * that takes the timestamp and most of the floats directly. String constants mirror the field
 * names for query strings.
 */
package vn.valdador.android.xangdau.helper;

import com.orm.SugarRecord;

import vn.valdador.android.xangdau.utilities.Utils2;

public class TableModelTwo extends SugarRecord<TableModelTwo> {
    /**
     * Tag
     */
    public static final String TAG = TableModelTwo.class.getName();
    /**
     * Display string held as a constant; nothing in this class reads it.
     */
    public static final String TITLE = "Thị trường kì hạn";

    /**
     * DATE and TIME repeat the date and timestamp field names; time-based queries depend on this
     * spelling.
     */
    public static final String DATE = "date";
    public static final String TIME = "timestamp";
    //Date
    String date;

    /**
     * Derived from the date only in the one-argument constructor; otherwise it is taken as given
     * through the full constructor or setTimestamp.
     */
    long timestamp;


    //BRENT
    float chnge_futpr_bre01;
    /**
     * Per instrument there is a futpr_ value with chnge_ and pcchg_ companions; the declaration
     * order within bre01 differs from the other groups, but the stored columns are named by field,
     * not position.
     */
    float futpr_bre01;
    float pcchg_futpr_bre01;

    //OIL
    float futpr_oil01;
    float chnge_futpr_oil01;
    float pcchg_futpr_oil01;

    //WTI
    float futpr_wti01;
    float chnge_futpr_wti01;
    float pcchg_futpr_wti01;

    //GAS
    float futpr_gas01;
    float chnge_futpr_gas01;
    float pcchg_futpr_gas01;

    //Month

        //BRENT
        float month_futpr_bre01;

        //OIL
        float month_futpr_oil01;

        //WTI
        float month_futpr_wti01;

        //GAS
        float month_futpr_gas01;

    /**
     * Constants are spelled exactly like their fields; a renamed field needs its constant updated,
     * or queries built from it miss the column.
     */
    public static final String c_chnge_futpr_bre01 = "chnge_futpr_bre01";
    public static final String c_futpr_bre01 = "futpr_bre01";
    public static final String c_pcchg_futpr_bre01 = "pcchg_futpr_bre01";

    public static final String c_chnge_futpr_oil01 = "chnge_futpr_oil01";
    public static final String c_futpr_oil01 = "futpr_oil01";
    public static final String c_pcchg_futpr_oil01 = "pcchg_futpr_oil01";

    public static final String c_chnge_futpr_wti01 = "chnge_futpr_wti01";
    public static final String c_futpr_wti01 = "futpr_wti01";
    public static final String c_pcchg_futpr_wti01 = "pcchg_futpr_wti01";

    public static final String c_chnge_futpr_gas01 = "chnge_futpr_gas01";
    public static final String c_futpr_gas01 = "futpr_gas01";
    public static final String c_pcchg_futpr_gas01 = "pcchg_futpr_gas01";

    /**
     * Constants for the four month_ fields, in the same instrument order as above.
     */
    public static final String c_month_futpr_bre01 = "month_futpr_bre01";
    public static final String c_month_futpr_oil01 = "month_futpr_oil01";
    public static final String c_month_futpr_wti01 = "month_futpr_wti01";
    public static final String c_month_futpr_gas01 = "month_futpr_gas01";

    /**
     * Builds a row for one date with every figure at 0; the timestamp is computed here from d
     * through Utils2.ConverDate, and setDate does not redo it.
     */
    public TableModelTwo(String d) {
        this.date = d;
        this.timestamp = Utils2.ConverDate(d);
    }

    /**
     * Sugar ORM instantiates records through the no-argument constructor when reading rows back.
     */
    public TableModelTwo() {
    }


    /**
     * Argument order is not uniform across groups: for bre01 the chnge_ value comes before futpr_,
     * while oil01, wti01 and gas01 start with futpr_. All parameters are floats, so a misplaced
     * argument still compiles; match this order exactly, ending with the four month_ values.
     */
    public TableModelTwo(String date, long timestamp, float chnge_futpr_bre01, float futpr_bre01, float pcchg_futpr_bre01, float futpr_oil01, float chnge_futpr_oil01, float pcchg_futpr_oil01, float futpr_wti01, float chnge_futpr_wti01, float pcchg_futpr_wti01, float futpr_gas01, float chnge_futpr_gas01, float month_futpr_bre01, float month_futpr_oil01, float month_futpr_wti01, float month_futpr_gas01) {
        this.date = date;
        this.timestamp = timestamp;
        this.chnge_futpr_bre01 = chnge_futpr_bre01;
        this.futpr_bre01 = futpr_bre01;
        this.pcchg_futpr_bre01 = pcchg_futpr_bre01;
        this.futpr_oil01 = futpr_oil01;
        this.chnge_futpr_oil01 = chnge_futpr_oil01;
        this.pcchg_futpr_oil01 = pcchg_futpr_oil01;
        this.futpr_wti01 = futpr_wti01;
        this.chnge_futpr_wti01 = chnge_futpr_wti01;
        this.pcchg_futpr_wti01 = pcchg_futpr_wti01;
        this.futpr_gas01 = futpr_gas01;
        this.chnge_futpr_gas01 = chnge_futpr_gas01;
        this.month_futpr_bre01 = month_futpr_bre01;
        this.month_futpr_oil01 = month_futpr_oil01;
        this.month_futpr_wti01 = month_futpr_wti01;
        this.month_futpr_gas01 = month_futpr_gas01;
    }

    /**
     * The pcchg_ gas01 accessors come first in the class, but behave like all the others: a direct
     * read or write with no checks.
     */
    public float getPcchg_futpr_gas01() {
        return pcchg_futpr_gas01;
    }

    public void setPcchg_futpr_gas01(float pcchg_futpr_gas01) {
        this.pcchg_futpr_gas01 = pcchg_futpr_gas01;
    }

    /**
     * The remaining accessors likewise read and write fields directly; changes reach the table
     * only after a SugarRecord save.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the timestamp independently of date, so the two can disagree unless callers update
     * both.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public float getChnge_futpr_bre01() {
        return chnge_futpr_bre01;
    }

    public void setChnge_futpr_bre01(float chnge_futpr_bre01) {
        this.chnge_futpr_bre01 = chnge_futpr_bre01;
    }

    public float getFutpr_bre01() {
        return futpr_bre01;
    }

    public void setFutpr_bre01(float futpr_bre01) {
        this.futpr_bre01 = futpr_bre01;
    }

    public float getPcchg_futpr_bre01() {
        return pcchg_futpr_bre01;
    }

    public void setPcchg_futpr_bre01(float pcchg_futpr_bre01) {
        this.pcchg_futpr_bre01 = pcchg_futpr_bre01;
    }

    public float getFutpr_oil01() {
        return futpr_oil01;
    }

    public void setFutpr_oil01(float futpr_oil01) {
        this.futpr_oil01 = futpr_oil01;
    }

    public float getChnge_futpr_oil01() {
        return chnge_futpr_oil01;
    }

    public void setChnge_futpr_oil01(float chnge_futpr_oil01) {
        this.chnge_futpr_oil01 = chnge_futpr_oil01;
    }

    public float getPcchg_futpr_oil01() {
        return pcchg_futpr_oil01;
    }

    public void setPcchg_futpr_oil01(float pcchg_futpr_oil01) {
        this.pcchg_futpr_oil01 = pcchg_futpr_oil01;
    }

    public float getFutpr_wti01() {
        return futpr_wti01;
    }

    public void setFutpr_wti01(float futpr_wti01) {
        this.futpr_wti01 = futpr_wti01;
    }

    public float getChnge_futpr_wti01() {
        return chnge_futpr_wti01;
    }

    public void setChnge_futpr_wti01(float chnge_futpr_wti01) {
        this.chnge_futpr_wti01 = chnge_futpr_wti01;
    }

    public float getPcchg_futpr_wti01() {
        return pcchg_futpr_wti01;
    }

    public void setPcchg_futpr_wti01(float pcchg_futpr_wti01) {
        this.pcchg_futpr_wti01 = pcchg_futpr_wti01;
    }

    public float getFutpr_gas01() {
        return futpr_gas01;
    }

    public void setFutpr_gas01(float futpr_gas01) {
        this.futpr_gas01 = futpr_gas01;
    }

    public float getChnge_futpr_gas01() {
        return chnge_futpr_gas01;
    }

    public void setChnge_futpr_gas01(float chnge_futpr_gas01) {
        this.chnge_futpr_gas01 = chnge_futpr_gas01;
    }

    /**
     * Accessors for the four month_ fields follow, one pair per instrument in the bre01, oil01,
     * wti01, gas01 order.
     */
    public float getMonth_futpr_bre01() {
        return month_futpr_bre01;
    }

    public void setMonth_futpr_bre01(float month_futpr_bre01) {
        this.month_futpr_bre01 = month_futpr_bre01;
    }

    public float getMonth_futpr_oil01() {
        return month_futpr_oil01;
    }

    public void setMonth_futpr_oil01(float month_futpr_oil01) {
        this.month_futpr_oil01 = month_futpr_oil01;
    }

    public float getMonth_futpr_wti01() {
        return month_futpr_wti01;
    }

    public void setMonth_futpr_wti01(float month_futpr_wti01) {
        this.month_futpr_wti01 = month_futpr_wti01;
    }

    public float getMonth_futpr_gas01() {
        return month_futpr_gas01;
    }

    public void setMonth_futpr_gas01(float month_futpr_gas01) {
        this.month_futpr_gas01 = month_futpr_gas01;
    }
}
