/*
 * Flattens an ExpertInfoModel, or an ExpertDetailInfo, into the display fields used by expert list
 * and detail views. The constructor runs convertDoctor, which fills the id, photo, hospital line,
 * tags and provide-type flags. Tag models are built later, in initTags, because they need a
 * Context for colors and dimensions. initTags must run before getmTagModels, because getmTagModels
 * caches an empty list that initTags then treats as already built.
 */
package com.galmenix.app.patient.module.expert.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.common.collect.Lists;
import com.galmenix.android.uikit.widget.tagView.Tag;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.expert.entity.ExpertDetailInfo;
import com.galmenix.app.patient.module.expert.entity.ExpertInfoModel;
import com.galmenix.app.patient.uikit.HPViewModel;

import java.util.ArrayList;
import java.util.List;

public class ExpertInfo extends HPViewModel {
    public String expertId;
    public String name;
    public String mPhoto;
    public String mHospital;
    public String mDepartment;
    public String mTitle;
    public String mHospitalPro;

    /**
     * The model's disease list, kept by reference; it is the source text for the tag models.
     */
    private ArrayList<String> mTags;
    private ArrayList<Tag> mTagModels;
    private ProvideTypeViewModel mTypeViewModel;
    // 满意度
    public String mRate;

    /**
     * Every constructor passes a null context to HPViewModel.
     */
    public ExpertInfo() {
        super(null);
    }

    public ExpertInfo(ExpertInfoModel model) {
        super(null);
        convertDoctor(model);
    }

    public ExpertInfo(ExpertDetailInfo detail) {
        super(null);
        convertDoctor(detail);
        // The rate comes only from the first family service; a null or empty list leaves mRate
        // null.
        if (detail.famServices != null && !detail.famServices.isEmpty()) {
            mRate = detail.famServices.get(0).serverRate;
        }
    }

    private void convertDoctor(ExpertInfoModel model) {
        name = model.name;
        mDepartment = model.department;
        mTitle = model.title;
        // Prefers doctorid; when it is null or empty, the id field below is used instead.
        expertId = model.doctorid;
        mHospital = model.hospital;
        mPhoto = model.expertListPhoto();

        if (TextUtils.isEmpty(expertId)) {
            expertId = model.id;
        }
        // expertListPhoto already falls back to the logo, so this only matters when both values
        // are empty.
        if (TextUtils.isEmpty(mPhoto)) {
            mPhoto = model.logo;
        }

        // Example: department "Cardiology" and title "Chief" give "Cardiology | Chief"; with an
        // empty title the line is just "Cardiology".
        if (TextUtils.isEmpty(mTitle)) {
            mHospitalPro = mDepartment;
        } else {
            mHospitalPro = mDepartment + " | " + mTitle;
        }
        mTags = model.diseaseList;
        // The flags come from providetype by substring match, while the video flag requires
        // famprovidetypes to equal "expert_video" exactly.
        mTypeViewModel = new ProvideTypeViewModel(model.providetype);
        if (TextUtils.equals(ProvideType.VIDEO, model.famprovidetypes)) {
            // Enabling video also clears the normal flag; see ProvideTypeViewModel.supportVideo.
            mTypeViewModel.supportVideo();
        }
    }

    public List<Tag> getmTagModels() {
        // Before initTags has run, this stores and returns an empty list, and from then on
        // initTags skips building.
        if (mTagModels == null) {
            mTagModels = Lists.newArrayList();
        }
        return mTagModels;
    }

    public void initTags(Context context) {
        // Builds the tags only once, and only when there are disease names; each tag gets the same
        // border color, width, radius and text color from resources.
        if (mTagModels == null && mTags != null) {
            int color = ContextCompat.getColor(context, R.color.hp_tag_border);
            int des = ContextCompat.getColor(context, R.color.hp_black_66);
            float size = context.getResources().getDimension(R.dimen.hh_border_width);
            float angle = context.getResources().getDimension(R.dimen.hh_radius);
            mTagModels = Lists.newArrayList();
            for (String item : mTags) {
                Tag tag = new Tag(item);
                tag.layoutBorderColor = color;
                tag.layoutBorderSize = size;
                tag.radius = angle;
                tag.tagTextColor  = des;
                // The text size is a fixed 13 and is not read from resources, unlike the other tag
                // values.
                tag.tagTextSize = 13;
                mTagModels.add(tag);
            }
        }
    }
}
