/*
 * Callback that receives the model of the tapped function entry.
 */
package com.galmenix.android.uikit.widget.funcView;

public interface OnFuncViewClick {
    void onClick(HHFuncViewModel model);
}
