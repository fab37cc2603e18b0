/*
 * Lists case images and videos passed in through the Intent and mirrors their upload state from
 * the shared HHUploader. The activity registers as an upload listener and sends each success,
 * failure and progress event to the adapter by file path. An edit mode, switched from the options
 * menu, lets the user select and delete items. A tap outside edit mode opens the photo browser,
 * and a tap on an item's error tip queues that file for upload again.
 */
package com.galmenix.app.patient.medicRecords;

import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.common.collect.Lists;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.module.uploader.HHUploadListener;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;
import com.galmenix.android.sdk.module.uploader.HHUploader;
import com.galmenix.android.uikit.HHRecyclerAct;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.medicRecords.adapter.HHUploadImageAdapter;
import com.galmenix.app.patient.medicRecords.entity.HPhoto;
import com.galmenix.app.patient.medicRecords.viewModel.UploadViewModel;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

public class UploadListAct extends HHRecyclerAct<HHUploadImageAdapter, HHDataController> implements HHUploadListener {
    /**
     * Chooses which menu gets inflated; it changes only through updateMenu, so the menu is always
     * rebuilt to match.
     */
    private boolean mEdit;
    /**
     * Assigned only while the delete menu is shown.
     */
    private MenuItem mMenuDelItem;
    private static final int COLUMN = 3;
    /**
     * The raw list from the "images" extra; when it is null, checkData returns an empty list.
     */
    ArrayList<HHCaseImageModel> mData;

    @Override
    protected void initView() {
        super.initView();
        initRecycler();
        // The listener registered here is removed again in finish() and onDestroy().
        HHUploader.getUploader().bindContext(this);
        HHUploader.getUploader().addListener(this);
    }

    private void initRecycler() {
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(COLUMN, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layout);
    }

    @Override
    public void finish() {
        HHUploader.getUploader().removeListener(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        HHUploader.getUploader().removeListener(this);
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //加载菜单文件到 menu
        menu.clear();
        // Clearing first keeps the edit and delete menus from stacking each time
        // invalidateOptionsMenu triggers a rebuild.
        getMenuInflater().inflate(mEdit ? R.menu.hh_upload_list_menu_del : R.menu.hh_upload_list_menu_edit, menu);
        if (mEdit) {
            mMenuDelItem = menu.findItem(R.id.hh_upload_action_del);
        }
        // Returns the base class's onCreateOptionsMenu result, which decides whether the menu is
        // shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Logger.e("onOptionsItemSelected");
        // 通常需要现获取id
        int id = item.getItemId();
        switch (id) {
            case R.id.hh_upload_action_del:
                delSelect();
                return true;
            case R.id.action_edit:
                updateMenu(true);
                mAdapter.setEditModel();
                return true;
            case R.id.action_cancel:
                updateMenu(false);
                if (mAdapter != null) mAdapter.closeEditModel();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void delSelect() {
        // Asks for confirmation only when something is selected; otherwise it shows an error tip
        // and deletes nothing.
        if (mAdapter.haveSelect()) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(R.string.hh_del_image_notify)
                    .addAction(R.string.hh_cancel, (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .addAction(R.string.hh_ok, (dialog, index) -> {
                        dialog.dismiss();
                        doDelAction();
                    })
                    .show();
        } else {
            errorTips(getString(R.string.hh_del_empty));
        }
    }

    private void doDelAction() {
        mAdapter.doDelAction();
        updateMenu(false);
        // Closes the screen when the deletion leaves the list empty.
        if (mAdapter.emptyData()) finish();
    }

    private void updateMenu(boolean edit) {
        mEdit = edit;
        invalidateOptionsMenu();
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(getIntent().getStringExtra("TITLE"));
        mData = (ArrayList<HHCaseImageModel>) getIntent().getSerializableExtra("images");
        // mData has to be assigned on the line above, because checkData reads it.
        mAdapter = new HHUploadImageAdapter(checkData());
        mAdapter.addChildClick();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.hh_upload_select:
                    mAdapter.checkIndex(position);
                    break;
                case R.id.hh_upload_error_tips:
                    reUpload(position);
                    break;
            }
        });
        setAdapter(mAdapter);
    }

    /**
     * 数据处理
     */
    private ArrayList<UploadViewModel> checkData() {
        ArrayList<UploadViewModel> list = new ArrayList<>();
        // Paths in this list belong to files whose earlier upload failed.
        List<String> error = HHUploader.getUploader().getErrorList();
        if (mData == null) return list;
        for (HHCaseImageModel model : mData) {
            UploadViewModel viewModel = new UploadViewModel();
            // Matched on imageurl, the same path that the upload callbacks later use to find a
            // row.
            if (error.contains(model.imageurl)) viewModel.error.set(true);
            viewModel.smallImage = model.getSmallUrl();
            viewModel.imageUrl = model.imageurl;
            viewModel.video.set(model.isVideo());
            // Items already uploaded start at 100 and the rest at 0; live values arrive later
            // through onProgress.
            viewModel.progress.set(model.haveUpload() ? 100 : 0);
            list.add(viewModel);
        }
        return list;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onItemClick(int index) {
        // In edit mode a tap changes the selection instead of opening the browser, and the full
        // refresh redraws the check marks.
        if (mEdit && mAdapter != null) {
            mAdapter.checkIndex(index);
            mAdapter.notifyDataSetChanged();
        } else {
            //点击之后预览图片
            int current = index;
            // getPhotos follows the adapter's rows, so the tapped index selects the same photo and
            // deleted photos are left out.
            HPRoute.photoBrowser(this, getPhotos(), current);
        }
    }

    private void reUpload(int index) {
        UploadViewModel model = mAdapter.getItem(index);
        if (model != null) {
            // Clearing the flag hides the error tip before the same path is queued again; a new
            // failure comes back through onFail.
            model.error.set(false);
            HHUploader.getUploader().addFilePath(model.imageUrl);
        }
    }

    @Override
    protected int bindContentlayout() {
        return R.layout.activity_photos_list;
    }

    @Override
    public void onSuccess(HHUploadResponse data) {
        // The null checks cover upload events that arrive while no adapter exists.
        if (mAdapter != null) mAdapter.updateSuccess(data.filePath);
    }

    @Override
    public void onFail(String error, String filePath) {
        // The failed path is handed to the adapter, which marks the matching row.
        if (mAdapter != null) mAdapter.updateError(filePath);
    }

    @Override
    public void onProgress(int percentage, String filePath) {
        // Progress is a percentage, where the uploaded items in checkData were set to 100.
        if (mAdapter != null) mAdapter.updateProgress(percentage, filePath);
    }

    @Override
    protected HHDataController createDataController() {
        // No data controller is used, because all content comes from the Intent.
        return null;
    }

    private ArrayList<HPhoto> getPhotos() {
        // Makes one HPhoto per adapter row, in row order, from each row's imageUrl.
        ArrayList<HPhoto> photos = Lists.newArrayList();
        for (UploadViewModel item : mAdapter.getData()) {
            photos.add(new HPhoto(item.imageUrl));
        }
        return photos;
    }

}
