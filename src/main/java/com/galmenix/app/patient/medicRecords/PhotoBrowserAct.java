/*
 * Shows a full-screen, swipeable photo viewer. The photo list and the start page come from the
 * Intent extras "images" and "INDEX". A PhotoPagerAdapter renders the photos on a black
 * background, a tap on a photo closes the screen, and the save button asks the adapter to save an
 * image. A spacer at the top is sized to the status bar so the toolbar sits below the translucent
 * bar.
 */
package com.galmenix.app.patient.medicRecords;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.galmenix.android.uikit.HHBindActivity;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.databinding.ActivityPhotoBrowsersBinding;
import com.galmenix.app.patient.medicRecords.adapter.PhotoPagerAdapter;
import com.galmenix.app.patient.medicRecords.entity.HPhoto;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class PhotoBrowserAct extends HHBindActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        ActivityPhotoBrowsersBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_browsers);
        // Falls back to the first page when the caller passes no index.
        int current = getIntent().getIntExtra("INDEX", 0);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(binding.viewPager);
        // Unchecked cast, so the caller must put a List of HPhoto under "images".
        adapter.setPhotos((List<HPhoto>) getIntent().getSerializableExtra("images"));
        adapter.setActivated(true);
        adapter.setBlackBg();
        adapter.setTapListener(this::finish);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        initActionBar(binding.toolbar);
        setTitle("");
        // Set after the adapter is attached, so the pager already has pages to select from.
        binding.viewPager.setCurrentItem(current);
        QMUIStatusBarHelper.translucent(this);

        // 保存按钮添加
        binding.hpSaveBtn.setOnClickListener(v -> adapter.saveImage());
        // 给状态栏预留的显示空间
        View topBarView = binding.hpToolbarTop;
        // Gives the spacer exactly the status bar's height, for example 24 dp worth of pixels on a
        // typical phone; a height of zero or less keeps the size from the layout.
        int topBarViewHeight = QMUIDisplayHelper.getStatusBarHeight(this);
        if (topBarViewHeight > 0) {
            topBarView.getLayoutParams().height = topBarViewHeight;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
