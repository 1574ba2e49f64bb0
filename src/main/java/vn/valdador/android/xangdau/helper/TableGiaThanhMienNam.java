/*
 * Stores one dated row of 72 float values through Sugar ORM, which maps the instance fields of a
 * SugarRecord subclass to table columns. A new row comes from the String constructor: it keeps the
 * date text and derives the long timestamp from it via Utils2.ConverDate. The float fields have no
 * setters and are package-private, so only code in this package, or Sugar's reflection when
 * loading a row, can fill them. The public String constants repeat those field names, so other
 * code can name a column without spelling the string again. Any float left unassigned stays 0.0f
 * when the row is saved.
 */
package vn.valdador.android.xangdau.helper;

import com.orm.SugarRecord;

import vn.valdador.android.xangdau.utilities.Utils2;

/**
 * Extending SugarRecord gives rows the inherited persistence calls such as save, and the instance
 * fields declared below are what Sugar keeps as columns, so adding, removing or renaming a field
 * changes the table layout.
 */
public class TableGiaThanhMienNam extends SugarRecord<TableModelOne> {
    /**
     * TAG is built from the class object rather than typed by hand, so it keeps matching the fully
     * qualified class name if the class is renamed or moved.
     */
    public static final String TAG = TableGiaThanhMienNam.class.getName();

    /**
     * DATE and TIMESTAMP equal the names of the date and timestamp fields, matching the pattern of
     * the float column constants.
     */
    public static final String DATE = "date";

    public static final String TIMESTAMP = "timestamp";

    /**
     * Each constant below equals the name of exactly one float field, letter for letter, and the
     * same holds the other way. Names are built from fixed tokens: a cp or dp prefix, xspot or
     * xterm, a source token, vnsou, then every pairing of s05kt, s15kt and s25kt with pld05, plm92
     * and plm95, giving nine per group.
     */
    public static final String c_cp_xspot_asean_vnsou_s05kt_pld05 = "cp_xspot_asean_vnsou_s05kt_pld05";
    public static final String c_cp_xspot_asean_vnsou_s05kt_plm92 = "cp_xspot_asean_vnsou_s05kt_plm92";
    public static final String c_cp_xspot_asean_vnsou_s05kt_plm95 = "cp_xspot_asean_vnsou_s05kt_plm95";
    public static final String c_cp_xspot_asean_vnsou_s15kt_pld05 = "cp_xspot_asean_vnsou_s15kt_pld05";
    public static final String c_cp_xspot_asean_vnsou_s15kt_plm92 = "cp_xspot_asean_vnsou_s15kt_plm92";
    public static final String c_cp_xspot_asean_vnsou_s15kt_plm95 = "cp_xspot_asean_vnsou_s15kt_plm95";
    public static final String c_cp_xspot_asean_vnsou_s25kt_pld05 = "cp_xspot_asean_vnsou_s25kt_pld05";
    public static final String c_cp_xspot_asean_vnsou_s25kt_plm92 = "cp_xspot_asean_vnsou_s25kt_plm92";
    public static final String c_cp_xspot_asean_vnsou_s25kt_plm95 = "cp_xspot_asean_vnsou_s25kt_plm95";

    /**
     * The dp counterpart of the nine asean constants above, in the same order of size and product
     * tokens, so index i in one block lines up with index i in the other.
     */
    public static final String c_dp_xspot_asean_vnsou_s05kt_pld05 = "dp_xspot_asean_vnsou_s05kt_pld05";
    public static final String c_dp_xspot_asean_vnsou_s05kt_plm92 = "dp_xspot_asean_vnsou_s05kt_plm92";
    public static final String c_dp_xspot_asean_vnsou_s05kt_plm95 = "dp_xspot_asean_vnsou_s05kt_plm95";
    public static final String c_dp_xspot_asean_vnsou_s15kt_pld05 = "dp_xspot_asean_vnsou_s15kt_pld05";
    public static final String c_dp_xspot_asean_vnsou_s15kt_plm92 = "dp_xspot_asean_vnsou_s15kt_plm92";
    public static final String c_dp_xspot_asean_vnsou_s15kt_plm95 = "dp_xspot_asean_vnsou_s15kt_plm95";
    public static final String c_dp_xspot_asean_vnsou_s25kt_pld05 = "dp_xspot_asean_vnsou_s25kt_pld05";
    public static final String c_dp_xspot_asean_vnsou_s25kt_plm92 = "dp_xspot_asean_vnsou_s25kt_plm92";
    public static final String c_dp_xspot_asean_vnsou_s25kt_plm95 = "dp_xspot_asean_vnsou_s25kt_plm95";

