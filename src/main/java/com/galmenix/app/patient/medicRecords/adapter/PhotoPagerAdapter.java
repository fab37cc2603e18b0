/*
 * Shows a list of HPhoto items as full-screen, zoomable GestureImageView pages in a ViewPager,
 * recycling holders through RecyclePagerAdapter. The pager has no pages until both
 * setActivated(true) and setPhotos have been called. While a page's image loads, its gestures are
 * off and a delayed progress indicator fades in; a successful load turns gestures back on, and
 * recycling undoes both. Video items show a play icon that opens VideoPlayerAct. A confirmed
 * single tap goes to the OnTapListener, and a long press offers a bottom sheet whose first entry
 * saves the current page's image through Save.
 */
package com.galmenix.app.patient.medicRecords.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.android.commons.ui.Views;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.config.ImageConfig;
import com.galmenix.app.patient.common.image.Save;
import com.galmenix.app.patient.common.utils.ToastUtil;
import com.galmenix.app.patient.medicRecords.entity.HPhoto;
import com.galmenix.app.patient.module.video.VideoPlayerAct;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

public class PhotoPagerAdapter extends RecyclePagerAdapter<PhotoPagerAdapter.ViewHolder> {

    /**
     * Holds the views of hp_photos_item_in_app_layout. gesturesDisabled records whether this
     * holder switched gestures off, so they are switched back on exactly once.
     */
    static class ViewHolder extends RecyclePagerAdapter.ViewHolder {

        final GestureImageView image = Views.find(itemView, R.id.photo_full_image);
        final View progress = Views.find(itemView, R.id.photo_full_progress);
        final ImageView mPlayerIcon = Views.find(itemView, R.id.playerIcon);
        final View mMainView = Views.find(itemView,R.id.main);
        boolean gesturesDisabled;

        void showPlayer(boolean isableShow){
            mPlayerIcon.setVisibility(isableShow?View.VISIBLE:View.GONE);
        }

        ViewHolder(ViewGroup parent) {
            super(Views.inflate(parent, R.layout.hp_photos_item_in_app_layout));
            image.setLongClickable(true);
        }
    }

    public static interface OnTapListener{
        void onTap();
    }

    /**
     * The delay, in milliseconds, before the progress indicator starts fading in. A load that
     * finishes within 300 ms cancels the fade in onResourceReady, so the indicator is never seen.
     */
    private static final long PROGRESS_DELAY = 300;

    private final ViewPager viewPager;
    /**
     * When false, getCount returns 0 and the pager shows nothing, even if photos is set.
     */
    private boolean activated;
    /**
     * This is read only in onCreateViewHolder, so setBlackBg affects holders created after the
     * call and existing holders keep their background.
     */
    private boolean blackBg;
    private List<HPhoto> photos;
    private OnTapListener mTap;

    public PhotoPagerAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setTapListener(OnTapListener mTap){
        this.mTap = mTap;
    }

    public void setBlackBg(){
        this.blackBg = true;
    }


    /**
     * Passes the neighbouring pages to pauseVideo when they are in range. For example, selecting
     * page 0 of 3 touches only page 1, and selecting page 2 touches only page 1.
     */
    public void onPageSelected(int position) {
        final int prepos = position - 1;
        if (prepos >= 0) {
            pauseVideo(prepos);
        }

        final int nextpos = position + 1;
        if (nextpos < getCount()) {
            pauseVideo(nextpos);
        }

    }

    private void pauseVideo(int pos) {
        final ViewHolder viewHolder = getViewHolder(pos);
    }

    public void setPhotos(List<HPhoto> photos) {
        // Replaces the list and redraws; getCount still reports 0 until activated is true.
        this.photos = photos;
        notifyDataSetChanged();
    }

    public void pause(int current){
        pauseVideo(current);
    }

