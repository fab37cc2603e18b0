// Stand-in for XhsEmoticonsKeyboard: a chat input bar (voice/text switch, text field or press-to-talk button,
// emoticon and "more" buttons, send button) over a panel that shows the emoticon pages or the view given to addFuncView.
package sj.keyboard;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.widget.EmoticonsEditText;

public class XhsEmoticonsKeyBoard extends LinearLayout implements View.OnClickListener {

    /** Panel keys for toggleFuncView: the emoticon pages and the view given to addFuncView. */
    private static final int FUNC_EMOTICON = -1;
    private static final int FUNC_APPS = -2;

    protected final Button mBtnVoice;
    protected final Button mBtnSend;
    private final Button mBtnVoiceOrText;
    private final Button mBtnFace;
    private final Button mBtnMultimedia;
    private final EmoticonsEditText mEtChat;
    private final FrameLayout mFuncLayout;
    private final SparseArray<View> mFuncViews = new SparseArray<>();
    private int mShownFunc;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mBtnVoiceOrText = addButton(bar, "语音", R.id.btn_voice_or_text);
        mEtChat = new EmoticonsEditText(context);
        bar.addView(mEtChat, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mBtnVoice = new Button(context);
        mBtnVoice.setVisibility(GONE);
        bar.addView(mBtnVoice, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mBtnFace = addButton(bar, "表情", View.NO_ID);
        mBtnMultimedia = addButton(bar, "+", R.id.btn_multimedia);
        mBtnSend = addButton(bar, "发送", View.NO_ID);
        mBtnSend.setVisibility(GONE);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFuncLayout = new FrameLayout(context);
        mFuncLayout.setVisibility(GONE);
        addView(mFuncLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Typing brings the panel down; text swaps the "more" button for the send button.
        mEtChat.setOnClickListener(v -> mFuncLayout.setVisibility(GONE));
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s);
                mBtnSend.setVisibility(empty ? GONE : VISIBLE);
                mBtnMultimedia.setVisibility(empty ? VISIBLE : GONE);
            }
        });
    }

    private Button addButton(LinearLayout bar, String text, int id) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setId(id);
        button.setOnClickListener(this);
        bar.addView(button, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    /**
     * Closes the panel and the soft keyboard.
     */
    public void reset() {
        mFuncLayout.setVisibility(GONE);
        hideSoftInput();
    }

    public void setAdapter(PageSetAdapter adapter) {
        ViewPager pager = (ViewPager) mFuncViews.get(FUNC_EMOTICON);
        if (pager == null) {
            pager = new ViewPager(getContext());
            addFunc(FUNC_EMOTICON, pager);
        }
        pager.setAdapter(adapter);
    }

    /**
     * The view the "more" button shows.
     */
    public void addFuncView(View view) {
        addFunc(FUNC_APPS, view);
    }

    private void addFunc(int key, View view) {
        View old = mFuncViews.get(key);
        if (old != null) mFuncLayout.removeView(old);
        mFuncViews.put(key, view);
        view.setVisibility(GONE);
        mFuncLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the panel with the view under key (-1 emoticons, -2 the view given to addFuncView) and
     * hides the soft keyboard; the same key again closes the panel. A key with no view does nothing.
     */
    public void toggleFuncView(int key) {
        if (mFuncLayout.getVisibility() == VISIBLE && mShownFunc == key) {
            mFuncLayout.setVisibility(GONE);
            return;
        }
        if (mFuncViews.get(key) == null) return;
        for (int i = 0; i < mFuncViews.size(); i++) {
            mFuncViews.valueAt(i).setVisibility(mFuncViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        mShownFunc = key;
        showVoice(false);
        hideSoftInput();
        mFuncLayout.setVisibility(VISIBLE);
    }

    public void setFuncViewHeight(int height) {
        ViewGroup.LayoutParams params = mFuncLayout.getLayoutParams();
        params.height = height;
        mFuncLayout.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnVoiceOrText) {
            boolean voice = mBtnVoice.getVisibility() != VISIBLE;
            showVoice(voice);
            if (voice) {
                mFuncLayout.setVisibility(GONE);
                hideSoftInput();
            }
        } else if (v == mBtnFace) {
            toggleFuncView(FUNC_EMOTICON);
        } else if (v == mBtnMultimedia) {
            toggleFuncView(FUNC_APPS);
        }
    }

    /**
     * Voice mode puts the press-to-talk button in place of the text field.
     */
    private void showVoice(boolean voice) {
        mBtnVoice.setVisibility(voice ? VISIBLE : GONE);
        mEtChat.setVisibility(voice ? GONE : VISIBLE);
        mBtnVoiceOrText.setText(voice ? "键盘" : "语音");
    }

    private void hideSoftInput() {
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        if (imm != null) imm.hideSoftInputFromWindow(mEtChat.getWindowToken(), 0);
    }
}
