/*
 * String codes for consultation provide types, matched against the provide-type fields of the
 * doctor models.
 */
package com.galmenix.app.patient.module.expert.viewModel;

public class ProvideType {
    /** 普通通话*/
    public static final String NORMAL = "normal";
    /**视频 */
    public static final String VIDEO = "expert_video";
    public static final String FEIDAO = "feidao";
}
