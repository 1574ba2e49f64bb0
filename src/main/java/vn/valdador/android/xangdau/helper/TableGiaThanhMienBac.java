/*
 * Holds one dated row of 72 float price columns, stored through Sugar ORM's SugarRecord, plus the
 * date string and a long timestamp derived from it. Callers build a record with the date
 * constructor, which fills both date fields, and then assign the floats. The floats are
 * package-private and have no accessors, so only code in this package can set or read them
 * directly. The public String constants repeat each persisted field name so that other code can
 * name the date, timestamp and price columns without retyping the literals.
 */
package vn.valdador.android.xangdau.helper;

import com.orm.SugarRecord;

import vn.valdador.android.xangdau.utilities.Utils2;

/**
 * The generic argument is TableModelOne, not this class, and SugarRecord's typed helpers take
 * their type from that argument. Check it before relying on anything that returns that type.
 */
public class TableGiaThanhMienBac extends SugarRecord<TableModelOne> {
    /**
     * Holds the fully qualified class name from getName(), not the simple name, so any tag built
     * from it includes the package prefix.
     */
    public static final String TAG = TableGiaThanhMienBac.class.getName();

    /**
     * DATE and TIMESTAMP hold exactly the names of the date and timestamp fields below. If either
     * field is renamed, the matching constant must change with it, or lookups built from these
     * strings will miss the column.
     */
    public static final String DATE = "date";
    public static final String TIMESTAMP = "timestamp";

    /**
     * Each constant's value is the name of a float field below, without its c_ prefix. A name
     * joins a cp or dp part, xspot or xterm, one of asean, bison or korea, vnnor, one of s05kt,
     * s15kt or s25kt, and one of pld05, plm95 or plm92. That gives 12 groups of six and 72
     * constants, one for each float field.
     */
    public static final String c_cp_xspot_asean_vnnor_s05kt_pld05 = "cp_xspot_asean_vnnor_s05kt_pld05";
    public static final String c_cp_xspot_asean_vnnor_s05kt_plm95 = "cp_xspot_asean_vnnor_s05kt_plm95";
    public static final String c_cp_xspot_asean_vnnor_s05kt_plm92 = "cp_xspot_asean_vnnor_s05kt_plm92";
    /**
     * The dp constants in each group mirror the three cp ones above them, with the same remaining
     * segments.
     */
    public static final String c_dp_xspot_asean_vnnor_s05kt_pld05 = "dp_xspot_asean_vnnor_s05kt_pld05";
    public static final String c_dp_xspot_asean_vnnor_s05kt_plm95 = "dp_xspot_asean_vnnor_s05kt_plm95";
    public static final String c_dp_xspot_asean_vnnor_s05kt_plm92 = "dp_xspot_asean_vnnor_s05kt_plm92";

    public static final String c_cp_xspot_asean_vnnor_s15kt_pld05 = "cp_xspot_asean_vnnor_s15kt_pld05";
    public static final String c_cp_xspot_asean_vnnor_s15kt_plm95 = "cp_xspot_asean_vnnor_s15kt_plm95";
    public static final String c_cp_xspot_asean_vnnor_s15kt_plm92 = "cp_xspot_asean_vnnor_s15kt_plm92";
    public static final String c_dp_xspot_asean_vnnor_s15kt_pld05 = "dp_xspot_asean_vnnor_s15kt_pld05";
    public static final String c_dp_xspot_asean_vnnor_s15kt_plm95 = "dp_xspot_asean_vnnor_s15kt_plm95";
    public static final String c_dp_xspot_asean_vnnor_s15kt_plm92 = "dp_xspot_asean_vnnor_s15kt_plm92";

    public static final String c_cp_xspot_asean_vnnor_s25kt_pld05 = "cp_xspot_asean_vnnor_s25kt_pld05";
    public static final String c_cp_xspot_asean_vnnor_s25kt_plm95 = "cp_xspot_asean_vnnor_s25kt_plm95";
    public static final String c_cp_xspot_asean_vnnor_s25kt_plm92 = "cp_xspot_asean_vnnor_s25kt_plm92";
    public static final String c_dp_xspot_asean_vnnor_s25kt_pld05 = "dp_xspot_asean_vnnor_s25kt_pld05";
    public static final String c_dp_xspot_asean_vnnor_s25kt_plm95 = "dp_xspot_asean_vnnor_s25kt_plm95";
    public static final String c_dp_xspot_asean_vnnor_s25kt_plm92 = "dp_xspot_asean_vnnor_s25kt_plm92";

