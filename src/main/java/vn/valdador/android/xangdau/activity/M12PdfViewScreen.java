package vn.valdador.android.xangdau.activity;

/**
 * The PDF screen that its date list opens; M1PdfViewScreen does the work.
 */
public class M12PdfViewScreen extends M1PdfViewScreen {
}
