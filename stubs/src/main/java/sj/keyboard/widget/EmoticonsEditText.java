// Stand-in for XhsEmoticonsKeyboard: the chat field; its emoticon filters run on every text change.
package sj.keyboard.widget;

import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonFilter;

public class EmoticonsEditText extends EditText {

    private List<EmoticonFilter> mFilters;

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public void addEmoticonFilter(EmoticonFilter filter) {
        if (mFilters == null) mFilters = new ArrayList<>();
        mFilters.add(filter);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // null while the super constructor sets the first text
        if (mFilters == null) return;
        for (EmoticonFilter filter : mFilters) {
            filter.filter(this, text, start, lengthBefore, lengthAfter);
        }
    }
}
