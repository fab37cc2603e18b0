package com.galmenix.android.sdk.uikit.widget.dialog;

import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

/**
 * A list sheet sliding up from the bottom, drawn by QMUI's bottom sheet. Build it with
 * BottomListSheetBuilder; item clicks get this sheet, the item view, its position and its tag.
 */
public class HHUIBottomSheet {
    private final QMUIBottomSheet mSheet;

    private HHUIBottomSheet(QMUIBottomSheet sheet) {
        mSheet = sheet;
    }

    public void show() {
        mSheet.show();
    }

    public void dismiss() {
        mSheet.dismiss();
    }

    public void setCancelable(boolean cancelable) {
        mSheet.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mSheet.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Keeps the sheet open on a touch outside it or a downward drag, so it closes only through
     * its items.
     */
    public void closeTouchOutside() {
        mSheet.setCanceledOnTouchOutside(false);
        mSheet.getBehavior().setAllowDrag(false);
    }

    public static class BottomListSheetBuilder {
        public interface OnSheetItemClickListener {
            void onClick(HHUIBottomSheet dialog, View itemView, int position, String tag);
        }

        private final QMUIBottomSheet.BottomListSheetBuilder mBuilder;
        private OnSheetItemClickListener mListener;

        public BottomListSheetBuilder(Context context) {
            mBuilder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        }

        public BottomListSheetBuilder addItem(String text) {
            mBuilder.addItem(text);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public HHUIBottomSheet build() {
            HHUIBottomSheet[] built = new HHUIBottomSheet[1];
            mBuilder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                if (mListener != null) {
                    mListener.onClick(built[0], itemView, position, tag);
                }
            });
            built[0] = new HHUIBottomSheet(mBuilder.build());
            return built[0];
        }
    }
}
