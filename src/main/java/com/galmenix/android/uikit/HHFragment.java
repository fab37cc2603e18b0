/*
 * Base fragment that keeps the first view it inflates and hands it back on later onCreateView
 * calls, calling initView once and reloadView on each reuse. lazyLoadData runs only when both
 * flags are set: isPrepared when the view is created and isVisible when the visible hint is true.
 * Both places call checkLazy, so lazyLoadData can run more than once. initData runs after the view
 * exists, in onActivityCreated. A loading dialog is built the first time it is needed and reused
 * after that.
 */
package com.galmenix.android.uikit;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class HHFragment extends Fragment{
    public String TAG = getClass().getSimpleName();
    private View view;
    protected boolean isPrepared;
    protected boolean isVisible;
    protected QMUITipDialog mHud;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        isPrepared = true;
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
            initView(view);
        } else {
            reloadView(view);
        }
        // A kept view can still be attached to the previous container, and returning a view that
        // already has a parent makes the framework throw when it adds it.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        checkLazy();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();

    }

    protected void reloadView(View view){}

    public void clearView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisible = true;
            checkLazy();
        } else {
            isVisible = false;
        }
    }

    protected void lazyLoadData() {
    }

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected void checkLazy() {
        if (isPrepared && isVisible) {
            lazyLoadData();
        }
    }

    /**
     * The dialog is built with the current context on first use and reused afterwards.
     */
    protected void showProgress(){
        if(mHud == null){
            createHud();
        }
        mHud.show();
    }

    private void createHud(){
        mHud = new QMUITipDialog.Builder(getContext()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mHud.setCancelable(true);
    }

    protected void dismissProgress(){
        if(mHud != null){
            mHud.dismiss();
        }
    }

    protected void errorTips(String text){
        // getContext is null once the fragment is detached, so late callbacks skip the toast
        // rather than fail.
        if(getContext() == null) {
            return;
        }
        Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    protected void errorTips(int resId){
        if(getContext() == null) {
            return;
        }
        errorTips(getString(resId));
    }

}
