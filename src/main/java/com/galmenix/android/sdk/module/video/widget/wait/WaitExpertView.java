/*
 * Shows a waiting panel for a scheduled expert call. The constructor inflates the layout and
 * caches its wait image, and initData loads the expert's order by id and writes a time window into
 * the hint text. The remaining methods hide the image, swap the hint or attach a cancel action.
 * The ExpertDetailDc is created on first use and then kept, so the request in initData and the
 * later reads of mData use one instance.
 */
package com.galmenix.android.sdk.module.video.widget.wait;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.android.sdk.module.i18n.HHI18n;
import com.galmenix.android.sdk.module.video.data.ExpertDetailDc;

public class WaitExpertView extends FrameLayout {
    /**
     * Pattern applied to both ends of the time window shown in the hint.
     */
    final String timeFormat = "HH:mm";
    ExpertDetailDc expertDetailDc;
    String expertBeginTime;
    public WaitExpertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initData(String id) {
        getExpertDetailDc().expertDetail(id, new HHDataControllerListener() {
            @Override
            public void onResult(boolean ok, String message) {
                if (ok) {
                    try {
                        // The window runs from the order time to 10 * 60 * 1000L = 600000 ms (ten
                        // minutes) later, with the two formatted times joined by "~". Any
                        // exception, such as missing order data, is printed and the hint keeps its
                        // previous text.
                        expertBeginTime = HHDateUtils.formatTime(getExpertDetailDc().mData.orderInfo.time, timeFormat)
                                + "~" +
                                HHDateUtils.formatTime(getExpertDetailDc().mData.orderInfo.time +
                                10 * 60 * 1000L, timeFormat);
                        ((TextView)findViewById(R.id.hh_expert_waite_hint))
                                .setText(String.format(HHI18n.getString(getContext(), R.string.hh_av_chat_wait_expert_tip), expertBeginTime));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public String getHintStr() {
        return findViewById(R.id.hh_expert_waite_hint) != null ? ((TextView)findViewById(R.id.hh_expert_waite_hint)).getText().toString() : "";
    }

    ImageView waite;

    private void initView() {
        inflate(getContext(), R.layout.hh_wait_expert_layout, this);
        waite = (ImageView)findViewById(R.id.iv_waite);
    }

    /**
     * Hides the wait image and replaces the hint with a fixed appointment message, overwriting any
     * window text written by initData.
     */
    public void onlyShowHangup() {
        setShowWaite(false);
        ((TextView)findViewById(R.id.hh_expert_waite_hint))
                .setText(R.string.hh_av_chat_wait_appoint_tip);
    }

    public void setShowWaite(boolean showWaite) {
        if (waite != null) {
            waite.setVisibility(showWaite ? VISIBLE : GONE);
        }
    }

    public void setCancelClickListener(View.OnClickListener l) {
        // A null listener is ignored, so any listener already set stays in place.
        if (l != null) {
            findViewById(R.id.wait_expert_cancel).setOnClickListener(l);
        }
    }

    public ExpertDetailDc getExpertDetailDc() {
        if (expertDetailDc == null) {
            expertDetailDc = new ExpertDetailDc(getContext());
        }
        return expertDetailDc;
    }
}
