package com.galmenix.app.patient.module.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.galmenix.android.sdk.module.protocol.ProtocolLoader;
import com.galmenix.android.uikit.HHBindActivity;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AppUtils;
import com.galmenix.app.patient.common.utils.TimeUtils;
import com.galmenix.app.patient.databinding.ActivityAboutLayoutBinding;
import com.galmenix.app.patient.module.expert.data.FindExpert;
import com.orhanobut.logger.Logger;

import java.util.Date;

public class AboutAct extends HHBindActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about_layout);
        initActionBar(binding.toolbar);
        String info = getString(R.string.app_name) + AppUtils.getVersionStr(this);
        binding.version.setText(info);
        // Returning false leaves the long press unconsumed after the cache clear is started, so
        // other long-click handling on the view can still run.
        binding.icon.setOnLongClickListener(v -> {
            clear();
            return false;
        });
        binding.hpUserProtocol.setOnClickListener(v -> forProtocol());
        binding.tvCopyright.setText(getResources()
                .getString(R.string.hp_about_copyright)
                + TimeUtils.getYearOfDate(getBaseContext()
                ,new Date()));
    }

    private void forProtocol() {
        ProtocolLoader.userProtocol(this, null, "3001");
    }

    private void transefer() {
        // Only a failed lookup is reported, as an error tip; success shows nothing here.
        new FindExpert(this).find((success, msg) -> {
            if (!success) {
                errorTips(msg);
            }
        });
    }

    private void testLaunch() {
        try {
            // Any failure to build the intent from the fixed URI string or to start it is logged
            // rather than thrown.
            Intent intent = Intent.getIntentOld("hh://launch");
            startActivity(intent);
        } catch (Exception ex) {
            Logger.e(ex.toString());
        }
    }

    private void clear() {
        // Glide's clearDiskCache must not run on the main thread, which is why a new thread is
        // started for it.
        new Thread(() -> {
            Glide.get(this).clearDiskCache();
        }).start();
    }
}
