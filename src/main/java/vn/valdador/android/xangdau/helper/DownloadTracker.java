/*
 * A SugarRecord entity for one tracked download: a timestamp, a date, a file name, three boolean
 * flags and a module_imported string. Every member apart from the constants is a plain field with
 * a getter and setter, and each constructor fills a different subset of fields. The public string
 * constants are never read inside this class; they only give callers fixed key strings to share.
 * toString prints every field declared here, so it is a handy way to log a record's full state.
 */
package vn.valdador.android.xangdau.helper;

import com.orm.SugarRecord;

public class DownloadTracker extends SugarRecord<DownloadTracker> {
  final static public String TIME_STAMP = "timestamp";

  /**
   * Each constant maps a readable name to a short opaque key; callers must use these exact
   * strings, since nothing here checks or translates them.
   */
  final static public String CHIEU_KHAU = "m6";
  final static public String CO_SO = "m4";
  final static public String GIA_SING = "m3";
  final static public String KI_HAN = "m2";
  final static public String DAU_THO_SING = "m1";

  final static public String GIA_THANH_BAC = "m51";
  final static public String GIA_THANH_TRUNG = "m52";
  final static public String GIA_THANH_NAM = "m53";

  final static public String FILE_NAME = "file_name";
  final static public String SHOULD_DOWNLOAD = "should_down";
  final static public String MUST_DOWNLOAD = "must_down";
  final static public String IS_DOWNLOADING = "is_downloading";
  final static public String PERMISSION_FILE_NAME = "permission";
  final static public String MODULE_IMPORTED = "module_imported";


  final static public String TAG = DownloadTracker.class.getSimpleName();


  /**
   * These flags are only set by the seven-argument constructor or the setters; every other
   * constructor leaves them at Java's default of false.
   */
  boolean should_down;
  boolean must_down;
  boolean is_downloading;
  String module_imported;

  public boolean isShould_down() {
    return should_down;
  }

  public void setShould_down(boolean should_down) {
    this.should_down = should_down;
  }

  public boolean isMust_down() {
    return must_down;
  }

  public void setMust_down(boolean must_down) {
    this.must_down = must_down;
  }

  public boolean is_downloading() {
    return is_downloading;
  }

  public void setIs_downloading(boolean is_downloading) {
    this.is_downloading = is_downloading;
  }

  public String getModule_imported() {
    return module_imported;
  }

  public void setModule_imported(String module_imported) {
    this.module_imported = module_imported;
  }

  long timestamp;
  String date;
  String fileName;

  /**
   * Sugar ORM needs a no-argument constructor to rebuild records when it loads rows.
   */
  public DownloadTracker() {
  }

  /**
   * Leaves every flag false.
   */
  public DownloadTracker(long timestamp, String date, String fileName) {
    // Only these three fields are set here; module_imported stays null.
    this.timestamp = timestamp;
    this.date = date;
    this.fileName = fileName;

  }

  /**
   * Sets only the timestamp, so date, fileName and module_imported stay null.
   */
  public DownloadTracker(long timestamp) {
    this.timestamp = timestamp;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  /**
   * The only constructor that sets all three flags.
   */
  public DownloadTracker(long timestamp, String date, String fileName, boolean should_down, boolean must_down, boolean is_downloading, String module_imported) {
    this.timestamp = timestamp;
    this.date = date;
    this.fileName = fileName;
    this.should_down = should_down;
    this.must_down = must_down;
    this.is_downloading = is_downloading;
    this.module_imported = module_imported;
  }

  /**
   * The record id held by SugarRecord is not included in this output.
   */
  @Override
  public String toString() {
    return "DownloadTracker{" +
        "timestamp=" + timestamp +
        ", date='" + date + '\'' +
        ", fileName='" + fileName + '\'' +
        ", should_down=" + should_down +
        ", must_down=" + must_down +
        ", is_downloading=" + is_downloading +
        ", module_imported='" + module_imported + '\'' +
        '}';
  }
}
