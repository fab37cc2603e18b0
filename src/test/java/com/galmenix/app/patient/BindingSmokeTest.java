package com.galmenix.app.patient;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.galmenix.app.patient.databinding.ActivityIdCardActiveLayoutBinding;
import com.galmenix.app.patient.databinding.HhUploadImageListItemBinding;
import com.galmenix.app.patient.databinding.HpLaunchViewBinding;
import com.galmenix.app.patient.databinding.HpVipPriceItemLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingSmokeTest {
    @Test
    public void inflatesBindings() {
        Context c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inf = LayoutInflater.from(c);
        HpLaunchViewBinding launch = DataBindingUtil.inflate(inf, R.layout.hp_launch_view, null, false);
        assertEquals("家庭医生", launch.companyName.getText().toString());
        assertNotNull(launch.isInTest);

        ViewGroup parent = new FrameLayout(c);
        ActivityIdCardActiveLayoutBinding id = DataBindingUtil.inflate(inf, R.layout.activity_id_card_active_layout, parent, true);
        assertNotNull(id.toolbarLayout.toolbar);
        assertNotNull(id.toolbarLayout.hpToolbarLine);
        assertNotNull(id.content);
        assertSame(id.getRoot(), parent.getChildAt(0));

        HpVipPriceItemLayoutBinding price = HpVipPriceItemLayoutBinding.inflate(inf);
        assertNotNull(price.hpDiscountLayout.hpVipDiscountTips);
        price.executePendingBindings();

        HhUploadImageListItemBinding item = HhUploadImageListItemBinding.inflate(inf);
        assertSame(item.hhUploadSelect, item.getRoot().findViewById(R.id.hh_upload_select));
        item.executePendingBindings();
    }
}
