/*
 * Binds a list of AdapterEntity rows to a RecyclerView and picks each row's layout by its item
 * type. The subclass's initLayouts maps types to layouts through addItemType, and it runs whenever
 * onCreateViewHolder finds no layout registered yet. onCreateViewHolder then inflates the layout
 * for the type and gives the row view one click handler. That handler calls every listener in the
 * order added. onBindViewHolder passes the holder and its row to the subclass's convert.
 */
package com.galmenix.android.sdk.uikit.adapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over rows of several types. Subclasses register one layout per type in
 * initLayouts and fill a row in convert.
 */
public abstract class BaseAdapter<T extends AdapterEntity> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(BaseAdapter adapter, View view, int position);
    }

    /**
     * The caller's list is kept as given, so changes to it show here. A null list becomes an empty
     * one, so the adapter never holds null.
     */
    private final List<T> mData;
    /**
     * Maps item type to layout resource id. If type 2 is registered with layout L, a row of type 2
     * makes getItemViewType return 2, and onCreateViewHolder inflates L.
     */
    private final SparseIntArray mLayouts = new SparseIntArray();
    private final List<OnItemClickListener> mClickListeners = new ArrayList<>();

    public BaseAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void initLayouts();

    protected abstract void convert(BaseViewHolder helper, T item);

    protected void addItemType(int type, @LayoutRes int layoutId) {
        mLayouts.put(type, layoutId);
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        if (listener != null) {
            mClickListeners.add(listener);
        }
    }

    /**
     * The adapter's own list, not a copy.
     */
    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layouts are registered on first use, after the subclass's constructor has run.
        if (mLayouts.size() == 0) {
            initLayouts();
        }
        // 0 marks a type with no registered layout, so a row whose type was never added fails here
        // instead of inflating nothing.
        int layoutId = mLayouts.get(viewType, 0);
        if (layoutId == 0) {
            throw new IllegalStateException("no layout for item type " + viewType);
        }
        // attachToRoot is false because the RecyclerView adds the row view itself; parent only
        // supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time, since a recycled holder may show another row by
            // then. NO_POSITION, as during a removal or an unlaid-out data change, skips the
            // listeners.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            for (OnItemClickListener listener : mClickListeners) {
                listener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }
}
