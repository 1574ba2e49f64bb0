/*
 * Application object that keeps app-wide state in static fields and wipes the user's stored data.
 * The fragment manager, update flag, controller, permission bytes and chosen date live in statics
 * that any class can read or set, so they outlive any single screen. clearAllData empties eleven
 * Sugar ORM tables, resets chooseDate and permission, and deletes the files in the five module
 * folders under ROOT_PATH. checkAllData reads row 1 of the same tables plus VersionCode.
 */
package vn.valdador.android.xangdau.application;

import android.app.FragmentManager;
import android.os.Environment;

import com.orm.SugarApp;

import java.io.File;

import vn.valdador.android.xangdau.cotroller.ValdaDorController;
import vn.valdador.android.xangdau.helper.DownloadTracker;
import vn.valdador.android.xangdau.helper.TableGiaCoSo;
import vn.valdador.android.xangdau.helper.TableGiaThanhMienBac;
import vn.valdador.android.xangdau.helper.TableGiaThanhMienNam;
import vn.valdador.android.xangdau.helper.TableGiaThanhMienTrung;
import vn.valdador.android.xangdau.helper.TableModelCK;
import vn.valdador.android.xangdau.helper.TableModelOne;
import vn.valdador.android.xangdau.helper.TableModelThanhPham;
import vn.valdador.android.xangdau.helper.TableModelTwo;
import vn.valdador.android.xangdau.helper.TableNotification;
import vn.valdador.android.xangdau.helper.UserPermission;
import vn.valdador.android.xangdau.helper.VersionCode;

public class ValdaDor extends SugarApp {
    /**
     * Holds whatever manager was last passed to setFragmentManager; null until then.
     */
    public static FragmentManager fragmentManager;

    /**
     * Starts false and changes only through setUpdateData.
     */
    private static boolean isUpdateData = false;

    /**
     * Null until setValdaDorController is called. The Firebase listener in ValdaDorController
     * reads the controller through this getter.
     */
    private static ValdaDorController valdaDorController = null;
    /**
     * Public, so it can be written directly or through setPermission; clearAllData sets it back to
     * null.
     */
    public static byte[] permission;

    /**
     * Built once, when the class loads, from the external storage root. Every path ends in "/", so
     * a file name can be appended directly. For example, if the root is /storage/emulated/0, then
     * PDF_PATH is /storage/emulated/0/ValdaDor/pdf/.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath()+ "/ValdaDor/",
            PDF_HANG_NGAY_PATH = ROOT_PATH + "pdf/module/pdf_hang_ngay/",
            M6_PATH = ROOT_PATH + "pdf/module/pdf_dinh_ky/van_ban_dieu_hanh/",
            M10_PATH = ROOT_PATH + "pdf/module/pdf_dinh_ky/du_bao_xang_dau_vn/",
            M11_PATH = ROOT_PATH + "pdf/module/pdf_dinh_ky/du_bao_dau_tho_the_gioi/",
            M12_PATH = ROOT_PATH + "pdf/module/pdf_dinh_ky/tong_hop_phan_tich_hang_tuan/",
            PDF_PATH = ROOT_PATH + "pdf/",
            MODULE_PATH = PDF_PATH + "module/",
            DINHKY_PATH = PDF_PATH + "module/pdf_dinh_ky/";


    public static boolean test = true;

    /**
     * Starts at -1, and clearAllData puts it back to -1.
     */
    public static long chooseDate = -1;

    @Override
    public void onCreate() {
        // Adds nothing to SugarApp's start-up; the storage paths were already fixed when the class
        // loaded.
        super.onCreate();
    }

    public static FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public static void setFragmentManager(FragmentManager fragmentManager) {
        ValdaDor.fragmentManager = fragmentManager;
    }

    public static boolean isUpdateData() {
        return isUpdateData;
    }

    public static void setUpdateData(boolean updateData) {
        isUpdateData = updateData;
    }

