// Stand-in for XhsEmoticonsKeyboard: the view of one emoticon page, a grid of cells.
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.GridView;

public class EmoticonPageView extends FrameLayout {

    private final GridView mGridView;

    public EmoticonPageView(Context context) {
        super(context);
        mGridView = new GridView(context);
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        addView(mGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public GridView getEmoticonsGridView() {
        return mGridView;
    }

    public void setNumColumns(int numColumns) {
        mGridView.setNumColumns(numColumns);
    }
}
