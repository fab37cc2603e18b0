/*
 * Describes one tile in the report strip: a name, either an icon URL or a local drawable, a count
 * badge, a video overlay flag, and the type ReportsViewModel uses to route taps.
 */
package com.galmenix.app.patient.module.health.widget.report;

public class Report {
    private final String mName;
    /**
     * Stays 0 in the URL constructors; ReportAdapter reads it only when the icon URL is empty.
     */
    private int localIcon;
    private String mIcon;
    private boolean isVideo;
    private int mCount;

    public enum ReportType{
        photos,
        dicom,
        pathology,
        pdf,
        video
    }
    /**
     * The URL-based constructors never set a type, so those reports stay photos.
     */
    private ReportType mType = ReportType.photos;

    public Report(String name, int localIcon, ReportType type){
        mName = name;
        this.localIcon = localIcon;
        mType = type;
    }

    public Report(String name, int localIcon, ReportType type,int count){
        mName = name;
        this.localIcon = localIcon;
        mType = type;
        mCount = count;
    }

    public Report(String name, String icon, int count) {
        mName = name;
        mIcon = icon;
        mCount = count;
    }

    public ReportType getType(){
        return mType;
    }

    public Report(String name, String icon, boolean isVideo, int count) {
        this(name, icon, count);
        this.isVideo = isVideo;
    }

    int getLocalIcon(){
        return localIcon;
    }

    String getName() {
        return mName;
    }

    String getIconUrl() {
        return mIcon;
    }

    boolean isVideo() {
        return isVideo;
    }

    /**
     * The badge is hidden for a zero or negative count.
     */
    boolean showCount() {
        return mCount > 0;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    String getCount() {
        return String.valueOf(mCount);
    }
}
