/*
 * Drives six wheel pickers (year, month, day, AM/PM, hour, minute) taken from a root view, and
 * keeps the chosen date and time in one Calendar. bindUseDateSelectLayout must run first: it
 * creates that Calendar from the current time and fills every wheel in order. Each wheel gets a
 * WheelAdapter of label strings and, through setWheelAdapter, listeners that restyle the old and
 * new item and write the new value into the Calendar, which getmSelCalendar returns. Month
 * changes, and year changes while February is selected, clamp the day and rebuild the day wheel so
 * its length matches the month.
 */
package com.solnoren.liivtalk.messenger.view.datetimepicker.controller;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.view.datetimepicker.wheeldatepicker.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import unnamed.CommonUtil;

public class DateTimeViewController {
    
    private Context context;
    
    /**
     * Looked up once in the constructor, and the change listener compares the wheel it receives
     * against these fields to pick which Calendar field to update.
     */
    public WheelView mYearWheel;
    public WheelView mMonthWheel;
    public WheelView mDayWheel;
    public WheelView mAmPmWheel;
    public WheelView mHourWheel;
    public WheelView mMinuteWheel;
    private View wrapperTimeZone;
    
    /**
     * Null until bindUseDateSelectLayout runs, and every set*Wheel method and listener reads it.
     */
    private Calendar mSelCalendar;
    
    /**
     * Recreated whenever the matching set*Wheel runs, and the change listener parses the chosen
     * year, month, day and minute from their item text.
     */
    public WheelAdapter yearPickerAdapter;
    public WheelAdapter monthPickerAdapter;
    public WheelAdapter dayPickerAdapter;
    public WheelAdapter amPmPickerAdapter;
    public WheelAdapter hourPickerAdapter;
    public WheelAdapter minutePickerAdapter;
    
    
    /**
     * Each of these fields holds the listener most recently built by setWheelAdapter, shared
     * across all six wheels.
     */
    public WheelView.OnWheelChangedListener mWheelChangedListener;
    
    public WheelView.OnWheelClickedListener mWheelClickedListener;
    
    public WheelView.OnWheelScrollListener mWheelScrollListener;
    
    /**
     * Only finds the views, so no wheel has an adapter until bindUseDateSelectLayout is called.
     */
    public DateTimeViewController(View rootView){
        context = rootView.getContext();
        mYearWheel = (WheelView) rootView.findViewById(R.id.wheel_content_year);
        mMonthWheel = (WheelView) rootView.findViewById(R.id.wheel_content_month);
        mDayWheel = (WheelView) rootView.findViewById(R.id.wheel_content_day);
        mAmPmWheel = (WheelView) rootView.findViewById(R.id.wheel_content_ampm);
        mHourWheel = (WheelView) rootView.findViewById(R.id.wheel_content_hour);
        mMinuteWheel = (WheelView) rootView.findViewById(R.id.wheel_content_minute);
        wrapperTimeZone = rootView.findViewById(R.id.wrapperTimeZone);
    }
    
    private Context getContext(){
        return context;
    }
    
    private String getString(int resId){
        return context.getString(resId);
    }
    
    /**
     * Attaches the adapter, then for each listener kind removes the stored listener from this
     * wheel, builds a new one bound to this wheel and adapter, stores it and adds it. The stored
     * listener comes from the previous call, whichever wheel that was. Finally it moves to
     * selectDateIndex, a zero-based index into the adapter's items.
     */
    private void setWheelAdapter(WheelView contentWheel, WheelAdapter wheelAdapter, int selectDateIndex){
        contentWheel.setAdapter(wheelAdapter);
        
        if(mWheelChangedListener != null)
            contentWheel.removeChangingListener(mWheelChangedListener);
        
        mWheelChangedListener = new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The adapter records the TextView last bound for each index, so only rows already
                // built can be restyled, and null entries are skipped.
                Map<Integer, TextView> mTextViewMap = wheelAdapter.getItemTextViewMap();
                TextView old = mTextViewMap.get(oldValue);
                TextView selected = mTextViewMap.get(newValue);
                
                if (old != null) {
                    old.setTextColor(ContextCompat.getColor(contentWheel.getContext(), R.color.color_666666));
                    old.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentWheel.getResources().getDimensionPixelSize(R.dimen.dp_16));
                }
                
