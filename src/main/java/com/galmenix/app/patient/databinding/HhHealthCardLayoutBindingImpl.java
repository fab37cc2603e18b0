/*
 * Implements the health card binding: setData and setContext store their values, set a dirty bit
 * and request a rebind, and executeBindings then asks the card for a background resource and four
 * texts, each computed with the current context, and applies them to the views. Bit 0x1 marks new
 * data, 0x2 a new context and 0x4 a full refresh. All five views depend on both inputs, so any of
 * these bits refreshes every view at once.
 */
package com.galmenix.app.patient.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.module.iot.model.HealthCard;

public class HhHealthCardLayoutBindingImpl extends HhHealthCardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Without an id map, mapBindings finds all five views through their binding tags.
        sViewsWithIds = null;
    }

    public HhHealthCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HhHealthCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 background (the root), 1 titleLabel, 2 leftBottom, 3 rightTop, 4
        // rightBottom; the arguments are reordered here to fit the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once mapping is done so the views carry no leftover binding markers.
        this.background.setTag(null);
        this.leftBottom.setTag(null);
        this.rightBottom.setTag(null);
        this.rightTop.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // Ensures the first rebind runs even if neither input is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the mask 0x7 in executeBindings covers it along
                // with the data and context bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Property id 2 selects the card and 1 the context; any other id returns false without
        // changes.
        if (2 == variableId) {
            setData((HealthCard) variable);
        }
        else if (1 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable HealthCard Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: setData sets 0x1, and 0x1 & 0x7 is non-zero, so every view is recomputed on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // A context change alone (0x2) also re-runs all four text methods and the drawable
            // lookup, because each takes the context.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock so a setter racing with binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence dataTopLeftDataContextJavaLangObjectJavaLangString = null;
        java.lang.CharSequence dataTopRightContextJavaLangObjectJavaLangString = null;
        java.lang.CharSequence dataBottomLeftContextJavaLangObjectJavaLangString = null;
        java.lang.CharSequence dataBottomRightContextJavaLangObjectJavaLangString = null;
        com.galmenix.app.patient.module.iot.model.HealthCard data = mData;
        android.graphics.drawable.Drawable contextGetDrawableDataBackground = null;
        android.content.Context context = mContext;
        int dataDataBackground = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                    // With null data the four texts stay null, so the labels receive null.
                    if (data != null) {
                        // read data.background
                        dataDataBackground = data.background();
                        // read data.topLeft(context)
                        dataTopLeftDataContextJavaLangObjectJavaLangString = data.topLeft(context);
                        // read data.bottomLeft(context)
                        dataBottomLeftContextJavaLangObjectJavaLangString = data.bottomLeft(context);
                        // read data.topRight(context)
                        dataTopRightContextJavaLangObjectJavaLangString = data.topRight(context);
                        // read data.bottomRight(context)
                        dataBottomRightContextJavaLangObjectJavaLangString = data.bottomRight(context);
                    }

                    // read androidx.core.content.ContextCompat.getDrawable(context, data.background)
                    contextGetDrawableDataBackground = androidx.core.content.ContextCompat.getDrawable(context, dataDataBackground);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The background resource id from the card is turned into a Drawable with
            // ContextCompat.getDrawable before it is set on the root layout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, contextGetDrawableDataBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftBottom, dataBottomLeftContextJavaLangObjectJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightBottom, dataBottomRightContextJavaLangObjectJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTop, dataTopRightContextJavaLangObjectJavaLangString);
            // The title label takes the card's topLeft text, while the other three labels take the
            // corner that matches their position.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, dataTopLeftDataContextJavaLangObjectJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
