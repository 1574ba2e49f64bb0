/*
 * Defines a Sugar ORM entity in which each row holds one day's set of 72 float values, keyed by a
 * date string and a long timestamp. SugarRecord persists the instance fields as columns. The
 * public static String constants spell out those same field names as text, so code can refer to a
 * column by name. A row is built either with the date constructor, which derives the timestamp
 * through Utils2.ConverDate, or with the empty constructor. The fields have no setters, so values
 * are assigned by Sugar when it loads a row or by code in the same package.
 */
package vn.valdador.android.xangdau.helper;

import com.orm.SugarRecord;

import vn.valdador.android.xangdau.utilities.Utils2;

/**
 * The type argument is this class itself, so the persistence methods inherited from SugarRecord
 * work on this entity's own table and return instances of it.
 */
public class TableGiaThanhMienTrung extends SugarRecord<TableGiaThanhMienTrung> {

    /**
     * Computed with getName(), so it always equals the fully qualified class name and follows the
     * class through a rename without manual edits.
     */
    public static final String TAG = TableGiaThanhMienTrung.class.getName();

    /**
     * These two constants drop the c_ prefix used by the rest, but their values still match the
     * date and timestamp fields exactly.
     */
    public static final String DATE = "date";
    public static final String TIMESTAMP = "timestamp";

    /**
     * Each c_ constant's value is its own identifier with the c_ prefix removed, so it equals the
     * name of exactly one float field below. A field renamed without its constant leaves a string
     * that matches no column. The 48 plm constants come in eight blocks of six: cp and dp for
     * xspot asean, xspot bison, xspot korea and xterm bison. Each block pairs s05kt, s15kt and
     * s25kt with plm92 and plm95.
     */
    public static final String c_cp_xspot_asean_vnmid_s05kt_plm92 = "cp_xspot_asean_vnmid_s05kt_plm92";
    public static final String c_cp_xspot_asean_vnmid_s05kt_plm95 = "cp_xspot_asean_vnmid_s05kt_plm95";
    public static final String c_cp_xspot_asean_vnmid_s15kt_plm92 = "cp_xspot_asean_vnmid_s15kt_plm92";
    public static final String c_cp_xspot_asean_vnmid_s15kt_plm95 = "cp_xspot_asean_vnmid_s15kt_plm95";
    public static final String c_cp_xspot_asean_vnmid_s25kt_plm92 = "cp_xspot_asean_vnmid_s25kt_plm92";
    public static final String c_cp_xspot_asean_vnmid_s25kt_plm95 = "cp_xspot_asean_vnmid_s25kt_plm95";

    public static final String c_dp_xspot_asean_vnmid_s05kt_plm92 = "dp_xspot_asean_vnmid_s05kt_plm92";
    public static final String c_dp_xspot_asean_vnmid_s05kt_plm95 = "dp_xspot_asean_vnmid_s05kt_plm95";
    public static final String c_dp_xspot_asean_vnmid_s15kt_plm92 = "dp_xspot_asean_vnmid_s15kt_plm92";
    public static final String c_dp_xspot_asean_vnmid_s15kt_plm95 = "dp_xspot_asean_vnmid_s15kt_plm95";
    public static final String c_dp_xspot_asean_vnmid_s25kt_plm92 = "dp_xspot_asean_vnmid_s25kt_plm92";
    public static final String c_dp_xspot_asean_vnmid_s25kt_plm95 = "dp_xspot_asean_vnmid_s25kt_plm95";

    public static final String c_cp_xspot_bison_vnmid_s05kt_plm92 = "cp_xspot_bison_vnmid_s05kt_plm92";
    public static final String c_cp_xspot_bison_vnmid_s05kt_plm95 = "cp_xspot_bison_vnmid_s05kt_plm95";
    public static final String c_cp_xspot_bison_vnmid_s15kt_plm92 = "cp_xspot_bison_vnmid_s15kt_plm92";
    public static final String c_cp_xspot_bison_vnmid_s15kt_plm95 = "cp_xspot_bison_vnmid_s15kt_plm95";
    public static final String c_cp_xspot_bison_vnmid_s25kt_plm92 = "cp_xspot_bison_vnmid_s25kt_plm92";
    public static final String c_cp_xspot_bison_vnmid_s25kt_plm95 = "cp_xspot_bison_vnmid_s25kt_plm95";

