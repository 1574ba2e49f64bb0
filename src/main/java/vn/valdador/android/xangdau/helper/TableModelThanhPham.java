/*
 * Holds one stored row of finished-product prices keyed by a date string, persisted through Sugar
 * ORM's SugarRecord. Nine instrument groups (m97, m95, m92, d05, d25, f18, f38, ker, nap) each
 * carry a base value, a chnge_ value and a pcchg_ value, next to the date and a long timestamp. A
 * row comes either from a date alone, with the timestamp computed from it, or from a single
 * constructor call that also takes the timestamp explicitly. String constants mirror every field
 * name for use in query strings.
 */
package vn.valdador.android.xangdau.helper;

import com.orm.SugarRecord;

import vn.valdador.android.xangdau.utilities.Utils2;

public class TableModelThanhPham extends SugarRecord<TableModelThanhPham> {

    /**
     * Tag
     */
    public static final String TAG = TableModelThanhPham.class.getName();
    /**
     * DATE and TIME match the date and timestamp field names; queries that sort or filter rows by
     * time rely on this spelling.
     */
    public static final String DATE = "date";
    public static final String TIME = "timestamp";

    //Date
    String date;
    /**
     * The timestamp is kept beside the date string so rows can be compared numerically. It is
     * derived from the date only in the one-argument constructor; the full constructor and
     * setTimestamp take it as given.
     */
    long timestamp;
    /**
     * Every instrument group below has the same three-float layout of base value, chnge_ value and
     * pcchg_ value. All of them default to 0 until set.
     */
    float plm97;
    float chnge_plm97;
    float pcchg_plm97;

    /**
     * Second group, same layout as plm97.
     */
    float plm95;
    float chnge_plm95;
    float pcchg_plm95;

    float plm92;
    float chnge_plm92;
    float pcchg_plm92;

    /**
     * The d05 and d25 groups keep the layout; only the prefix differs.
     */
    float pld05;
    float chnge_pld05;
    float pcchg_pld05;

    float pld25;
    float chnge_pld25;
    float pcchg_pld25;

    /**
     * The f18 and f38 groups, again base, chnge_ and pcchg_.
     */
    float plf18;
    float chnge_plf18;
    float pcchg_plf18;

    float plf38;
    float chnge_plf38;
    float pcchg_plf38;

    /**
     * The ker and nap groups close the list of nine instruments.
     */
    float plker;
    float chnge_plker;
    float pcchg_plker;

    float plnap;
    float chnge_plnap;
    float pcchg_plnap;

    /**
     * M97
     */
    public static final String c_plm97 = "plm97";
    public static final String c_chnge_plm97 = "chnge_plm97";
    public static final String c_pcchg_plm97 = "pcchg_plm97";
    /**
     * M95
     */
    public static final String c_plm95 = "plm95";
    public static final String c_chnge_plm95 = "chnge_plm95";
    public static final String c_pcchg_plm95 = "pcchg_plm95";
    /**
     * M92
     */
    public static final String c_plm92 = "plm92";
    public static final String c_chnge_plm92 = "chnge_plm92";
    public static final String c_pcchg_plm92 = "pcchg_plm92";
    /**
     * DO 0,05
     */
    public static final String c_pld05 = "pld05";
    public static final String c_chnge_pld05 = "chnge_pld05";
    public static final String c_pcchg_pld05 = "pcchg_pld05";
    /**
     * DO 0,25
     */
    public static final String c_pld25 = "pld25";
    public static final String c_chnge_pld25 = "chnge_pld25";
    public static final String c_pcchg_pld25 = "pcchg_pld25";
    /**
     * Fo 1,8
     */
    public static final String c_plf18 = "plf18";
    public static final String c_chnge_plf18 = "chnge_plf18";
    public static final String c_pcchg_plf18 = "pcchg_plf18";
    /**
     * Fo 3,8
     */
    public static final String c_plf38 = "plf38";
    public static final String c_chnge_plf38 = "chnge_plf38";
    public static final String c_pcchg_plf38 = "pcchg_plf38";
    /**
     * Ker
     */
    public static final String c_plker = "plker";
    public static final String c_chnge_plker = "chnge_plker";
    public static final String c_pcchg_plker = "pcchg_plker";
    /**
     * Nap
     */
    public static final String c_plnap = "plnap";
    public static final String c_chnge_plnap = "chnge_plnap";
    public static final String c_pcchg_plnap = "pcchg_plnap";

