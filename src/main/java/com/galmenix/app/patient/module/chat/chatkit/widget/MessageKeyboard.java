/*
 * Extends the XhsEmoticonsKeyBoard input bar with a hold-to-talk voice button, a pager of app
 * function items and one emoji page set. The constructor attaches a RecordButton to the inherited
 * voice button, forwarding each finished recording to mSend, and defers emoji setup with post. The
 * multimedia button opens the function panel, either directly or through OnAppsPanelOpenListener,
 * which gets the opening step as a callback. Tapping an emoji inserts its text at the cursor, and
 * an EmoticonFilter on the chat field then replaces that text with images.
 */
package com.galmenix.app.patient.module.chat.chatkit.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.chat.chatkit.emoji.EmojiManager;
import com.galmenix.app.patient.module.chat.chatkit.emoji.MoonUtil;
import com.galmenix.app.patient.module.manager.viewmodel.FuncPagerItem;
import com.galmenix.app.patient.module.manager.widget.FuncPagerView;
import com.orhanobut.logger.Logger;

import java.util.List;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.interfaces.EmoticonFilter;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.EmoticonPageView;

public class MessageKeyboard extends XhsEmoticonsKeyBoard {

    private FuncPagerView mFuncView;
    /**
     * Passed to the page set builder as lines per page; with ROW at 7 a page has a 3 by 7 grid.
     */
    private static final int LINE = 3;
    private static final int ROW = 7;
    /**
     * Public and may be null, in which case finished recordings are not delivered anywhere.
     */
    public OnAudioSend mSend;
    private OnAppsPanelOpenListener mAppsPanelOpenListener;

    public interface OnAppsPanelOpenListener {
        /**
         * @param next 完成后，回调
         */
        void onOpenAppsPanel(Runnable next);
    }

    public void updateFuncItem(List<FuncPagerItem> data) {
        // The FuncPagerView is created and added only on the first call; later calls only rebind
        // its data.
        if (mFuncView == null) {
            mFuncView = new FuncPagerView(getContext());
            addFuncView(mFuncView);
        }
        mFuncView.bindData(data);
    }

    public void setOnAppsPanelOpenListener(OnAppsPanelOpenListener listener) {
        mAppsPanelOpenListener = listener;
    }

    public void showAppsPanel() {
        // Toggles the function view and then fixes its height to two single-line rows.
        toggleFuncView(-2);
        setFuncViewHeight(getFuncViewHeight());
    }

    public MessageKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // RecordButton registers itself as the touch listener of mBtnVoice, which keeps it
        // reachable without a field here.
        new RecordButton(mBtnVoice, (path, time) -> {
            if (mSend != null) mSend.send(path, time);
        });
        mBtnSend.setBackgroundResource(R.drawable.btn_send_bg);
        // Emoji setup runs on a later turn of the message loop; any exception is logged by
        // initAppEmoji, leaving the keyboard without emoji.
        post(() -> initAppEmoji());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_multimedia) {
            if (mAppsPanelOpenListener != null) {
                // The listener receives showAppsPanel as its continuation and decides when, or
                // whether, the panel opens.
                mAppsPanelOpenListener.onOpenAppsPanel(this::showAppsPanel);
            } else {
                showAppsPanel();
            }
        } else if (id == R.id.btn_voice_or_text) {
            super.onClick(v);
        } else {
            super.onClick(v);
        }
    }

    private int getFuncViewHeight() {
        // The dimension is truncated before doubling: a one-line height of 90.5 px gives 90 and
        // then 180.
        return (int) getResources().getDimension(R.dimen.hh_func_height_one_line) * 2;
    }

    private void initAppEmoji() {
        try {
            initEmoji();
        } catch (Exception e) {
            Logger.e("initEmoji error:" + e.getMessage());
        }
    }

    private void initEmoji() {

        EmoticonClickListener mEmoticonClickListener =
                (emoticonBean, actionType, isDelBtn) -> {
                    // The delete cell fakes a DEL key press on the chat field, so deletion follows
                    // the field's own key handling.
                    if (isDelBtn) {
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DEL);
                        getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    } else {
                        if (emoticonBean == null) {
                            return;
                        }

                        String content = null;
                        if (emoticonBean instanceof EmojiManager.Entry) {
                            content = ((EmojiManager.Entry) emoticonBean).getText();
                        }

                        // Inserts at the selection start; the filter added below then turns the
                        // inserted text into an image.
                        int index = getEtChat().getSelectionStart();
                        Editable editable = getEtChat().getText();
                        editable.insert(index, content);
                    }
                };
        EmoticonDisplayListener emoticonDisplayListener =
                (position, pageSize, viewHolder, object, isDelBtn) -> {
                    final EmojiManager.Entry entry = (EmojiManager.Entry) object;
                    // The delete cell may carry no entry, so a null entry only ends drawing for
                    // non-delete cells.
                    if (entry == null && !isDelBtn) {
                        return;
                    }
                    viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);

                    if (isDelBtn) {
                        viewHolder.iv_emoticon.setImageResource(R.drawable.emoji_del_normal);
                    } else {
                        viewHolder.iv_emoticon.setImageDrawable(EmojiManager.getDrawable(getContext(), entry.getText()));
                    }

                    // Each cell routes its click through the listener above with action type 0 and
                    // its delete flag.
                    viewHolder.rootView.setOnClickListener(v -> mEmoticonClickListener.onEmoticonClick(entry, 0, isDelBtn));
                };
        PageViewInstantiateListener pageViewInstantiateListener =
                (PageViewInstantiateListener<EmoticonPageEntity>) (ViewGroup container, int position, EmoticonPageEntity emoticonPageEntity) -> {
                    // A page view is built once per page entity and stored on it, so later
                    // instantiate calls reuse it.
                    if (emoticonPageEntity.getRootView() == null) {
                        EmoticonPageView pageView = new EmoticonPageView(container.getContext());
                        // The entity's row count becomes the grid's column count, giving 7 columns
                        // per page.
                        pageView.setNumColumns(emoticonPageEntity.getRow());
                        emoticonPageEntity.setRootView(pageView);
                        try {

                            EmoticonsAdapter adapter = new EmoticonsAdapter<Object>(container.getContext(), emoticonPageEntity, null);
                            adapter.setOnDisPlayListener(emoticonDisplayListener);
                            pageView.getEmoticonsGridView().setAdapter(adapter);
                        } catch (Exception e) {
                            Logger.e(e.toString());
                        }
                    }
                    return emoticonPageEntity.getRootView();
                };
        EmoticonPageSetEntity mXhsEmoticonsPageSetEntity
                = new EmoticonPageSetEntity.Builder<>()
                .setEmoticonList(EmojiManager.getDefaultEntries())
                .setLine(LINE)
                .setRow(ROW)
                .setIPageViewInstantiateItem(pageViewInstantiateListener)
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(R.mipmap.ic_launcher)
                .build();

        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        pageSetAdapter.add(mXhsEmoticonsPageSetEntity);
        setAdapter(pageSetAdapter);
        getEtChat().addEmoticonFilter(new EmojiFilter());
    }

    private class EmojiFilter extends EmoticonFilter {

        private int emojiSize = -1;

        @Override
        public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
            emojiSize = emojiSize == -1 ? EmoticonsKeyboardUtils.getFontHeight(editText) : emojiSize;
            // The range runs from the edit start to the end of text: with a 10-character text and
            // start 4, replaceEmoticons gets start 4 and count 6.
            MoonUtil.replaceEmoticons(MessageKeyboard.this.getContext(), editText.getText(), start, text.length() - start);
        }
    }

}
