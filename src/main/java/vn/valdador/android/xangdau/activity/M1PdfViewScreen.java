/*
 * Builds a vertical list inside a scroll view, then runs DownLoadPDFTask in file mode on the
 * "fileName" extra. The task reports a local path through onDownloadCompleted(String), which
 * renders every page to a bitmap as wide as the screen and appends it to the list. The byte-array
 * callback is left empty because this screen only asks for a file. If opening or rendering fails,
 * one message line is appended instead.
 */
package vn.valdador.android.xangdau.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.task.DownLoadPDFTask;

/**
 * Downloads the storage path in the "fileName" extra into the app's folder and shows its pages.
 * The other PDF screens are this one under the names their lists open.
 */
public class M1PdfViewScreen extends AppCompatActivity implements DownLoadPDFTask.DownLoadListener {
    /**
     * Receives one ImageView per rendered page, or the failure message; filled only in
     * onDownloadCompleted(String).
     */
    private LinearLayout pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages);
        setContentView(scrollView);
        DownLoadPDFTask task = new DownLoadPDFTask(DownLoadPDFTask.MODE_FILE);
        task.setDownLoadListener(this);
        task.execute(getIntent().getStringExtra("fileName"));
    }

    @Override
    public void onDownloadCompleted(byte[] pdfByteArray) {
    }

    @Override
    public void onDownloadCompleted(String pdfFilePath) {
        // Try-with-resources closes the renderer and then the descriptor, also when a page throws
        // part way through.
        try (ParcelFileDescriptor file = ParcelFileDescriptor.open(new File(pdfFilePath), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(file)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Keeps the page's aspect ratio, multiplying before dividing: a 612 by 792 page on
                // a 1080-pixel-wide screen gets 1080 * 792 / 612 = 1397 pixels of height.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // Rendering draws only the page's content, so the bitmap is filled white first to
                // give the page a paper background.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page must be closed
                // before the next openPage.
                page.close();
                ImageView image = new ImageView(this);
                image.setImageBitmap(bitmap);
                // Lets the ImageView size its height from the bitmap's ratio instead of its own
                // default bounds.
                image.setAdjustViewBounds(true);
                pages.addView(image);
            }
        } catch (Exception e) {
            // "error!" in place of a path, or a file that is no PDF
            TextView message = new TextView(this);
            // Pages added before the failure stay in the list; the message goes below them.
            message.setPadding(32, 32, 32, 32);
            message.setText(R.string.khong_tai_duoc);
            pages.addView(message);
        }
    }
}