    /**
     * Nine cp constants for the bison source, in the same s05kt, s15kt, s25kt order as the asean
     * groups.
     */
    public static final String c_cp_xspot_bison_vnsou_s05kt_pld05 = "cp_xspot_bison_vnsou_s05kt_pld05";
    public static final String c_cp_xspot_bison_vnsou_s05kt_plm92 = "cp_xspot_bison_vnsou_s05kt_plm92";
    public static final String c_cp_xspot_bison_vnsou_s05kt_plm95 = "cp_xspot_bison_vnsou_s05kt_plm95";
    public static final String c_cp_xspot_bison_vnsou_s15kt_pld05 = "cp_xspot_bison_vnsou_s15kt_pld05";
    public static final String c_cp_xspot_bison_vnsou_s15kt_plm92 = "cp_xspot_bison_vnsou_s15kt_plm92";
    public static final String c_cp_xspot_bison_vnsou_s15kt_plm95 = "cp_xspot_bison_vnsou_s15kt_plm95";
    public static final String c_cp_xspot_bison_vnsou_s25kt_pld05 = "cp_xspot_bison_vnsou_s25kt_pld05";
    public static final String c_cp_xspot_bison_vnsou_s25kt_plm92 = "cp_xspot_bison_vnsou_s25kt_plm92";
    public static final String c_cp_xspot_bison_vnsou_s25kt_plm95 = "cp_xspot_bison_vnsou_s25kt_plm95";

    /**
     * Nine dp constants for bison, each matching a cp bison constant above.
     */
    public static final String c_dp_xspot_bison_vnsou_s05kt_pld05 = "dp_xspot_bison_vnsou_s05kt_pld05";
    public static final String c_dp_xspot_bison_vnsou_s05kt_plm92 = "dp_xspot_bison_vnsou_s05kt_plm92";
    public static final String c_dp_xspot_bison_vnsou_s05kt_plm95 = "dp_xspot_bison_vnsou_s05kt_plm95";
    public static final String c_dp_xspot_bison_vnsou_s15kt_pld05 = "dp_xspot_bison_vnsou_s15kt_pld05";
    public static final String c_dp_xspot_bison_vnsou_s15kt_plm92 = "dp_xspot_bison_vnsou_s15kt_plm92";
    public static final String c_dp_xspot_bison_vnsou_s15kt_plm95 = "dp_xspot_bison_vnsou_s15kt_plm95";
    public static final String c_dp_xspot_bison_vnsou_s25kt_pld05 = "dp_xspot_bison_vnsou_s25kt_pld05";
    public static final String c_dp_xspot_bison_vnsou_s25kt_plm92 = "dp_xspot_bison_vnsou_s25kt_plm92";
    public static final String c_dp_xspot_bison_vnsou_s25kt_plm95 = "dp_xspot_bison_vnsou_s25kt_plm95";

