/*
 * Inflates the waiting-room layout into this frame and caches its buttons, texts and image in
 * init(). Every setter checks for null views before touching them. Callers attach click listeners
 * for cancelling and changing doctor, and can show or hide the change button. setNum writes the
 * queue length and wait time as one string with the two numbers enlarged.
 */
package com.galmenix.android.sdk.module.video.widget.calling;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;

public class WaitingRoomView extends FrameLayout {

    private Button cancle, changeDoctor;
    private TextView doctorName, count, mTip;
    private int mLastQueueSize = -1;
    private int mLastQueueMin = -1;
    private ImageView doctorImg;

    public WaitingRoomView(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.hh_waiting_room_layout, this);
        cancle = findViewById(R.id.bt_waiting_cancel);
        changeDoctor = findViewById(R.id.bt_waiting_other);
        doctorName = findViewById(R.id.tv_waiting_room_name);
        count = findViewById(R.id.tv_waiting_room_num);
        mTip = findViewById(R.id.tv_waiting_room_tip);
        doctorImg = findViewById(R.id.iv_waiting_room_ad);
    }

    /**
     * A null listener is ignored, so any listener set earlier stays attached.
     */
    public void setCancleListener(OnClickListener listener){
        if( listener == null) {
            return;
        }

        if( cancle != null ) {
            cancle.setOnClickListener(listener);
        }
    }

    public void setChangeDoctorListener(OnClickListener listener){
        if( listener == null) {
            return;
        }

        if(changeDoctor != null ){
            changeDoctor.setOnClickListener(listener);
        }
    }

    public void showChangeDoctorBtn(){
        if(changeDoctor != null){
            changeDoctor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE also removes the button's space from the layout, unlike INVISIBLE.
     */
    public void hideChangeDoctorBtn(){
        if(changeDoctor != null){
            changeDoctor.setVisibility(View.GONE);
        }
    }

    public void setDoctorName(String name){
        if(doctorName == null || name == null) return;
        doctorName.setText(name);
    }

    public void setTip(String msg) {
    }

    /**
     * The numbers are located by searching for their decimal strings in the formatted text, and
     * each first match found is enlarged to 30sp.
     */
    public void setNum(int queueSize, int queueMin) {
        mLastQueueSize = queueSize;
        mLastQueueMin = queueMin;
        if(count == null) return;
        String keySize = String.valueOf(queueSize);
        String keyMin = String.valueOf(queueMin);

        String start = getContext().getString(R.string.hh_waiting_room_num_start, queueSize);
        String end = getContext().getString(R.string.hh_waiting_room_num_end, queueMin);

        String text = start + end;
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // AbsoluteSizeSpan(int) takes pixels, so 30sp is converted first.
        int textSize = HHDisplayHelper.sp2px(getContext(), 30);

        // Only the start part is searched, so the match belongs to the queue size, not the wait
        // time.
        int indexSize = start.indexOf(keySize);
        if(indexSize >= 0) {
            ssb.setSpan(new AbsoluteSizeSpan(textSize),
                    indexSize,
                    indexSize + keySize.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The search begins after the size digits so an equal value is not matched twice. With
        // size 5 and wait 5, the second "5" is found. Math.max keeps the start index at or above 0
        // when indexSize is -1.
        int indexMin = text.indexOf(keyMin, Math.max(0,indexSize + keySize.length()));
        if(indexMin >= 0) {
            ssb.setSpan(new AbsoluteSizeSpan(textSize),
                    indexMin,
                    indexMin + keyMin.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        count.setText(ssb);

    }

    public ImageView getDoctorIcon() {
        return doctorImg;
    }
}
