// Stand-in for XhsEmoticonsKeyboard: run on each text change of the chat field, e.g. to turn emoticon text into images.
package sj.keyboard.interfaces;

import android.widget.EditText;

public abstract class EmoticonFilter {

    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);
}