    /**
     * Nine cp constants for korea; like the others, each must keep the same spelling as its float
     * field.
     */
    public static final String c_cp_xspot_korea_vnsou_s05kt_pld05 = "cp_xspot_korea_vnsou_s05kt_pld05";
    public static final String c_cp_xspot_korea_vnsou_s05kt_plm92 = "cp_xspot_korea_vnsou_s05kt_plm92";
    public static final String c_cp_xspot_korea_vnsou_s05kt_plm95 = "cp_xspot_korea_vnsou_s05kt_plm95";
    public static final String c_cp_xspot_korea_vnsou_s15kt_pld05 = "cp_xspot_korea_vnsou_s15kt_pld05";
    public static final String c_cp_xspot_korea_vnsou_s15kt_plm92 = "cp_xspot_korea_vnsou_s15kt_plm92";
    public static final String c_cp_xspot_korea_vnsou_s15kt_plm95 = "cp_xspot_korea_vnsou_s15kt_plm95";
    public static final String c_cp_xspot_korea_vnsou_s25kt_pld05 = "cp_xspot_korea_vnsou_s25kt_pld05";
    public static final String c_cp_xspot_korea_vnsou_s25kt_plm92 = "cp_xspot_korea_vnsou_s25kt_plm92";
    public static final String c_cp_xspot_korea_vnsou_s25kt_plm95 = "cp_xspot_korea_vnsou_s25kt_plm95";


    /**
     * Nine dp constants for korea, closing the xspot series: three sources times cp and dp gives
     * six xspot groups.
     */
    public static final String c_dp_xspot_korea_vnsou_s05kt_pld05 = "dp_xspot_korea_vnsou_s05kt_pld05";
    public static final String c_dp_xspot_korea_vnsou_s05kt_plm92 = "dp_xspot_korea_vnsou_s05kt_plm92";
    public static final String c_dp_xspot_korea_vnsou_s05kt_plm95 = "dp_xspot_korea_vnsou_s05kt_plm95";
    public static final String c_dp_xspot_korea_vnsou_s15kt_pld05 = "dp_xspot_korea_vnsou_s15kt_pld05";
    public static final String c_dp_xspot_korea_vnsou_s15kt_plm92 = "dp_xspot_korea_vnsou_s15kt_plm92";
    public static final String c_dp_xspot_korea_vnsou_s15kt_plm95 = "dp_xspot_korea_vnsou_s15kt_plm95";
    public static final String c_dp_xspot_korea_vnsou_s25kt_pld05 = "dp_xspot_korea_vnsou_s25kt_pld05";
    public static final String c_dp_xspot_korea_vnsou_s25kt_plm92 = "dp_xspot_korea_vnsou_s25kt_plm92";
    public static final String c_dp_xspot_korea_vnsou_s25kt_plm95 = "dp_xspot_korea_vnsou_s25kt_plm95";

    /**
     * The xterm series exists only for bison, so there are two xterm groups against six xspot
     * groups, and 72 constants in total.
     */
    public static final String c_cp_xterm_bison_vnsou_s05kt_pld05 = "cp_xterm_bison_vnsou_s05kt_pld05";
    public static final String c_cp_xterm_bison_vnsou_s05kt_plm92 = "cp_xterm_bison_vnsou_s05kt_plm92";
    public static final String c_cp_xterm_bison_vnsou_s05kt_plm95 = "cp_xterm_bison_vnsou_s05kt_plm95";
    public static final String c_cp_xterm_bison_vnsou_s15kt_pld05 = "cp_xterm_bison_vnsou_s15kt_pld05";
    public static final String c_cp_xterm_bison_vnsou_s15kt_plm92 = "cp_xterm_bison_vnsou_s15kt_plm92";
    public static final String c_cp_xterm_bison_vnsou_s15kt_plm95 = "cp_xterm_bison_vnsou_s15kt_plm95";
    public static final String c_cp_xterm_bison_vnsou_s25kt_pld05 = "cp_xterm_bison_vnsou_s25kt_pld05";
    public static final String c_cp_xterm_bison_vnsou_s25kt_plm92 = "cp_xterm_bison_vnsou_s25kt_plm92";
    public static final String c_cp_xterm_bison_vnsou_s25kt_plm95 = "cp_xterm_bison_vnsou_s25kt_plm95";

