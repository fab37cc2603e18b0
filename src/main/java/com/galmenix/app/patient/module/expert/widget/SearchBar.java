/*
 * Toolbar with a search field and a cancel button, reporting user actions to a single
 * OnSearchBarListener. The search layout is inflated in onFinishInflate, after the XML children,
 * and the edit text is only available from then on. The IME search action and the cancel tap are
 * the two paths that reach the listener.
 */
package com.galmenix.app.patient.module.expert.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.uikit.widget.TransformingToolbar;

public class SearchBar extends TransformingToolbar {
    private EditText mEditText;
    private OnSearchBarListener mListener;
    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the primary color background before any child content is inflated.
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Adds the search layout as extra children of this toolbar; mEditText stays null until
        // this runs, and showContent depends on it.
        inflate(getContext(), R.layout.hp_search_bar, this);
        mEditText = findViewById(R.id.toolbar_search_edittext);
        findViewById(R.id.cancel).setOnClickListener(v -> {
            cancel();
        });
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is handled; every other action returns false and falls
            // through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = mEditText.getText().toString();
                // A non-empty query is passed to the listener, and false leaves any default action
                // processing in place.
                if (!TextUtils.isEmpty(key)) {
                    if (mListener != null) {
                        mListener.onSearch(key);
                    }
                    return false;
                }
                // An empty query does not search, and returning true marks the action as handled.
                return true;
            }
            return false;
        });
    }

    @Override
    public void showContent() {
        super.showContent();
        // Focus moves to the search field each time the content is shown.
        mEditText.requestFocus();
    }

    public void addListener(OnSearchBarListener listener) {
        // Keeps one listener only; calling this again replaces the earlier one.
        mListener = listener;
    }

    private void cancel() {
        // Without a listener, tapping cancel does nothing.
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    public interface OnSearchBarListener {
        void onCancel();
        void onSearch(String key);
    }
}
