// Stand-in for XhsEmoticonsKeyboard: one page of emoticons (line x row cells) and its cached view.
package sj.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;

public class EmoticonPageEntity {

    public enum DelBtnStatus {
        /** The delete button takes the page's last cell. */
        LAST
    }

    private final List<?> mEmoticonList;
    private final int mLine;
    private final int mRow;
    private final DelBtnStatus mDelBtnStatus;
    private final PageViewInstantiateListener<EmoticonPageEntity> mInstantiateListener;
    private View mRootView;

    EmoticonPageEntity(List<?> emoticonList, int line, int row, DelBtnStatus delBtnStatus,
                       PageViewInstantiateListener<EmoticonPageEntity> instantiateListener) {
        mEmoticonList = emoticonList;
        mLine = line;
        mRow = row;
        mDelBtnStatus = delBtnStatus;
        mInstantiateListener = instantiateListener;
    }

    public List<?> getEmoticonList() {
        return mEmoticonList;
    }

    public int getLine() {
        return mLine;
    }

    /** The number of cells in a line. */
    public int getRow() {
        return mRow;
    }

    /** Null when the page has no delete button. */
    public DelBtnStatus getDelBtnStatus() {
        return mDelBtnStatus;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public View instantiateItem(ViewGroup container, int position) {
        return mInstantiateListener == null ? mRootView : mInstantiateListener.instantiateItem(container, position, this);
    }
}
