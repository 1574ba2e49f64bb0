/*
 * Defines one stored row of price figures keyed by a date string, persisted through Sugar ORM's
 * SugarRecord so each instance corresponds to a table row. Next to the date and a long timestamp
 * sit four groups of three floats (the pldbr, plbre, plwti and pldub families), and string
 * constants repeat each field name for building queries. A row is built either from a date alone,
 * with the timestamp computed from it, or in one call from the date and all twelve floats.
 */
package vn.valdador.android.xangdau.helper;

import com.orm.SugarRecord;

import vn.valdador.android.xangdau.utilities.Utils2;

public class TableModelOne extends SugarRecord<TableModelOne> {

    /**
     * Tag
     */
    public static final String TAG = TableModelOne.class.getName();
    /**
     * Display string held as a constant; nothing in this class reads it.
     */
    public static final String TITLE = "Dầu thô Singapore";
    /**
     * DATE and TIME repeat the names of the date and timestamp fields for use in query strings, so
     * renaming either field means changing the matching constant too.
     */
    public static final String DATE = "date";
    public static final String TIME = "timestamp";

    //Date
    String date;

    /**
     * Each group follows the same pattern: a base value, its chnge_ value, then its pcchg_ value.
     * The plbre, plwti and pldub groups below repeat it, and every float stays 0 when a row is
     * built from a date alone.
     */
    float pldbr;
    float chnge_pldbr;
    float pcchg_pldbr;

    float plbre;
    float chnge_plbre;
    float pcchg_plbre;

    float plwti;
    float chnge_plwti;
    float pcchg_plwti;

    float pldub;
    float chnge_pldub;
    float pcchg_pldub;

    /**
     * Has no getter or setter in this class; only the one-argument constructor assigns it, and it
     * is stored with the row so rows can be filtered or ordered by TIME.
     */
    long timestamp;

    /**
     * Spelled exactly like the fields they name; a constant that drifts from its field makes any
     * query built with it refer to a column that does not exist.
     */
    public static final String c_pldbr = "pldbr";
    public static final String c_chnge_pldbr = "chnge_pldbr";
    public static final String c_pcchg_pldbr = "pcchg_pldbr";

    /**
     * Bre
     */
    public static final String c_plbre = "plbre";
    public static final String c_chnge_plbre = "chnge_plbre";
    public static final String c_pcchg_plbre = "pcchg_plbre";

    /**
     * WTI
     */
    public static final String c_plwti = "plwti";
    public static final String c_chnge_plwti = "chnge_plwti";
    public static final String c_pcchg_plwti = "pcchg_plwti";

    /**
     * DUB
     */
    public static final String c_pldub = "pldub";
    public static final String c_chnge_pldub = "chnge_pldub";
    public static final String c_pcchg_pldub = "pcchg_pldub";



    /**
     * Builds a row for one date with every price at 0. The timestamp is derived once from d
     * through Utils2.ConverDate, and a later setDate call does not recompute it.
     */
    public TableModelOne(String d) {
        this.date = d;
        this.timestamp = Utils2.ConverDate(d);
    }

    /**
     * Sugar ORM instantiates records through the no-argument constructor when reading rows back,
     * so it has to remain.
     */
    public TableModelOne() {
    }


    /**
     * Arguments follow each group's base, chnge_, pcchg_ order for pldbr, plbre, plwti, then
     * pldub. Timestamp is not a parameter, so it keeps its default of 0.
     */
    public TableModelOne(String date,
                         float pldbr,
                         float chnge_pldbr,
                         float pcchg_pldbr,
                         float plbre,
                         float chnge_plbre,
                         float pcchg_plbre,
                         float plwti,
                         float chnge_plwti,
                         float pcchg_plwti,
                         float pldub,
                         float chnge_pldub,
                         float pcchg_pldub) {

        this.date = date;
        this.pldbr = pldbr;
        this.chnge_pldbr = chnge_pldbr;
        this.pcchg_pldbr = pcchg_pldbr;
        this.plbre = plbre;
        this.chnge_plbre = chnge_plbre;
        this.pcchg_plbre = pcchg_plbre;
        this.plwti = plwti;
        this.chnge_plwti = chnge_plwti;
        this.pcchg_plwti = pcchg_plwti;
        this.pldub = pldub;
        this.chnge_pldub = chnge_pldub;
        this.pcchg_pldub = pcchg_pldub;
    }

    /**
     * The accessors below read and write fields directly with no checks; a change reaches the
     * table only once the record is saved through SugarRecord.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getPldbr() {
        return pldbr;
    }

    public void setPldbr(float pldbr) {
        this.pldbr = pldbr;
    }

    public float getChnge_pldbr() {
        return chnge_pldbr;
    }

    public void setChnge_pldbr(float chnge_pldbr) {
        this.chnge_pldbr = chnge_pldbr;
    }

    public float getPcchg_pldbr() {
        return pcchg_pldbr;
    }

    public void setPcchg_pldbr(float pcchg_pldbr) {
        this.pcchg_pldbr = pcchg_pldbr;
    }

    public float getPlbre() {
        return plbre;
    }

    public void setPlbre(float plbre) {
        this.plbre = plbre;
    }

    public float getChnge_plbre() {
        return chnge_plbre;
    }

    public void setChnge_plbre(float chnge_plbre) {
        this.chnge_plbre = chnge_plbre;
    }

    public float getPcchg_plbre() {
        return pcchg_plbre;
    }

    public void setPcchg_plbre(float pcchg_plbre) {
        this.pcchg_plbre = pcchg_plbre;
    }

    public float getPlwti() {
        return plwti;
    }

    public void setPlwti(float plwti) {
        this.plwti = plwti;
    }

    public float getChnge_plwti() {
        return chnge_plwti;
    }

    public void setChnge_plwti(float chnge_plwti) {
        this.chnge_plwti = chnge_plwti;
    }

    public float getPcchg_plwti() {
        return pcchg_plwti;
    }

    public void setPcchg_plwti(float pcchg_plwti) {
        this.pcchg_plwti = pcchg_plwti;
    }

    public float getPldub() {
        return pldub;
    }

    public void setPldub(float pldub) {
        this.pldub = pldub;
    }

    public float getChnge_pldub() {
        return chnge_pldub;
    }

    public void setChnge_pldub(float chnge_pldub) {
        this.chnge_pldub = chnge_pldub;
    }

    public float getPcchg_pldub() {
        return pcchg_pldub;
    }

    public void setPcchg_pldub(float pcchg_pldub) {
        this.pcchg_pldub = pcchg_pldub;
    }

    /**
     * Prints the date and the twelve floats in declaration order; timestamp and the record id are
     * not included.
     */
    @Override
    public String toString() {
        return "HelperDauThoSingapore{" +
                "date='" + date + '\'' +
                ", pldbr=" + pldbr +
                ", chnge_pldbr=" + chnge_pldbr +
                ", pcchg_pldbr=" + pcchg_pldbr +
                ", plbre=" + plbre +
                ", chnge_plbre=" + chnge_plbre +
                ", pcchg_plbre=" + pcchg_plbre +
                ", plwti=" + plwti +
                ", chnge_plwti=" + chnge_plwti +
                ", pcchg_plwti=" + pcchg_plwti +
                ", pldub=" + pldub +
                ", chnge_pldub=" + chnge_pldub +
                ", pcchg_pldub=" + pcchg_pldub +
                '}';
    }

}
