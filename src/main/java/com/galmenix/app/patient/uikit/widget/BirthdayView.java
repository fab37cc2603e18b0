/*
 * Provides a year/month/day birthday entry inflated from a data-binding layout, with a text
 * watcher per field that moves input forward as fields fill. Four year characters call
 * openSoftKeyboard for the month field, and a complete month does the same for the day field. A
 * complete day closes the keyboard. A month above 12 or a day above 31 sets an inline error and
 * does not advance.
 */
package com.galmenix.app.patient.uikit.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.databinding.HpBirthdayViewBinding;

public class BirthdayView extends FrameLayout {

    private HpBirthdayViewBinding mBinding;

    public BirthdayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated with attachToParent false and then added once by the addView call below.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hp_birthday_view,
                this, false);
        mBinding.year.addTextChangedListener(mYear);
        mBinding.month.addTextChangedListener(mMonth);
        mBinding.day.addTextChangedListener(mDay);
        addView(mBinding.getRoot());
    }

    private final TextWatcher mYear = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checks only the length, so this also fires when text is trimmed back to exactly four
            // characters.
            if (s.length() == 4) {
                HHCommonUI.openSoftKeyboard(mBinding.month);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private final TextWatcher mMonth = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || s.length() == 0) {
                return;
            }
            char[] ch = new char[1];
            ch[0] = s.charAt(0);
            // A first digit of 2 to 9 cannot begin a two-digit month, so for example "3" counts as
            // complete and moves on at once, while "0" or "1" waits for a second digit.
            if (Integer.parseInt(new String(ch)) > 1) {
                HHCommonUI.openSoftKeyboard(mBinding.day);
                return;
            }
            if (s.length() == 2) {
                // For example, "13" shows the error and stays put, while "12" moves on to the day
                // field.
                if (Integer.parseInt(s.toString()) > 12) {
                    mBinding.month.setError("输的月份不对");
                    return;
                }
                HHCommonUI.openSoftKeyboard(mBinding.day);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private final TextWatcher mDay = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || s.length() == 0) {
                return;
            }
            // The whole text is parsed, so "32" errors at once, while a single "4" neither errors
            // nor closes the keyboard until a second character arrives.
            if (Integer.parseInt(s.toString()) > 31) {
                mBinding.day.setError("输的天不对");
                return;
            }
            if (s.length() == 2) {
                HHCommonUI.closeSoftKeyboard(getContext());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
