/*
 * Sugar ORM record for one dated row of float figures, laid out as parallel groups that repeat the
 * same measure names across the suffixes pld05, plm92, plf18, plker and vnme5. The c_ constants
 * hold column-name strings equal to the matching field names, so queries can name columns without
 * spelling them out; not every field has a constant. The date constructor derives the timestamp
 * with Utils2.ConverDate, the same conversion HelperThiTruongKiHan applies to its dates.
 */
package vn.valdador.android.xangdau.helper;

import com.orm.SugarRecord;

import vn.valdador.android.xangdau.utilities.Utils2;

/**
 * Model
 */
public class TableGiaCoSo extends SugarRecord<TableGiaCoSo> {
    private static final String TAG = TableGiaCoSo.class.getSimpleName();
    /**
     * Column names for the date string and its derived numeric timestamp.
     */
    public static final String c_date = "date";
    public static final String c_timestamp = "timestamp";
    /**
     * Each constant's value equals its field name without the c_ prefix; a renamed field needs its
     * constant changed too, or queries built from the constant keep naming the old column.
     */
    public static final String c_basep_ave15_pld05 = "basep_ave15_pld05";
    public static final String c_difba_ave15_pld05 = "difba_ave15_pld05";
    public static final String c_nofun_avadj_pld05 = "nofun_avadj_pld05";
    public static final String c_difad_avadj_pld05 = "difad_avadj_pld05";
    public static final String c_basep_avadj_pld05 = "basep_avadj_pld05";

    public static final String c_basep_ave15_plm92 = "basep_ave15_plm92";
    public static final String c_difba_ave15_plm92 = "difba_ave15_plm92";
    public static final String c_nofun_avadj_plm92 = "nofun_avadj_plm92";
    public static final String c_difad_avadj_plm92 = "difad_avadj_plm92";
    public static final String c_basep_avadj_plm92 = "basep_avadj_plm92";

    public static final String c_basep_ave15_plf18 = "basep_ave15_plf18";
    public static final String c_difba_ave15_plf18 = "difba_ave15_plf18";
    public static final String c_nofun_avadj_plf18 = "nofun_avadj_plf18";
    public static final String c_difad_avadj_plf18 = "difad_avadj_plf18";
    public static final String c_basep_avadj_plf18 = "basep_avadj_plf18";

    public static final String c_basep_ave15_vnme5 = "basep_ave15_vnme5";
    public static final String c_difba_ave15_vnme5 = "difba_ave15_vnme5";
    public static final String c_nofun_avadj_vnme5 = "nofun_avadj_vnme5";
    public static final String c_difad_avadj_vnme5 = "difad_avadj_vnme5";
    public static final String c_basep_avadj_vnme5 = "basep_avadj_vnme5";

    public static final String c_basep_ave15_plker = "basep_ave15_plker";
    public static final String c_difba_ave15_plker = "difba_ave15_plker";
    public static final String c_nofun_avadj_plker = "nofun_avadj_plker";
    public static final String c_difad_avadj_plker = "difad_avadj_plker";
    public static final String c_basep_avadj_plker = "basep_avadj_plker";

    public static final String c_vngbl_plm92 = "vngbl_plm92";
    public static final String c_dkgbl_vngbl_plm92 = "dkgbl_vngbl_plm92";
    public static final String c_dkgbl_vnsdq_plm92 = "dkgbl_vnsdq_plm92";

    public static final String c_vngbl_plf18 = "vngbl_plf18";
    public static final String c_dkgbl_vngbl_plf18 = "dkgbl_vngbl_plf18";
    public static final String c_dkgbl_vnsdq_plf18 = "dkgbl_vnsdq_plf18";

    public static final String c_vngbl_pld05 = "vngbl_pld05";
    public static final String c_dkgbl_vngbl_pld05 = "dkgbl_vngbl_pld05";
    public static final String c_dkgbl_vnsdq_pld05 = "dkgbl_vnsdq_pld05";

