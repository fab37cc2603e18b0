/*
 * A record section: a title and a numeric id paired with a PhotoViewModel that holds the section's
 * photos, videos and PDFs together with their upload state. RecordHelper finds a section by id and
 * passes it local paths. The upload, error, delete and getter methods delegate to the view model.
 */
package com.galmenix.app.patient.medicRecords.viewModel;

import android.content.Context;

import com.google.common.collect.Lists;
import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;
import com.galmenix.android.sdk.uikit.utils.HHFileUtils;
import com.galmenix.app.patient.medicRecords.widget.PhotoViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MRecordInfo {
    private final String mTitle;
    private final int id;
    private final PhotoViewModel mViewModel;

    MRecordInfo(Context context, String title,  int id) {
        mTitle = title;
        this.id = id;
        mViewModel = new PhotoViewModel(context, id);
    }

    public String getTitle() {
        return mTitle;
    }

    public PhotoViewModel getPhotoViewModel() {
        return mViewModel;
    }

    boolean sameId(int otherId) {
        return this.id == otherId;
    }

    /**
     * Splits the paths into videos and non-videos using HHFileUtils.isVideo. Videos are removed
     * from the caller's own list, so the list passed in is changed. For example, [a, v] where only
     * v is a video leads to addPhotos([a]) and addVideo([v]). An empty group is not sent to the
     * view model.
     */
    void addPhotos(List<String> photos) {
        List<String> removes = new ArrayList<>();
        for(String item : photos) {
            if(HHFileUtils.isVideo(item))
                removes.add(item);
        }
        for(String item : removes) {
            photos.remove(item);
        }
        if(photos.size() > 0)
            mViewModel.addPhotos(convertModel(photos));
        if(removes.size() > 0)
            mViewModel.addVideo(convertModel(removes));
    }

    /**
     * Adds the PDF only if the file exists on disk. Each model's description is set to title, so
     * the shown name can differ from the path.
     */
    void addPdfPath(String pdfPath, String title) {
        File file = new File(pdfPath);
        if (file.exists()) {
            List<String> list = Lists.newArrayList(pdfPath);
            List<HHCaseImageModel> mList = convertModel(list);
            for (HHCaseImageModel hhCaseImageModel : mList) {
                hhCaseImageModel.imagedesc = title;
            }
            mViewModel.addPdf(mList);
        }
    }

    /**
     * Each path fills both the small-image field and the full-image URL field.
     */
    private List<HHCaseImageModel> convertModel(List<String> photos) {
        List<HHCaseImageModel> models = Lists.newArrayList();
        for(String item : photos) {
            HHCaseImageModel m = new HHCaseImageModel();
            m.smallImage = item;
            m.imageurl = item;
            models.add(m);
        }
        return models;
    }

    boolean updateUpload(HHUploadResponse response) {
        return mViewModel.updateUpload(response);
    }

    /**
     * The boolean tells whether this section's view model took the error; RecordHelper.onFail
     * stops at the first section that returns true.
     */
    boolean setError(String error) {
        return mViewModel.setError(error);
    }

    boolean delImages(List<String> list) {
        return mViewModel.removeImageModel(list);
    }

    public List<HHCaseImageModel> getPhotos() {
        return mViewModel.getPhotos();
    }

    public List<HHCaseImageModel> getVideos(){return mViewModel.getVideo();}

    public List<HHCaseImageModel> getPdf() {
        return mViewModel.getPdf();
    }

    boolean haveUploading() {
        return mViewModel.haveUploading();
    }

    /**
     * True if any one of the view model's photo, PDF or video flags is set.
     */
    boolean haveImages() {
        return mViewModel.havePhotos.get() || mViewModel.havePdf.get() || mViewModel.haveVideo.get();
    }

    public int getId() {
        return id;
    }
}