    /**
     * Last nine constants, the dp side of xterm bison; the matching fields end the float list
     * below.
     */
    public static final String c_dp_xterm_bison_vnsou_s05kt_pld05 = "dp_xterm_bison_vnsou_s05kt_pld05";
    public static final String c_dp_xterm_bison_vnsou_s05kt_plm92 = "dp_xterm_bison_vnsou_s05kt_plm92";
    public static final String c_dp_xterm_bison_vnsou_s05kt_plm95 = "dp_xterm_bison_vnsou_s05kt_plm95";
    public static final String c_dp_xterm_bison_vnsou_s15kt_pld05 = "dp_xterm_bison_vnsou_s15kt_pld05";
    public static final String c_dp_xterm_bison_vnsou_s15kt_plm92 = "dp_xterm_bison_vnsou_s15kt_plm92";
    public static final String c_dp_xterm_bison_vnsou_s15kt_plm95 = "dp_xterm_bison_vnsou_s15kt_plm95";
    public static final String c_dp_xterm_bison_vnsou_s25kt_pld05 = "dp_xterm_bison_vnsou_s25kt_pld05";
    public static final String c_dp_xterm_bison_vnsou_s25kt_plm92 = "dp_xterm_bison_vnsou_s25kt_plm92";
    public static final String c_dp_xterm_bison_vnsou_s25kt_plm95 = "dp_xterm_bison_vnsou_s25kt_plm95";
    /**
     * date holds the caller's text exactly as passed, while timestamp is derived from it, so the
     * two fields must be set together as the String constructor does; assigning date alone leaves
     * timestamp stale.
     */
    String date;
    /**
     * timestamp is 0 on any instance built with the no-argument constructor until it is assigned.
     */
    long timestamp;

    /**
     * The 72 floats follow the constant order block for block. As primitives they start at 0.0f,
     * so a stored zero cannot be told apart from a value that was never set.
     */
    float cp_xspot_asean_vnsou_s05kt_pld05;
    float cp_xspot_asean_vnsou_s05kt_plm92;
    float cp_xspot_asean_vnsou_s05kt_plm95;
    float cp_xspot_asean_vnsou_s15kt_pld05;
    float cp_xspot_asean_vnsou_s15kt_plm92;
    float cp_xspot_asean_vnsou_s15kt_plm95;
    float cp_xspot_asean_vnsou_s25kt_pld05;
    float cp_xspot_asean_vnsou_s25kt_plm92;
    float cp_xspot_asean_vnsou_s25kt_plm95;

    /**
     * dp asean values, paired by position with the cp asean block above.
     */
    float dp_xspot_asean_vnsou_s05kt_pld05;
    float dp_xspot_asean_vnsou_s05kt_plm92;
    float dp_xspot_asean_vnsou_s05kt_plm95;
    float dp_xspot_asean_vnsou_s15kt_pld05;
    float dp_xspot_asean_vnsou_s15kt_plm92;
    float dp_xspot_asean_vnsou_s15kt_plm95;
    float dp_xspot_asean_vnsou_s25kt_pld05;
    float dp_xspot_asean_vnsou_s25kt_plm92;
    float dp_xspot_asean_vnsou_s25kt_plm95;

    /**
     * cp bison values; the same nine-field order repeats here.
     */
    float cp_xspot_bison_vnsou_s05kt_pld05;
    float cp_xspot_bison_vnsou_s05kt_plm92;
    float cp_xspot_bison_vnsou_s05kt_plm95;
    float cp_xspot_bison_vnsou_s15kt_pld05;
    float cp_xspot_bison_vnsou_s15kt_plm92;
    float cp_xspot_bison_vnsou_s15kt_plm95;
    float cp_xspot_bison_vnsou_s25kt_pld05;
    float cp_xspot_bison_vnsou_s25kt_plm92;
    float cp_xspot_bison_vnsou_s25kt_plm95;

