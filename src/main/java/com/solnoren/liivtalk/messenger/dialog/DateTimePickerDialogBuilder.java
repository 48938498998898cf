/*
 * Configures a date or date-time picker through chained setters. These must be called before
 * setDialogLayout, which reads withTime, startYear and endYear once to bind the
 * DateTimeViewController. The title is one of two fixed Korean strings chosen by withTime. Cancel
 * only resets the dialog controller, while OK resets it and then passes the controller's selected
 * Calendar to the callback.
 */
package com.solnoren.liivtalk.messenger.dialog;

import android.view.View;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;
import com.solnoren.liivtalk.messenger.view.datetimepicker.controller.DateTimeViewController;

import java.util.Calendar;

import unnamed.ChatScreenContext;

public class DateTimePickerDialogBuilder extends BaseDialogBuilder implements View.OnClickListener {
    private String title;
    private DateTimeViewController dateTimeViewController;
    private IDateTimePickCallBack dateTimePickCallBack;
    /**
     * -1 means unset. Only values above zero are passed on to the controller.
     */
    private int startYear = -1;
    private int endYear = -1;
    private boolean withTime = false;

    public interface IDateTimePickCallBack {
        void onPick(Calendar calendar);
    }

    public DateTimePickerDialogBuilder(ChatScreenContext context, IDateTimePickCallBack dateTimePickCallBack) {
        super(context);
        this.dateTimePickCallBack = dateTimePickCallBack;
    }

    public DateTimePickerDialogBuilder setWithTime(boolean withTime) {
        this.withTime = withTime;
        return this;
    }

    public DateTimePickerDialogBuilder setStartYear(int startYear) {
        this.startYear = startYear;
        return this;
    }

    public DateTimePickerDialogBuilder setEndYear(int endYear) {
        this.endYear = endYear;
        return this;
    }


    @Override
    protected int dialogViewResourceId() {
        return R.layout.dialog_datetimepicker;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setDialogLayout(View view) {
        dateTimeViewController = new DateTimeViewController(view);
        dateTimeViewController.setWithTime(withTime);

        if (withTime) {
            ((TextView) view.findViewById(R.id.text_dialog_title)).setText("일시 선택");
        } else {
            ((TextView) view.findViewById(R.id.text_dialog_title)).setText("날짜 선택");
        }

        // With both years above zero the range form is used, and with only startYear the
        // single-year form is used. If startYear is not above zero, the no-argument form is used
        // even when an end year was set. For example, setEndYear alone has no effect.
        if (startYear > 0) {
            if (endYear > 0) {
                dateTimeViewController.bindUseDateSelectLayout(startYear, endYear);
            } else {
                dateTimeViewController.bindUseDateSelectLayout(startYear);
            }
        }else {
            dateTimeViewController.bindUseDateSelectLayout();
        }

        view.findViewById(R.id.btnDialogCancel).setOnClickListener(this);
        view.findViewById(R.id.btnDialogOk).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDialogCancel:
                mContextProvider.getDialogController().reset();
                break;
            case R.id.btnDialogOk:
                // The controller is reset before the callback runs, so the callback runs after the
                // dialog has been closed.
                mContextProvider.getDialogController().reset();

                // With a null callback, OK only closes the dialog, and the chosen value is
                // dropped.
                if (dateTimePickCallBack != null) {
                    dateTimePickCallBack.onPick(dateTimeViewController.getmSelCalendar());
                }
                break;

        }

    }
}
