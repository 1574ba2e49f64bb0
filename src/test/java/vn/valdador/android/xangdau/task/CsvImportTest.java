/*
 * Tests the task that imports a CSV file from the storage folder into a local table, one task per
 * key. Each test builds a DownLoadCsvAndImportTask through run(), which waits for the listener and
 * returns how often it fired. The test then checks the table rows and the DownloadTracker state.
 * HelperDownloadTracker.willDownloadFile(key) tells whether a download is still pending. A
 * successful import clears that pending state, while a failed or partial import leaves it set. The
 * last test reads the imported rows back through the helper classes for one day.
 */
package vn.valdador.android.xangdau.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import vn.valdador.android.xangdau.AppTest;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.helper.DownloadTracker;
import vn.valdador.android.xangdau.helper.HelperChietKhauTT;
import vn.valdador.android.xangdau.helper.HelperDauThoSingapore;
import vn.valdador.android.xangdau.helper.HelperGiaCoSo;
import vn.valdador.android.xangdau.helper.HelperGiaThanhMienBac;
import vn.valdador.android.xangdau.helper.HelperGiaThanhMienNam;
import vn.valdador.android.xangdau.helper.HelperGiaThanhMienTrung;
import vn.valdador.android.xangdau.helper.HelperThanhPhamSingapore;
import vn.valdador.android.xangdau.helper.HelperThiTruongKiHan;
import vn.valdador.android.xangdau.helper.HelperDownloadTracker;
import vn.valdador.android.xangdau.helper.TableGiaCoSo;
import vn.valdador.android.xangdau.helper.TableGiaThanhMienBac;
import vn.valdador.android.xangdau.helper.TableGiaThanhMienTrung;
import vn.valdador.android.xangdau.helper.TableModelCK;
import vn.valdador.android.xangdau.helper.TableModelOne;
import vn.valdador.android.xangdau.helper.TableModelThanhPham;
import vn.valdador.android.xangdau.helper.TableModelTwo;
import vn.valdador.android.xangdau.helper.UserPermission;

public class CsvImportTest extends AppTest {

    /**
     * A new task is built for each call, so nothing carries over between keys. The listener only
     * counts its calls, and idle() runs before the count is read, so the callbacks posted by
     * execute() have been delivered. The result is therefore 1 when the task reported its end
     * once, and 0 if it never did.
     */
    private int run(String key) {

        AtomicInteger completed = new AtomicInteger();
        DownLoadCsvAndImportTask task = new DownLoadCsvAndImportTask(key);
        task.setDownloadCsvListener(completed::incrementAndGet);
        task.execute();
        idle();
        return completed.get();
    }

    @Test
    public void m51ImportsTheStorageCsvIntoTheNorthTable() {
        // No file is written for m51 in this test, so the three rows at the next asserts must come
        // from the shared test setup.
        assertTrue(HelperDownloadTracker.willDownloadFile("m51"));
        assertEquals(1, run("m51"));
        assertEquals(3, TableGiaThanhMienBac.count(TableGiaThanhMienBac.class, null, null));
        // Dates are stored as written in the CSV, month/day/two-digit year, so the query must use
        // that same text.
        assertEquals(1, TableGiaThanhMienBac.find(TableGiaThanhMienBac.class, "date = ?", "12/15/26").size());
        assertFalse(HelperDownloadTracker.willDownloadFile("m51"));
    }

    @Test
    public void eachKeyImportsItsStorageFileIntoItsTable() throws Exception {
        // Each header names the columns of its table. m1 has two data rows, which the count of 2
        // below checks.
        write("datacsv/m1.csv", "date,plbre,chnge_plbre\n12/15/26,74.5,1.2\n12/16/26,73.9,-0.6\n");
        write("datacsv/m2.csv", "date,futpr_bre01,chnge_futpr_bre01\n12/16/26,74.8,-0.3\n");
        write("datacsv/m3.csv", "date,plm95,chnge_plm95\n12/16/26,88.25,0.5\n");
        write("datacsv/m4.csv", "date,vngbl_plm92,basep_ave15_plm92\n12/16/26,81.5,80.25\n");
        write("datacsv/m6.csv", "date,disco_vnnor_m9295_lower,disco_vnnor_m9295_upper\n12/16/26,300,500\n");
        // The second user leaves six cells empty, so the import must accept blank values and still
        // store the name.
        write("user/phanquyen.csv", "email,name,dautho,thanhpham,kyhan,giacoso,giathanh,chietkhau,chuyensau,vanban\n"
                + EMAIL + ",An,1,1,1,1,1,1,1,1\n0987654321@valdador.vn,Trần Bình,1,1,,,,,,\n");
        // The key is the assertion message, so a failure names the key that broke. After each
        // import its download must no longer be pending.
        for (String key : new String[]{"m1", "m2", "m3", "m4", "m6", "permission"}) {
            assertEquals(key, 1, run(key));
            assertFalse(key, HelperDownloadTracker.willDownloadFile(key));
        }
        assertEquals(2, TableModelOne.count(TableModelOne.class, null, null));
        // A delta of 0 demands exactly the float parsed from the same text.
        assertEquals(74.5f, TableModelOne.find(TableModelOne.class, "date = ?", "12/15/26").get(0).getPlbre(), 0f);
        assertEquals(74.8f, TableModelTwo.find(TableModelTwo.class, "date = ?", "12/16/26").get(0).getFutpr_bre01(), 0f);
        assertEquals(88.25f, TableModelThanhPham.find(TableModelThanhPham.class, "date = ?", "12/16/26").get(0).getPlm95(), 0f);
        assertEquals(1, TableGiaCoSo.count(TableGiaCoSo.class, "date = ?", new String[]{"12/16/26"}));
        assertEquals(1, TableModelCK.count(TableModelCK.class, "date = ?", new String[]{"12/16/26"}));
        assertEquals(1, UserPermission.count(UserPermission.class, "email = ?", new String[]{EMAIL}));
        assertEquals("Trần Bình", UserPermission.find(UserPermission.class, "email = ?", "0987654321@valdador.vn").get(0).getName());
        assertEquals(EMAIL, new String(ValdaDor.getPermission(), "UTF-8").split("\n")[1].split(",")[0]);
    }

