/*
 * Imports Singapore product price data from CSV bytes into stored TableModelThanhPham records, and
 * turns a stored record into a grouped, colored TableModel for display. exportData treats the
 * first CSV line as column names and saves one record per later line. getDataByDate and getData
 * query those records by date string or by the timestamp computed from the date at construction.
 * getTableModel then takes the first record found and lays out group headers, price rows and
 * separators in a fixed order. getLastTime reports the time of the newest stored record, or 0 if
 * there is none.
 */
package vn.valdador.android.xangdau.helper;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.application.Constant;
import vn.valdador.android.xangdau.model.LabelValue;
import vn.valdador.android.xangdau.model.RowValue;
import vn.valdador.android.xangdau.model.TableModel;
import vn.valdador.android.xangdau.utilities.Utils2;

public class HelperThanhPhamSingapore {

	public static final String TAG = HelperThanhPhamSingapore.class.getName();

	private String date;
	/**
	 * Computed once from the date passed to the constructor; setDate changes only the date, so
	 * getData keeps querying the timestamp of the original date.
	 */
	private long timestamp;
	private Context context;
	/**
	 * Replaced by a new TableModel on every getTableModel call, so a returned table is not changed
	 * by later calls.
	 */
	private TableModel thanhPhanSingapore;
	/**
	 * Static and shared by all instances: exportData replaces it with a new map for each CSV row,
	 * and the class-level lock on exportData keeps two imports from interleaving on it.
	 */
	static HashMap<String, String> value;
	
	/**
	 * Sets the date and its timestamp, as the one-argument constructor does, and keeps the context.
	 */
	public HelperThanhPhamSingapore(String date, Context context) {
		// Delegating first means date and timestamp are set before the context is stored.
		this(date);
		this.context = context;
	}

