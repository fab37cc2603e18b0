/*
 * Shows a dialog from a fixed layout whose "next" button closes it and then forwards the click to
 * a caller's listener. Callers fill a Builder with the activity and listener, and Builder.show
 * makes a new fragment, hands it the builder through showDialog and adds it to the activity's
 * fragment manager under TAG. The fragment keeps the builder only as a field, so a click runs
 * initViews' handler, then Builder.nextClick, then the listener.
 */
package com.galmenix.app.patient.uikit.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galmenix.app.patient.R;

public class PermissionDialog extends DialogFragment {
    public static final String TAG = PermissionDialog.class.getSimpleName();
    private Builder mBuilder;

    public static PermissionDialog getInstance() {
        return new PermissionDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before onCreateDialog builds the dialog, or the
        // title-less min-width theme would not apply.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background means only what the inflated layout draws is visible,
        // with no theme frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Only touches outside are blocked here; nothing in this class turns off cancelling with
        // the back key.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hp_permission_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View root) {
        // mBuilder is set in showDialog before show() commits. A dialog that the system re-creates
        // has none, so its button only closes it.
        root.findViewById(R.id.next).setOnClickListener(v -> {
            // The dialog is dismissed first, so the listener runs after closing has started and
            // may show another dialog without overlap.
            getDialog().dismiss();
            if (mBuilder != null) mBuilder.nextClick();
        });
    }

    private Dialog showDialog(AppCompatActivity activity, Builder builder) {
        mBuilder = builder;
        // The isAdded check stops a second add of this same instance if showDialog is called on it
        // again.
        if (!isAdded()) {
            show(activity.getFragmentManager(), TAG);
        }
        return getDialog();
    }

    public static class Builder {
        private final AppCompatActivity mActivity;
        private String mPermission;
        private OnClickListener mNextListener;

        public Builder(AppCompatActivity activity) {
            mActivity = activity;
        }

        public Builder setPermission(String permission) {
            mPermission = permission;
            return this;
        }

        public Builder setNextClick(OnClickListener listener) {
            mNextListener = listener;
            return this;
        }

        void nextClick() {
            if (mNextListener != null) {
                // The listener always gets a null View, so it must not use its argument.
                mNextListener.onClick(null);
            }
        }

        public Dialog show() {
            // Each call builds a new fragment, so calling show twice puts up two dialogs.
            return getInstance().showDialog(mActivity, this);
        }

        public Builder build() {
            return this;
        }
    }
}