    /**
     * The bison groups follow the same three-by-six layout as the asean block, with only that name
     * segment changed.
     */
    public static final String c_cp_xspot_bison_vnnor_s05kt_pld05 = "cp_xspot_bison_vnnor_s05kt_pld05";
    public static final String c_cp_xspot_bison_vnnor_s05kt_plm95 = "cp_xspot_bison_vnnor_s05kt_plm95";
    public static final String c_cp_xspot_bison_vnnor_s05kt_plm92 = "cp_xspot_bison_vnnor_s05kt_plm92";
    public static final String c_dp_xspot_bison_vnnor_s05kt_pld05 = "dp_xspot_bison_vnnor_s05kt_pld05";
    public static final String c_dp_xspot_bison_vnnor_s05kt_plm95 = "dp_xspot_bison_vnnor_s05kt_plm95";
    public static final String c_dp_xspot_bison_vnnor_s05kt_plm92 = "dp_xspot_bison_vnnor_s05kt_plm92";

    public static final String c_cp_xspot_bison_vnnor_s15kt_pld05 = "cp_xspot_bison_vnnor_s15kt_pld05";
    public static final String c_cp_xspot_bison_vnnor_s15kt_plm95 = "cp_xspot_bison_vnnor_s15kt_plm95";
    public static final String c_cp_xspot_bison_vnnor_s15kt_plm92 = "cp_xspot_bison_vnnor_s15kt_plm92";
    public static final String c_dp_xspot_bison_vnnor_s15kt_pld05 = "dp_xspot_bison_vnnor_s15kt_pld05";
    public static final String c_dp_xspot_bison_vnnor_s15kt_plm95 = "dp_xspot_bison_vnnor_s15kt_plm95";
    public static final String c_dp_xspot_bison_vnnor_s15kt_plm92 = "dp_xspot_bison_vnnor_s15kt_plm92";

    public static final String c_cp_xspot_bison_vnnor_s25kt_pld05 = "cp_xspot_bison_vnnor_s25kt_pld05";
    public static final String c_cp_xspot_bison_vnnor_s25kt_plm95 = "cp_xspot_bison_vnnor_s25kt_plm95";
    public static final String c_cp_xspot_bison_vnnor_s25kt_plm92 = "cp_xspot_bison_vnnor_s25kt_plm92";
    public static final String c_dp_xspot_bison_vnnor_s25kt_pld05 = "dp_xspot_bison_vnnor_s25kt_pld05";
    public static final String c_dp_xspot_bison_vnnor_s25kt_plm95 = "dp_xspot_bison_vnnor_s25kt_plm95";
    public static final String c_dp_xspot_bison_vnnor_s25kt_plm92 = "dp_xspot_bison_vnnor_s25kt_plm92";

    /**
     * The korea groups repeat the same layout again, so the xspot part has 54 constants across
     * asean, bison and korea.
     */
    public static final String c_cp_xspot_korea_vnnor_s05kt_pld05 = "cp_xspot_korea_vnnor_s05kt_pld05";
    public static final String c_cp_xspot_korea_vnnor_s05kt_plm95 = "cp_xspot_korea_vnnor_s05kt_plm95";
    public static final String c_cp_xspot_korea_vnnor_s05kt_plm92 = "cp_xspot_korea_vnnor_s05kt_plm92";
    public static final String c_dp_xspot_korea_vnnor_s05kt_pld05 = "dp_xspot_korea_vnnor_s05kt_pld05";
    public static final String c_dp_xspot_korea_vnnor_s05kt_plm95 = "dp_xspot_korea_vnnor_s05kt_plm95";
    public static final String c_dp_xspot_korea_vnnor_s05kt_plm92 = "dp_xspot_korea_vnnor_s05kt_plm92";

    public static final String c_cp_xspot_korea_vnnor_s15kt_pld05 = "cp_xspot_korea_vnnor_s15kt_pld05";
    public static final String c_cp_xspot_korea_vnnor_s15kt_plm95 = "cp_xspot_korea_vnnor_s15kt_plm95";
    public static final String c_cp_xspot_korea_vnnor_s15kt_plm92 = "cp_xspot_korea_vnnor_s15kt_plm92";
    public static final String c_dp_xspot_korea_vnnor_s15kt_pld05 = "dp_xspot_korea_vnnor_s15kt_pld05";
    public static final String c_dp_xspot_korea_vnnor_s15kt_plm95 = "dp_xspot_korea_vnnor_s15kt_plm95";
    public static final String c_dp_xspot_korea_vnnor_s15kt_plm92 = "dp_xspot_korea_vnnor_s15kt_plm92";

