// Stand-in for XhsEmoticonsKeyboard: a set of emoticons cut into pages.
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;

public class EmoticonPageSetEntity {

    private final List<EmoticonPageEntity> mPageEntityList;
    private final int mIconUri;

    private EmoticonPageSetEntity(List<EmoticonPageEntity> pageEntityList, int iconUri) {
        mPageEntityList = pageEntityList;
        mIconUri = iconUri;
    }

    public List<EmoticonPageEntity> getPageEntityList() {
        return mPageEntityList;
    }

    public static class Builder<T> {
        private List<? extends T> mEmoticonList = Collections.emptyList();
        private int mLine;
        private int mRow;
        private EmoticonPageEntity.DelBtnStatus mDelBtnStatus;
        private PageViewInstantiateListener<EmoticonPageEntity> mInstantiateListener;
        private int mIconUri;

        public Builder<T> setEmoticonList(List<? extends T> emoticonList) {
            mEmoticonList = emoticonList;
            return this;
        }

        public Builder<T> setLine(int line) {
            mLine = line;
            return this;
        }

        public Builder<T> setRow(int row) {
            mRow = row;
            return this;
        }

        public Builder<T> setIPageViewInstantiateItem(PageViewInstantiateListener<EmoticonPageEntity> listener) {
            mInstantiateListener = listener;
            return this;
        }

        public Builder<T> setShowDelBtn(EmoticonPageEntity.DelBtnStatus delBtnStatus) {
            mDelBtnStatus = delBtnStatus;
            return this;
        }

        /** The set's icon (a drawable or mipmap resource). */
        public Builder<T> setIconUri(int iconUri) {
            mIconUri = iconUri;
            return this;
        }

        /**
         * Each page holds line x row cells, less one for the delete button, e.g. 3 x 7 - 1 = 20
         * emoticons.
         */
        public EmoticonPageSetEntity build() {
            // In this stub a null status means there is no delete button, and it is also the
            // builder's starting value; the library's DelBtnStatus instead has its own GONE value
            // for this, which is the builder's default there.
            int perPage = mLine * mRow - (mDelBtnStatus == null ? 0 : 1);
            List<EmoticonPageEntity> pages = new ArrayList<>();
            for (int from = 0; perPage > 0 && from < mEmoticonList.size(); from += perPage) {
                List<?> emoticons = new ArrayList<>(mEmoticonList.subList(from, Math.min(from + perPage, mEmoticonList.size())));
                pages.add(new EmoticonPageEntity(emoticons, mLine, mRow, mDelBtnStatus, mInstantiateListener));
            }
            return new EmoticonPageSetEntity(pages, mIconUri);
        }
    }
}
