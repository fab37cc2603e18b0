// Stand-in for XhsEmoticonsKeyboard: makes the view of one page of the emoticon pager.
package sj.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

public interface PageViewInstantiateListener<T> {

    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
