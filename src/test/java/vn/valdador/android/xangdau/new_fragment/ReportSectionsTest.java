/*
 * Exercises the report sections of the main screen: date lists, the PDF viewer screens, the
 * bulletin web view and the subscription gate. Lists are opened by section index and read through
 * their item_title rows. A tap is followed with next to get the started activity, and pagesOf
 * reaches the page container inside a viewer. The sample PDF is written under other paths with
 * write so that downloads find it there. The last two tests turn ValdaDor.test off so that the end
 * day stored in the database decides between the limit screen and the lists.
 */
package vn.valdador.android.xangdau.new_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.firebase.database.FirebaseDatabase;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import vn.valdador.android.xangdau.AppTest;
import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.activity.M1PdfViewScreen;
import vn.valdador.android.xangdau.activity.M6PdfViewScreen;
import vn.valdador.android.xangdau.activity.M7WebViewScreen;
import vn.valdador.android.xangdau.activity.MainScreen;
import vn.valdador.android.xangdau.activity.StartAndSignInTest;
import vn.valdador.android.xangdau.activity.ThongTinLienHeScreen;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.task.DownLoadPDFTask;

public class ReportSectionsTest extends AppTest {
    /**
     * Sample PDF in the test storage tree; the viewer tests expect it to render as two pages.
     */
    private static final String PDF = "stubs/data/storage/pdf/module/pdf_dinh_ky/van_ban_dieu_hanh/20261215_vb.pdf";

    /**
     * Clicks the section's view and idles before looking up list_view_all, so the new fragment is
     * attached when the list is read.
     */
    private static RecyclerView open(MainScreen main, int section) {
        main.getSectionList().get(section).getView().performClick();
        idle();
        return (RecyclerView) main.findViewById(R.id.list_view_all);
    }

