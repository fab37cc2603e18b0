/*
 * Collects item strings, an optional title and callbacks, then builds a bottom sheet dialog that
 * lists the items above a cancel button. build creates the dialog, inflates the content layout,
 * wires the cancel button and the list adapter, and copies its settings onto the dialog. The
 * title, dismiss listener and outside-touch flag are read when build runs. The cancel and item
 * listeners are looked up only when a click happens. Setters return the builder so calls can be
 * chained before build.
 */
package com.galmenix.app.patient.uikit.widget.qmExtension;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.collect.Lists;
import com.galmenix.app.patient.R;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

public class BottomListBuilder {
    /**
     * Copied onto the dialog in build; when true, touching outside the sheet does not cancel it.
     */
    public boolean isCloseTouchOutSide = false;
    private View.OnClickListener mOnCancelClickListener;
    private QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener mOnSheetItemClickListener;
    private final List<String> mItems;
    private final Context mContext;
    /**
     * Holds the dialog from the latest build; the click handlers dismiss or pass this one.
     */
    private BottomSheetExtension mDialog;
    private DialogInterface.OnDismissListener mOnBottomDialogDismissListener;
    private String mTitle;

    public BottomListBuilder(Context context) {
        this.mContext = context;
        this.mItems = Lists.newArrayList();
    }

    public BottomListBuilder addItem(String item) {
        // Items keep the order of the addItem calls, and duplicates are kept.
        this.mItems.add(item);
        return this;
    }

    public BottomListBuilder addOnCancelListener(View.OnClickListener listener) {
        this.mOnCancelClickListener = listener;
        return this;
    }

    public BottomListBuilder setOnSheetItemClickListener(QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener) {
        this.mOnSheetItemClickListener = listener;
        return this;
    }

    public BottomListBuilder setOnBottomDialogDismissListener(DialogInterface.OnDismissListener listener) {
        this.mOnBottomDialogDismissListener = listener;
        return this;
    }

    public BottomListBuilder setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public BottomListBuilder setTitle(int res) {
        // Resolves the string resource at this call, not at build.
        this.mTitle = this.mContext.getResources().getString(res);
        return this;
    }

    public QMUIBottomSheet build() {
        this.mDialog = new BottomSheetExtension(mContext);
        View contentView = this.buildViews();
        // Makes the sheet's root background transparent, so only the inflated content draws a
        // background.
        this.mDialog.getRootView().setBackgroundColor(ContextCompat.getColor(this.mContext, android.R.color.transparent));
        // Full width, so BottomSheetExtension adds no side padding.
        this.mDialog.isWidthMatch = true;
        this.mDialog.addContentView(contentView);
        if (this.mOnBottomDialogDismissListener != null) {
            this.mDialog.setOnDismissListener(this.mOnBottomDialogDismissListener);
        }
        this.mDialog.isCloseTouchOutSide = this.isCloseTouchOutSide;
        return this.mDialog;
    }

    private View buildViews() {
        View content = View.inflate(this.mContext, BottomListBuilder.this.getContentViewLayoutId(), null);
        TextView titleTv = content.findViewById(R.id.title);
        // Dismisses first, then calls the cancel listener. An exception in either is logged rather
        // than thrown, and if dismiss throws, the listener is not called.
        content.findViewById(R.id.hp_cancel_btn).setOnClickListener(view -> {
            try {
                BottomListBuilder.this.mDialog.dismiss();
                if(BottomListBuilder.this.mOnCancelClickListener != null) {
                    BottomListBuilder.this.mOnCancelClickListener.onClick(view);
                }
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        });
        RecyclerView list = content.findViewById(R.id.hp_list);
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        list.setLayoutManager(new LinearLayoutManager(this.mContext));
        // Unless a non-empty title was set, the title view keeps the visibility the layout gives
        // it.
        if(this.mTitle != null && this.mTitle.length() != 0) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(this.mTitle);
        }

        ListAdapter adapter = new ListAdapter(this.mItems);
        // Passes the dialog, the clicked view and the position, with an empty tag string. The
        // sheet is not dismissed here, so the listener must do that if needed.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if(BottomListBuilder.this.mOnSheetItemClickListener != null) {
                BottomListBuilder.this.mOnSheetItemClickListener.onClick(BottomListBuilder.this.mDialog, view, position, "");
            }

        });
        list.setAdapter(adapter);
        return content;
    }

    private int getContentViewLayoutId() {
        return R.layout.hp_bottom_sheet_list;
    }

    private static class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        ListAdapter(List<String> data) {
            super(R.layout.hp_bottom_sheet_list_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.hp_item, item);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // If a row layout lacks this view, its background is left alone.
            View contentView = holder.getViewOrNull(R.id.hp_item_content);
            if(contentView != null) {
                // The last item gets rounded bottom corners
                if(position == this.getItemCount() - 1) {
                    contentView.setBackgroundResource(R.drawable.hp_white_bg_bottom_radius);
                } else {
                    // Other rows are reset explicitly because a recycled holder may still carry
                    // the last row's background.
                    contentView.setBackgroundResource(R.drawable.hh_white_item_bg);
                }
            }
        }
    }
}