    /**
     * Builds a row for one date with every price at 0. Utils2.ConverDate turns d into the stored
     * timestamp at this point only, so a later setDate leaves the old timestamp in place.
     */
    public TableModelThanhPham(String d) {
        this.date = d;
        this.timestamp = Utils2.ConverDate(d);
    }

    /**
     * Required by Sugar ORM, which creates instances through the no-argument constructor when
     * loading rows.
     */
    public TableModelThanhPham() {
    }


    /**
     * Takes the date, the timestamp, then 27 floats in declaration order: base, chnge_ and pcchg_
     * for m97, m95, m92, d05, d25, f18, f38, ker and nap. Because every parameter is a float, a
     * shifted argument still compiles, so callers must keep this exact order.
     */
    public TableModelThanhPham(String date, long timestamp, float plm97, float chnge_plm97, float pcchg_plm97, float plm95, float chnge_plm95, float pcchg_plm95, float plm92, float chnge_plm92, float pcchg_plm92, float pld05, float chnge_pld05, float pcchg_pld05, float pld25, float chnge_pld25, float pcchg_pld25, float plf18, float chnge_plf18, float pcchg_plf18, float plf38, float chnge_plf38, float pcchg_plf38, float plker, float chnge_plker, float pcchg_plker, float plnap, float chnge_plnap, float pcchg_plnap) {
        this.date = date;
        this.timestamp = timestamp;
        this.plm97 = plm97;
        this.chnge_plm97 = chnge_plm97;
        this.pcchg_plm97 = pcchg_plm97;
        this.plm95 = plm95;
        this.chnge_plm95 = chnge_plm95;
        this.pcchg_plm95 = pcchg_plm95;
        this.plm92 = plm92;
        this.chnge_plm92 = chnge_plm92;
        this.pcchg_plm92 = pcchg_plm92;
        this.pld05 = pld05;
        this.chnge_pld05 = chnge_pld05;
        this.pcchg_pld05 = pcchg_pld05;
        this.pld25 = pld25;
        this.chnge_pld25 = chnge_pld25;
        this.pcchg_pld25 = pcchg_pld25;
        this.plf18 = plf18;
        this.chnge_plf18 = chnge_plf18;
        this.pcchg_plf18 = pcchg_plf18;
        this.plf38 = plf38;
        this.chnge_plf38 = chnge_plf38;
        this.pcchg_plf38 = pcchg_plf38;
        this.plker = plker;
        this.chnge_plker = chnge_plker;
        this.pcchg_plker = pcchg_plker;
        this.plnap = plnap;
        this.chnge_plnap = chnge_plnap;
        this.pcchg_plnap = pcchg_plnap;
    }

    /**
     * The accessors below read and write the fields with no validation or conversion, and nothing
     * is written to the table until the record is saved through SugarRecord.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returned as stored; it is not recomputed from the date.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the timestamp independently of date; callers that change one should keep the other
     * consistent, or time-based ordering will disagree with the date text.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Accessors for the plm97 group; the same getter and setter pattern repeats for each of the
     * nine groups.
     */
    public float getPlm97() {
        return plm97;
    }

    public void setPlm97(float plm97) {
        this.plm97 = plm97;
    }

    public float getChnge_plm97() {
        return chnge_plm97;
    }

    public void setChnge_plm97(float chnge_plm97) {
        this.chnge_plm97 = chnge_plm97;
    }

    public float getPcchg_plm97() {
        return pcchg_plm97;
    }

    public void setPcchg_plm97(float pcchg_plm97) {
        this.pcchg_plm97 = pcchg_plm97;
    }

    public float getPlm95() {
        return plm95;
    }

    public void setPlm95(float plm95) {
        this.plm95 = plm95;
    }

    public float getChnge_plm95() {
        return chnge_plm95;
    }

    public void setChnge_plm95(float chnge_plm95) {
        this.chnge_plm95 = chnge_plm95;
    }

