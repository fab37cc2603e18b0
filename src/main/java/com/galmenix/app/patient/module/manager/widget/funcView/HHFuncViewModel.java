/*
 * Holds one function-grid entry. It is built either from a local icon resource, title resource and
 * a tag kept in mId, or from a server icon URL and title. The adapter prefers the local values
 * when they are positive.
 */
package com.galmenix.app.patient.module.manager.widget.funcView;

public class HHFuncViewModel {
    public String mIconUrl;
    public String mServerTitle; //服务器端控制的标题
    public int mIconRes;    //本地的图标
    public int mTitle;
    public String mId;

    public String rule;
    public String serviceType;
    public String forwardUrl;

    public HHFuncViewModel(int icon, int title, String tag) {
        mIconRes = icon;
        mTitle = title;
        mId = tag;
    }

    public HHFuncViewModel(String iconUrl, String serTitle) {
        mIconUrl = iconUrl;
        mServerTitle = serTitle;
    }
}
