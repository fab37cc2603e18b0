// Stand-in for XhsEmoticonsKeyboard: the cells of one emoticon page, for its grid.
package sj.keyboard.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;

public class EmoticonsAdapter<T> extends BaseAdapter {

    public static class ViewHolder {
        /** The whole cell. */
        public View rootView;
        /** The area behind the image. */
        public FrameLayout ly_root;
        public ImageView iv_emoticon;
    }

    private final Context mContext;
    private final EmoticonPageEntity mPageEntity;
    private final EmoticonClickListener mClickListener;
    private EmoticonDisplayListener mDisplayListener;

    public EmoticonsAdapter(Context context, EmoticonPageEntity pageEntity, EmoticonClickListener clickListener) {
        mContext = context;
        mPageEntity = pageEntity;
        mClickListener = clickListener;
    }

    public void setOnDisPlayListener(EmoticonDisplayListener listener) {
        mDisplayListener = listener;
    }

    /**
     * With a delete button the page shows all its cells, blank ones before the delete cell.
     */
    @Override
    public int getCount() {
        return mPageEntity.getDelBtnStatus() == null
                ? mPageEntity.getEmoticonList().size()
                : mPageEntity.getLine() * mPageEntity.getRow();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        return position < mPageEntity.getEmoticonList().size() ? (T) mPageEntity.getEmoticonList().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            float density = mContext.getResources().getDisplayMetrics().density;
            holder = new ViewHolder();
            FrameLayout cell = new FrameLayout(mContext);
            // Cells here get a fixed height of 48 dp and the image a fixed 28 dp square, while the
            // library's adapter sizes each cell from the grid's measured height divided by the
            // page's lines.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
            holder.ly_root = new FrameLayout(mContext);
            holder.iv_emoticon = new ImageView(mContext);
            holder.ly_root.addView(holder.iv_emoticon, new FrameLayout.LayoutParams((int) (28 * density), (int) (28 * density), Gravity.CENTER));
            cell.addView(holder.ly_root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.rootView = cell;
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final T emoticon = getItem(position);
        final boolean isDelBtn = mPageEntity.getDelBtnStatus() != null && position == getCount() - 1;
        holder.iv_emoticon.setImageDrawable(null);
        holder.rootView.setOnClickListener(mClickListener == null ? null
                : v -> mClickListener.onEmoticonClick(emoticon, 0, isDelBtn));
        if (mDisplayListener != null) {
            mDisplayListener.onBindView(position, parent, holder, emoticon, isDelBtn);
        }
        return convertView;
    }
}
