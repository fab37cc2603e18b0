/*
 * Finds a child view by id under a root and sets a string resource as its text. It does nothing
 * when the root is null, the id is not found, or the view has the wrong type.
 */
package com.galmenix.android.sdk.module.i18n;

import android.view.View;

@Deprecated
public final class HHI18nUiHelper {

    private HHI18nUiHelper() {
    }

    /**
     * 将字符串资源设置到指定 TextView，找不到控件或类型不符时忽略。
     */
    public static void setText(View root, int viewId, int stringResId) {
        if (root == null) {
            return;
        }
        View v = root.findViewById(viewId);
        // The string is read through the root view's own Context, not through HHI18n's wrapping,
        // so it follows that Context's locale.
        if (v instanceof android.widget.TextView) {
            ((android.widget.TextView) v).setText(root.getContext().getString(stringResId));
        }
    }

    /**
     * 将字符串资源设置到指定 Button，找不到控件或类型不符时忽略。
     */
    public static void setButtonText(View root, int viewId, int stringResId) {
        if (root == null) {
            return;
        }
        View v = root.findViewById(viewId);
        // Stricter than setText: a plain TextView id passed here is ignored.
        if (v instanceof android.widget.Button) {
            ((android.widget.Button) v).setText(root.getContext().getString(stringResId));
        }
    }
}
