/*
 * Chat list adapter: each ChatEntity's item type selects a layout registered in the constructor.
 * convert first fills the parts every bubble shares, such as avatar, time, name and send status,
 * then dispatches by type to the text, image/video, voice, typing or system-tip binders. Any other
 * type goes to Cards, which receives this adapter at construction. Child click ids are registered
 * up front, and timeChange forwards clock ticks to time-dependent card models.
 */
package com.galmenix.app.patient.module.chat.chatkit;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AppUtils;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.image.HHImageLoader;
import com.galmenix.app.patient.module.card.Cards;
import com.galmenix.app.patient.module.card.viewModel.CardAppointDoctorVM;
import com.galmenix.app.patient.module.card.viewModel.CardExpertVideoCardVM;
import com.galmenix.app.patient.module.card.viewModel.ICardViewModel;
import com.galmenix.app.patient.module.chat.chatkit.emoji.MoonUtil;
import com.galmenix.app.patient.module.chat.chatkit.widget.HHVoiceView;
import com.galmenix.app.patient.uikit.BindLayout;
import com.galmenix.app.patient.uikit.widget.WaitView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatEntity, BaseViewHolder>
        implements BindLayout, UpFetchModule {


    public interface OnDelMessage {
        void onDel(String msgId);
    }

    /**
     * Binds card view models for every type that convert's switch does not handle itself.
     */
    private final Cards mCard = new Cards();
    public ChatAdapter(List<ChatEntity> data) {
        super(data);
        addLayout(EntityType.TEXT_RECEIVE, R.layout.hp_chat_text_receive);
        addLayout(EntityType.TEXT_SEND, R.layout.hp_chat_text_send);
        addLayout(EntityType.IMAGE_SEND, R.layout.hp_chat_image_send);
        addLayout(EntityType.IMAGE_RECEIVE, R.layout.hp_chat_image_receive);
        addLayout(EntityType.VOICE_SEND, R.layout.hp_chat_voice_send);
        addLayout(EntityType.VOICE_RECEIVE, R.layout.hp_chat_voice_receive);
        // UNSUPPORT and SYSTEM_TIPS share one layout; only system tips get text written into its
        // hp_text view.
        addItemType(EntityType.UNSUPPORT, R.layout.hp_chat_unsupport_msg);
        addItemType(EntityType.INPUTING, R.layout.hp_chat_input);
        addItemType(EntityType.SYSTEM_TIPS, R.layout.hp_chat_unsupport_msg);
        // Video rows reuse the image layouts; loadImage shows the video_icon overlay to tell them
        // apart.
        addLayout(EntityType.VIDEO_SEND, R.layout.hp_chat_image_send);
        addLayout(EntityType.VIDEO_RECEIVE, R.layout.hp_chat_image_receive);
        // Runs after the built-in types are registered and receives this adapter, whose addLayout
        // maps to addItemType.
        mCard.registerCard(this);
        addChildClick();
    }

    /**
     * BindLayout entry point; a type registered here resolves to its layout just like the built-in
     * ones.
     */
    @Override
    public void addLayout(int type, int layoutId) {
        addItemType(type, layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatEntity item) {
        ChatViewModel vm = item.getViewModel();
        loadCommon(helper, vm);
        messageState(helper, vm);
        switch (item.getItemType()) {
            case EntityType.TEXT_RECEIVE:
            case EntityType.TEXT_SEND:
                loadText(helper, vm);
                break;
            case EntityType.IMAGE_RECEIVE:
            case EntityType.IMAGE_SEND:
            case EntityType.VIDEO_RECEIVE:
            case EntityType.VIDEO_SEND:
                loadImage(helper, vm);
                break;
            case EntityType.VOICE_RECEIVE:
            case EntityType.VOICE_SEND:
                loadVoice(helper, vm);
                break;
            case EntityType.INPUTING:
                showInput(helper);
                break;
            case EntityType.SYSTEM_TIPS:
                showSystemTips(helper, item.getViewModel());
                break;
                default:
                    // Card rows arrive here because ChatEntity reports the card's typeId as its
                    // item type whenever a card model is set.
                    ICardViewModel model = item.getCardVM();
                    if (model != null)
                        mCard.bind(helper, item.getCardVM());
                    break;
        }
    }

    private void showSystemTips(BaseViewHolder helper, ChatViewModel viewModel) {
        if (viewModel == null || helper == null) return;
        helper.setText(R.id.hp_text, viewModel.mContent);
    }

    private void showInput(BaseViewHolder helper) {
        // The waiting animation is restarted on every bind of the typing row.
        WaitView view = (WaitView) helper.getViewOrNull(R.id.wait);
        if (view != null) view.start();
    }

    private void loadVoice(BaseViewHolder helper, ChatViewModel vm) {
        HHVoiceView view = (HHVoiceView) helper.getViewOrNull(R.id.h_chat_voice);
        if (view == null) return;
        view.loadVoiceUrl(vm.mVoiceUrl, vm.mAudioTime);
    }

    private void loadText(BaseViewHolder helper, ChatViewModel vm) {
        final TextView textView = (TextView) helper.getViewOrNull(R.id.h_chat_text);
        if (textView == null) return;
        // Long-press copies the raw content, not the rendered spans; returning false leaves the
        // long click unconsumed.
        textView.setOnLongClickListener(v -> {
            String copyText = vm.mContent;
            AppUtils.copy(copyText, textView.getContext());
            return false;
        });
        // Emoticons and tags are turned into spans, and LinkMovementMethod makes those spans
        // respond to taps.
        MoonUtil.identifyFaceExpressionAndATags(textView.getContext(), textView, vm.mContent, 0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Only QMUILinkTextView gets link routing: phone numbers dial, web URLs open in the in-app
        // web page, and mail links do nothing.
        if (textView instanceof QMUILinkTextView) {
            ((QMUILinkTextView)textView).setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
                @Override
                public void onTelLinkClick(String phoneNumber) {
                    AppUtils.call(getContext(), phoneNumber);
                }

                @Override
                public void onMailLinkClick(String mailAddress) {

                }

                @Override
                public void onWebUrlLinkClick(String url) {
                    HPRoute.localWeb(textView.getContext(), url);
                }
            });
        }
    }

    private void loadImage(BaseViewHolder helper, ChatViewModel vm) {
        QMUIRadiusImageView imageView = (QMUIRadiusImageView) helper.getViewOrNull(R.id.h_chat_image);
        RelativeLayout imgLayout = (RelativeLayout) helper.getViewOrNull(R.id.chat_img_layout);
        if (imageView == null) return;
        // The thumbnail is preferred, with the original URL as fallback, e.g. empty mImage and
        // "a.jpg" as original loads "a.jpg"; if both are empty the error drawable is shown.
        if (TextUtils.isEmpty(vm.mImage) && TextUtils.isEmpty(vm.mOrgImageUrl))
            imageView.setImageResource(R.drawable.hp_im_image_error);
        else
            HHImageLoader.INSTANCE.commonLoad(TextUtils.isEmpty(vm.mImage) ? vm.mOrgImageUrl : vm.mImage, imageView, R.drawable.hp_im_image_loading);

        // The container is set to fixed dimension sizes whatever the image's own aspect ratio.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgLayout.getLayoutParams();
        params.width = (int) getContext().getResources().getDimension(R.dimen.hp_chat_image_width);
        params.height = (int) getContext().getResources().getDimension(R.dimen.hp_chat_image_height);
        imgLayout.setLayoutParams(params);

        // The play icon appears only when the view model is marked as video.
        helper.setGone(R.id.video_icon, !vm.isVideo);

    }

    public void addChildClick() {
        // Taps on these ids reach whatever child-click listener the caller sets on the adapter.
        addChildClickViewIds(R.id.h_chat_image, R.id.error_icon, R.id.message_body);
    }
    /**
     * Spinner only while sending, error icon only on failure; success or a null status hides both.
     */
    private void messageState(BaseViewHolder helper, ChatViewModel vm) {
        ProgressBar progressBar = (ProgressBar) helper.getViewOrNull(R.id.loading);
        if (progressBar != null)  {
            progressBar.setVisibility(vm.sending() ? View.VISIBLE : View.GONE);
        }
        ImageView errorIcon = (ImageView) helper.getViewOrNull(R.id.error_icon);
        if (errorIcon != null) {
            errorIcon.setVisibility(vm.isError() ? View.VISIBLE : View.GONE);
        }

    }

    private void loadCommon(BaseViewHolder helper, ChatViewModel vm) {
        QMUIRadiusImageView imageView = (QMUIRadiusImageView) helper.getViewOrNull(R.id.h_avater);
        // Layouts without an avatar view return here, so their time and name are never bound
        // either.
        if (imageView == null) return;

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        HHImageLoader.INSTANCE.loadUser(vm.mIcon, imageView);

        helper.setText(R.id.h_chat_time, vm.mTime);
        // The time row is hidden when the time is empty; an empty name leaves the text view as it
        // was.
        helper.setGone(R.id.h_chat_time, TextUtils.isEmpty(vm.mTime));

        TextView tv = (TextView) helper.getViewOrNull(R.id.h_chat_name);
        if (tv != null && !TextUtils.isEmpty(vm.mName)) tv.setText(vm.mName);
    }

    /**
     * Data index plus header count gives the adapter position, e.g. one header and index 3 give 4.
     */
    public void notifyDataItemChanged(int position) {
        notifyItemChanged(getHeaderLayoutCount() + position);
    }

    /**
     * Only the two card model types receive the time; it updates the models but calls no notify
     * method.
     */
    public void timeChange(long time) {
        for (ChatEntity chat: getData()) {
            if (chat.getCardVM() instanceof CardExpertVideoCardVM) {
                CardExpertVideoCardVM model = (CardExpertVideoCardVM) chat.getCardVM();
                model.timeChange(time);
            } else if (chat.getCardVM() instanceof CardAppointDoctorVM) {
                CardAppointDoctorVM model = (CardAppointDoctorVM) chat.getCardVM();
                model.timeChange(time);
            }
        }
    }


}
