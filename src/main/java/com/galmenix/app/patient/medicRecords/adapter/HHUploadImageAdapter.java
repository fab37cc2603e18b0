/*
 * Binds each UploadViewModel to a data-bound list row, loads its thumbnail with Glide, and keeps a
 * multi-selection in mSelect for edit mode. Row state is changed by setting the view model's edit,
 * error and progress fields, which the row layout reads through the binding variable set in
 * convert. Upload callbacks arrive keyed by local path and are matched against imageUrl. Deleting
 * removes the selected items from the adapter data, posts a RecordEvent with their paths on
 * EventBus, then clears the selection.
 */
package com.galmenix.app.patient.medicRecords.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.collect.Lists;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.log.SystemNetLog;
import com.galmenix.android.sdk.module.uploader.HHUploader;
import com.galmenix.android.sdk.uikit.utils.HHFileUtils;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.medicRecords.viewModel.EventType;
import com.galmenix.app.patient.medicRecords.viewModel.RecordEvent;
import com.galmenix.app.patient.medicRecords.viewModel.UploadViewModel;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HHUploadImageAdapter extends BaseQuickAdapter<UploadViewModel, BaseViewHolder> {

    /**
     * Items chosen in edit mode. It outlives row recycling, so convert can restore each checkbox
     * from it. contains and remove follow UploadViewModel equality.
     */
    private final ArrayList<UploadViewModel> mSelect = Lists.newArrayList();

    public HHUploadImageAdapter(List<UploadViewModel> data) {
        super(R.layout.hh_upload_image_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadViewModel item) {
        // The binding is non-null only because onItemViewHolderCreated bound the row view; without
        // a binding the row is left untouched.
        ViewDataBinding binding =  helper.getBinding();
        if(binding != null){
            // 4 is the generated binding variable id for the item view model
            binding.setVariable(4,item);
            // Applies the new item now rather than on the next frame, so a recycled row never
            // briefly shows the previous item's values.
            binding.executePendingBindings();
            ImageView big =  helper.getViewOrNull(R.id.item);
            ImageView videoIcon = helper.getViewOrNull(R.id.iv_upload_video_icon);
            if (videoIcon != null){
                // The video badge appears when HHFileUtils classifies smallImage as a video file.
                videoIcon.setVisibility(HHFileUtils.isVideo(item.smallImage)?View.VISIBLE:View.GONE);
            }
            if(big != null)
                Glide.with(getContext()).load(item.smallImage)
                        .apply(new RequestOptions().centerCrop().placeholder(R.drawable.hp_loading_icon_small))
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                sendErrorMessage(e);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(big);
            CheckBox checkBox =  helper.getViewOrNull(R.id.hh_upload_select);
            RelativeLayout error =  helper.getViewOrNull(R.id.hh_upload_error_tips);
            // Tapping the error overlay retries the upload, but only if the local file still
            // exists; otherwise a tip is shown and nothing is queued. The error flag is cleared
            // before the path is handed back to the shared uploader.
            if(error != null) error.setOnClickListener(view -> {
                if(item == null) return;
                if(item.imageUrl == null || !new File(item.imageUrl).exists()){
                    new HHTips().errorTips(getContext(), getContext().getString(R.string.hp_local_image_error));
                    return;
                }
                item.error.set(false);
                HHUploader.getUploader().addFilePath(item.imageUrl);
            });
            if(checkBox != null) {
                // The listener is detached before setChecked, so restoring state on a recycled row
                // cannot fire the old listener and change mSelect.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(checked(item));
                checkBox.setOnCheckedChangeListener((compoundButton,b)->{
                    if(b){
                        mSelect.add(item);
                    }else{
                        mSelect.remove(item);
                    }
                });
            }
        }
    }

    //给哪些控件进行监听
    public void addChildClick(){
        // Registers these ids so BaseQuickAdapter routes taps on the checkbox and the error
        // overlay to its child-click listeners.
        addChildClickViewIds(R.id.hh_upload_select,R.id.hh_upload_error_tips);
    }

    private void sendErrorMessage(GlideException e) {
        try{
            // The call is wrapped so that a failure while reporting, including a null exception
            // from Glide, is only logged and never thrown out of the Glide callback.
            SystemNetLog.send(getContext(), Maps.of(
                    "error",e.getMessage()
            ));
        }catch (Exception exp){
            Logger.e("sendErrorMessage error:"+exp.getMessage());
        }
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Creating the binding here is what lets helper.getBinding in convert return non-null.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    private boolean checked(UploadViewModel item){
        return mSelect.contains(item);
    }

    //Edit
    public void setEditModel(){
        setEditModel(true);
    }

    public void closeEditModel(){
        setEditModel(false);
        // The selection is dropped and every row is redrawn, so all checkboxes come back
        // unchecked.
        mSelect.clear();
        notifyDataSetChanged();
    }

    /**
     * Only sets the per-item flag and never notifies; callers that need a visible reset call
     * notifyDataSetChanged themselves.
     */
    private void setEditModel(boolean edit){
        List<UploadViewModel> list = getData();
        for(UploadViewModel item: list){
            item.edit.set(edit);
        }
    }

    /**
     * Toggles the item at position in the selection. The position must be a valid index into
     * getData, or list.get throws.
     */
    public void checkIndex(int position){
        List<UploadViewModel> list = getData();
        UploadViewModel model = list.get(position);
        if(checked(model)){
            mSelect.remove(model);
        }else{
            mSelect.add(model);
        }
    }

    public boolean haveSelect(){
        return !mSelect.isEmpty();
    }

    public void doDelAction(){
        setEditModel(false);
        List<UploadViewModel> list = getData();
        // The order matters: items leave the data first, then getDelList reads their paths from
        // mSelect, which still holds them. Clearing the selection before posting would send an
        // empty list.
        list.removeAll(mSelect);
        EventBus.getDefault().post(new RecordEvent(EventType.del,getDelList()));
        mSelect.clear();
        notifyDataSetChanged();
    }

    private ArrayList<String> getDelList(){
        ArrayList<String> list = Lists.newArrayList();
        for(UploadViewModel item : mSelect){
            list.add(item.imageUrl);
        }
        return list;
    }

    public boolean isSelectAll(){
        // Compares sizes only. An empty list with an empty selection also counts as all selected,
        // because 0 == 0.
        return mSelect.size() == getItemCount();
    }

    //load
    public boolean emptyData(){
        return getItemCount() == 0;
    }

    /**
     * This does nothing when no item's imageUrl equals url. Each progress tick also clears error,
     * so a retried item leaves the error state as soon as progress arrives.
     */
    public void updateProgress(int progress,String url){
        UploadViewModel model = filterViewModel(url);
        if(model != null){
            model.progress.set(progress);
            model.error.set(false);
        }
    }

    /**
     * A linear scan that returns the first match. TextUtils.equals treats two nulls as equal, so a
     * null url matches the first item whose imageUrl is null.
     */
    private UploadViewModel filterViewModel(String url){
        List<UploadViewModel> list = getData();
        for(UploadViewModel item : list){
            if(TextUtils.equals(url,item.imageUrl)){
                return item;
            }
        }
        return null;
    }

    public void updateError(String url){
        UploadViewModel model = filterViewModel(url);
        if(model != null){
            model.error.set(true);
        }
    }

    public void updateSuccess(String url){
        UploadViewModel model = filterViewModel(url);
        if(model != null){
            model.error.set(false);
            // On success, progress is pinned at 100 whatever the last reported value was.
            model.progress.set(100);
        }
    }

}