    public void setActivated(boolean activated) {
        // Notifies only on a real change, so repeated calls with the same value don't rebuild the
        // pages.
        if (this.activated != activated) {
            this.activated = activated;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return activated && photos != null ? photos.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ViewHolder holder = new ViewHolder(parent);

        // Zoom is capped at 10x, and a double tap zooms to 2x.
        holder.image.getController().getSettings()
                .setMaxZoom(10f)
                .setDoubleTapZoom(2f);
        holder.image.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
            @Override
            public void onDown(MotionEvent event) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // Only a confirmed single tap, not the first tap of a double tap, reaches mTap.
                // Returning true consumes the tap even when no listener is set.
                if(null != mTap){
                    mTap.onTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                // Any exception while building or showing the sheet is logged, so it does not
                // propagate out of the gesture callback.
                try{
                    saveAlert();
                }catch (Exception e){
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void onUpOrCancel(MotionEvent event) {
            }
        });
        // The page background is fixed when the holder is created: black after setBlackBg,
        // transparent otherwise.
        if(blackBg){
            holder.mMainView.setBackgroundColor(
                    ContextCompat.getColor(holder.mMainView.getContext(),android.R.color.black));
        }else{
            holder.mMainView.setBackgroundColor(
                    ContextCompat.getColor(holder.mMainView.getContext(),android.R.color.transparent));
        }

        // Ties image panning to the pager so horizontal swipes can still change pages.
        holder.image.getController().enableScrollInViewPager(viewPager);

        // The progress view can show only while the position animator is at 1f, the fully opened
        // state, and it is hidden during enter and exit animations.
        holder.image.getPositionAnimator().addPositionUpdateListener(
                (position, isLeaving) -> holder.progress.setVisibility(position == 1f ? View.VISIBLE : View.INVISIBLE));

        return holder;
    }

    private void saveAlert(){
        // The sheet shows the first two strings of hp_save_photo, so the array needs at least two
        // entries. Position 0 saves; any other choice only dismisses the sheet.
        final String[] values = viewPager.getResources().getStringArray(R.array.hp_save_photo);
        new QMUIBottomSheet.BottomListSheetBuilder(viewPager.getContext())
                .addItem(values[0])
                .addItem(values[1])
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    if(position == 0){
                        //save to local gallery
                        saveImage();
                    }
                })
                .build()
                .show();
    }

    private Save mSave;

    /**
     * Saves the current page's image using its raw URL rather than the ImageConfig.format form
     * shown on screen. The loading indicator starts before the request, and a failed download
     * dismisses it and shows a toast. Exceptions such as a null list or an out-of-range index are
     * only logged.
     */
    public void saveImage(){
        try {
            int position = viewPager.getCurrentItem();
            String url = photos.get(position).getUrl();
            createSave().showLoading();
            Glide.with(viewPager.getContext())
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            try{
                                createSave().save2Gallery(resource);
                            }catch (Exception e){
                                Logger.e(e.getMessage());
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            createSave().dismiss();
                            ToastUtil.Companion.show(viewPager.getContext(), "下载失败");
                        }
                    });
        }catch (Exception e){
            Logger.e(e.getMessage());
        }
    }

    /**
     * Creates one Save per adapter and reuses it, so the instance that showed the loading
     * indicator is the same one dismissed on failure.
     */
    private Save createSave(){
        if(mSave == null)
            mSave = new Save(viewPager.getContext());
        return mSave;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Gestures stay off until the bitmap arrives, so the user cannot zoom or pan an unloaded
        // page.
        if (!holder.gesturesDisabled) {
            holder.image.getController().getSettings().disableGestures();
            holder.gesturesDisabled = true;
        }
        final HPhoto info = photos.get(position);
        final String url = info.getUrl();
        //set default play url
        if(info.isVideo()){
            holder.showPlayer(true);
            String playUrl = info.getUrl();
            Logger.i("");
            if(info.getCoverUrl() != null) playUrl = info.getCoverUrl();
            holder.mPlayerIcon.setTag(playUrl);
            final String finalPlayUrl = playUrl;
            holder.mPlayerIcon.setOnClickListener(view -> {
                Logger.i("playurl111111 - " + finalPlayUrl);
                Logger.i("playurl222222 - " + url);
                VideoPlayerAct.Companion.playVideo(holder.mPlayerIcon.getContext(),(String)holder.mPlayerIcon.getTag());
            });
        }else{
            holder.showPlayer(false);
        }
        // The displayed image loads the ImageConfig.format form of the URL, with a 0.1-scale
        // thumbnail requested first.
        String uri = ImageConfig.format(url);

        holder.progress.animate().setStartDelay(PROGRESS_DELAY).alpha(1f);
        Glide.with(viewPager.getContext())
                .asBitmap()
                .thumbnail(0.1f)
                .load(uri)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        holder.progress.animate().alpha(0f);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        // The pending delayed fade-in is cancelled before fading out. On failure
                        // the indicator only fades out, and gestures stay off until the holder is
                        // recycled.
                        holder.progress.animate().cancel();
                        holder.progress.animate().alpha(0f);
                        if(holder.gesturesDisabled){
                            holder.image.getController().getSettings().enableGestures();
                            holder.gesturesDisabled = false;
                        }
                        return false;
                    }
                })
                .into(holder.image);
    }

    @Override
    public void onRecycleViewHolder(ViewHolder holder) {
        // Resets the holder for reuse. Gestures go back on, and the Glide request is cleared so a
        // late result cannot land in the reused view. The progress view is hidden at once and the
        // image is emptied.
        super.onRecycleViewHolder(holder);

        if (holder.gesturesDisabled) {
            holder.image.getController().getSettings().enableGestures();
            holder.gesturesDisabled = false;
        }

        Glide.with(viewPager.getContext()).clear(holder.image);
        holder.progress.animate().cancel();
        holder.progress.setAlpha(0f);
        holder.image.setImageDrawable(null);
    }

    /**
     * The holder must come from this adapter, or the cast throws ClassCastException.
     */
    public static GestureImageView getImage(RecyclePagerAdapter.ViewHolder holder) {
        return ((ViewHolder) holder).image;
    }

}
