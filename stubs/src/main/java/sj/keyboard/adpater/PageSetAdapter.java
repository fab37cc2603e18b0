// Stand-in for XhsEmoticonsKeyboard: the pages of every emoticon set, for the keyboard's emoticon pager.
package sj.keyboard.adpater;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;

public class PageSetAdapter extends PagerAdapter {

    private final List<EmoticonPageEntity> mPages = new ArrayList<>();

    public void add(EmoticonPageSetEntity pageSet) {
        mPages.addAll(pageSet.getPageEntityList());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * A page may hand back the view it cached earlier; it is moved into the pager.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mPages.get(position).instantiateItem(container, position);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
