package vn.valdador.android.xangdau.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import vn.valdador.android.xangdau.AppTest;
import vn.valdador.android.xangdau.helper.HelperDownloadTracker;
import vn.valdador.android.xangdau.helper.TableGiaThanhMienBac;

public class CsvImportTest extends AppTest {

    private int run(String key) {
        AtomicInteger completed = new AtomicInteger();
        DownLoadCsvAndImportTask task = new DownLoadCsvAndImportTask(key);
        task.setDownloadSCVListener(completed::incrementAndGet);
        task.execute();
        idle();
        return completed.get();
    }

    @Test
    public void m51ImportsTheStorageCsvIntoTheNorthTable() {
        assertTrue(HelperDownloadTracker.willDownloadFile("m51"));
        assertEquals(1, run("m51"));
        assertEquals(3, TableGiaThanhMienBac.count(TableGiaThanhMienBac.class, null, null));
        assertEquals(1, TableGiaThanhMienBac.find(TableGiaThanhMienBac.class, "date = ?", "12/15/26").size());
        assertFalse(HelperDownloadTracker.willDownloadFile("m51"));
    }
}
