// Stand-in for XhsEmoticonsKeyboard: told when an emoticon cell or the delete cell is tapped.
package sj.keyboard.interfaces;

public interface EmoticonClickListener {

    void onEmoticonClick(Object emoticon, int actionType, boolean isDelBtn);
}
