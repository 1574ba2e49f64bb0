/*
 * Static helpers for copying files, parsing floats with a sentinel default, converting between
 * date strings, epoch milliseconds and calendar fields, listing every day in a range, naming
 * weekdays in Vietnamese, and hiding the soft keyboard. Date code uses SimpleDateFormat or
 * Calendar in the device's default time zone and locale. Most of the methods that parse text print
 * the error and return a fallback value rather than throw.
 */
package vn.valdador.android.xangdau.utilities;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Utils2 {
    /**
     * Sentinel that parseFloat returns for null or empty text; -888888 is exactly representable as
     * a float, so == comparisons against it hold.
     */
    public final static float DEFAULT = -888888;

    public static void setBadgeCount(Context context, LayerDrawable icon, int count) {
    }

    /**
     * Overwrites destFile from its start. The input channel is opened before the try, so if the
     * output stream can't be created, finally still closes the input.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel inChannel = new FileInputStream(sourceFile).getChannel();
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(destFile).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    /**
     * Examples: "3.5" gives 3.5f, and "" or null gives DEFAULT. Blank or non-numeric text such as "
     * " throws NumberFormatException.
     */
    public static float parseFloat(String str) {
        if (str != null && !str.isEmpty()) {

            return Float.parseFloat(str);
        } else {
            return DEFAULT;
        }

    }

    /**
     * Parses a two-digit-year date at local midnight, e.g. "03/15/24" gives 15 March 2024 00:00;
     * unparseable text returns 0, the same value as the epoch itself.
     */
    public static long ConverDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
        Date mDate;
        long timeInMilliseconds = 0;
        try {
            mDate = sdf.parse(date);
            timeInMilliseconds = mDate.getTime();
            System.out.println("Date in milli :: " + timeInMilliseconds);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeInMilliseconds;

    }
    /**
     * Reorders month-first to day-first, e.g. "03/15/2024" gives "15/03/2024", and returns "" on
     * failure. Parsing is lenient, so "13/01/2024" rolls over to "01/01/2025".
     */
    public static String ConverDateToDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date mDate;
        String formattedDate = "";
        try {
            mDate = sdf.parse(date);
            sdf = new SimpleDateFormat("dd/MM/yyyy");
            formattedDate = sdf.format(mDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;

    }

    /**
     * Converts day-first text to a compact form, e.g. "15/03/2024" gives "20240315", which sorts
     * correctly as plain text; failure returns "".
     */
    public static String ConverDateToDate2(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date mDate;
        String formattedDate = "";
        try {
            mDate = sdf.parse(date);
            sdf = new SimpleDateFormat("yyyyMMdd");
            formattedDate = sdf.format(mDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;

    }

    /**
     * Formats in the default time zone, e.g. 0 with the zone set to UTC gives "00:00 01/01/70".
     */
    public static String ConveMiliToDateTime(long mili) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm MM/dd/yy");
        Date mDate;

        mDate = new Date(mili);
        String res = sdf.format(mDate);
        System.out.println("Date in milli :: " + res);

        return res;

    }

    public static String ConveMiliToDate(long mili) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
        Date mDate;
        mDate = new Date(mili);
        String res = sdf.format(mDate);
        System.out.println("Date in milli :: " + res);

        return res;

    }

    public static int getHHFromMilis(long mili) {
        final Calendar time = Calendar.getInstance();
        time.setTimeInMillis(mili);
        return time.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMMFromMilis(long mili) {
        final Calendar time = Calendar.getInstance();
        time.setTimeInMillis(mili);
        return time.get(Calendar.MINUTE);
    }

    /**
     * Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
     */
    public static int getMonthFromMilis(long mili) {
        final Calendar time = Calendar.getInstance();
        time.setTimeInMillis(mili);
        return time.get(Calendar.MONTH);
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (activity.getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Returns each day from the first date to the second, inclusive, at local midnight. For
     * example, "2024-02-27" to "2024-03-01" gives four dates (27, 28 and 29 February, then 1
     * March); a start after the end gives an empty list.
     */
    public static ArrayList<Date> getDates(String dateString1, String dateString2) {
        ArrayList<Date> dates = new ArrayList<Date>();
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");

        Date date1 = null;
        Date date2 = null;

        try {
            date1 = df1.parse(dateString1);
            date2 = df1.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        // If either string fails to parse, the error is only printed and setTime receives null,
        // which throws NullPointerException.
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        Log.d("test","get date " + dateString1 + " " + dateString2 );

        while (!cal1.after(cal2)) {
            dates.add(cal1.getTime());
            Log.d("test","date get in = " + cal1.getTime());
            // Adding by calendar day keeps the time of day and rolls over month and year ends.
            cal1.add(Calendar.DATE,1);
        }
        return dates;
    }
    public static String getDayOfWeek(String  date){
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date1 = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; e.g. "15/03/2024" is a Friday,
            // 6, giving "Thứ 6". Unparseable text falls through to "".
            switch (day){
                case 1:
                    return "Chủ Nhật";
                case 2:
                    return "Thứ 2";
                case 3:
                    return"Thứ 3";
                case 4:
                    return "Thứ 4";
                case 5:
                    return "Thứ 5";
                case 6:
                    return "Thứ 6";
                case 7:
                    return "Thứ 7";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";

    }
}
