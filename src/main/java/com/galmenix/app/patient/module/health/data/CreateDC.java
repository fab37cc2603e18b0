/*
 * Builds JSON request bodies for saving a member's health record and uploading health files, and
 * sends each one through the base controller's request method with a listener. create and
 * sendPhotos turn the first MRecordInfo in a list into a record object, keep it in mCacheRecords
 * for getSubmitRecord, and post it. addFile and addHealthFiles post file descriptors with
 * parameters the caller supplies. Each nested config serializes its body with Gson to UTF-8 bytes,
 * names an endpoint path, and expects a response with an empty model. setContent and haveExtension
 * must be called before create, because addModel reads their fields while it builds the body.
 */
package com.galmenix.app.patient.module.health.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.app.patient.common.net.NetConfig;
import com.galmenix.app.patient.medicRecords.entity.AddFile;
import com.galmenix.app.patient.medicRecords.entity.AddHealthFileBody;
import com.galmenix.app.patient.medicRecords.entity.ExamineData;
import com.galmenix.app.patient.medicRecords.entity.FileDataList;
import com.galmenix.app.patient.medicRecords.entity.RecordInfo;
import com.galmenix.app.patient.medicRecords.entity.SummaryData;
import com.galmenix.app.patient.medicRecords.viewModel.MRecordInfo;
import com.galmenix.app.patient.module.health.entity.HealthRecords;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CreateDC extends HHDataController<HHEmptyModel> {

    private final long uuid;
    private String text;
    private boolean haveDicom, havePathology;
    /**
     * Last record built by addModel or createModel. It is null until one of them builds from a
     * non-empty list, and an empty list leaves the previous value in place.
     */
    private RecordInfo mCacheRecords;

    public CreateDC(Context context, long uuid) {
        super(context);
        this.uuid = uuid;
    }

    public CreateDC setContent(String text) {
        this.text = text;
        return this;
    }

    /**
     * addModel copies both flags into the examine data, so they affect only create calls made
     * after this one.
     */
    public CreateDC haveExtension(boolean haveDicom, boolean havePathology) {
        this.haveDicom = haveDicom;
        this.havePathology = havePathology;
        return this;
    }

    /**
     * userToken is sent as updateUserToken. The body is built, and mCacheRecords replaced, before
     * the request is issued.
     */
    public void create(String userToken, List<MRecordInfo> infoList, HHDataControllerListener listener) {
        request(new CreateConfig(buildCreateParams(userToken), addModel(infoList)), listener);
    }

    /**
     * Guava's ImmutableMap rejects null values, so a null userToken throws here. The cached token
     * from Caches is added as userToken only when it is non-empty.
     */
    private ImmutableMap<String, Object> buildCreateParams(String userToken) {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        builder.put("updateUserToken", userToken);
        String _userToken = Caches.getUserToken(mContext);
        if (!TextUtils.isEmpty(_userToken)) {
            builder.put("userToken", _userToken);
        }
        return builder.build();
    }

    public void addFile(ImmutableMap<String, Object> params, String filePath, HHDataControllerListener listener) {
        request(new AddFileConfig(params, getAddFile(filePath)), listener);
    }

    public void addHealthFiles(ImmutableMap<String, Object> params, List<HHCaseImageModel> files, HHDataControllerListener listener) {
        request(new AddHealthFileConfig(params, getAddHealthFile(files)), listener);
    }


    /**
     * Wraps a single path as ecgUrl, with the current time as its creation time.
     */
    private AddFile getAddFile(String path) {
        AddFile file = new AddFile();
        file.ecgUrl = path;
        file.createTime = System.currentTimeMillis();
        return file;
    }


    /**
     * Appends one HealthFile per model to the body. An empty list returns the body with nothing
     * added.
     */
    private AddHealthFileBody getAddHealthFile(List<HHCaseImageModel> files) {
        AddHealthFileBody body = new AddHealthFileBody();
        for (HHCaseImageModel f : files) {
            String fname = f.s3key;
            String name = "name";
            String postfix = "png";
            // The name is the text between the last '/' and the last '.', and the postfix is what
            // follows the dot. "a/b/scan.jpg" gives from 3 and to 8, so name "scan" and postfix
            // "jpg". With no dot, to is -1, substring throws, and both defaults "name" and "png"
            // are kept. A null key does the same through NullPointerException, but the null is
            // still sent as the path.
            try {
                int from = fname.lastIndexOf("/");
                int to = fname.lastIndexOf(".");
                name = fname.substring(from + 1, to);
                postfix = fname.substring(to + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each file gets its own currentTimeMillis timestamp, so files in one batch can carry
            // different times.
            AddHealthFileBody.HealthFile hf = new AddHealthFileBody.HealthFile(
                    name,
                    System.currentTimeMillis(),
                    fname,
                    postfix
            );
            body.fileDataList.add(hf);
        }
        return body;
    }

    /**
     * 视频现场
     */
    public void sendPhotos(String orderId, List<MRecordInfo> infoList, HHDataControllerListener listener) {
        // orderId must be non-null because ImmutableMap.of rejects nulls. Only the photos of the
        // first list entry are sent, wrapped in the records' others list.
        request(new CreateConfigInVideo(ImmutableMap.of("orderId", orderId), createModel(infoList)), listener);
    }

    /**
     * Returns whatever the latest create or sendPhotos built, or null before either has run with a
     * non-empty list.
     */
    public RecordInfo getSubmitRecord() {
        return mCacheRecords;
    }

    //视频时使用的数据
    private HealthRecords createModel(List<MRecordInfo> infoList) {
        // A null or empty list posts an empty HealthRecords and leaves mCacheRecords unchanged.
        HealthRecords result = new HealthRecords();
        if (infoList == null || infoList.isEmpty()) return result;
        RecordInfo entity = new RecordInfo();
        entity.checkPics = getPhotos(infoList.get(0));
        result.others.add(entity);
        mCacheRecords = entity;
        return result;
    }

    /**
     * health 数据
     */
    private RecordInfo addModel(List<MRecordInfo> infoList) {
        // Only infoList.get(0) is used, and later entries are ignored. A null or empty list
        // returns a blank RecordInfo without caching it.
        RecordInfo result = new RecordInfo();
        if (infoList == null || infoList.isEmpty()) return result;
        ExamineData data = new ExamineData();
        data.setCheckPics(getPhotos(infoList.get(0)));
        data.setFileDataList(getFileDataList(infoList.get(0)));
        data.setHasDicom(haveDicom);
        data.setHasPathology(havePathology);
        // Gson skips null fields by default, so these defaults make the JSON carry empty arrays
        // for medicRecordPics and dicomPics instead of leaving them out.
        if (data.getMedicRecordPics() == null) {
            data.setMedicRecordPics(new ArrayList<>());
        }
        if (data.getDicomPics() == null) {
            data.setDicomPics(new ArrayList<>());
        }
        result.medicRecordExamineData = data;
        SummaryData summaryData = new SummaryData();
        // The text from setContent becomes the disease description. It is null if setContent was
        // never called.
        summaryData.setDiseaseDescn(text);
        result.medicRecordSummaryData = summaryData;
        result.source = "self";
        result.state = 1;
        mCacheRecords = result;
        return result;
    }

    /**
     * Collects the non-empty s3key values of the entry's photos in order. Missing photos yield an
     * empty list, never null.
     */
    private List<String> getPhotos(MRecordInfo entity) {
        List<HHCaseImageModel> ps = entity.getPhotos();
        List<String> result = Lists.newArrayList();
        if (ps == null || ps.isEmpty()) return result;
        for (HHCaseImageModel m : ps) {
            if (TextUtils.isEmpty(m.s3key)) continue;
            result.add(m.s3key);
        }
        return result;
    }

    /**
     * PDFs come first, with type "pdf" and a null last argument, then videos tagged "ecg". Entries
     * with an empty s3key are skipped in both groups.
     */
    private List<FileDataList> getFileDataList(MRecordInfo entity) {
        List<HHCaseImageModel> pdfs = entity.getPdf();
        List<HHCaseImageModel> videos = entity.getVideos();
        List<FileDataList> result = Lists.newArrayList();
        if (pdfs != null && !pdfs.isEmpty()) {
            for (HHCaseImageModel pdf : pdfs) {
                if (TextUtils.isEmpty(pdf.s3key)) continue;
                FileDataList entity0 = new FileDataList("pdf", pdf.s3key, pdf.imagedesc, null);
                result.add(entity0);
            }
        }
        if (videos != null && !videos.isEmpty()) {
            for (HHCaseImageModel video : videos) {
                if (TextUtils.isEmpty(video.s3key)) continue;
                String fileType = null;
                try {
                    // The type is the text after the last '.', so "v/clip.mp4" gives "mp4". With
                    // no dot, index is -1 and substring(0) returns the whole key.
                    int index = video.s3key.lastIndexOf(".");
                    fileType = video.s3key.substring(index + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (fileType == null) fileType = "";
                FileDataList entity0 = new FileDataList(fileType, video.s3key, video.imagedesc, "ecg");
                result.add(entity0);
            }
        }
        return result;
    }

    /**
     * Posts a RecordInfo to /user/addMemberRecord. map is handed to NetConfig, and the Gson JSON
     * of data becomes the body bytes.
     */
    public static class CreateConfig extends NetConfig {
        public CreateConfig(ImmutableMap<String, Object> map, RecordInfo data) {
            super(map, null);
            try {
                Gson gson = new Gson();
                String res = gson.toJson(data);
                mBodyByte = res.getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/user/addMemberRecord";
        }
    }

    /**
     * Same body handling as CreateConfig, but for a HealthRecords object. It is private, so only
     * sendPhotos builds it.
     */
    private static class CreateConfigInVideo extends NetConfig {
        CreateConfigInVideo(ImmutableMap<String, Object> map, HealthRecords data) {
            super(map, null);
            try {
                Gson gson = new Gson();
                String res = gson.toJson(data);
                mBodyByte = res.getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/user/updateMemberRecordByVideo";
        }
    }

    /**
     * Sends a single AddFile body to the upload-by-token path, with params supplied by the caller.
     */
    public static class AddFileConfig extends NetConfig {
        public AddFileConfig(ImmutableMap<String, Object> params, AddFile data) {
            super(params, null);
            try {
                Gson gson = new Gson();
                String res = gson.toJson(data);
                mBodyByte = res.getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/api/user/health/uploadDataByUserToken";
        }
    }

    /**
     * Batch counterpart of AddFileConfig, sending an AddHealthFileBody with one entry per file.
     */
    public static class AddHealthFileConfig extends NetConfig {
        public AddHealthFileConfig(ImmutableMap<String, Object> params, AddHealthFileBody data) {
            super(params, null);
            try {
                Gson gson = new Gson();
                String res = gson.toJson(data);
                mBodyByte = res.getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/api/user/health/uploadBatchDataByUserToken";
        }
    }

}