    private static String rowTitle(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_title)).getText().toString();
    }

    /**
     * The page container is the first child of the first child of the content view; each rendered
     * page, or the error text, is a child of it.
     */
    private static ViewGroup pagesOf(Activity pdfScreen) {
        ViewGroup content = (ViewGroup) pdfScreen.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void aDailyListStartsTodayAndATapShowsThatDaysPdf() throws Exception {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String path = "pdf/module/pdf_hang_ngay/" + today + "_dt.pdf";
        // ISO-8859-1 maps every byte to one char, so the PDF's bytes survive in the String written
        // under today's daily path.
        write(path, new String(Files.readAllBytes(Paths.get(PDF)), "ISO-8859-1"));
        MainScreen main = StartAndSignInTest.startSignedIn();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.list_view_all);
        // The daily list starts with today and goes back one day per row, formatted dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), rowTitle(list, 0));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(day.getTime()), rowTitle(list, 1));

        list.getChildAt(0).performClick();
        Activity pdf = next(main);
        assertTrue(pdf instanceof M1PdfViewScreen);
        // The viewer receives the storage-relative path as its fileName extra, the same path the
        // file was written under.
        assertEquals(path, pdf.getIntent().getStringExtra("fileName"));
        idle();
        // The download saved the file under ValdaDor.ROOT_PATH, and both pages are drawn, the
        // first as an ImageView.
        assertTrue(new File(ValdaDor.ROOT_PATH + path).isFile());
        assertEquals(2, pagesOf(pdf).getChildCount());
        assertTrue(pagesOf(pdf).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void aFileThatStorageLacksShowsAMessage() {
        MainScreen main = StartAndSignInTest.startSignedIn();
        // The first row of section 1 names a file the test storage does not hold, so the viewer
        // shows the khong_tai_duoc text in place of pages.
        RecyclerView list = open(main, 1);
        list.getChildAt(0).performClick();
        Activity pdf = next(main);
        idle();
        assertEquals(pdf.getString(R.string.khong_tai_duoc),
                ((TextView) pagesOf(pdf).getChildAt(0)).getText().toString());
    }

    @Test
    public void aDownloadThatCannotBeSavedIsReportedAsAFailure() throws Exception {
        // the app makes no folder of this name, so the file has nowhere to go
        String path = "pdf/module/khong_co_thu_muc/20261215.pdf";
        write(path, new String(Files.readAllBytes(Paths.get(PDF)), "ISO-8859-1"));
        List<String> results = new ArrayList<>();
        // The String callback records each result; expecting a single "error!" means a failed save
        // reports once through that callback rather than with a path.
        DownLoadPDFTask task = new DownLoadPDFTask(DownLoadPDFTask.MODE_FILE);
        task.setDownLoadListener(new DownLoadPDFTask.DownLoadListener() {
            @Override
            public void onDownloadCompleted(byte[] pdfByteArray) {
            }

            @Override
            public void onDownloadCompleted(String pdfFilePath) {
                results.add(pdfFilePath);
            }
        });
        task.execute(path);
        idle();
        assertEquals(Collections.singletonList("error!"), results);
    }

    @Test
    public void theM6ListComesFromTheDatabaseDates() {
        MainScreen main = StartAndSignInTest.startSignedIn();
        RecyclerView list = open(main, 6);
        // Section 6 builds its rows from dates in the database: three of them, newest first, from
        // 15/12/2026 down to 01/12/2026.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("15/12/2026", rowTitle(list, 0));
        assertEquals("01/12/2026", rowTitle(list, 2));
        list.getChildAt(0).performClick();
        Activity pdf = next(main);
        idle();
        assertTrue(pdf instanceof M6PdfViewScreen);
        // The tapped date 15/12/2026 becomes the file name 20261215_vb.pdf, the yyyyMMdd form of
        // that day.
        assertEquals("pdf/module/pdf_dinh_ky/van_ban_dieu_hanh/20261215_vb.pdf", pdf.getIntent().getStringExtra("fileName"));
        assertEquals(2, pagesOf(pdf).getChildCount());
    }

    @Test
    public void aBulletinListIsNewestFirstAndATapShowsItsContent() {
        MainScreen main = StartAndSignInTest.startSignedIn();
        RecyclerView list = open(main, 8);
        // Bulletins are listed newest first, 16/12 at the top and 14/12 third.
        assertEquals("Xăng dầu thành phẩm 16/12/2026", rowTitle(list, 0));
        assertEquals("Xăng dầu thành phẩm 14/12/2026", rowTitle(list, 2));
        list.getChildAt(0).performClick();
        M7WebViewScreen web = next(main);
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The WebView is the content view's first child; the bulletin HTML is loaded as data with
        // a base URL, which the shadow records.
        assertEquals("<h3>Xăng dầu thành phẩm</h3><p>Tóm tắt thị trường ngày 16/12/2026.</p>",
                shadowOf(view).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void anExpiredAccountSeesTheLimitScreenAndItsContactLink() {
        // With the test flag off, the end day counts; 20200101 is past, so the main screen shows
        // the limit view in place of any list.
        ValdaDor.test = false;
        FirebaseDatabase.getInstance().getReference().child("user/" + PHONE + "/end_day").setValue(20200101L);
        MainScreen main = StartAndSignInTest.startSignedIn();
        assertNull(main.findViewById(R.id.list_view_all));
        // The contact link on the limit view opens the contact screen showing the noi_dung_lien_he
        // text.
        main.findViewById(R.id.limit_lien_he).performClick();
        ThongTinLienHeScreen contact = next(main);
        assertEquals(contact.getString(R.string.noi_dung_lien_he),
                ((TextView) contact.findViewById(R.id.info_text)).getText().toString());
    }

    @Test
    public void aSubscribedAccountPassesTheGate() {
        ValdaDor.test = false;
        // An end day ten days ahead passes the gate: section 7 opens a list and no limit view is
        // present.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 10);
        FirebaseDatabase.getInstance().getReference().child("user/" + PHONE + "/end_day")
                .setValue(Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(day.getTime())));
        MainScreen main = StartAndSignInTest.startSignedIn();
        assertNotNull(open(main, 7));
        assertNull(main.findViewById(R.id.limit_lien_he));
    }
}