    /**
     * dp bison values.
     */
    float dp_xspot_bison_vnsou_s05kt_pld05;
    float dp_xspot_bison_vnsou_s05kt_plm92;
    float dp_xspot_bison_vnsou_s05kt_plm95;
    float dp_xspot_bison_vnsou_s15kt_pld05;
    float dp_xspot_bison_vnsou_s15kt_plm92;
    float dp_xspot_bison_vnsou_s15kt_plm95;
    float dp_xspot_bison_vnsou_s25kt_pld05;
    float dp_xspot_bison_vnsou_s25kt_plm92;
    float dp_xspot_bison_vnsou_s25kt_plm95;

    /**
     * cp korea values.
     */
    float cp_xspot_korea_vnsou_s05kt_pld05;
    float cp_xspot_korea_vnsou_s05kt_plm92;
    float cp_xspot_korea_vnsou_s05kt_plm95;
    float cp_xspot_korea_vnsou_s15kt_pld05;
    float cp_xspot_korea_vnsou_s15kt_plm92;
    float cp_xspot_korea_vnsou_s15kt_plm95;
    float cp_xspot_korea_vnsou_s25kt_pld05;
    float cp_xspot_korea_vnsou_s25kt_plm92;
    float cp_xspot_korea_vnsou_s25kt_plm95;

    /**
     * dp korea values.
     */
    float dp_xspot_korea_vnsou_s05kt_pld05;
    float dp_xspot_korea_vnsou_s05kt_plm92;
    float dp_xspot_korea_vnsou_s05kt_plm95;
    float dp_xspot_korea_vnsou_s15kt_pld05;
    float dp_xspot_korea_vnsou_s15kt_plm92;
    float dp_xspot_korea_vnsou_s15kt_plm95;
    float dp_xspot_korea_vnsou_s25kt_pld05;
    float dp_xspot_korea_vnsou_s25kt_plm92;
    float dp_xspot_korea_vnsou_s25kt_plm95;

    /**
     * cp xterm bison values, the first of the two xterm blocks.
     */
    float cp_xterm_bison_vnsou_s05kt_pld05;
    float cp_xterm_bison_vnsou_s05kt_plm92;
    float cp_xterm_bison_vnsou_s05kt_plm95;
    float cp_xterm_bison_vnsou_s15kt_pld05;
    float cp_xterm_bison_vnsou_s15kt_plm92;
    float cp_xterm_bison_vnsou_s15kt_plm95;
    float cp_xterm_bison_vnsou_s25kt_pld05;
    float cp_xterm_bison_vnsou_s25kt_plm92;
    float cp_xterm_bison_vnsou_s25kt_plm95;

    /**
     * dp xterm bison values; a new field added after this block needs a matching constant above to
     * keep the one-to-one naming.
     */
    float dp_xterm_bison_vnsou_s05kt_pld05;
    float dp_xterm_bison_vnsou_s05kt_plm92;
    float dp_xterm_bison_vnsou_s05kt_plm95;
    float dp_xterm_bison_vnsou_s15kt_pld05;
    float dp_xterm_bison_vnsou_s15kt_plm92;
    float dp_xterm_bison_vnsou_s15kt_plm95;
    float dp_xterm_bison_vnsou_s25kt_pld05;
    float dp_xterm_bison_vnsou_s25kt_plm92;
    float dp_xterm_bison_vnsou_s25kt_plm95;

    /**
     * Builds an unsaved row for one date: for a string d, date becomes d and timestamp becomes
     * Utils2.ConverDate(d), while all 72 floats are still 0.0f. Nothing reaches the table until
     * the inherited save is called.
     */
    public TableGiaThanhMienNam(String date) {
        this.date = date;
        // Runs inside the constructor, so whatever Utils2.ConverDate throws or returns for a
        // malformed date surfaces here.
        this.timestamp = Utils2.ConverDate(date);
    }

    /**
     * Sugar instantiates rows through a no-argument constructor when it reads them, then fills
     * fields by reflection, so removing this constructor would break loading.
     */
    public TableGiaThanhMienNam() {
    }
}