    public static final String c_cp_xspot_korea_vnnor_s25kt_pld05 = "cp_xspot_korea_vnnor_s25kt_pld05";
    public static final String c_cp_xspot_korea_vnnor_s25kt_plm95 = "cp_xspot_korea_vnnor_s25kt_plm95";
    public static final String c_cp_xspot_korea_vnnor_s25kt_plm92 = "cp_xspot_korea_vnnor_s25kt_plm92";
    public static final String c_dp_xspot_korea_vnnor_s25kt_pld05 = "dp_xspot_korea_vnnor_s25kt_pld05";
    public static final String c_dp_xspot_korea_vnnor_s25kt_plm95 = "dp_xspot_korea_vnnor_s25kt_plm95";
    public static final String c_dp_xspot_korea_vnnor_s25kt_plm92 = "dp_xspot_korea_vnnor_s25kt_plm92";

    /**
     * Only bison appears with xterm, so this part adds 18 constants. That brings the total to 72,
     * matching the float fields one for one.
     */
    public static final String c_cp_xterm_bison_vnnor_s05kt_pld05 = "cp_xterm_bison_vnnor_s05kt_pld05";
    public static final String c_cp_xterm_bison_vnnor_s05kt_plm95 = "cp_xterm_bison_vnnor_s05kt_plm95";
    public static final String c_cp_xterm_bison_vnnor_s05kt_plm92 = "cp_xterm_bison_vnnor_s05kt_plm92";
    public static final String c_dp_xterm_bison_vnnor_s05kt_pld05 = "dp_xterm_bison_vnnor_s05kt_pld05";
    public static final String c_dp_xterm_bison_vnnor_s05kt_plm95 = "dp_xterm_bison_vnnor_s05kt_plm95";
    public static final String c_dp_xterm_bison_vnnor_s05kt_plm92 = "dp_xterm_bison_vnnor_s05kt_plm92";

    public static final String c_cp_xterm_bison_vnnor_s15kt_pld05 = "cp_xterm_bison_vnnor_s15kt_pld05";
    public static final String c_cp_xterm_bison_vnnor_s15kt_plm95 = "cp_xterm_bison_vnnor_s15kt_plm95";
    public static final String c_cp_xterm_bison_vnnor_s15kt_plm92 = "cp_xterm_bison_vnnor_s15kt_plm92";
    public static final String c_dp_xterm_bison_vnnor_s15kt_pld05 = "dp_xterm_bison_vnnor_s15kt_pld05";
    public static final String c_dp_xterm_bison_vnnor_s15kt_plm95 = "dp_xterm_bison_vnnor_s15kt_plm95";
    public static final String c_dp_xterm_bison_vnnor_s15kt_plm92 = "dp_xterm_bison_vnnor_s15kt_plm92";

    public static final String c_cp_xterm_bison_vnnor_s25kt_pld05 = "cp_xterm_bison_vnnor_s25kt_pld05";
    public static final String c_cp_xterm_bison_vnnor_s25kt_plm95 = "cp_xterm_bison_vnnor_s25kt_plm95";
    public static final String c_cp_xterm_bison_vnnor_s25kt_plm92 = "cp_xterm_bison_vnnor_s25kt_plm92";
    public static final String c_dp_xterm_bison_vnnor_s25kt_pld05 = "dp_xterm_bison_vnnor_s25kt_pld05";
    public static final String c_dp_xterm_bison_vnnor_s25kt_plm95 = "dp_xterm_bison_vnnor_s25kt_plm95";
    public static final String c_dp_xterm_bison_vnnor_s25kt_plm92 = "dp_xterm_bison_vnnor_s25kt_plm92";





    /**
     * Keeps the date exactly as the caller passed it to the constructor, with no parsing or
     * checking, so a null or malformed string is stored unchanged.
     */
    String date;
    /**
     * Set only by the date constructor, from Utils2.ConverDate(date). A record made with the
     * no-arg constructor keeps 0 here until something in this package assigns it, and it does not
     * follow later edits to date.
     */
    long timestamp;

