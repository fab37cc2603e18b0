/*
 * Shows the company screen, reading the logo and name from UserCache once in onCreate, so later
 * cache changes appear only when the screen is opened again; start is the way to open it.
 */
package com.galmenix.app.patient.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmenix.android.uikit.HHBindActivity;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.image.HHImageLoader;
import com.galmenix.app.patient.module.user.data.UserCache;

/**
 * The company the user's service comes through: its logo and name from the cached user.
 */
public class CompanyPicAct extends HHBindActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CompanyPicAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_pic_layout);
        // setContentView has to come first, because the toolbar handed to initActionBar and the
        // views below are looked up in that layout.
        initActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.hh_setting_company_pic);
        ImageView logo = findViewById(R.id.icon);
        HHImageLoader.INSTANCE.commonLoad(UserCache.getCompanyLogo(this), logo, R.drawable.hp_user_icon_photo_bg);
        TextView name = findViewById(R.id.title);
        name.setText(UserCache.getCompanyName(this));
    }
}
