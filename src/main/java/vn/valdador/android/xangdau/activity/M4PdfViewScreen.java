package vn.valdador.android.xangdau.activity;

/**
 * The PDF screen that its date list opens; M1PdfViewScreen does the work.
 */
public class M4PdfViewScreen extends M1PdfViewScreen {
}
