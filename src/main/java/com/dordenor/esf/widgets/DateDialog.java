/*
 * Provides a bottom date picker dialog whose number-picker columns (year, month, day, hour,
 * minute) are shown according to a DateStyle chosen before it is created. onCreate fills the
 * columns from today's date, then attaches listeners that rebuild the day column when year or
 * month change. The selected column texts are joined into a string matching deFormat, parsed back
 * to a Date and reformatted with resFormat before being handed to the DateBack callback.
 */
package com.dordenor.esf.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.DialogChooseDataBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateDialog extends Dialog implements View.OnClickListener {
    public enum DateStyle {
        /**
         * 显示精确到时分
         */
        DEFAULT,
        /**
         * 显示精确到日
         */
        SHORT,
        /**
         * 显示精确到月
         */
        LITLE
    }

    private DialogChooseDataBinding mBinding;
    private Context context;
    /**
     * Output pattern for the confirm callback; replaceable with setResFormat.
     */
    private String resFormat = "yyyy-MM-dd HH:mm";
    /**
     * Must match the text built by resultTime so parsing succeeds; binaData overwrites it per
     * style.
     */
    private String deFormat = "yyyy年MM月dd日 HH时mm分";
    /**
     * Position of the current year in the year list, counted by getYears.
     */
    private int yearIndex;
    /**
     * Remembered day position, kept across month changes and clamped to the new month length.
     */
    private int dayIndex;
    private Calendar cal;
    private DateBack dateBack;

    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;

    private DateStyle dateStyle;

    /**
     * Checked with a substring test on a month number without leading zero; for 1 to 12 it matches
     * exactly the 31-day months.
     */
    private final String months_big = "1,3,5,7,8,10,12";
    /**
     * Length of the day list last produced by getDays, read back by the month listener to clamp
     * dayIndex.
     */
    private int count = 0;

    public DateDialog(Context context) {
        super(context, R.style.date_dialog);
        this.context = context;
    }

    /**
     * binaData must run before setListener, since it hides the day column in LITLE style and the
     * day listener is attached only when that column is visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_choose_data, null, false);
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binaData();
        addAnim();
        setListener();
    }

    private void setListener() {

        mBinding.chooseTimeCancel.setOnClickListener(this);
        mBinding.chooseTimeConfirm.setOnClickListener(this);

        mBinding.chooseYear.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // Picker texts carry a unit suffix, for example "1999年" parses to 1999; the day
                // list is rebuilt so February follows leap years.
                int selectedY = Integer.valueOf(text.replace("年", ""));
                if (year != selectedY) {
                    year = selectedY;
                    mBinding.chooseDay.setData(getDays(selectedY, String.valueOf(month)));
                }
            }
        });

        mBinding.chooseMonth.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                int selectedM = Integer.valueOf(text.replace("月", ""));
                if (month != selectedM) {
                    month = selectedM;
                    mBinding.chooseDay.setData(getDays(year, String.valueOf(month)));
                    // An unset dayIndex falls back to the initial day; then it is clamped, for
                    // example position 30 (the 31st) moving to April with count 30 becomes 29.
                    dayIndex = dayIndex == 0 ? day - 1 : dayIndex;
                    dayIndex = dayIndex >= count ? count - 1 : dayIndex;
                    mBinding.chooseDay.setDefault(dayIndex);
                }
            }
        });

        if (mBinding.chooseDay.getVisibility() != View.GONE) {
            mBinding.chooseDay.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
                @Override
                public void selecting(int id, String text) {

                }

                @Override
                public void endSelect(int id, String text) {
                    dayIndex = id;
                }
            });
        }
    }

    private void binaData() {
        // Each field falls back to the current date or time while it is still 0; Calendar.MONTH is
        // zero-based, hence the plus one.
        cal = Calendar.getInstance();
        year = year == 0 ? cal.get(Calendar.YEAR) : year;
        month = month == 0 ? cal.get(Calendar.MONTH) + 1 : month;
        day = day == 0 ? cal.get(Calendar.DAY_OF_MONTH) : day;
        hour = hour == 0 ? cal.get(Calendar.HOUR_OF_DAY) : hour;
        min = min == 0 ? cal.get(Calendar.MINUTE) : min;

        mBinding.chooseYear.setData(getYears());
        mBinding.chooseYear.setDefault(yearIndex);
        mBinding.chooseMonth.setData(getMonths());
        // Lists start at 01月, so month 3 sits at position 2.
        mBinding.chooseMonth.setDefault(month - 1);

        // dateStyle must be set through setDateStyle before the dialog is first shown, since this
        // switch reads it.
        switch (dateStyle) {
            case LITLE:
                deFormat = "yyyy年MM月";
                mBinding.chooseDay.setVisibility(View.GONE);
                mBinding.chooseHour.setVisibility(View.GONE);
                mBinding.chooseMin.setVisibility(View.GONE);
                break;
            case SHORT:
                deFormat = "yyyy年MM月dd日";
                mBinding.chooseDay.setData(getDays(year, String.valueOf(month)));
                mBinding.chooseDay.setDefault(day - 1);
                mBinding.chooseHour.setVisibility(View.GONE);
                mBinding.chooseMin.setVisibility(View.GONE);
                break;
            case DEFAULT:
                deFormat = "yyyy年MM月dd日 HH时mm分";
                mBinding.chooseDay.setData(getDays(year, String.valueOf(month)));
                mBinding.chooseDay.setDefault(day - 1);
                mBinding.chooseHour.setData(getHourMin(24, "时"));
                // The hour and minute lists start at 00, so the value itself is its position.
                mBinding.chooseHour.setDefault(hour);
                mBinding.chooseMin.setData(getHourMin(60, "分"));
                mBinding.chooseMin.setDefault(min);
                break;
        }
    }

    /**
     * 获得月
     */
    private List<String> getMonths() {
        List<String> months = new ArrayList<>();
        for (int i = 1; i < 10; i++) {
            months.add("0" + i + "月");
        }
        for (int i = 10; i <= 12; i++) {
            months.add(i + "月");
        }
        return months;
    }

    /**
     * 获得时分
     */
    private List<String> getHourMin(int count, String unit) {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            datas.add("0" + i + unit);
        }
        for (int i = 10; i < count; i++) {
            datas.add(i + unit);
        }
        return datas;
    }

    /**
     * 获得日期 若设置只精确到月就不会调该方法
     */
    private List<String> getDays(int cyear, String cmonth) {
        List<String> days = new ArrayList<>();
        // 判断大月份还是小月份及平年闰年
        if ("2".equals(cmonth)) {
            if ((cyear % 4 == 0 && cyear % 100 != 0) || (cyear % 400 == 0)) {
                count = 29;
            } else {
                count = 28;
            }
        } else {
            if (months_big.contains(cmonth)) {
                count = 31;
            } else {
                count = 30;
            }
        }
        for (int i = 1; i < 10; i++) {
            days.add("0" + i + "日");
        }
        for (int i = 10; i <= count; i++) {
            days.add(i + "日");
        }
        return days;
    }

    /**
     * 获得年
     */
    private List<String> getYears() {
        List<String> years = new ArrayList<>();
        int nowYear = cal.get(Calendar.YEAR);
        boolean flag = true;
        for (int i = 1960; i <= nowYear; i++) {
            if (year == i || !flag) {
                flag = false;
            } else {
                yearIndex++;
            }
            years.add(i + "年");
        }
        return years;
    }

    /**
     * 显示动画
     */
    private void addAnim() {
        // The cast requires the dialog's context to be an Activity; the window is full width with
        // its y offset set to the display height.
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = ((Activity) context).getWindowManager().getDefaultDisplay()
                .getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        onWindowAttributesChanged(wl);
        // 设置点击外围解散
        setCanceledOnTouchOutside(true);
    }

    /**
     * 返回时间
     */
    public String resultTime() {
        StringBuffer buffer = new StringBuffer(mBinding.chooseYear.getSelectedText());
        buffer.append(mBinding.chooseMonth.getSelectedText());
        if (DateStyle.LITLE != dateStyle) {
            // 不是精确到月，就设置天
            buffer.append(mBinding.chooseDay.getSelectedText());
        }
        if (DateStyle.DEFAULT == dateStyle) {
            buffer.append(" ");
            buffer.append(mBinding.chooseHour.getSelectedText());
            buffer.append(mBinding.chooseMin.getSelectedText());
        }
        return buffer.toString();
    }

    /**
     * 转化时间
     */
    public String resultTime(String format) {
        try {
            String s = resultTime();
            if (format != null) {
                SimpleDateFormat df = new SimpleDateFormat(deFormat);
                Date date = df.parse(s);
                SimpleDateFormat dfs = new SimpleDateFormat(format);
                s = dfs.format(date);
            }
            return s;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 设置返回事件
     */
    @Override
    public void onClick(View view) {
        // Both buttons dismiss first; only the confirm button's id leads to timeConfirm, every
        // other click is a cancel.
        dismiss();
        if (dateBack != null) {
            if (view.getId() == R.id.choose_time_confirm) {// 确定
                dateBack.timeConfirm(resultTime(resFormat));
            } else { //取消
                dateBack.timeCancel();
            }
        }
    }

    /**
     * A class with empty methods, so callers override only the callbacks they need.
     */
    public static class DateBack {
        /**
         * dialog确定回调
         */
        public void timeConfirm(String timeStr) { }

        /**
         * dialog取消回调
         */
        public void timeCancel() { }
    }

    /**
     * The setters return this so configuration can be chained before show.
     */
    public DateDialog setDateBack(DateBack dateBack) {
        this.dateBack = dateBack;
        return this;
    }

    public DateDialog setResFormat(String resFormat) {
        this.resFormat = resFormat;
        return this;
    }

    public DateDialog setDateStyle(DateStyle dateStyle) {
        this.dateStyle = dateStyle;
        return this;
    }
}
