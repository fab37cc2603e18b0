/*
 * Fixes the screen set-up order: after the base onCreate, the subclass's layout id becomes the
 * content view, then initView runs, then the optional initData.
 */
package com.galmenix.android.uikit;

import android.os.Bundle;

public abstract class HHActivity extends HHBindActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindContentlayout());
        initView();
        initData();
    }

    protected abstract int bindContentlayout();

    protected abstract void initView();

    protected void initData(){}
}
