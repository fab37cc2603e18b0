/*
 * Static helpers shared by the screens: a double-tap guard, list and grid item spacing, soft
 * keyboard show and hide, compound-drawable sizing, WebView settings, RecyclerView set-up and
 * centered toasts. The helpers keep no state between calls except the last accepted click time.
 * The divider overloads funnel into the five-argument form, which resolves the color resource
 * before building. The recycler set-up and toast helpers print exceptions instead of throwing
 * them.
 */
package com.galmenix.android.uikit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.uikit.widget.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class HHCommonUI {
    /**
     * Time of the last click accepted by isFastClick, in epoch milliseconds; it starts at 0, so
     * the first call is always accepted.
     */
    private static long lastClickTime;

    /**
     * Returns true for a tap within 500 ms of the last accepted one, and only accepted taps move
     * the baseline; with acceptance at 1000, a tap at 1300 is rejected and one at 1600 (600 ms
     * later) is accepted and becomes the new baseline.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static HorizontalDividerItemDecoration getRecyclerDiver(Context context){
        // The dimension is truncated to whole pixels, and it becomes the left margin only; the
        // right margin is 0 and the line is 1 px.
        int margine = (int)context.getResources().getDimension(R.dimen.uikit_horizontal_margin);
        return getRecyclerDiver(context, margine, 1);
    }

    public static HorizontalDividerItemDecoration getRecyclerDiver(Context context, int margin, int size){
        return getRecyclerDiver(context, margin, 0, size, R.color.uikit_line_color);
    }

    public static HorizontalDividerItemDecoration getRecyclerDiver(Context context, int leftMargin, int rightMargin, int size, int color){
        // color is a resource id, so it is resolved to an ARGB value here before it reaches the
        // builder.
        int iconColor = ContextCompat.getColor(context, color);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(context)
                .color(iconColor)
                .size(size)
                .margin(leftMargin, rightMargin)
                .build();
        return decoration;
    }

    public static HorizontalDividerItemDecoration getRecyclerDiver(Context context, int leftMargin, int rightMargin, int size){
        return getRecyclerDiver(context, leftMargin, rightMargin, size, R.color.uikit_line_color);
    }

    /**
     * Spreads spacing evenly across grid columns, assuming each item takes exactly one span;
     * column is worked out from the adapter position alone.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // With spanCount 3 and spacing 30, the left/right values are 30/10, 20/20 and 10/30,
            // so each column is inset by the same 40 px in total and every inner gap (10+20,
            // 20+10) is 30. Integer division can lose a pixel when spacing does not divide evenly.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top inset; every row gets a bottom inset, so the grid
                // is framed on all four sides.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    public static GridSpacingItemDecoration getGridDecoration(int spanCount, int spacing, boolean includeEdge){
        return new GridSpacingItemDecoration(spanCount, spacing, includeEdge);
    }

    public static void openSoftKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        // The view is made focusable first because requestFocus does nothing on a view that cannot
        // take focus, and the keyboard is only shown for a focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        Context context = editText.getContext();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, 0);
        }
    }

    public static void showKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Only an Activity can report a focused view, so any other context always goes to the
            // toggle branch.
            View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
            if (focus != null) {
                inputMethodManager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            } else {
                // Without a focused view this toggles, so it hides the keyboard again if it is
                // already showing.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }

    }

    /**
     * Silently does nothing for a null context, a context that is not an Activity, or an activity
     * with nothing focused.
     */
    public static void closeSoftKeyboard(Context context) {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.getCurrentFocus() == null) {
            return;
        }
        try {
            View view = activity.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is cleared before hiding, so the keyboard is not brought back by the same
            // focused field.
            view.clearFocus();
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void closeSoftKeyboard(View view){
        // A view without a window token is not attached to a window, and there is no window to
        // hide the keyboard from.
        if(view == null || view.getWindowToken() == null){
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static Drawable getTextDrawable(Context context, int res){
        Drawable drawable = ContextCompat.getDrawable(context, res);
        // The bounds are set to the drawable's own size because TextView.setCompoundDrawables uses
        // the bounds as given; without them the drawable would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    public static void configWeb(WebView webView) {
        if (webView == null)
            return;
        WebSettings mWebSettings = webView.getSettings();
        // Caching is turned off so each page load goes to the network.
        mWebSettings.setAppCacheEnabled(false);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存,从网络获取数据.

        mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setUseWideViewPort(true);


        // Appends a " hh_native" marker that page scripts can look for; each call appends it
        // again, so configure a WebView once.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + " hh_native");

        mWebSettings.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from API 21, so older devices keep their default.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Pages loaded from file URLs may not read other files or cross-origin content.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Sets up a vertical list with no overscroll glow and the default 1 px divider.
     */
    public static void initRecycler(Context context, RecyclerView recyclerView){
        try {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(context));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void initRecyclerNoDiver(Context context, RecyclerView recyclerView){
        try {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @descrption 提示
     */
    public static void toastTips(Context context, String text){
        if(TextUtils.isEmpty(text)) {
            return;
        }
        try{
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