                if (selected != null) {
                    selected.setTextColor(ContextCompat.getColor(contentWheel.getContext(), R.color.color_ffe84f));
                    selected.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentWheel.getResources().getDimensionPixelSize(R.dimen.dp_20));
                }
                
                // Clamping the day before the year is set keeps a lenient Calendar from rolling 29
                // February into March. Example: day 29 moved to a non-leap year becomes 28. Other
                // months keep the same length in every year, so only February needs the day wheel
                // rebuilt.
                if (wheel == mYearWheel) {
                    String yearStr = CommonUtil.stripSeparators(yearPickerAdapter.getItemText(newValue).toString());
                    int curMonth = (mSelCalendar.get(Calendar.MONTH)+1);
                    
                    if (curMonth == 2) {
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, 1);
                        cal.set(Calendar.YEAR, Integer.valueOf(yearStr));
                        
                        int targetDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        
                        if(mSelCalendar.get(Calendar.DAY_OF_MONTH) > targetDay){
                            mSelCalendar.set(Calendar.DAY_OF_MONTH, targetDay);
                        }
                    }
                    
                    mSelCalendar.set(Calendar.YEAR, Integer.valueOf(yearStr));
                    
                    if (curMonth == 2) {
                        setDayWheel();
                    }
                } else if (wheel == mMonthWheel) {
                    // The helper calendar sets day 1 first so it cannot roll over while month and
                    // year are set. Then the selected day is clamped to the new month's length
                    // before the month changes, so 31 January moved to April becomes 30 April
                    // rather than rolling into May.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    cal.set(Calendar.MONTH, newValue);
                    cal.set(Calendar.YEAR, mSelCalendar.get(Calendar.YEAR));
                    
                    int targetDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    
                    if(mSelCalendar.get(Calendar.DAY_OF_MONTH) > targetDay){
                        mSelCalendar.set(Calendar.DAY_OF_MONTH, targetDay);
                    }
                    
                    String monthStr = CommonUtil.stripSeparators(monthPickerAdapter.getItemText(newValue).toString());
                    mSelCalendar.set(Calendar.MONTH, Integer.valueOf(monthStr) - 1);
                    
                    setDayWheel();
                } else if (wheel == mDayWheel) {
                    String dayStr = CommonUtil.stripSeparators(dayPickerAdapter.getItemText(newValue).toString());
                    mSelCalendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dayStr));
                } else if (wheel == mAmPmWheel) {
                    // Index 0 and 1 match Calendar.AM and Calendar.PM because setAmPmWheel lists
                    // AM first.
                    mSelCalendar.set(Calendar.AM_PM, newValue);
                } else if (wheel == mHourWheel) {
                    // The index is used directly as Calendar.HOUR, 0 to 11, and setHourWheel
                    // labels index 0 as 12.
                    mSelCalendar.set(Calendar.HOUR, newValue);
                } else if (wheel == mMinuteWheel) {
                    // The minute comes from the label, not the index, so index 3, labeled 15, sets
                    // minute 15.
                    String minuteStr = CommonUtil.stripSeparators(minutePickerAdapter.getItemText(newValue).toString());
                    mSelCalendar.set(Calendar.MINUTE, Integer.valueOf(minuteStr));
                }
            }
        };
        contentWheel.addChangingListener(mWheelChangedListener);
        
        if(mWheelClickedListener != null)
            contentWheel.removeClickingListener(mWheelClickedListener);
        
        // Tapping an item makes it the current item of the wheel that owns this listener.
        mWheelClickedListener = new WheelView.OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                contentWheel.setCurrentItem(itemIndex, true);
            }
        };
        contentWheel.addClickingListener(mWheelClickedListener);
        
        //wheel에 descriptionContent
        if(mWheelScrollListener != null)
            contentWheel.removeScrollingListener(mWheelScrollListener);
        
        // When scrolling stops, the wheel's content description becomes the current label followed
        // by the wheel_year and wheel_select strings. The null check skips this when the adapter
        // returns no text for that index.
        mWheelScrollListener = new WheelView.OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            
            }
            
            @Override
            public void onScrollingFinished(WheelView wheel) {
                if(wheelAdapter.getItemText(contentWheel.getCurrentItem()) != null){
                    String wheelContent = wheelAdapter.getItemText(contentWheel.getCurrentItem()).toString();
                    contentWheel.setContentDescription(wheelContent + DateTimeViewController.this.getString(R.string.wheel_year) + DateTimeViewController.this.getString(R.string.wheel_select));
                }
            }
        };
        contentWheel.addScrollingListener(mWheelScrollListener);
        
        contentWheel.setCurrentItem(selectDateIndex);
    }
    
    public void bindUseDateSelectLayout() {
        bindUseDateSelectLayout(2015);
    }
    
    /**
     * The top of the range is always the current year, and a minYear not below it is replaced by
     * three years earlier. With current year Y and minYear Y, the range becomes Y-3 to Y.
     */
    public void bindUseDateSelectLayout(int minYear) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        
        if (minYear >= currentYear) {
            minYear = currentYear - 3;
        }
        bindUseDateSelectLayout(minYear, currentYear);
    }
    
    /**
     * Resets the selection to now with minutes rounded down to a multiple of five, so 10:37
     * becomes 10:35. Year and month are built before day because the day list length comes from
     * the selected month and year.
     */
    public void bindUseDateSelectLayout(int minYear, int maxYear) {
        
        mSelCalendar = Calendar.getInstance();
        mSelCalendar.set(Calendar.MINUTE, mSelCalendar.get(Calendar.MINUTE) / 5 * 5);
        
        setYearWheel(minYear, maxYear);
        setMonthWheel();
        setDayWheel();
        setAmPmWheel();
        setHourWheel();
        setMinuteWheel();
    }
    
    public Calendar getmSelCalendar(){
        return mSelCalendar;
    }
    
    public void setAmPmWheel() {
        int amPmValue = mSelCalendar.get(Calendar.AM_PM);
        List<String> amPmItems = new ArrayList<>();
        amPmItems.add(getString(R.string.wheel_am));
        amPmItems.add(getString(R.string.wheel_pm));
        
        amPmPickerAdapter = new WheelAdapter(getContext(), mAmPmWheel, amPmItems);
        setWheelAdapter(mAmPmWheel, amPmPickerAdapter, amPmValue);
    }
    
    /**
     * Lists day 1 up to the selected month's length, each with the day suffix, and selects the
     * zero-based index of the current day. A leap-year February gives 29 items, and day 29 selects
     * index 28.
     */
    public void setDayWheel() {
        String postfix = getString(R.string.wheel_day);
        int dayValue = mSelCalendar.get(Calendar.DAY_OF_MONTH);
        dayValue = (dayValue > mSelCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) ? mSelCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) : dayValue;
        List<String> dayItems = new ArrayList<>();
        int maxDay = mSelCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        
        for (int i = 1; i <= maxDay; i++) {
            dayItems.add(i + postfix);
        }
        
        mDayWheel.setCyclic(true);
        
        dayPickerAdapter = new WheelAdapter(getContext(), mDayWheel, dayItems);
        // The pre-decrement turns the one-based day into the zero-based wheel index.
        setWheelAdapter(mDayWheel, dayPickerAdapter, --dayValue);
    }
    
    /**
     * Calendar.HOUR already runs 0 to 11, so the index equals the hour, and item 0 is shown as 12.
     * Example: 12:xx PM is HOUR 0 and shows "12" with PM.
     */
    public void setHourWheel() {
        int hourValue = mSelCalendar.get(Calendar.HOUR);
        
        //  12시간 단위로 처리함 0 ~ 11
        if(hourValue == 12) {
            hourValue = 0;
        }
        List<String> hourItems = new ArrayList<>();
        
        for (int i = 0; i <= 11; i++) {
            String value = String.valueOf(i);
            if (i == 0){
                value = String.valueOf(12);
            }
            hourItems.add(value);
        }
        
        mHourWheel.setCyclic(true);
        
        hourPickerAdapter = new WheelAdapter(getContext(), mHourWheel, hourItems);
        setWheelAdapter(mHourWheel, hourPickerAdapter, hourValue);
    }
    
    public void setMinuteWheel() {
        // Twelve items 0, 5, …, 55, and the index is the minute divided by five, so minute 35
        // gives index 7.
        int minuteValue = mSelCalendar.get(Calendar.MINUTE) / 5; // 5분간격으로
        List<String> minuteItems = new ArrayList<>();
        
        for (int i = 0; i <= 59; ) {
            minuteItems.add(String.valueOf(i));
            i += 5;
        }
        
        mMinuteWheel.setCyclic(true);
        
        minutePickerAdapter = new WheelAdapter(getContext(), mMinuteWheel, minuteItems);
        setWheelAdapter(mMinuteWheel, minutePickerAdapter, minuteValue);
    }
    
    /**
     * Twelve labels 1 to 12 with the month suffix, and the selected index is the zero-based
     * Calendar.MONTH.
     */
    public void setMonthWheel() {
        String formSuffix = getString(R.string.wheel_month);
        int curMonth = mSelCalendar.get(Calendar.MONTH)+1;
        int monthValue = curMonth - 1;
        List<String> monthItems = new ArrayList<>();
        
        for (int i = 1; i <= 12; i++) {
            monthItems.add(i + formSuffix);
        }
        
        mMonthWheel.setCyclic(true);
        
        monthPickerAdapter = new WheelAdapter(getContext(), mMonthWheel, monthItems);
        setWheelAdapter(mMonthWheel, monthPickerAdapter, monthValue);
    }
    
    /**
     * GONE also removes the container from layout, unlike INVISIBLE.
     */
    public void setWithTime(boolean withTime){
        if(withTime)
            wrapperTimeZone.setVisibility(View.VISIBLE);
        else
            wrapperTimeZone.setVisibility(View.GONE);
    }
    
    /**
     * One item per year from minYear to maxYear inclusive, and the selected index is the position
     * of the Calendar's year. Example: an 11-year range ending at the selected year gives index
     * 10. If the year is outside the range the index stays 3.
     */
    public void setYearWheel(int minYear, int maxYear) {
        int yearValue = mSelCalendar.get(Calendar.YEAR);
        List<String> yearItems = new ArrayList<>();
        int startYear = minYear;
        int endYear = maxYear;
        int currentIndex = 0;
        int selectedIndex = 3;
        
        for (int i = startYear; i <= endYear; i++) {
            yearItems.add(String.valueOf(i));
            
            if (i == yearValue) {
                selectedIndex = currentIndex;
            }
            currentIndex++;
        }
        
        yearPickerAdapter = new WheelAdapter(getContext(), mYearWheel, yearItems);
        setWheelAdapter(mYearWheel, yearPickerAdapter, selectedIndex);
    }
    
}
