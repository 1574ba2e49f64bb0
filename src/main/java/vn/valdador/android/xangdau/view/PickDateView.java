/*
 * Shows a horizontal row with a "choose date" label and a bordered box holding the date text and a
 * calendar icon. Tapping any of the three opens a material date picker dialog through the app's
 * fragment manager. onDateSet formats the picked date once for the box and once for the listener,
 * stores the day, month and year so the next dialog opens on that date, and updates
 * ValdaDor.chooseDate. The one-argument constructor builds the children at once; the attribute
 * constructors do not, so initView must be called for them. mode is read only while drawing, so it
 * must be set before the children are built.
 */
package vn.valdador.android.xangdau.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import vn.valdador.android.xangdau.R;
import vn.valdador.android.xangdau.application.Constant;
import vn.valdador.android.xangdau.application.ValdaDor;
import vn.valdador.android.xangdau.listener.PickDateTimeListener;
import vn.valdador.android.xangdau.utilities.Utils2;

public class PickDateView extends LinearLayout implements TimePickerDialog.OnTimeSetListener,
        DatePickerDialog.OnDateSetListener {

    public static final String TAG = PickDateView.class.getSimpleName();
    private String valueDateTime;
    private TextView dateTimeView;
    private LinearLayout calendarView;
    private ImageView calendarIcon;
    private TextView titleCalendar;
    /**
     * Mode 1 gives the label weight 0.3 and the date box 0.7; any other value, including the
     * default 2, reverses this.
     */
    private int mode = 2;
    /**
     * Chooses which pair of date formats onDateSet produces.
     */
    private boolean isPickOnPdfView = true;

    /**
     * A year of 0 means no date has been stored, and buildDialog then uses today. The month is
     * zero based, as in Calendar.
     */
    private int currentYear = 0;
    private int currentMonth = 0;
    private int currentDay = 0;
    private PickDateTimeListener pickDateTimeListener;

    /**
     * Draws at once with the default mode, so a later setMode does not change this instance's
     * weights.
     */
    public PickDateView(Context context) {
        super(context);
        init();
        drawTitle();
        drawCalendarView();

    }

    public PickDateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PickDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PickDateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PickDateTimeListener getPickDateTimeListener() {
        return pickDateTimeListener;
    }

    public void setPickDateTimeListener(PickDateTimeListener pickDateTimeListener) {
        this.pickDateTimeListener = pickDateTimeListener;
    }

    public void setPickOnPdfView(boolean pickOnPdfView) {
        isPickOnPdfView = pickOnPdfView;
    }

    /**
     * Builds the children for instances made by the attribute constructors; calling it after the
     * one-argument constructor adds a second label and box.
     */
    public void initView() {
        Log.d(TAG, "ini picker view");
        init();
        drawTitle();
        drawCalendarView();
    }

    /**
     * Affects only drawing that happens after this call.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams mainParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(mainParam);
    }

    private void drawTitle() {
        titleCalendar = new TextView(getContext());
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        if (mode == 1) {
            titleParam.weight = 0.3f;
        } else {
            titleParam.weight = 0.7f;
        }
        titleParam.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        titleCalendar.setTextColor(Color.parseColor(Constant.GREY_COLOR));
        titleParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        titleCalendar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleCalendar.setText(getContext().getString(R.string.chon_ngay));
        titleCalendar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                buildDialog();
            }
        });
        addView(titleCalendar, titleParam);
        Log.d(TAG, "draw title success");
    }

    private void drawCalendarView() {
        calendarView = new LinearLayout(getContext());
        LayoutParams calendarViewParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        if (mode == 1) {
            calendarViewParam.weight = 0.7f;
        } else {
            calendarViewParam.weight = 0.3f;
        }
        calendarViewParam.setMargins(Constant.MARGIN_LEFT, Constant.MARGIN_TOP, Constant.MARGIN_RIGHT, Constant.MARGIN_BOTTOM);
        calendarView.setPadding(Constant.PADDING_LEFT, Constant.PADDING_TOP, Constant.PADDING_RIGHT, Constant.PADDING_BOTTOM);
        calendarView.setBackground(getContext().getResources().getDrawable(R.drawable.calendar_view_border));
        dateTimeView = new TextView(getContext());


        LayoutParams dayTimeViewParam = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        dayTimeViewParam.weight = 0.8f;
        dateTimeView.setTextColor(Color.parseColor(Constant.GREY_COLOR));
        dateTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Shows valueDateTime as it is at draw time; later changes go through setValueDayTime.
        dateTimeView.setText(valueDateTime);
        calendarView.addView(dateTimeView, dayTimeViewParam);
        // The params object stays with the added view, so setting gravity after addView still
        // applies at the next layout pass.
        dayTimeViewParam.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        calendarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                buildDialog();
            }
        });
        calendarIcon = new ImageView(getContext());
        calendarIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                buildDialog();
            }
        });

        LayoutParams calendarIconParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        calendarIcon.setImageResource(R.drawable.ic_calendar);
        calendarView.addView(calendarIcon, calendarIconParam);
        calendarIconParam.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        addView(calendarView, calendarViewParam);
    }

    /**
     * Opens the dialog on the stored date, or on today when nothing is stored. It uses the
     * fragment manager held by ValdaDor, so that must be available when a tap comes in.
     */
    public void buildDialog() {
        Calendar now = Calendar.getInstance();
        if (currentYear == 0) {
            currentYear = now.get(Calendar.YEAR);
            currentDay = now.get(Calendar.DAY_OF_MONTH);
            currentMonth = now.get(Calendar.MONTH);
        }
        DatePickerDialog dpd = DatePickerDialog.newInstance(this,
                currentYear,
                currentMonth,
                currentDay);
        dpd.setThemeDark(false);
        dpd.vibrate(true);
        dpd.dismissOnPause(true);
        dpd.showYearPickerFirst(false);
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setAccentColor(Color.parseColor(Constant.PRIMARY_COLOR));
        dpd.show(ValdaDor.getFragmentManager(), "Datepickerdialog");
    }

    public String getValueDayTime() {
        return valueDateTime;
    }

    /**
     * Changes only the shown and stored text, not the stored day, month or year, so the dialog
     * still opens on the last picked date or on today.
     */
    public void setValueDayTime(String valueDayTime) {
        if (dateTimeView != null) {
            dateTimeView.setText(valueDayTime);
        }
        this.valueDateTime = valueDayTime;
        invalidate();
    }

    /**
     * Turns a millisecond time into dd/MM/yyyy text and also stores its day, month and year. For
     * example, month index 2 is stored as 2 and shown as 03.
     */
    public void setValueDayTime(long time) {
        String valueDayTime;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date mDate = new Date(time);
        valueDayTime = sdf.format(mDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentYear = calendar.get(Calendar.YEAR) ;
        if (dateTimeView != null) {
            dateTimeView.setText(valueDayTime);
        }
        this.valueDateTime = valueDayTime;
        invalidate();
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

    }

    /**
     * monthOfYear is zero based, so 1 is added before it is shown.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String res;
        int month;
        Log.d(TAG, "on date set = ");
        if (isPickOnPdfView) {
            // The zero-padded day is used only in the listener string; the box text uses the
            // unpadded day. Day 5 of month index 2 in year Y gives box text "5/03/Y" and listener
            // text "Y0305".
            String day = "" + dayOfMonth;
            if (dayOfMonth <= 9) {
                day = "0" + dayOfMonth;
            }
            // Indexes 0 to 8 stand for months 1 to 9, which get a leading zero in the box text.
            if (monthOfYear < 9) {
                month = monthOfYear + 1;
                res = dayOfMonth + "/0" + month + "/" + year;
            } else {
                month = monthOfYear + 1;
                res = dayOfMonth + "/" + month + "/" + year;
            }

            if (dateTimeView != null) {
                dateTimeView.setText(res);
            }

            // Listener receives the date as yyyyMMdd
            if (pickDateTimeListener != null) {
                // Pads months 1 to 9 with a zero so the listener string keeps a fixed width.
                if (month <= 9) {
                    pickDateTimeListener.onPickTime(year + "0" + month + day);
                } else {
                    pickDateTimeListener.onPickTime("" + year + month + day);
                }
            } else {
                Log.d(TAG, "this is nullllllllllllll");
            }
            valueDateTime = res;
        } else {
            // The box text is d/M/yyyy with no padding. The listener gets M/d/yy, where year % 100
            // drops a leading zero, so a year ending in 07 is sent as 7.
            month = monthOfYear + 1;
            res = dayOfMonth + "/" + month + "/" + year;

            if (dateTimeView != null) {
                dateTimeView.setText(res);
            }
            // Listener receives the date as M/d/yy
            if (pickDateTimeListener != null) {
                pickDateTimeListener.onPickTime(month + "/" + dayOfMonth + "/" + year % 100);
            } else {
                Log.d(TAG, "this is nullllllllllllll");
            }
            valueDateTime = res;
        }

        // Built from the M/d/yy form in both modes; month has been set in both branches by this
        // point.
        ValdaDor.chooseDate = Utils2.ConverDate(month + "/" + dayOfMonth + "/" + year % 100);
        currentDay = dayOfMonth;
        // Stores the month back as zero based, so the next buildDialog opens on the picked date.
        currentMonth = month - 1;
        currentYear = year;
        invalidate();
    }
}