    public static final String c_dp_xspot_bison_vnmid_s05kt_plm92 = "dp_xspot_bison_vnmid_s05kt_plm92";
    public static final String c_dp_xspot_bison_vnmid_s05kt_plm95 = "dp_xspot_bison_vnmid_s05kt_plm95";
    public static final String c_dp_xspot_bison_vnmid_s15kt_plm92 = "dp_xspot_bison_vnmid_s15kt_plm92";
    public static final String c_dp_xspot_bison_vnmid_s15kt_plm95 = "dp_xspot_bison_vnmid_s15kt_plm95";
    public static final String c_dp_xspot_bison_vnmid_s25kt_plm92 = "dp_xspot_bison_vnmid_s25kt_plm92";
    public static final String c_dp_xspot_bison_vnmid_s25kt_plm95 = "dp_xspot_bison_vnmid_s25kt_plm95";

    public static final String c_cp_xspot_korea_vnmid_s05kt_plm92 = "cp_xspot_korea_vnmid_s05kt_plm92";
    public static final String c_cp_xspot_korea_vnmid_s05kt_plm95 = "cp_xspot_korea_vnmid_s05kt_plm95";
    public static final String c_cp_xspot_korea_vnmid_s15kt_plm92 = "cp_xspot_korea_vnmid_s15kt_plm92";
    public static final String c_cp_xspot_korea_vnmid_s15kt_plm95 = "cp_xspot_korea_vnmid_s15kt_plm95";
    public static final String c_cp_xspot_korea_vnmid_s25kt_plm92 = "cp_xspot_korea_vnmid_s25kt_plm92";
    public static final String c_cp_xspot_korea_vnmid_s25kt_plm95 = "cp_xspot_korea_vnmid_s25kt_plm95";

    public static final String c_dp_xspot_korea_vnmid_s05kt_plm92 = "dp_xspot_korea_vnmid_s05kt_plm92";
    public static final String c_dp_xspot_korea_vnmid_s05kt_plm95 = "dp_xspot_korea_vnmid_s05kt_plm95";
    public static final String c_dp_xspot_korea_vnmid_s15kt_plm92 = "dp_xspot_korea_vnmid_s15kt_plm92";
    public static final String c_dp_xspot_korea_vnmid_s15kt_plm95 = "dp_xspot_korea_vnmid_s15kt_plm95";
    public static final String c_dp_xspot_korea_vnmid_s25kt_plm92 = "dp_xspot_korea_vnmid_s25kt_plm92";
    public static final String c_dp_xspot_korea_vnmid_s25kt_plm95 = "dp_xspot_korea_vnmid_s25kt_plm95";

    public static final String c_cp_xterm_bison_vnmid_s05kt_plm92 = "cp_xterm_bison_vnmid_s05kt_plm92";
    public static final String c_cp_xterm_bison_vnmid_s05kt_plm95 = "cp_xterm_bison_vnmid_s05kt_plm95";
    public static final String c_cp_xterm_bison_vnmid_s15kt_plm92 = "cp_xterm_bison_vnmid_s15kt_plm92";
    public static final String c_cp_xterm_bison_vnmid_s15kt_plm95 = "cp_xterm_bison_vnmid_s15kt_plm95";
    public static final String c_cp_xterm_bison_vnmid_s25kt_plm92 = "cp_xterm_bison_vnmid_s25kt_plm92";
    public static final String c_cp_xterm_bison_vnmid_s25kt_plm95 = "cp_xterm_bison_vnmid_s25kt_plm95";

    public static final String c_dp_xterm_bison_vnmid_s05kt_plm92 = "dp_xterm_bison_vnmid_s05kt_plm92";
    public static final String c_dp_xterm_bison_vnmid_s05kt_plm95 = "dp_xterm_bison_vnmid_s05kt_plm95";
    public static final String c_dp_xterm_bison_vnmid_s15kt_plm92 = "dp_xterm_bison_vnmid_s15kt_plm92";
    public static final String c_dp_xterm_bison_vnmid_s15kt_plm95 = "dp_xterm_bison_vnmid_s15kt_plm95";
    public static final String c_dp_xterm_bison_vnmid_s25kt_plm92 = "dp_xterm_bison_vnmid_s25kt_plm92";
    public static final String c_dp_xterm_bison_vnmid_s25kt_plm95 = "dp_xterm_bison_vnmid_s25kt_plm95";


    /**
     * The pld05 constants follow the same eight cp/dp groups with three entries each, one per
     * s05kt, s15kt and s25kt, for 24 more names and 72 in all.
     */
    public static final String c_cp_xspot_asean_vnmid_s05kt_pld05 = "cp_xspot_asean_vnmid_s05kt_pld05";
    public static final String c_cp_xspot_asean_vnmid_s15kt_pld05 = "cp_xspot_asean_vnmid_s15kt_pld05";
    public static final String c_cp_xspot_asean_vnmid_s25kt_pld05 = "cp_xspot_asean_vnmid_s25kt_pld05";

