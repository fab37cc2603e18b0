/*
 * Card view for an appointed doctor: it inflates a data-binding layout once, in construction, and
 * bind pushes an AppointDoctor into the binding and loads its photo into the icon. Long-click
 * listeners go on the inflated root rather than on this FrameLayout.
 */
package com.galmenix.app.patient.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.image.HHImageLoader;
import com.galmenix.app.patient.databinding.HpCardDoctorBinding;
import com.galmenix.app.patient.module.card.viewModel.AppointDoctor;
import com.galmenix.app.patient.module.card.viewModel.ICardView;

public class CardDoctorView extends FrameLayout implements ICardView {

    private HpCardDoctorBinding mBinding;

    public CardDoctorView(@NonNull Context context) {
        // Delegates so that inflation happens in one constructor only.
        this(context, null);
    }

    public CardDoctorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated without attaching, then added explicitly, so the binding root becomes this
        // frame's single child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.hp_card_doctor, this, false);
        addView(mBinding.getRoot());
    }

    @Override
    public void bind(Object item) {
        // Items of any other type are ignored and leave the previous binding on screen.
        if (item instanceof AppointDoctor) {
            AppointDoctor appoint = (AppointDoctor) item;
            mBinding.setModel(appoint);
            String icon = appoint.getPhoto();
            HHImageLoader.INSTANCE.loadUser(icon, mBinding.icon);
        }
    }

    @Override
    public void addLongClick(View.OnLongClickListener listener) {
        // A null listener is ignored, so it never clears a listener set earlier.
        if (listener != null) {
            mBinding.getRoot().setOnLongClickListener(listener);
        }
    }
}
