/*
 * One grid entry: icon and title resource ids for display, plus an id handed back on click.
 */
package com.galmenix.android.uikit.widget.funcView;

public class HHFuncViewModel {

    public int mIconRes;
    public int mTitle;
    public String mId;

    public HHFuncViewModel(int iconRes, int title, String id) {
        mIconRes = iconRes;
        mTitle = title;
        mId = id;
    }
}
