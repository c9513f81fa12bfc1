/*
 * Shows the system date picker dialog, opened on today's date, and passes the chosen date as a
 * "year-month-day" string to the listener given to newInstance. The listener is held in a field,
 * not in the arguments.
 */
package com.dordenor.esf.fragments.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.DatePicker;

import com.dordenor.esf.fragments.BaseFragment;

import java.util.Calendar;

public class DatePickerFragment extends BaseFragment {

    private OnDatePickerClickListener mOnDatePickerClickListener;

    public static DatePickerFragment newInstance(OnDatePickerClickListener onDatePickerClickListener) {
        DatePickerFragment fragment = new DatePickerFragment();
        // Stored directly on the instance; a null listener makes a chosen date be ignored.
        fragment.mOnDatePickerClickListener = onDatePickerClickListener;
        return fragment;
    }

    public DatePickerFragment() {
        // Required empty public constructor
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        Calendar calendar = Calendar.getInstance();
        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (mOnDatePickerClickListener != null) {
                    // monthOfYear is zero-based, so 1 is added, and no part is zero-padded: year Y
                    // with monthOfYear 2 and dayOfMonth 5 gives "Y-3-5".
                    String date = String.format("%s-%s-%s", year, monthOfYear + 1, dayOfMonth);
                    mOnDatePickerClickListener.onDatePickerClicked(date);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }

    public interface OnDatePickerClickListener {
        void onDatePickerClicked(String date);
    }
}
