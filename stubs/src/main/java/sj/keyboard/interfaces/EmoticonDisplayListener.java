// Stand-in for XhsEmoticonsKeyboard: fills one cell of an emoticon page.
package sj.keyboard.interfaces;

import android.view.ViewGroup;

import sj.keyboard.adpater.EmoticonsAdapter;

public interface EmoticonDisplayListener {

    /**
     * emoticon is null for a blank cell and for the delete cell.
     */
    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, Object emoticon, boolean isDelBtn);
}
