/*
 * Binds deleted family members to two layouts: item type -2 uses the deleted-item row and type 0
 * the already-deleted row. bindMember reads the entity's User and fills avatar, shortened name,
 * sex and age, relation label and deletion time, skipping views that the bound layout lacks by
 * checking findView first. Taps on the restore and delete views reach child-click listeners only
 * after addChildClick registers them.
 */
package com.galmenix.app.patient.module.family.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.utils.StrUtils;
import com.galmenix.app.patient.module.family.entity.MemberDelEntity;
import com.galmenix.app.patient.module.user.entity.User;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class MembersDelAdapter extends BaseMultiItemQuickAdapter<MemberDelEntity, BaseViewHolder> {

    public boolean isHideEdit = false;

    public MembersDelAdapter(List<MemberDelEntity> data) {
        super(data);
        // The type values -2 and 0 equal TEMP_DELETE and REAL_DELETE in DeleteMemberWebDC.
        addItemType(-2, R.layout.hh_members_del_item);
        addItemType(0, R.layout.hh_members_del_already_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MemberDelEntity entity) {
        bindMember(baseViewHolder, entity.getMember());
    }

    private void bindMember(BaseViewHolder baseViewHolder, User user) {
        if (user == null) return;

        loadIcon(baseViewHolder, user.photourl);

        baseViewHolder.setText(R.id.title, StrUtils.Companion.getMaxStr(
                RealNameHelper.getNotNullStr(getContext(), user.name),
                4
        ));

        // The check lets one bindMember serve both layouts whether or not this view is present.
        if( baseViewHolder.findView(R.id.hh_member_item_sex_age) != null){
            StringBuilder tempInfo = new StringBuilder();
            RealNameHelper.appendInfo(tempInfo, RealNameHelper.getNotNullStr(getContext(), user.sex));
            RealNameHelper.appendInfo(tempInfo, RealNameHelper.getNotNullStr(getContext(), user.age));
            baseViewHolder.setText(R.id.hh_member_item_sex_age, tempInfo);
        }

        baseViewHolder.setText(R.id.tv_members_relation, RealNameHelper.getRelation(getContext(), user.relation, user.pid));
        // Hidden when isExist is 0 and shown for any other value, such as -2.
        baseViewHolder.setGone(R.id.tv_members_relation, user.isExist == 0);
        // existUpdateTime is formatted by HHDateUtils.formatTime and inserted into the
        // hh_account_del_time_key format string.
        if( baseViewHolder.findView(R.id.del_date) != null){
            baseViewHolder.setText(R.id.del_date, String.format(getContext().getString(R.string.hh_account_del_time_key), HHDateUtils.formatTime(user.existUpdateTime)));
        }
    }

    public void addChildClick() {
        addChildClickViewIds(R.id.restore, R.id.del);
    }

    private void loadIcon(BaseViewHolder helper, final String url) {
        final QMUIRadiusImageView imageView = helper.getViewOrNull(R.id.icon);
        if (imageView == null) return;

        // An empty url clears any pending Glide load before showing the default image, so a
        // recycled row cannot show an old avatar.
        if (TextUtils.isEmpty(url)) {
            Glide.with(getContext()).clear(imageView);
            imageView.setImageResource(R.drawable.hp_user_icon_photo_bg);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.hp_user_icon_photo_bg);
            Glide.with(getContext()).load(url).apply(options).into(imageView);
        }
    }

}
