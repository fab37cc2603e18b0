package com.galmenix.android.uikit;

import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the app's screens. Subclasses set their own (data-bound) layout, then call
 * initActionBar with its toolbar. It gives a back arrow that acts like the back key, a swipe from
 * the left edge that goes back (disableSwipe turns it off), a loading dialog and short tips.
 */
public class HHBindActivity extends AppCompatActivity {
    private QMUITipDialog mHud;
    private boolean mSwipeBack = true;
    private boolean mEdgeDown;
    private float mDownX;
    private float mDownY;

    /**
     * Makes toolbar the action bar with a back arrow. A null toolbar is ignored.
     */
    protected void initActionBar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void hiddenBack() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(false);
        }
    }

    protected void hiddenTitle() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Hides the line under the toolbar (id hp_toolbar_line), when the layout has one.
     */
    protected void hideTitleLine() {
        View line = findViewById(R.id.hp_toolbar_line);
        if (line != null) {
            line.setVisibility(View.GONE);
        }
    }

    /**
     * For screens whose content takes horizontal drags, such as maps and web pages.
     */
    protected void disableSwipe() {
        mSwipeBack = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (!mSwipeBack) {
            return handled;
        }
        float density = getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mEdgeDown = ev.getX() < 20 * density;
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Back when a drag that began at the left edge ends a third of the width to the
                // right, moving more sideways than up or down.
                float dx = ev.getX() - mDownX;
                if (mEdgeDown && dx > getWindow().getDecorView().getWidth() / 3f && dx > Math.abs(ev.getY() - mDownY)) {
                    onBackPressed();
                }
                mEdgeDown = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mEdgeDown = false;
                break;
            default:
                break;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the loading dialog; back closes it. Calling it while one shows does nothing.
     */
    protected void showProgress() {
        if (mHud != null && mHud.isShowing() || isFinishing()) {
            return;
        }
        mHud = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mHud.setCancelable(true);
        mHud.show();
    }

    protected void dismissProgrss() {
        if (mHud != null && mHud.isShowing() && !isDestroyed()) {
            mHud.dismiss();
        }
        mHud = null;
    }

    protected void errorTips(String text) {
        toast(text);
    }

    protected void errorTips(int resId) {
        toast(getString(resId));
    }

    protected void successTips(String text) {
        toast(text);
    }

    /**
     * A short toast in the middle of the screen; empty text shows nothing.
     */
    private void toast(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        // isDestroyed() is already true here, so close the dialog directly.
        if (mHud != null && mHud.isShowing()) {
            mHud.dismiss();
        }
        mHud = null;
        super.onDestroy();
    }
}
