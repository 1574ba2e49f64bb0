/*
 * A SugarRecord row that stores a date string, a timestamp and eight float pairs, each colN
 * matched by a c_colN.
 */
package vn.valdador.android.xangdau.helper;

import com.orm.SugarRecord;

public class ChiecKhauModel extends SugarRecord<ChiecKhauModel> {
  long timestamp;
  String date;
  float col1;
  float c_col1;
  float col2;
  float c_col2;
  float col3;
  float c_col3;
  float col4;
  float c_col4;
  float col5;
  float c_col5;
  float col6;
  float c_col6;
  float col7;
  float c_col7;
  float col8;
  float c_col8;

  public ChiecKhauModel(String date) {
    this.date = date;
  }

  public ChiecKhauModel() {
  }
}
