/*
 * A chat voice-message bubble that inflates a send or receive layout based on a direction
 * attribute, shows the clip's duration, and starts or stops playback through the shared
 * HHAudioPlayer when tapped. loadVoiceUrl must run before any tap: it stores the URL that play()
 * and updateVoiceIcon() read, matches the icon to whether the player reports that clip as playing,
 * and fills the time from HHVoiceCache or the given length. The speaker icon switches between a
 * static drawable and an AnimationDrawable, and the playback listener's finish and cancel
 * callbacks switch it back. Tapping the info area shows the spinner and hands off to OnErrorClick
 * when one is set.
 */
package com.galmenix.app.patient.module.chat.chatkit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.chat.chatkit.audio.HHAudioPlayer;
import com.galmenix.app.patient.module.chat.chatkit.audio.HHVoiceCache;

public class HHVoiceView extends FrameLayout {

    private int mDirection = HHVoiceDirection.LEFT;

    ImageView mVoiceIcon;
    TextView mTime;
    ProgressBar mLoading;
    ImageView mErrorIcon;
    private final  Context mContext;

    public HHVoiceView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        mContext = context;
        TypedArray t = context.obtainStyledAttributes(attributeSet, R.styleable.hh_voice);
        // Reads the first attribute of the hh_voice styleable by index; any value other than LEFT
        // (0) selects the send layout and right-facing icons.
        mDirection = t.getInt(0, HHVoiceDirection.LEFT);
        t.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // getRes depends on mDirection, so the constructor must read the attribute before this
        // inflation.
        inflate(context, getRes(), this);
        mVoiceIcon = (ImageView) findViewById(R.id.h_chat_voice_icon);
        mTime = (TextView) findViewById(R.id.h_voice_time);
        mLoading = (ProgressBar) findViewById(R.id.loading_voice);
        mErrorIcon = (ImageView) findViewById(R.id.error);
        findViewById(R.id.voice_layout).setOnClickListener(view -> clickVoice());
        findViewById(R.id.info_layout).setOnClickListener(view -> onErrorClick());
    }

    public interface OnErrorClick{
        void onClick();
    }

    /**
     * Set by the caller; while null, taps on the info area do nothing, not even show the spinner.
     */
    public OnErrorClick mErrorClick;

    //set voice layout bg
    public void setVoiceBg(int res){
        findViewById(R.id.voice_layout).setBackgroundResource(res);
    }

    private int getRes(){
        int res = R.layout.hh_voice_view_receive;
        if(mDirection == HHVoiceDirection.LEFT){
            res = R.layout.hh_voice_view_receive;
        }else{
            res = R.layout.hh_voice_view_send;
        }
        return res;
    }

    private int getAnimIconRes(){
        int res = R.drawable.hh_im_stream_voice_left_ani;
        if(mDirection == HHVoiceDirection.LEFT){
            res = R.drawable.hh_im_stream_voice_left_ani;
        }else{
            res = R.drawable.hh_im_stream_voice_right_ani;
        }
        return res;
    }

    private int getVoiceIconRes(){
        int res = R.drawable.hh_voice_spearker_left3;
        if(mDirection == HHVoiceDirection.LEFT){
            res = R.drawable.hh_voice_spearker_left3;
        }else{
            res = R.drawable.hh_voice_spearker_right3;
        }
        return res;
    }

    private static class HHVoiceDirection{
        static final int LEFT =  0;
    }

    public void onClick(View v){
        if(R.id.voice_layout == v.getId()){
            clickVoice();
        }
    }

    public void onErrorClick(){
        if(mErrorClick != null){
            loadingView();
            mErrorClick.onClick();
        }

    }


    private String mUrl;

    public void loadVoiceUrl(String url, String len){
        mUrl = url;
        updateVoiceIcon();
        // A time cached by an earlier updateAudioTime for the same URL wins, and len is then
        // ignored.
        String tmpTime = HHVoiceCache.getCacheTime(url);
        // Clears the spinner, error icon and old text, since a bubble may be rebound to a
        // different message.
        resetView();
        if(tmpTime != null){
            mTime.setText(tmpTime);
            return;
        }
        updateAudioTime(len);

    }

    private void resetView(){
        mLoading.setVisibility(GONE);
        mErrorIcon.setVisibility(GONE);
        mTime.setText("");
    }

    private void updateVoiceIcon(){
        String path = HHVoiceCache.createPath(mUrl, mContext);
        if(HHAudioPlayer.getInstance(mContext).playing(path)){
            voiceAnimation();
        }else{
            resetIcon();
        }

    }

    private void updateAudioTime(String time){
        // A null or empty length shows the error icon instead of a time; a non-empty one is cached
        // under the URL so later binds of the same message reuse it.
        if(!TextUtils.isEmpty(time)){
            mTime.setText(time);
            HHVoiceCache.addCacheTime(mUrl, time);
        }else{
            mErrorIcon.setVisibility(View.VISIBLE);
        }
        mLoading.setVisibility(GONE);
    }



    private void clickVoice(){
        play();
    }

    private void voiceAnimation(){
        // The animated resource must be set first so the drawable read back on the next line is
        // the AnimationDrawable being started.
        mVoiceIcon.setImageResource(getAnimIconRes());
        ((AnimationDrawable) mVoiceIcon.getDrawable()).start();
    }

    private void resetIcon(){
        // Guards the cast: stop is called only when the current drawable really is an
        // AnimationDrawable.
        if(runAnimation()) {
            ((AnimationDrawable) mVoiceIcon.getDrawable()).stop();
        }
        mVoiceIcon.setImageResource(getVoiceIconRes());
    }

    private void play(){
        final String url = mUrl;
        // A tap on the clip that is already playing stops it instead of restarting it.
        if(HHAudioPlayer.getInstance(mContext).playing(url)){
            HHAudioPlayer.getInstance(mContext).stop();
        }else{
            boolean play = HHAudioPlayer.getInstance(mContext).play(url, new HHAudioPlayer.HHAudioListener(){

                @Override
                public void progress(int current, int total) {

                }

                @Override
                public void finish() {
                    resetIcon();
                }

                @Override
                public void cancel() {
                    resetIcon();
                }
            });
            // The animation starts only when the player reports a successful start, so a failed
            // start keeps the static icon.
            if(play){
                voiceAnimation();
            }
        }

    }

    private boolean runAnimation(){
        Drawable drawable = mVoiceIcon.getDrawable();
        if (drawable instanceof AnimationDrawable){
            return true;
        }
        return false;
    }

    private void loadingView(){
        mLoading.setVisibility(View.VISIBLE);
        mErrorIcon.setVisibility(GONE);
    }

    private void downloadFile(String url){
        loadingView();
    }

    private void downloadError(){
        error();
    }

    public void error() {
        mLoading.setVisibility(View.GONE);
        mErrorIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Clears both the spinner and the error icon, undoing either loadingView or error.
     */
    public void hiddenError() {
        mLoading.setVisibility(View.GONE);
        mErrorIcon.setVisibility(View.GONE);
    }
}
