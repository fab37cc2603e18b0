/*
 * Serializable medical record whose examine section supplies videos, record pictures, check
 * pictures, DICOM pictures and attached files. photos() flattens these groups into one HPhoto list
 * in a fixed order: videos, then record, check and DICOM pictures. sizeForBefore() returns the
 * index in that list where a given non-empty group starts, using getType() to map a group position
 * to its kind. The summary getters read the summary section and return null when it is absent.
 */
package com.galmenix.app.patient.medicRecords.entity;

import android.content.Context;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.module.health.entity.VideoInfo;

import java.io.Serializable;
import java.util.List;

public class RecordInfo implements Serializable {

    public String source;
    public ExamineData medicRecordExamineData;
    public SummaryData medicRecordSummaryData;
    public String orderId;
    public long medicRecordId;
    public long createTime;
    public int state;
    public String patientName;
    public String sex;
    public String age;
    public String birthday;

    public List<String> checkPics = Lists.newArrayList();
    public List<String> medicRecordPics = Lists.newArrayList();
    public List<String> dicomPics = Lists.newArrayList();

    public List<SummaryTalk> summaryTalkList;

    public String getDiseaseDescn(){
        if(medicRecordSummaryData != null)
            return medicRecordSummaryData.getDiseaseDescn();
        return null;
    }
    public String getPastHis(){
        if(medicRecordSummaryData != null)
            return medicRecordSummaryData.getPastHis();
        return null;
    }

    /**
     * Title building is handed to SourceIds with the summary section and the source string, and
     * the context is passed along.
     */
    public String getTitle(Context context){
        return SourceIds.INSTANCE.getTitle(context, medicRecordSummaryData, source);
    }

    /**
     * The count comes from building the full photos() list.
     */
    public int allPhotos(){
        return photos().size();
    }

    /**
     * Returns how many items in photos() come before the group at pos, where pos counts only
     * non-empty groups. Example: 2 videos, 3 record pictures and 4 check pictures; pos 2 maps to
     * check, giving 2 + 3 = 5. A pos that maps to video matches no case and returns 0.
     */
    public int sizeForBefore(int pos) {
        RecordType type = getType(pos);
        switch (type) {
            case medic:
                return getVideoSize();
            case check:
                return getVideoSize() + getMedicSize();
            case dicom:
                return getVideoSize() + getMedicSize() + getCheckSize();
        }
        return 0;
    }

    /**
     * Builds the ordered list of non-empty groups in the same order that photos() uses, then picks
     * the entry at position. A position past the end falls back to medic.
     */
    private RecordType getType(int position) {
        List<RecordType> mDatas = Lists.newArrayList();
        if(haveVideo()) {
            mDatas.add(RecordType.video);
        }
        if (medicRecordExamineData.getMedicRecordPics() != null && !medicRecordExamineData.getMedicRecordPics().isEmpty()) {
            mDatas.add(RecordType.medic);
        }
        if (medicRecordExamineData.getCheckPics() != null && !medicRecordExamineData.getCheckPics().isEmpty()) {
            mDatas.add(RecordType.check);
        }
        if (medicRecordExamineData.getDicomPics() != null && !medicRecordExamineData.getDicomPics().isEmpty()) {
            mDatas.add(RecordType.dicom);
        }
        return mDatas.size() > position ? mDatas.get(position) : RecordType.medic;
    }

    /**
     * A null group counts as 0, so sizeForBefore can add group sizes without further checks.
     */
    private int getMedicSize() {
        if (medicRecordExamineData.getMedicRecordPics() == null) {
            return 0;
        }
        return medicRecordExamineData.getMedicRecordPics().size();
    }

    private int getCheckSize() {
        if (medicRecordExamineData.getCheckPics() == null) {
            return 0;
        }
        return medicRecordExamineData.getCheckPics().size();
    }

    private int getVideoSize() {
        if (haveVideo()) {
            return medicRecordExamineData.getVideo().size();
        }
        return 0;
    }

    /**
     * Returns the URL of the first attached file that reports isPdf(). It returns null if the
     * examine section or its file list is missing or empty, or if no file is a PDF.
     */
    public String getPdfPath() {
        if (medicRecordExamineData == null) {
            return null;
        }
        List<FileDataList> list = medicRecordExamineData.getFileDataList();
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (FileDataList data: list) {
            if (data.isPdf()) {
                return data.getFileUrl();
            }
        }
        return null;
    }

    /**
     * Returns a new list each time, which is empty when there is no examine section. Its order
     * must match getType(), because the offsets from sizeForBefore index into this list.
     */
    public List<HPhoto> photos() {
        List<HPhoto> photos = Lists.newArrayList();
        if (medicRecordExamineData == null) {
            return photos;
        }
        // allVideo() loops over the video list directly, so it is only reached after haveVideo()
        // confirms that the list is present and non-empty.
        if (haveVideo()) {
            photos.addAll(allVideo());
        }
        if (medicRecordExamineData.getMedicRecordPics() != null) {
            photos.addAll(convertPhoto(medicRecordExamineData.getMedicRecordPics()));
        }
        if (medicRecordExamineData.getCheckPics() != null) {
            photos.addAll(convertPhoto(medicRecordExamineData.getCheckPics()));
        }
        if (medicRecordExamineData.getDicomPics() != null) {
            photos.addAll(convertPhoto(medicRecordExamineData.getDicomPics()));
        }
        return photos;
    }

    public boolean haveVideo() {
        return medicRecordExamineData != null &&
                medicRecordExamineData.getVideo() != null &&
                !medicRecordExamineData.getVideo().isEmpty();
    }

    /**
     * Each path becomes an HPhoto with no cover. A null list gives an empty result.
     */
    private List<HPhoto> convertPhoto(List<String> list) {
        List<HPhoto> photos = Lists.newArrayList();
        if (list == null) {
            return photos;
        }
        for (String item : list) {
            photos.add(new HPhoto(item));
        }
        return photos;
    }

    /**
     * Each video becomes an HPhoto with its URL and its small picture as the cover, so isVideo()
     * is true whenever both are non-empty.
     */
    private List<HPhoto> allVideo(){
        List<HPhoto> list = Lists.newArrayList();
        if(medicRecordExamineData == null) return list;
        for(VideoInfo item : medicRecordExamineData.getVideo())
            list.add(new HPhoto(item.videoUrl, item.smallPic));
        return list;
    }
}