    public static final String c_vngbl_plker = "vngbl_plker";
    public static final String c_dkgbl_vngbl_plker = "dkgbl_vngbl_plker";
    public static final String c_dkgbl_vnsdq_plker = "dkgbl_vnsdq_plker";

    public static final String c_vngbl_vnme5 = "vngbl_vnme5";
    public static final String c_dkgbl_vngbl_vnme5 = "dkgbl_vngbl_vnme5";
    public static final String c_dkgbl_vnsdq_vnme5 = "dkgbl_vnsdq_vnme5";
    /**
     * Column name for adjdt_lastd, the only String field besides date and the only field with a
     * getter.
     */
    public static final String c_adjdt_lastd = "adjdt_lastd";
    /**
     * Fields are package-private with no setters here, so they are filled from within this package
     * or by Sugar when a row is loaded. This field and the nofun_be_avadj and difad_nofun groups
     * below have no column-name constant.
     */
    float base_second_date;
    float nofun_be_avadj_pld05;
    float nofun_be_avadj_plm92;
    float nofun_be_avadj_plf18;
    float nofun_be_avadj_plker;
    float nofun_be_avadj_vnme5;
    float difad_nofun_pld05;
    float difad_nofun_plm92;
    float difad_nofun_plf18;
    float difad_nofun_plker;
    float difad_nofun_vnme5;
    float basep_ave15_plm92;
    float basep_ave15_pld05;
    float basep_ave15_plf18;
    float basep_ave15_plker;
    float basep_ave15_vnme5;
    float difba_ave15_plm92;
    float difba_ave15_pld05;
    float difba_ave15_plf18;
    float difba_ave15_plker;
    float difba_ave15_vnme5;
    float nofun_avadj_plm92;
    float nofun_avadj_pld05;
    float nofun_avadj_plf18;
    float nofun_avadj_plker;
    float nofun_avadj_vnme5;
    float difad_avadj_plm92;
    float difad_avadj_pld05;
    float difad_avadj_plf18;
    float difad_avadj_plker;
    float difad_avadj_vnme5;
    float basep_avadj_plm92;
    float basep_avadj_pld05;
    float basep_avadj_plf18;
    float basep_avadj_plker;
    float basep_avadj_vnme5;
    float vngbl_plm92;
    float dkgbl_vngbl_plm92;
    float dkgbl_vnsdq_plm92;
    float vngbl_plf18;
    float dkgbl_vngbl_plf18;
    float dkgbl_vnsdq_plf18;
    float vngbl_pld05;
    float dkgbl_vngbl_pld05;
    float dkgbl_vnsdq_pld05;
    float vngbl_plker;
    float dkgbl_vngbl_plker;
    float dkgbl_vnsdq_plker;
    float vngbl_vnme5;
    float dkgbl_vngbl_vnme5;
    float dkgbl_vnsdq_vnme5;
    String date;
    String adjdt_lastd;
    /**
     * Numeric form of date, set only by the date constructor; a record built with the no-argument
     * constructor keeps 0 unless it is loaded from a row or assigned.
     */
    long timestamp;
    /**
     * These five have no column-name constant, unlike the difba_ave15 group above.
     */
    float difba_avadj_plm92;
    float difba_avadj_pld05;
    float difba_avadj_plf18;
    float difba_avadj_plker;
    float difba_avadj_vnme5;

    /**
     * No-argument constructor that Sugar ORM uses to create records when reading rows; it leaves
     * date null and timestamp 0.
     */
    public TableGiaCoSo() {
    }

    public TableGiaCoSo(String date) {
        this.date = date;
        // Computed here with the same Utils2.ConverDate call HelperThiTruongKiHan uses, so both
        // derive the long key from a date string in the same way.
        this.timestamp = Utils2.ConverDate(date);
    }

    public String getAdjdt_lastd() {
        return adjdt_lastd;
    }
}