	public HelperThanhPhamSingapore(String date) {
		super();
		this.date = date;
		// The timestamp comes from Utils2.ConverDate and is the key that getData matches against
		// stored records.
		timestamp = Utils2.ConverDate(date);
		Log.d(TAG, "time stamp");
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Static synchronized, so all imports share one class-wide lock; each parsed row is saved as
	 * soon as it is read.
	 */
	public synchronized static void exportData(byte[] data) throws Exception {
		InputStream inputStream = new ByteArrayInputStream(data);
		InputStreamReader is = new InputStreamReader(inputStream);
		BufferedReader reader = new BufferedReader(is);
		try {
			// The header line gives the column names; empty data makes readLine return null, and
			// the resulting exception is printed and rethrown below. Splitting is on plain commas,
			// with no handling of quoted fields.
			String[] theFirst = reader.readLine().split(",");
			Log.d(TAG, "the first" + theFirst.length);
			String csvRow;
			while ((csvRow = reader.readLine()) != null) {
				// A fresh map per row keeps one record's fields from leaking into the next when a
				// row has fewer cells than the header.
				value = new LinkedHashMap<String, String>();
				String[] rows = csvRow.split(",");
				// Cell i is stored under header i; for example, header "date,plm92" and row
				// "d1,70.5" give {date=d1, plm92=70.5}. A row with more cells than the header
				// throws ArrayIndexOutOfBoundsException.
				for (int i = 0; i < rows.length; i++) {
					value.put(theFirst[i], rows[i]);
				}
				// The record is keyed by the text of the "date" column. Every other field is
				// looked up by its column name, so column order in the file does not matter, only
				// the header spelling.
				TableModelThanhPham tableModelThanhPham = new TableModelThanhPham(value.get("date"));
				tableModelThanhPham.setChnge_pld05(Utils2.parseFloat(value.get("chnge_pld05")));
				tableModelThanhPham.setChnge_pld25(Utils2.parseFloat(value.get("chnge_pld25")));
				tableModelThanhPham.setChnge_plf18(Utils2.parseFloat(value.get("chnge_plf18")));
				tableModelThanhPham.setChnge_plf38(Utils2.parseFloat(value.get("chnge_plf38")));
				tableModelThanhPham.setChnge_plker(Utils2.parseFloat(value.get("chnge_plker")));
				tableModelThanhPham.setChnge_plm92(Utils2.parseFloat(value.get("chnge_plm92")));
				tableModelThanhPham.setChnge_plm95(Utils2.parseFloat(value.get("chnge_plm95")));
				tableModelThanhPham.setChnge_plm97(Utils2.parseFloat(value.get("chnge_plm97")));
				tableModelThanhPham.setChnge_plnap(Utils2.parseFloat(value.get("chnge_plnap")));
				tableModelThanhPham.setPcchg_pld25(Utils2.parseFloat(value.get("pcchg_pld25")));
				tableModelThanhPham.setPcchg_pld05(Utils2.parseFloat(value.get("pcchg_pld05")));
				tableModelThanhPham.setPcchg_plf18(Utils2.parseFloat(value.get("pcchg_plf18")));
				tableModelThanhPham.setPcchg_plf38(Utils2.parseFloat(value.get("pcchg_plf38")));
				tableModelThanhPham.setPcchg_plker(Utils2.parseFloat(value.get("pcchg_plker")));
				tableModelThanhPham.setPcchg_plm92(Utils2.parseFloat(value.get("pcchg_plm92")));
				tableModelThanhPham.setPcchg_plm95(Utils2.parseFloat(value.get("pcchg_plm95")));
				tableModelThanhPham.setPcchg_plm97(Utils2.parseFloat(value.get("pcchg_plm97")));
				tableModelThanhPham.setPcchg_plnap(Utils2.parseFloat(value.get("pcchg_plnap")));
				tableModelThanhPham.setPld05(Utils2.parseFloat(value.get("pld05")));
				tableModelThanhPham.setPld25(Utils2.parseFloat(value.get("pld25")));
				tableModelThanhPham.setPlf18(Utils2.parseFloat(value.get("plf18")));
				tableModelThanhPham.setPlf38(Utils2.parseFloat(value.get("plf38")));
				tableModelThanhPham.setPlker(Utils2.parseFloat(value.get("plker")));
				tableModelThanhPham.setPlm92(Utils2.parseFloat(value.get("plm92")));
				tableModelThanhPham.setPlm97(Utils2.parseFloat(value.get("plm97")));
				tableModelThanhPham.setPlm95(Utils2.parseFloat(value.get("plm95")));
				tableModelThanhPham.setPlnap(Utils2.parseFloat(value.get("plnap")));
				Log.d(TAG, "data to save "+tableModelThanhPham.toString());
				// Rows are persisted one at a time, so if a later row fails, the rows before it
				// remain saved.
				tableModelThanhPham.save();
			}
		} catch (Exception e) {
			// The exception is logged and then rethrown, so the caller still sees the import fail.
			e.printStackTrace();
			throw e;
		}

	}

	public List<TableModelThanhPham> getDataByDate(String date) {
		// Matches the stored date column against the argument, not against this helper's own date.
		List<TableModelThanhPham> modelThanhPhams = TableModelThanhPham.find(TableModelThanhPham.class, "date =? ", date);
		return modelThanhPhams;
	}

	public List<TableModelThanhPham> getData() {
		// Matches on the timestamp computed in the constructor, passed as its decimal string.
		List<TableModelThanhPham> thanhPhams = TableModelThanhPham.find(TableModelThanhPham.class, "timestamp = ?", timestamp + "");
		return thanhPhams;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * The context must be set, through the two-argument constructor or setContext, before this
	 * call, because resources and labels are read through it. Only the first record in the list is
	 * shown.
	 */
	public synchronized TableModel getTableModel(List<TableModelThanhPham> thanhPhams) {
	  thanhPhanSingapore = new TableModel("");
		if (thanhPhams.size() > 0) {
			TableModelThanhPham model = thanhPhams.get(0);
			Log.e(TAG, "table view - " + model.toString());
			// Gives headers and product rows ids 0 through 12 in display order: gasoline header 0,
			// its three grades 1 to 3, the next header 4, and so on up to naphtha 12. Separator
			// lines get no id.
			int index = 0;
		 thanhPhanSingapore.setUnit("");
		 thanhPhanSingapore.setHasDatePicker(false);
		 thanhPhanSingapore.setViewReport(true);
			ArrayList<String> list = new ArrayList<>();
			// Column titles come from the title_thanh_pham string array and should match the three
			// cells each row carries.
			for (String titleTable : context.getResources().getStringArray(R.array.title_thanh_pham)) {
				list.add(titleTable);
			}
		 thanhPhanSingapore.setTitleTables(list);
			/**
			 * set value table
			 */
			HashMap<LabelValue, ArrayList<RowValue>> value = new LinkedHashMap<>();

			// The LinkedHashMap keeps insertion order, which becomes the display order. Group
			// headers use type 3 and level 1 and have a null row list; product rows use type 2 and
			// level 2.
			LabelValue labelValue = new LabelValue(getContext().getString(R.string.xang));
			labelValue.setLevel(1);
			labelValue.setType(3);
			labelValue.setId(index++);
			value.put(labelValue, null);

			labelValue = new LabelValue(getContext().getString(R.string.mogas97));
			labelValue.setLevel(2);
			labelValue.setId(index++);
			labelValue.setType(2);
			
			// Each product row has three cells: the price, the absolute change, and the percent
			// change. Only the percent cell uses percent formatting.
			RowValue rowValue = new RowValue(model.getPlm97());
			rowValue.setPercentFormat(false);
			RowValue perChange = new RowValue(model.getPcchg_plm97());
			perChange.setPercentFormat(true);
			RowValue change = new RowValue(model.getChnge_plm97());
			change.setPercentFormat(false);
			// The sign of the absolute change colors all three cells of the row. A change of 0.5
			// makes them green; a change of 0 or -0.5 makes them red.
			if (change.getValue() > 0) {
				perChange.setColor(Color.parseColor(Constant.GREEN_COLOR));
				rowValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
				change.setColor(Color.parseColor(Constant.GREEN_COLOR));
			} else {
				rowValue.setColor(Color.RED);
				perChange.setColor(Color.RED);
				change.setColor(Color.RED);
			}

			// Cells are added as price, change, percent, matching the column order; every product
			// row below repeats this order.
			ArrayList<RowValue> valueRow = new ArrayList<>();
			valueRow.add(rowValue);
			valueRow.add(change);
			valueRow.add(perChange);
			value.put(labelValue, valueRow);

			labelValue = new LabelValue(getContext().getString(R.string.mogas95));
			labelValue.setLevel(2);
			labelValue.setId(index++);
			labelValue.setType(2);
			rowValue = new RowValue(model.getPlm95());
			rowValue.setPercentFormat(false);
			perChange = new RowValue(model.getPcchg_plm95());
			perChange.setPercentFormat(true);
			change = new RowValue(model.getChnge_plm95());
			change.setPercentFormat(false);
			if (change.getValue() > 0) {
				perChange.setColor(Color.parseColor(Constant.GREEN_COLOR));
				rowValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
				change.setColor(Color.parseColor(Constant.GREEN_COLOR));
			} else {
				rowValue.setColor(Color.RED);
				perChange.setColor(Color.RED);
				change.setColor(Color.RED);
			}

			valueRow = new ArrayList<>();
			valueRow.add(rowValue);
			valueRow.add(change);
			valueRow.add(perChange);
			value.put(labelValue, valueRow);

			labelValue = new LabelValue(getContext().getString(R.string.mogas92));
			labelValue.setLevel(2);
			labelValue.setId(index++);
			labelValue.setType(2);
			rowValue = new RowValue(model.getPlm92());
			rowValue.setPercentFormat(false);
			perChange = new RowValue(model.getPcchg_plm92());
			perChange.setPercentFormat(true);
			change = new RowValue(model.getChnge_plm92());
			change.setPercentFormat(false);
			if (change.getValue() > 0) {
				perChange.setColor(Color.parseColor(Constant.GREEN_COLOR));
				rowValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
				change.setColor(Color.parseColor(Constant.GREEN_COLOR));
			} else {
				rowValue.setColor(Color.RED);
				perChange.setColor(Color.RED);
				change.setColor(Color.RED);
			}

			valueRow = new ArrayList<>();
			valueRow.add(rowValue);
			valueRow.add(change);
			valueRow.add(perChange);
			value.put(labelValue, valueRow);

			// add line
			
			LabelValue line = new LabelValue("Line");
			// A separator row has type 1, no level or id, and a null row list. A new LabelValue is
			// built for each separator rather than reusing one.
			line.setType(1);
			
			value.put(line, null);
		
			// The second group follows the same header-then-rows pattern as the first.
			labelValue = new LabelValue(getContext().getString(R.string.dau_do));
			labelValue.setType(3);
			labelValue.setLevel(1);
			labelValue.setId(index++);
			value.put(labelValue, null);

			labelValue = new LabelValue(getContext().getString(R.string.dau_do_005));
			labelValue.setLevel(2);
			labelValue.setId(index++);
			labelValue.setType(2);
			rowValue = new RowValue(model.getPld05());
			rowValue.setPercentFormat(false);
			perChange = new RowValue(model.getPcchg_pld05());
			perChange.setPercentFormat(true);
			change = new RowValue(model.getChnge_pld05());
			change.setPercentFormat(false);

			if (change.getValue() > 0) {
				perChange.setColor(Color.parseColor(Constant.GREEN_COLOR));
				rowValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
				change.setColor(Color.parseColor(Constant.GREEN_COLOR));
			} else {
				rowValue.setColor(Color.RED);
				perChange.setColor(Color.RED);
				change.setColor(Color.RED);
			}

			valueRow = new ArrayList<>();
			valueRow.add(rowValue);
			valueRow.add(change);
			valueRow.add(perChange);
			value.put(labelValue, valueRow);

			labelValue = new LabelValue(getContext().getString(R.string.dau_do_025));
			labelValue.setLevel(2);
			labelValue.setId(index++);
			labelValue.setType(2);
			rowValue = new RowValue(model.getPld25());
			rowValue.setPercentFormat(false);
			perChange = new RowValue(model.getPcchg_pld25());
			perChange.setPercentFormat(true);
			change = new RowValue(model.getChnge_pld25());
			change.setPercentFormat(false);
			if (change.getValue() > 0) {
				perChange.setColor(Color.parseColor(Constant.GREEN_COLOR));
				rowValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
				change.setColor(Color.parseColor(Constant.GREEN_COLOR));
			} else {
				rowValue.setColor(Color.RED);
				perChange.setColor(Color.RED);
				change.setColor(Color.RED);
			}

			valueRow = new ArrayList<>();
			valueRow.add(rowValue);
			valueRow.add(change);
			valueRow.add(perChange);
			value.put(labelValue, valueRow);
			
			/*
			 * add line
			 */

			LabelValue lineEnd = new LabelValue("Line");
			lineEnd.setType(1);
			value.put(lineEnd, null);

			// The third group follows the same header-then-rows pattern.
			labelValue = new LabelValue(getContext().getString(R.string.fo));
			labelValue.setType(3);
			labelValue.setLevel(1);
			labelValue.setId(index++);
			value.put(labelValue, null);

			labelValue = new LabelValue(getContext().getString(R.string.fo_180));
			labelValue.setLevel(2);
			labelValue.setId(index++);
			labelValue.setType(2);
			rowValue = new RowValue(model.getPlf18());
			rowValue.setPercentFormat(false);
			perChange = new RowValue(model.getPcchg_plf18());
			perChange.setPercentFormat(true);
			change = new RowValue(model.getChnge_plf18());
			change.setPercentFormat(false);
			if (change.getValue() > 0) {
				perChange.setColor(Color.parseColor(Constant.GREEN_COLOR));
				rowValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
				change.setColor(Color.parseColor(Constant.GREEN_COLOR));
			} else {
				rowValue.setColor(Color.RED);
				perChange.setColor(Color.RED);
				change.setColor(Color.RED);
			}
			
			valueRow = new ArrayList<>();
			valueRow.add(rowValue);
			valueRow.add(change);
			valueRow.add(perChange);
			value.put(labelValue, valueRow);
			

			labelValue = new LabelValue(getContext().getString(R.string.fo_380));
			labelValue.setLevel(2);
			labelValue.setId(index++);
			labelValue.setType(2);
			
			rowValue = new RowValue(model.getPlf38());
			rowValue.setPercentFormat(false);
			perChange = new RowValue(model.getPcchg_plf38());
			perChange.setPercentFormat(true);
			change = new RowValue(model.getChnge_plf38());
			change.setPercentFormat(false);
			if (change.getValue() > 0) {
				perChange.setColor(Color.parseColor(Constant.GREEN_COLOR));
				rowValue.setColor(Color.parseColor(Constant.GREEN_COLOR));
				change.setColor(Color.parseColor(Constant.GREEN_COLOR));
			} else {
				rowValue.setColor(Color.RED);
				perChange.setColor(Color.RED);
				change.setColor(Color.RED);
			}
			
			valueRow = new ArrayList<>();
			valueRow.add(rowValue);
			valueRow.add(change);
			valueRow.add(perChange);
			value.put(labelValue, valueRow);
			
			
			/*
			 * add line
			 */
			
			LabelValue lineDPM = new LabelValue("Line");
			lineDPM.setType(1);
			value.put(lineDPM, null);
			

			// The last group uses col1, col2 and col3 for price, change and percent. The change
			// cell still decides the color, and the list order is the same as in the other groups.
			labelValue = new LabelValue(getContext().getString(R.string.khac));
			labelValue.setType(3);
			labelValue.setLevel(1);
			labelValue.setId(index++);
			value.put(labelValue, null);

			labelValue = new LabelValue(getContext().getString(R.string.kero));
			labelValue.setLevel(2);
			labelValue.setId(index++);
			labelValue.setType(2);
			RowValue col1Value = new RowValue(model.getPlker());
			col1Value.setPercentFormat(false);
			RowValue col3Value = new RowValue(model.getPcchg_plker());
			col3Value.setPercentFormat(true);
			RowValue col2Value = new RowValue(model.getChnge_plker());
			col2Value.setPercentFormat(false);
			if (col2Value.getValue() > 0) {
				col1Value.setColor(Color.parseColor(Constant.GREEN_COLOR));
				col2Value.setColor(Color.parseColor(Constant.GREEN_COLOR));
				col3Value.setColor(Color.parseColor(Constant.GREEN_COLOR));
			} else {
				col1Value.setColor(Color.RED);
				col2Value.setColor(Color.RED);
				col3Value.setColor(Color.RED);
			}
			
			valueRow = new ArrayList<>();
			valueRow.add(col1Value);
			valueRow.add(col2Value);
			valueRow.add(col3Value);
			value.put(labelValue, valueRow);
			
			labelValue = new LabelValue(getContext().getString(R.string.napthal));
			labelValue.setLevel(2);
			labelValue.setId(index++);
			labelValue.setType(2);
			col1Value = new RowValue(model.getPlnap());
			col1Value.setPercentFormat(false);
			col3Value = new RowValue(model.getPcchg_plnap());
			col3Value.setPercentFormat(true);
			col2Value = new RowValue(model.getChnge_plnap());
			col2Value.setPercentFormat(false);
			if (col2Value.getValue() > 0) {
				col1Value.setColor(Color.parseColor(Constant.GREEN_COLOR));
				col2Value.setColor(Color.parseColor(Constant.GREEN_COLOR));
				col3Value.setColor(Color.parseColor(Constant.GREEN_COLOR));
			} else {
				col1Value.setColor(Color.RED);
				col2Value.setColor(Color.RED);
				col3Value.setColor(Color.RED);
			}
			
			valueRow = new ArrayList<>();
			valueRow.add(col1Value);
			valueRow.add(col2Value);
			valueRow.add(col3Value);
			value.put(labelValue, valueRow);

		  // The table gets the whole ordered map at once, after all groups and separators have
		  // been added.
		  thanhPhanSingapore.setValueOfRow(value);
			return thanhPhanSingapore;
		}
		// An empty list yields null instead of an empty table, so callers must check for null.
		return null;
	}

	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Asks for all records sorted by timestamp in descending order with a limit of 1, which gives
	 * the newest record.
	 */
	public static long getLastTime() {
		List<TableModelThanhPham> last = TableModelThanhPham.find(
				TableModelThanhPham.class, null, null, null,
				"timestamp DESC", "1");
		long time;
		if (last == null) {
			time = 0;
		} else if (last.size() == 0) {
			time = 0;
		} else {
			TableModelThanhPham model = last.get(0);
			if (model != null) {
				// The time is recomputed from the record's date string through Utils2.ConverDate
				// instead of being read from a stored timestamp field.
				time = Utils2.ConverDate(model.getDate());
			} else {
				// A null result list, an empty list and a null first record all give 0, so callers
				// see no stored data as time 0.
				time = 0;
			}
		}
		return time;
	}
}