    @Test
    public void aBrokenLineStopsTheImportKeepsTheRowsBeforeItAndLeavesTheDownloadPending() throws Exception {
        String column = "cp_xspot_korea_vnmid_s05kt_plm92";
        // The third data row has an extra field. Rows for the 14th and 15th come before it and row
        // 17 comes after it.
        write("datacsv/m52.csv", "date," + column + "\n12/14/26,80\n12/15/26,81\n12/16/26,82,extra\n12/17/26,83\n");
        // the caller is told the import ended, and the tracker shows it did not succeed
        assertEquals(1, run("m52"));
        // Two rows means the import stopped at the broken line. It skipped row 17 but did not undo
        // the two rows before the break.
        assertEquals(2, TableGiaThanhMienTrung.count(TableGiaThanhMienTrung.class, null, null));
        assertTrue(DownloadTracker.find(DownloadTracker.class, "file_name = ?", "m52").get(0).is_downloading());
    }

    @Test
    public void aMissingFileLeavesTheTableAsItWasAndTellsTheCaller() {
        // Removing the file makes the import fail before any row is read.
        new java.io.File(data, "storage/datacsv/m51.csv").delete();
        assertEquals(1, run("m51"));
        assertEquals(0, TableGiaThanhMienBac.count(TableGiaThanhMienBac.class, null, null));
    }

    @Test
    public void aHelperMadeWithADateAndAContextReadsThatDay() {
        // The listener counts are ignored here; the loop only fills the tables the helpers read.
        for (String key : new String[]{"m1", "m2", "m3", "m4", "m51", "m52", "m53", "m6"}) run(key);
        Context context = RuntimeEnvironment.getApplication();
        String day = "12/15/26";
        HelperDauThoSingapore dauTho = new HelperDauThoSingapore(day, context);
        assertNotNull(dauTho.getTableModel(dauTho.getData()));
        HelperThiTruongKiHan kiHan = new HelperThiTruongKiHan(day, context);
        assertNotNull(kiHan.getTableModel(kiHan.getData()));
        HelperThanhPhamSingapore thanhPham = new HelperThanhPhamSingapore(day, context);
        assertNotNull(thanhPham.getTableModel(thanhPham.getData()));
        HelperGiaCoSo giaCoSo = new HelperGiaCoSo(day, context);
        assertEquals(1, giaCoSo.getData().size());
        assertNotNull(giaCoSo.getTableModelGiaCoSoBQ15(giaCoSo.getData()).getTitleTables());
        HelperGiaThanhMienBac bac = new HelperGiaThanhMienBac(day, context);
        assertNotNull(bac.getGiaThanhXangA95(bac.getData()));
        HelperGiaThanhMienTrung trung = new HelperGiaThanhMienTrung(day, context);
        assertNotNull(trung.getGiaThanhXangA95(trung.getData()));
        HelperGiaThanhMienNam nam = new HelperGiaThanhMienNam(day, context);
        assertNotNull(nam.getGiaThanhXangA95(nam.getData()));
        HelperChietKhauTT chietKhau = new HelperChietKhauTT(day, context);
        assertNotNull(chietKhau.getChietKhauTTXangTable(chietKhau.getData()));
        // A count of exactly one shows that none of the imports above left a tracker row dated
        // this day.
        new DownloadTracker(1L, day, "m1").save();
        assertEquals(1, DownloadTracker.count(DownloadTracker.class, "date = ?", new String[]{day}));
    }
}