    /**
     * All 72 prices share one declaration and are ordered pld05, plm92, plm95 within each group,
     * while the constants above use pld05, plm95, plm92. Match them by name, not position. A price
     * that is never assigned stays at Java's default of 0.0f, so an empty reading cannot be told
     * apart from a real zero.
     */
    float   cp_xspot_asean_vnnor_s05kt_pld05,
            cp_xspot_asean_vnnor_s05kt_plm92,
            cp_xspot_asean_vnnor_s05kt_plm95,
            cp_xspot_asean_vnnor_s15kt_pld05,
            cp_xspot_asean_vnnor_s15kt_plm92,
            cp_xspot_asean_vnnor_s15kt_plm95,
            cp_xspot_asean_vnnor_s25kt_pld05,
            cp_xspot_asean_vnnor_s25kt_plm92,
            cp_xspot_asean_vnnor_s25kt_plm95,
            cp_xspot_bison_vnnor_s05kt_pld05,
            cp_xspot_bison_vnnor_s05kt_plm92,
            cp_xspot_bison_vnnor_s05kt_plm95,
            cp_xspot_bison_vnnor_s15kt_pld05,
            cp_xspot_bison_vnnor_s15kt_plm92,
            cp_xspot_bison_vnnor_s15kt_plm95,
            cp_xspot_bison_vnnor_s25kt_pld05,
            cp_xspot_bison_vnnor_s25kt_plm92,
            cp_xspot_bison_vnnor_s25kt_plm95,
            cp_xspot_korea_vnnor_s05kt_pld05,
            cp_xspot_korea_vnnor_s05kt_plm92,
            cp_xspot_korea_vnnor_s05kt_plm95,
            cp_xspot_korea_vnnor_s15kt_pld05,
            cp_xspot_korea_vnnor_s15kt_plm92,
            cp_xspot_korea_vnnor_s15kt_plm95,
            cp_xspot_korea_vnnor_s25kt_pld05,
            cp_xspot_korea_vnnor_s25kt_plm92,
            cp_xspot_korea_vnnor_s25kt_plm95,
            cp_xterm_bison_vnnor_s05kt_pld05,
            cp_xterm_bison_vnnor_s05kt_plm92,
            cp_xterm_bison_vnnor_s05kt_plm95,
            cp_xterm_bison_vnnor_s15kt_pld05,
            cp_xterm_bison_vnnor_s15kt_plm92,
            cp_xterm_bison_vnnor_s15kt_plm95,
            cp_xterm_bison_vnnor_s25kt_pld05,
            cp_xterm_bison_vnnor_s25kt_plm92,
            cp_xterm_bison_vnnor_s25kt_plm95,
            dp_xspot_asean_vnnor_s05kt_pld05,
            dp_xspot_asean_vnnor_s05kt_plm92,
            dp_xspot_asean_vnnor_s05kt_plm95,
            dp_xspot_asean_vnnor_s15kt_pld05,
            dp_xspot_asean_vnnor_s15kt_plm92,
            dp_xspot_asean_vnnor_s15kt_plm95,
            dp_xspot_asean_vnnor_s25kt_pld05,
            dp_xspot_asean_vnnor_s25kt_plm92,
            dp_xspot_asean_vnnor_s25kt_plm95,
            dp_xspot_bison_vnnor_s05kt_pld05,
            dp_xspot_bison_vnnor_s05kt_plm92,
            dp_xspot_bison_vnnor_s05kt_plm95,
            dp_xspot_bison_vnnor_s15kt_pld05,
            dp_xspot_bison_vnnor_s15kt_plm92,
            dp_xspot_bison_vnnor_s15kt_plm95,
            dp_xspot_bison_vnnor_s25kt_pld05,
            dp_xspot_bison_vnnor_s25kt_plm92,
            dp_xspot_bison_vnnor_s25kt_plm95,
            dp_xspot_korea_vnnor_s05kt_pld05,
            dp_xspot_korea_vnnor_s05kt_plm92,
            dp_xspot_korea_vnnor_s05kt_plm95,
            dp_xspot_korea_vnnor_s15kt_pld05,
            dp_xspot_korea_vnnor_s15kt_plm92,
            dp_xspot_korea_vnnor_s15kt_plm95,
            dp_xspot_korea_vnnor_s25kt_pld05,
            dp_xspot_korea_vnnor_s25kt_plm92,
            dp_xspot_korea_vnnor_s25kt_plm95,
            dp_xterm_bison_vnnor_s05kt_pld05,
            dp_xterm_bison_vnnor_s05kt_plm92,
            dp_xterm_bison_vnnor_s05kt_plm95,
            dp_xterm_bison_vnnor_s15kt_pld05,
            dp_xterm_bison_vnnor_s15kt_plm92,
            dp_xterm_bison_vnnor_s15kt_plm95,
            dp_xterm_bison_vnnor_s25kt_pld05,
            dp_xterm_bison_vnnor_s25kt_plm92,
            dp_xterm_bison_vnnor_s25kt_plm95;


    /**
     * Builds a new dated row whose prices all start at 0.0f; the caller sets them and then saves
     * the record.
     */
    public TableGiaThanhMienBac(String date) {
        // The date is assigned before the conversion, so the stored date stays set even if
        // ConverDate throws for this input.
        this.date = date;
        // Keeps the timestamp in step with the date when the row is created. Utils2.ConverDate
        // turns the string into the long stored here, and later changes to date are not converted
        // again.
        this.timestamp = Utils2.ConverDate(date);
    }

    /**
     * Sugar ORM needs a public no-argument constructor to create instances when it reads rows
     * back. Removing it would stop loading records, even though application code builds rows with
     * the date constructor.
     */
    public TableGiaThanhMienBac() {
    }
}
