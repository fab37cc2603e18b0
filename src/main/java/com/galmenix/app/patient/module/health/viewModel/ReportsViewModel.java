/*
 * Builds the report tiles for one RecordInfo and handles taps on them. getReports builds the list
 * on its first call and caches it, so onClick indexes the same list the view was given. Tiles are
 * built only for records whose source is "self". Tiles made from image URLs keep the default
 * photos type, so tapping them opens the photo browser, while the pdf tile opens the PDF reader.
 */
package com.galmenix.app.patient.module.health.viewModel;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.config.Thumbnail;
import com.galmenix.app.patient.common.pdf.PdfReadAct;
import com.galmenix.app.patient.medicRecords.entity.ExamineData;
import com.galmenix.app.patient.medicRecords.entity.FileDataList;
import com.galmenix.app.patient.medicRecords.entity.RecordInfo;
import com.galmenix.app.patient.module.health.widget.report.Report;

import java.util.ArrayList;
import java.util.List;

public class ReportsViewModel {
    private final Context mContext;
    private List<Report> mReports;
    private final RecordInfo mRecordInfo;


    public ReportsViewModel(Context context,RecordInfo info){
        mContext = context;
        mRecordInfo = info;
    }
    /**
     * 医生资料
     */
    public List<Report> getReports() {
        if (mReports == null) {
            mReports = create(mRecordInfo);
        }
        return mReports;
    }

    private List<Report> create(RecordInfo item) {
        List<Report> reports = Lists.newArrayList();
        // A null record or null examine data gives an empty list, which ReportInfoView hides.
        if (item == null || item.medicRecordExamineData == null) return reports;
        if(TextUtils.equals(item.source,"self")){frame1(reports, item.medicRecordExamineData);}
        return reports;
    }

    public void onClick(int pos){
        List<Report> reports = getReports();
        // A position past the end does nothing, for example pos 3 when there are three reports.
        if(pos>=reports.size())return;
        Report report = reports.get(pos);
        switch (report.getType()){
            // Dicom, pathology and video tiles have no tap action here.
            case dicom:
                break;
            case photos:
                // The video thumbnail, record photo, check photo and dicom photo tiles all end up
                // here, because their constructor leaves the type at photos.
                HPRoute.photoBrowser(mContext, (ArrayList) mRecordInfo.photos(),mRecordInfo.sizeForBefore(pos));
                break;
            case pathology:
                break;
            case pdf:
                String path = mRecordInfo.getPdfPath();
                // The reader opens only when the record supplies a non-empty path.
                if (!TextUtils.isEmpty(path)) {
                    PdfReadAct.Companion.read(mContext, path);
                }
                break;
            case video:
                break;
        }

    }

    private static boolean haveData(List list){
        return list !=null &&!list.isEmpty();
    }
    /**
     * frame1, 可播放的视频、病历照片、检查照片
     */
    private void frame1(List<Report> list, ExamineData data) {
        // Called before any list on the examine data is read.
        data.checkData();
        //视频
        if (haveData(data.getVideo())) {
            // Tiles are appended in a fixed order, and onClick positions follow it: video
            // thumbnail, record photos, check photos, dicom photos, dicom, pathology, pdf, then
            // uploaded videos. For the image tiles, the first item gives the thumbnail and the
            // list size gives the count badge.
            String thumbUrl = thumbUrl(data.getVideo().get(0).smallPic);
            list.add(new Report(mContext.getString(R.string.hp_health_file_video),
                    thumbUrl, true, data.getVideo().size()));
        }
        //病历照片
        if(haveData(data.getMedicRecordPics())){
            String url = thumbUrl(data.getMedicRecordPics().get(0));
            list.add(new Report(mContext.getString(R.string.hp_health_file_medic),
                    url, data.getMedicRecordPics().size()));
        }
        //检查照片
        if(haveData(data.getCheckPics()) && TextUtils.equals(mRecordInfo.source, "self")){
            String url = thumbUrl(data.getCheckPics().get(0));
            list.add(new Report(mContext.getString(R.string.hp_health_file_medic),
                    url, data.getCheckPics().size()));
        }
        if(haveData(data.getDicomPics())){
            String url = thumbUrl(data.getDicomPics().get(0));
            list.add(new Report(mContext.getString(R.string.hp_health_file_medic),
                    url, data.getDicomPics().size()));
        }
        if(haveData(data.getDicoms())){
            list.add(new Report(mContext.getString(R.string.hp_health_file_dicom),
                    R.drawable.hp_dicom_icon, Report.ReportType.dicom));
        }
        if(haveData(data.getPathologies())){
            list.add(new Report(mContext.getString(R.string.hp_health_file_pathology),
                    R.drawable.hp_pathology_icon, Report.ReportType.pathology));
        }
        if(data.havePdf()){
            list.add(new Report(mContext.getString(R.string.hp_health_file_pdf),
                    R.drawable.hh_pdf_icon, Report.ReportType.pdf));
        }
        if(data.haveVideo()){
            // Counts only the file entries flagged as video. For example, three files of which two
            // are videos give a badge of 2, and a count of zero keeps the badge hidden.
            int count = 0;
            for(FileDataList item:data.getFileDataList()){
                if(item.isVideo())count++;
            }
            list.add(new Report(mContext.getString(R.string.hp_health_file_video),
                    R.drawable.hh_sdk_upload_video, Report.ReportType.video,count));
        }
    }

    private static String thumbUrl(String url){
        return Thumbnail.getThumbUrl(url);
    }
}