    public float getPcchg_plm95() {
        return pcchg_plm95;
    }

    public void setPcchg_plm95(float pcchg_plm95) {
        this.pcchg_plm95 = pcchg_plm95;
    }

    public float getPlm92() {
        return plm92;
    }

    public void setPlm92(float plm92) {
        this.plm92 = plm92;
    }

    public float getChnge_plm92() {
        return chnge_plm92;
    }

    public void setChnge_plm92(float chnge_plm92) {
        this.chnge_plm92 = chnge_plm92;
    }

    public float getPcchg_plm92() {
        return pcchg_plm92;
    }

    public void setPcchg_plm92(float pcchg_plm92) {
        this.pcchg_plm92 = pcchg_plm92;
    }

    /**
     * The d05 group accessors; the underscore-based names follow the field names exactly.
     */
    public float getPld05() {
        return pld05;
    }

    public void setPld05(float pld05) {
        this.pld05 = pld05;
    }

    public float getChnge_pld05() {
        return chnge_pld05;
    }

    public void setChnge_pld05(float chnge_pld05) {
        this.chnge_pld05 = chnge_pld05;
    }

    public float getPcchg_pld05() {
        return pcchg_pld05;
    }

    public void setPcchg_pld05(float pcchg_pld05) {
        this.pcchg_pld05 = pcchg_pld05;
    }

    public float getPld25() {
        return pld25;
    }

    public void setPld25(float pld25) {
        this.pld25 = pld25;
    }

    public float getChnge_pld25() {
        return chnge_pld25;
    }

    public void setChnge_pld25(float chnge_pld25) {
        this.chnge_pld25 = chnge_pld25;
    }

    public float getPcchg_pld25() {
        return pcchg_pld25;
    }

    public void setPcchg_pld25(float pcchg_pld25) {
        this.pcchg_pld25 = pcchg_pld25;
    }

    /**
     * The f18 group accessors.
     */
    public float getPlf18() {
        return plf18;
    }

    public void setPlf18(float plf18) {
        this.plf18 = plf18;
    }

    public float getChnge_plf18() {
        return chnge_plf18;
    }

    public void setChnge_plf18(float chnge_plf18) {
        this.chnge_plf18 = chnge_plf18;
    }

    public float getPcchg_plf18() {
        return pcchg_plf18;
    }

    public void setPcchg_plf18(float pcchg_plf18) {
        this.pcchg_plf18 = pcchg_plf18;
    }

    public float getPlf38() {
        return plf38;
    }

    public void setPlf38(float plf38) {
        this.plf38 = plf38;
    }

    public float getChnge_plf38() {
        return chnge_plf38;
    }

    public void setChnge_plf38(float chnge_plf38) {
        this.chnge_plf38 = chnge_plf38;
    }

    public float getPcchg_plf38() {
        return pcchg_plf38;
    }

    public void setPcchg_plf38(float pcchg_plf38) {
        this.pcchg_plf38 = pcchg_plf38;
    }

    /**
     * The ker group accessors.
     */
    public float getPlker() {
        return plker;
    }

    public void setPlker(float plker) {
        this.plker = plker;
    }

    public float getChnge_plker() {
        return chnge_plker;
    }

    public void setChnge_plker(float chnge_plker) {
        this.chnge_plker = chnge_plker;
    }

    public float getPcchg_plker() {
        return pcchg_plker;
    }

    public void setPcchg_plker(float pcchg_plker) {
        this.pcchg_plker = pcchg_plker;
    }

    /**
     * The nap group accessors; the class defines no toString, so logging an instance uses the
     * inherited representation.
     */
    public float getPlnap() {
        return plnap;
    }

    public void setPlnap(float plnap) {
        this.plnap = plnap;
    }

    public float getChnge_plnap() {
        return chnge_plnap;
    }

    public void setChnge_plnap(float chnge_plnap) {
        this.chnge_plnap = chnge_plnap;
    }

    public float getPcchg_plnap() {
        return pcchg_plnap;
    }

    public void setPcchg_plnap(float pcchg_plnap) {
        this.pcchg_plnap = pcchg_plnap;
    }
}