    public static final String c_dp_xspot_asean_vnmid_s05kt_pld05 = "dp_xspot_asean_vnmid_s05kt_pld05";
    public static final String c_dp_xspot_asean_vnmid_s15kt_pld05 = "dp_xspot_asean_vnmid_s15kt_pld05";
    public static final String c_dp_xspot_asean_vnmid_s25kt_pld05 = "dp_xspot_asean_vnmid_s25kt_pld05";

    public static final String c_cp_xspot_bison_vnmid_s05kt_pld05 = "cp_xspot_bison_vnmid_s05kt_pld05";
    public static final String c_cp_xspot_bison_vnmid_s15kt_pld05 = "cp_xspot_bison_vnmid_s15kt_pld05";
    public static final String c_cp_xspot_bison_vnmid_s25kt_pld05 = "cp_xspot_bison_vnmid_s25kt_pld05";

    public static final String c_dp_xspot_bison_vnmid_s05kt_pld05 = "dp_xspot_bison_vnmid_s05kt_pld05";
    public static final String c_dp_xspot_bison_vnmid_s15kt_pld05 = "dp_xspot_bison_vnmid_s15kt_pld05";
    public static final String c_dp_xspot_bison_vnmid_s25kt_pld05 = "dp_xspot_bison_vnmid_s25kt_pld05";

    public static final String c_cp_xspot_korea_vnmid_s05kt_pld05 = "cp_xspot_korea_vnmid_s05kt_pld05";
    public static final String c_cp_xspot_korea_vnmid_s15kt_pld05 = "cp_xspot_korea_vnmid_s15kt_pld05";
    public static final String c_cp_xspot_korea_vnmid_s25kt_pld05 = "cp_xspot_korea_vnmid_s25kt_pld05";

    public static final String c_dp_xspot_korea_vnmid_s05kt_pld05 = "dp_xspot_korea_vnmid_s05kt_pld05";
    public static final String c_dp_xspot_korea_vnmid_s15kt_pld05 = "dp_xspot_korea_vnmid_s15kt_pld05";
    public static final String c_dp_xspot_korea_vnmid_s25kt_pld05 = "dp_xspot_korea_vnmid_s25kt_pld05";

    public static final String c_cp_xterm_bison_vnmid_s05kt_pld05 = "cp_xterm_bison_vnmid_s05kt_pld05";
    public static final String c_cp_xterm_bison_vnmid_s15kt_pld05 = "cp_xterm_bison_vnmid_s15kt_pld05";
    public static final String c_cp_xterm_bison_vnmid_s25kt_pld05 = "cp_xterm_bison_vnmid_s25kt_pld05";

    public static final String c_dp_xterm_bison_vnmid_s05kt_pld05 = "dp_xterm_bison_vnmid_s05kt_pld05";
    public static final String c_dp_xterm_bison_vnmid_s15kt_pld05 = "dp_xterm_bison_vnmid_s15kt_pld05";
    public static final String c_dp_xterm_bison_vnmid_s25kt_pld05 = "dp_xterm_bison_vnmid_s25kt_pld05";

    /**
     * Both key fields are persisted. Only the String constructor sets timestamp from date, and
     * nothing keeps the two in step if date is reassigned later. In that case timestamp still
     * reflects the value the constructor was given.
     */
    String date;
    long timestamp;

    /**
     * The float fields are grouped in a different order from their constants (bison before asean
     * here). That is harmless because a field and its constant are matched by name, not position.
     * Primitive floats default to 0.0f, so a value that is never assigned is saved as 0 rather
     * than as a missing value.
     */
    float cp_xspot_bison_vnmid_s05kt_plm92;
    float cp_xspot_bison_vnmid_s05kt_plm95;
    float cp_xspot_bison_vnmid_s15kt_plm92;
    float cp_xspot_bison_vnmid_s15kt_plm95;
    float cp_xspot_bison_vnmid_s25kt_plm92;
    float cp_xspot_bison_vnmid_s25kt_plm95;

    float cp_xspot_asean_vnmid_s05kt_plm92;
    float cp_xspot_asean_vnmid_s05kt_plm95;
    float cp_xspot_asean_vnmid_s15kt_plm92;
    float cp_xspot_asean_vnmid_s15kt_plm95;
    float cp_xspot_asean_vnmid_s25kt_plm92;
    float cp_xspot_asean_vnmid_s25kt_plm95;

