/*
 * Drives a full-screen photo pager that opens from, and closes back into, a thumbnail list with an
 * animated transition. The constructor finds the pager, toolbar, background and status bar views
 * in the activity and attaches a PhotoPagerAdapter. initAnimator must be called before open, close
 * or showBrowser, because they use the animator it creates. The animator's position updates fade
 * the background and toolbar in and out, and the adapter is deactivated when an exit finishes. The
 * page in view is tracked from page changes so that closing can pause it.
 */
package com.galmenix.app.patient.uikit;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.transition.GestureTransitions;
import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator;
import com.alexvasilkov.gestures.transition.tracker.SimpleTracker;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.medicRecords.adapter.PhotoPagerAdapter;
import com.galmenix.app.patient.medicRecords.entity.HPhoto;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

public class PhotoBrowser implements ViewPositionAnimator.PositionUpdateListener{

    /**
     * Checked only when an exit finishes, to decide whether to make the status bar translucent
     * again.
     */
    private boolean isTrans = false;
    private final ViewPager mViewPager;
    private final Toolbar mPageToolbar;
    private final Activity mActivity;
    private final View mBg;
    private final View mStatusBar;
    private ViewsTransitionAnimator<Integer> animator;
    private PhotoPagerAdapter pagerAdapter;
    private int mCurrentPage;

    public PhotoBrowser(Activity act) {
        mActivity = act;
        mViewPager = act.findViewById(R.id.advanced_pager);
        mPageToolbar = act.findViewById(R.id.advanced_full_toolbar);
        mBg = act.findViewById(R.id.advanced_full_background);
        mStatusBar = act.findViewById(R.id.photo_status_bar);
        initPager();
    }

    private void initPager() {
        pagerAdapter = new PhotoPagerAdapter(mViewPager);
        mViewPager.setAdapter(pagerAdapter);
        mPageToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        mPageToolbar.setNavigationOnClickListener(v -> close());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the adapter and mCurrentPage in step, so close pauses the page actually in
                // view.
                pagerAdapter.onPageSelected(position);
                mCurrentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public PhotoBrowser initAnimator(RecyclerView adapterView, SimpleTracker adapterViewTracker) {
        // Maps a pager position to the image view of its page, giving the transition its end view,
        // or null when that page has no holder yet.
        SimpleTracker viewProvider = new SimpleTracker() {
            @Override
            public View getViewAt(int position) {
                final RecyclePagerAdapter.ViewHolder holder = pagerAdapter.getViewHolder(position);
                return holder == null ? null : PhotoPagerAdapter.getImage(holder);
            }
        };

        animator = GestureTransitions.from(adapterView, adapterViewTracker)
                .into(mViewPager, viewProvider);
        animator.addPositionUpdateListener(this);
        return this;
    }

    /**
     * Shows the status bar spacer at the system status bar height so content sits below it, and
     * clears isTrans.
     */
    public PhotoBrowser translucent() {
        isTrans = false;
        mStatusBar.setVisibility(View.VISIBLE);
        mStatusBar.getLayoutParams().height = QMUIStatusBarHelper.getStatusbarHeight(mActivity);
        return this;
    }

    @Override
    public void onPositionUpdate(float position, boolean isLeaving) {
        // position runs from 0 when closed to 1 when fully open. At 0.5, for example, the
        // background alpha is (int)(255 * 0.5) = 127 and the toolbar alpha is 0.5.
        mBg.setVisibility(position == 0f ? View.INVISIBLE : View.VISIBLE);
        mBg.getBackground().setAlpha((int) (0xff * position));
        mPageToolbar.setVisibility(position == 0f ? View.INVISIBLE : View.VISIBLE);
        mPageToolbar.setAlpha(position);
        updateStatusBar(position);
        // Only a finished exit, leaving with position back at 0, deactivates the adapter.
        if(isLeaving && position == 0f) {
            pagerAdapter.setActivated(false);
            if(isTrans)QMUIStatusBarHelper.translucent(mActivity);
        }
    }

    private void updateStatusBar(float position) {
    }

    /**
     * Starts an animated exit unless one is already running, and returns whether it started one.
     */
    public boolean showBrowser() {
        if(!animator.isLeaving()) {
            animator.exit(true);
            return true;
        }
        return false;
    }

    public void setPhotos(List<HPhoto> photos) {
        pagerAdapter.setPhotos(photos);
    }

    /**
     * The adapter is activated before the enter animation runs from the given list position.
     */
    public void open(int position) {
        pagerAdapter.setActivated(true);
        animator.enter(position, true);
    }

    /**
     * Used by the toolbar back button: it pauses the page in view before animating out.
     */
    private void close() {
        pagerAdapter.pause(mCurrentPage);
        animator.exit(true);
    }
}