    /**
     * While this is still null, a callback from the listener in ValdaDorController would throw a
     * NullPointerException when it calls setEndDay on the result.
     */
    public static ValdaDorController getValdaDorController() {
        return valdaDorController;
    }

    public static void setValdaDorController(ValdaDorController valdaDorController) {
        ValdaDor.valdaDorController = valdaDorController;
    }

    /**
     * Looks up the row with id 1 in each of twelve tables and discards every result; VersionCode
     * is read here, though clearAllData leaves that table untouched.
     */
    public void checkAllData(){
        DownloadTracker.findById(DownloadTracker.class, 1L);
        TableModelOne.findById(TableModelOne.class, 1L);
        TableModelTwo.findById(TableModelTwo.class, 1L);
        TableModelThanhPham.findById(TableModelThanhPham.class, 1L);
        TableModelCK.findById(TableModelCK.class, 1L);
        TableGiaCoSo.findById(TableGiaCoSo.class, 1L);
        TableGiaThanhMienBac.findById(TableGiaThanhMienBac.class, 1L);
        TableGiaThanhMienNam.findById(TableGiaThanhMienNam.class, 1L);
        TableGiaThanhMienTrung.findById(TableGiaThanhMienTrung.class, 1L);
        TableNotification.findById(TableNotification.class, 1L);
        UserPermission.findById(UserPermission.class, 1L);
        VersionCode.findById(VersionCode.class, 1L);
    }

    /**
     * Database rows go first, then the date and the files, and permission is cleared last;
     * VersionCode rows and the folders themselves are kept.
     */
    public static void clearAllData(){
        DownloadTracker.deleteAll(DownloadTracker.class);
        TableModelOne.deleteAll(TableModelOne.class);
        TableModelTwo.deleteAll(TableModelTwo.class);
        TableModelThanhPham.deleteAll(TableModelThanhPham.class);
        TableModelCK.deleteAll(TableModelCK.class);
        TableGiaCoSo.deleteAll(TableGiaCoSo.class);
        TableGiaThanhMienBac.deleteAll(TableGiaThanhMienBac.class);
        TableGiaThanhMienNam.deleteAll(TableGiaThanhMienNam.class);
        TableGiaThanhMienTrung.deleteAll(TableGiaThanhMienTrung.class);
        TableNotification.deleteAll(TableNotification.class);
        UserPermission.deleteAll(UserPermission.class);

        chooseDate = -1;

        // listFiles() returns null when the folder does not exist
        File rootM1 = new File(PDF_HANG_NGAY_PATH);
        if (rootM1 != null) {
            // Each folder is listed on its own, so a missing folder only skips its own loop and
            // the other folders are still emptied.
            File[] files = rootM1.listFiles();
            if (files != null) {
                for (File f : files){
                    // Only direct children are removed; File.delete fails on a folder that still
                    // has entries and its returned flag is ignored, so such a folder and its
                    // contents stay.
                    f.delete();
                }
            }
        }

        // The same listing and deletion is repeated for each of the M6, M10, M11 and M12 folders.
        File rootM6 = new File(M6_PATH);
        if (rootM6 != null) {
            File[] files = rootM6.listFiles();
            if (files != null) {
                for (File f : files){
                    f.delete();
                }
            }
        }

        File rootM10 = new File(M10_PATH);
        if (rootM10 != null) {
            File[] files = rootM10.listFiles();
            if (files != null) {
                for (File f : files){
                    f.delete();
                }
            }
        }

        File rootM11 = new File(M11_PATH);
        if (rootM11 != null) {
            File[] files = rootM11.listFiles();
            if (files != null) {
                for (File f : files){
                    f.delete();
                }
            }
        }

        File rootM12 = new File(M12_PATH);
        if (rootM12 != null) {
            File[] files = rootM12.listFiles();
            if (files != null) {
                for (File f : files){
                    f.delete();
                }
            }
        }
        permission = null;
    }

    public static byte[] getPermission() {
        return permission;
    }

    public static void setPermission(byte[] permission) {
        ValdaDor.permission = permission;
    }
}
