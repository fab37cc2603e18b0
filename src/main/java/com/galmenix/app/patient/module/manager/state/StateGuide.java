/*
 * Shows a one-time popup that explains the doctor-status card, placed over an on-screen anchor.
 * guide builds the popup and calls show. show records in private SharedPreferences that the guide
 * was seen, dims the activity window and positions the popup. Dismissing it restores full window
 * opacity. isGuide lets callers check the stored flag before showing.
 */
package com.galmenix.app.patient.module.manager.state;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.widget.CardDoctorStateView;

public class StateGuide extends PopupWindow {
    private final Activity mActivity;
    private StateGuide(Activity activity){
        mActivity = activity;
        initView(activity);
    }

    /**
     * Focusable and outside-touchable with a transparent background, so a tap outside closes it. A
     * tap on the content also dismisses it, and the dismiss listener undoes the dimming.
     */
    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.hp_doctor_state_guide_layout, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(view);
        setOnDismissListener(() -> showBg(1.0f));
        view.setOnClickListener(v-> dismiss());
        ((CardDoctorStateView)view.findViewById(R.id.doctor_state)).setTitle("医生状态提醒");
    }

    public static void guide(Activity activity, View anchor){
        StateGuide guide = new StateGuide(activity);
        guide.show(anchor);
    }

    /**
     * The guided flag is written before display is attempted, so a show that throws still counts
     * as guided. On failure the dim is reverted so the window is not left at half opacity.
     */
    public void show(View anchor){
        if(anchor == null) return;
        try {
            GuideCache.setGuided(mActivity);
            showBg(0.5f);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
           int top = mActivity.getResources().getDimensionPixelSize(R.dimen.hp_doctor_state_guide_top_height);
            int topOffset = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_5);
           // Places the popup above the anchor. With the anchor at y=800, a top height of 200px
           // and an offset of 10px, the popup top lands at 800-200+10=610.
           showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, 0, location[1] - top + topOffset);
        }catch (Exception e){
            showBg(1.0f);
            Log.e("HH", e.getMessage());
        }
    }

    /**
     * Changes the alpha of the whole activity window, not of the popup: 0.5 while it shows, 1.0
     * after.
     */
    private void showBg(float bgAlpha){
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(params);
    }

    public static boolean isGuide(Context context){
        return GuideCache.isGuide(context);
    }

    /**
     * Keeps one boolean in its own preferences file; it is false until show first runs.
     */
    private static class GuideCache{
        private static final String DOCTOR_STATE_KEY = "HH.DOCTOR.STATE.GUIDE";
        private static final String TIPS = "HH.DOCTOR.STATE.GUIDE.TIPS";

        static boolean isGuide(Context context){
            return context.getSharedPreferences(DOCTOR_STATE_KEY, Context.MODE_PRIVATE)
                    .getBoolean(TIPS, false);
        }

        static void setGuided(Context context){
            context.getSharedPreferences(DOCTOR_STATE_KEY, Context.MODE_PRIVATE)
                    .edit().putBoolean(TIPS, true).apply();
        }
    }
}
