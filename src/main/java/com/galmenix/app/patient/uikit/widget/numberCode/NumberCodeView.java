/*
 * Shows a fixed number of single-character boxes backed by one inflated edit field that receives
 * the keyboard input. Text typed or pasted into the field is copied character by character into a
 * parallel content array and into the box views. Delete presses arrive through the field's delete
 * listener and clear the last filled box, after which the field is rewritten to match the array.
 * The skip flag makes the watcher ignore the change that this rewrite causes. Selection highlights
 * the first empty slot, and the input listener hears each edit and, once every slot is full, the
 * finished code.
 */
package com.galmenix.app.patient.uikit.widget.numberCode;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.R;
import com.orhanobut.logger.Logger;

public class NumberCodeView extends LinearLayout{

    private TextView[] mViewArr;
    /**
     * A null entry marks an empty slot; selection, pasting and deletion all rely on that.
     */
    private String[] mContentArr;
    /**
     * Set only when the shape attribute equals "line", and it picks the item layout for every box.
     */
    boolean isLineShape = false;

    public NumberCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before the views are built, because the array sizes and the item
        // layout come from them.
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initAttrs(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The edit field is updated first, so it holds the text even when false is returned. The
     * result is true only when the length equals the box count: "1234" into four boxes fills them,
     * while empty text or "123" leaves the boxes unchanged. No listener is notified here.
     */
    public boolean setText(String text) {
        setEditText(text);
        if (!TextUtils.isEmpty(text)) {
            try {
                char[] charArray = text.toCharArray();
                if (charArray.length != mContentArr.length) {
                    return false;
                }

                for (int i = 0; i < mContentArr.length; i++) {
                    mContentArr[i] = "" + charArray[i];
                }

                for (int i = 0; i < mContentArr.length; i++) {
                    mViewArr[i].setText(mContentArr[i]);
                }
                clearSelectedUI();

                return true;
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }
        return false;
    }

    private int mNumberLength;

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberCodeView, defStyleAttr, 0);
        // Index 0 of the styleable gives the box count, default 4; index 1 gives the shape.
        mNumberLength = typedArray.getInt(0, 4);

        String shape = typedArray.getString(1);
        if (TextUtils.equals(shape, "line")) {
            isLineShape = true;
        }

        typedArray.recycle();
        mContentArr = new String[mNumberLength];
        mViewArr = new TextView[mNumberLength];
    }

    public void setNumberInput() {
        if (mInputView != null) {
            mInputView.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    private void initViews(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflates the shared layout into this view, supplying the edit field and the container
        // for the boxes.
        inflate(context, R.layout.numbercode_input, this);
        mInputView = (ImeDelBugFixedEditText) findViewById(R.id.inputView);
        mInputView.setMaxLines(mNumberLength);
        mInputView.addTextChangedListener(textWatcher);

        mInputView.setDelKeyEventListener(onDelKeyEventListener);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.number_content);

        for (int i=0; i<mNumberLength; i++){
            View childView;
            if (isLineShape) {
                childView = layoutInflater.inflate(R.layout.numbercode_line_item, null);
            } else {
                childView = layoutInflater.inflate(R.layout.numbercode_item, null);
            }
            // Zero width with weight 1 splits the container's width equally among the boxes.
            linearLayout.addView(childView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mViewArr[i] = (TextView) childView.findViewById(R.id.text);
            // The first box starts highlighted because the content array starts empty.
            if (i == 0) 
                mViewArr[i].setSelected(true);
        }

        setOnClickListener(mOnClickListener);
    }

    /**
     * Highlights only the first null slot and clears all others. For ["1", null, null, "4"] only
     * box 1 is highlighted; a full code clears every highlight.
     */
    private void updateSelectUI() {
        if (getPassWord().length() == mNumberLength) {
            clearSelectedUI();
            return;
        }

        boolean updated = false;
        for (int i = 0; i < mContentArr.length; i++) {
            if (mContentArr[i] == null) {
                if (updated) {
                    mViewArr[i].setSelected(false);
                } else {
                    mViewArr[i].setSelected(true);
                    updated = true;
                }
            } else {
                mViewArr[i].setSelected(false);
            }
        }
    }

    private void clearSelectedUI() {
        for (int i = 0; i < mContentArr.length; i++) 
            mViewArr[i].setSelected(false);
    }

    private final OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            forceInputViewGetFocus();
        }
    };

