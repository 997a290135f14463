/*
 * Shows a date-picking dialog built from a layout and keeps one Calendar in step with the pickers.
 * It shows the chosen day as year-month-day in a text view, and it passes the Calendar's time to a
 * MyOnDateSetListener when OK is pressed. Both constructors run init, which seeds the Calendar
 * from the given date or from now, wires the buttons and starts the pickers at that value. The
 * time picker is hidden, but its callback still writes hour and minute. A static helper hides the
 * year column of any DatePicker, using a view lookup or reflection depending on the SDK level.
 */
package com.valvotor.zhangshangyingxin.Widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.valvotor.zhangshangyingxin.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateDialog extends AlertDialog implements
        TimePicker.OnTimeChangedListener, DatePicker.OnDateChangedListener,
        View.OnClickListener {

    private DatePicker datePicker; //日期控件
    private TimePicker timePicker; //时间控件
    private TextView mTextView; //时间显示的文本框
    /**
     * The single holder of the selected moment: both picker callbacks write into it, and the OK
     * button reads it.
     */
    private Calendar calendar; //日历类
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日"); //日期格式化
    private SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH时mm分"); //时间格式化
    /**
     * The label uses only this format, so it shows the day even though hour and minute are tracked
     * as well.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * May be null; init then replaces it with the current time.
     */
    private Date date;
    private Button okButton;
    private Button cancleButton;
    private MyOnDateSetListener myOnDateSetListener; //OnDateSetListener的子类引用
    private Context mContext;

    public DateDialog(Context context, Date date) {
        super(context);
        this.date = date;
        mContext=context;
        init();
    }

    public DateDialog(Context context, Date date, MyOnDateSetListener onDateSetListner) {
        super(context);
        this.date = date;
        myOnDateSetListener = onDateSetListner;
        mContext=context;
        init();
    }

    private void setOnDateSetListener(MyOnDateSetListener onDateSetListener) {
        myOnDateSetListener = onDateSetListener;
    }

    private void init() {
        // Inflating through a Holo Light themed copy of the inflater gives the pickers that theme
        // whatever the dialog's own theme is.
        int themeResId = android.R.style.Theme_Holo_Light;
        Context dialog_ctx = new ContextThemeWrapper(getContext(), themeResId);
        View view = LayoutInflater.from(getContext()).cloneInContext(dialog_ctx).inflate(R.layout.view_date_time_picker_dialog, null);
        setView(view);
        timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(true);
        okButton = (Button) view.findViewById(R.id.okButton);
        mTextView= (TextView) view.findViewById(R.id.mText);
        cancleButton = (Button) view.findViewById(R.id.cancelButton);
        datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        timePicker = (TimePicker) view.findViewById(R.id.timePicker);

        // The time picker stays in the layout but is hidden, so the user picks only a date.
        timePicker.setVisibility(View.GONE);

        // With no date given, the dialog starts at the current moment and stores it back into
        // date.
        if (date == null) {
            calendar = Calendar.getInstance();
            date=calendar.getTime();
        } else {
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        }
        mTextView.setText(mFormatter.format(calendar.getTime()));
        timePicker.setIs24HourView(true);

        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        timePicker.measure(width, height);
        datePicker.measure(width, height);
        int measuredWidth = 0;
        if (datePicker.getMeasuredHeight()>timePicker.getMeasuredHeight()){
            measuredWidth=datePicker.getMeasuredHeight();
        }else {
            measuredWidth=timePicker.getMeasuredHeight();
        }

        cancleButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // Calendar.MONTH is zero-based, as DatePicker.init expects, so no offset is needed; this
        // dialog becomes the date-change listener.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener(this);
    }

    /**
     * Toggles visibility; both buttons call it while the dialog is showing, so from there it
     * dismisses.
     */
    public void hideOrShow() {
        if (!isShowing()) {
            show();
        } else {
            dismiss();
        }
    }


    public void setMyOnDateSetListener(MyOnDateSetListener myOnDateSetListener) {
        this.myOnDateSetListener = myOnDateSetListener;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));

        // Only hour and minute change here; the label still shows just the day, because mFormatter
        // has no time fields.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        mTextView.setText(mFormatter.format(calendar.getTime()));
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

        // Copies the picker's current day into the Calendar, keeps hour and minute, then refreshes
        // the label.
        calendar.set(Calendar.YEAR, view.getYear());
        calendar.set(Calendar.MONTH, view.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());

        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
        mTextView.setText(mFormatter.format(calendar.getTime()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel only closes the dialog; the days already written to calendar stay, so a
            // reopen and a later OK keep them.
            case R.id.cancelButton:
                hideOrShow();
                break;
            case R.id.okButton:

                // Closes first, then reports the Calendar's time; with no listener set, OK only
                // closes the dialog.
                hideOrShow();
                // 在确定按钮点击后使之逻辑生效.
                if (this.myOnDateSetListener != null) {
                    this.myOnDateSetListener.onDateSet(calendar.getTime());
                }
                break;
        }
    }

    /*
     * 废弃日期选择器上的年份(反射实现) 兼容版本2.3、4.0和5.0
     */
    public static void hidePicker(DatePicker datePicker) {
        // These hold the handles for the day, month and year widgets, in that order.
        Field pfd = null;
        Field mSpinners = null;
        Field yearField = null;

        Class<?> clazz = datePicker.getClass();
        try {
            // From API 21 the year spinner is found by its system resource id and hidden; if the
            // id is 0 or the view is absent, nothing changes.
            if (Build.VERSION.SDK_INT >= 21) {// android5.0系统
                int yearSpinnerId = Resources.getSystem().getIdentifier("year",
                        "id", "android");
                if (yearSpinnerId != 0) {
                    View yearSpinner = datePicker.findViewById(yearSpinnerId);
                    if (yearSpinner != null) {
                        yearSpinner.setVisibility(View.GONE);
                    }
                }
                return;

            } else if (Build.VERSION.SDK_INT >= 14) {// android4.0系统
                // API 14 to 20 use private spinner fields, and lower levels use picker fields with
                // other names.
                pfd = clazz.getDeclaredField("mDaySpinner");
                mSpinners = clazz.getDeclaredField("mMonthSpinner");
                yearField = clazz.getDeclaredField("mYearSpinner");

            } else {// android2.3系统
                pfd = clazz.getDeclaredField("mDayPicker");
                mSpinners = clazz.getDeclaredField("mMonthPicker");
                yearField = clazz.getDeclaredField("mYearPicker");
            }
            pfd.setAccessible(true);
            mSpinners.setAccessible(true);
            yearField.setAccessible(true);
            View dayView = (View) pfd.get(datePicker);
            View monthView = (View) mSpinners.get(datePicker);
            View yearView = (View) yearField.get(datePicker);
            // Day and month are forced visible and only the year is hidden.
            dayView.setVisibility(View.VISIBLE);
            monthView.setVisibility(View.VISIBLE);
            yearView.setVisibility(View.GONE);// 设置年份不显示
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the selected moment when OK is pressed.
     */
    public interface MyOnDateSetListener {
        abstract void onDateSet(Date datetime);
    }
}