    float cp_xspot_korea_vnmid_s05kt_plm92;
    float cp_xspot_korea_vnmid_s05kt_plm95;
    float cp_xspot_korea_vnmid_s15kt_plm92;
    float cp_xspot_korea_vnmid_s15kt_plm95;
    float cp_xspot_korea_vnmid_s25kt_plm92;
    float cp_xspot_korea_vnmid_s25kt_plm95;

    float cp_xterm_bison_vnmid_s05kt_plm92;
    float cp_xterm_bison_vnmid_s05kt_plm95;
    float cp_xterm_bison_vnmid_s15kt_plm92;
    float cp_xterm_bison_vnmid_s15kt_plm95;
    float cp_xterm_bison_vnmid_s25kt_plm92;
    float cp_xterm_bison_vnmid_s25kt_plm95;

    float dp_xspot_bison_vnmid_s05kt_plm92;
    float dp_xspot_bison_vnmid_s05kt_plm95;
    float dp_xspot_bison_vnmid_s15kt_plm92;
    float dp_xspot_bison_vnmid_s15kt_plm95;
    float dp_xspot_bison_vnmid_s25kt_plm92;
    float dp_xspot_bison_vnmid_s25kt_plm95;

    float dp_xspot_asean_vnmid_s05kt_plm92;
    float dp_xspot_asean_vnmid_s05kt_plm95;
    float dp_xspot_asean_vnmid_s15kt_plm92;
    float dp_xspot_asean_vnmid_s15kt_plm95;
    float dp_xspot_asean_vnmid_s25kt_plm92;
    float dp_xspot_asean_vnmid_s25kt_plm95;

    float dp_xspot_korea_vnmid_s05kt_plm92;
    float dp_xspot_korea_vnmid_s05kt_plm95;
    float dp_xspot_korea_vnmid_s15kt_plm92;
    float dp_xspot_korea_vnmid_s15kt_plm95;
    float dp_xspot_korea_vnmid_s25kt_plm92;
    float dp_xspot_korea_vnmid_s25kt_plm95;

    float dp_xterm_bison_vnmid_s05kt_plm92;
    float dp_xterm_bison_vnmid_s05kt_plm95;
    float dp_xterm_bison_vnmid_s15kt_plm92;
    float dp_xterm_bison_vnmid_s15kt_plm95;
    float dp_xterm_bison_vnmid_s25kt_plm92;
    float dp_xterm_bison_vnmid_s25kt_plm95;

    /**
     * These are the 24 pld05 fields, one for each pld05 constant above. Like the plm fields, they
     * hold 0.0f until assigned.
     */
    float cp_xspot_asean_vnmid_s05kt_pld05;
    float cp_xspot_asean_vnmid_s15kt_pld05;
    float cp_xspot_asean_vnmid_s25kt_pld05;

    float dp_xspot_asean_vnmid_s05kt_pld05;
    float dp_xspot_asean_vnmid_s15kt_pld05;
    float dp_xspot_asean_vnmid_s25kt_pld05;

    float cp_xspot_bison_vnmid_s05kt_pld05;
    float cp_xspot_bison_vnmid_s15kt_pld05;
    float cp_xspot_bison_vnmid_s25kt_pld05;


    float dp_xspot_bison_vnmid_s05kt_pld05;
    float dp_xspot_bison_vnmid_s15kt_pld05;
    float dp_xspot_bison_vnmid_s25kt_pld05;

    float cp_xspot_korea_vnmid_s05kt_pld05;
    float cp_xspot_korea_vnmid_s15kt_pld05;
    float cp_xspot_korea_vnmid_s25kt_pld05;

    float dp_xspot_korea_vnmid_s05kt_pld05;
    float dp_xspot_korea_vnmid_s15kt_pld05;
    float dp_xspot_korea_vnmid_s25kt_pld05;

    float cp_xterm_bison_vnmid_s05kt_pld05;
    float cp_xterm_bison_vnmid_s15kt_pld05;
    float cp_xterm_bison_vnmid_s25kt_pld05;

    float dp_xterm_bison_vnmid_s05kt_pld05;
    float dp_xterm_bison_vnmid_s15kt_pld05;
    float dp_xterm_bison_vnmid_s25kt_pld05;

    /**
     * Gives the row consistent keys by computing timestamp from the same date string. The float
     * fields stay at 0.0f until set. Whatever ConverDate returns or throws for a malformed date
     * passes straight through this constructor.
     */
    public TableGiaThanhMienTrung(String date){
        this.date = date;
        this.timestamp = Utils2.ConverDate(date);
    }

    /**
     * Sugar ORM needs a no-argument constructor to create instances when it reads rows back. An
     * object made this way has a null date and a timestamp of 0 until its fields are populated.
     */
    public TableGiaThanhMienTrung(){

    }
}