    private void forceInputViewGetFocus(){
        mInputView.setFocusable(true);
        mInputView.setFocusableInTouchMode(true);
        mInputView.requestFocus();
        final InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag value 1 is InputMethodManager.SHOW_IMPLICIT.
        inputManager.showSoftInput(mInputView, 1);
    }

    private ImeDelBugFixedEditText mInputView;
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Ignore the change caused by setEditText
            if (skip) {
                skip = false;
                return;
            } 

            if (s == null) {
                return;
            }
            
            final String str = s.toString();
            if (TextUtils.isEmpty(str)) {
                return;
            }

            // Once all slots are filled, further input is not copied; only the highlight is
            // cleared.
            if (getPassWord().length() == mNumberLength) {
                clearSelectedUI();
                return;
            }

            // firstPos is the first empty slot. If the field text does not reach that index,
            // nothing new arrived: with two slots filled and text "12", firstPos 2 is greater than
            // 1, so the method returns.
            int firstPos = -1;
            for (int i=0; i<mContentArr.length; i++) {
                if (mContentArr[i] == null) {
                    firstPos = i;
                    break;
                }
            }
            
            if (firstPos > str.length() - 1) {
                return;
            }

            String lastStr = str.substring(str.length() - 1);
            Logger.i("copy Str - " + str);
            Logger.i("copy Str - contentArr length" + mContentArr.length);

            int strLen = str.length();
            // Copies from the start of the field text, so a paste of "5678" fills four slots at
            // once; characters beyond the box count are dropped.
            for (int i=0; i<mContentArr.length; i++) {
                if (i <= strLen - 1) {
                    String itemStr = String.valueOf(str.charAt(i));
                    Logger.i("copy Str - " + i + " -- " + itemStr);
                    mContentArr[i] = itemStr;
                    mViewArr[i].setText(itemStr);
                }
            }

            // The highlight is updated before the listener is told, so the UI already matches the
            // content.
            updateSelectUI();
            notifyTextChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private OnInputListener mListener;

    private final ImeDelBugFixedEditText.OnDelKeyEventListener onDelKeyEventListener = new ImeDelBugFixedEditText.OnDelKeyEventListener() {
        @Override
        public void onDeleteClick() {
            // Scans from the last slot backwards and clears only the last filled one, emptying the
            // text of trailing boxes on the way. With ["1","2",null,null], slot 1 is cleared and
            // onEdit gets "1"; if all slots are empty, no listener call is made.
            for (int i=mContentArr.length-1; i>=0; i--) {
                if (mContentArr[i] != null) {
                    mContentArr[i] = null;
                    mViewArr[i].setText(null);
                    notifyTextChanged();
                    break;
                } else {
                    mViewArr[i].setText(null);
                }
            }

            updateSelectUI();

            // Rewrites the field to the remaining code so the next typed character lands in the
            // right slot.
            setEditText(getPassWord());
        }
    };

    /**
     * Set by setEditText and cleared by the watcher on the next text change, so later changes are
     * handled again.
     */
    private boolean skip = false;

    public EditText getInputView() {
        return mInputView;
    }

    /**
     * Joins the non-empty slots in order.
     */
    public String getPassWord(){
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : mContentArr) {
            if (!TextUtils.isEmpty(s))
                stringBuilder.append(s);
        }
        return stringBuilder.toString();
    }

    private void notifyTextChanged() {
        if (mListener == null) {
            return;
        }

        String psw = getPassWord();
        // onFinish fires on each change that leaves every slot filled, and the keyboard is then
        // closed. A shorter code goes to onEdit, including an empty one after deleting.
        if (psw.length() == mNumberLength) {
            mListener.onFinish(psw);
            //输入满后隐藏软键盘
            HHCommonUI.closeSoftKeyboard(getContext());
        } else {
            mListener.onEdit(psw);
        }
    }

    private void setEditText(String text) {
        // skip must be set before setText so the watcher treats the resulting change as internal;
        // the cursor goes to the end so new input appends.
        skip = true;
        if (TextUtils.isEmpty(text)) {
            mInputView.setText(null);
        } else {
            mInputView.setText(text);
            mInputView.setSelection(text.length());
        }
    }

    public void addListener(OnInputListener listener) {
        // Replaces any earlier listener; only one is held.
        mListener = listener;
    }
}
