/*
 * Binds family-member rows for item types 2 and 4, both to one layout, and fills each row from the
 * entity's Member: avatar, shortened name, verification badge, sex and age line, relation label
 * and account marker. convert applies the shared isHideEdit flag on every bind and then calls
 * bindMember, which loads the avatar through loadIcon. Taps on the edit button and the
 * verification badge reach child-click listeners only after addChildClick has registered those
 * view ids.
 */
package com.galmenix.app.patient.module.family.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.utils.StrUtils;
import com.galmenix.app.patient.module.family.entity.MemberEntity;
import com.galmenix.app.patient.module.family.viewModel.Member;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class MembersAdapter extends BaseMultiItemQuickAdapter<MemberEntity, BaseViewHolder> {

    /**
     * Read on each convert, so a change affects only rows bound after it; refresh the adapter
     * after setting it so visible rows follow.
     */
    public boolean isHideEdit = false;

    public MembersAdapter(List<MemberEntity> data) {
        super(data);
        // Types 2 and 4 share one layout; an entity whose item type is neither has no layout
        // registered here.
        addItemType(2, R.layout.hp_members_item);
        addItemType(4, R.layout.hp_members_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MemberEntity entity) {
        // These run before the null check in bindMember, so rows without a Member still follow
        // isHideEdit.
        baseViewHolder.setVisible(R.id.hp_edit_btn, !isHideEdit);
        baseViewHolder.setVisible(R.id.tv_members_item_auth, !isHideEdit);

        bindMember(baseViewHolder, entity.getMember());
    }

    private void bindMember(BaseViewHolder baseViewHolder, Member member) {
        // With a null member the recycled row keeps the text and image from its previous binding.
        if (member == null) return;

        loadIcon(baseViewHolder, member.mUrl);

        // The name passes through getNotNullStr first, then getMaxStr cuts it with a limit of 4.
        baseViewHolder.setText(R.id.title, StrUtils.Companion.getMaxStr(
                RealNameHelper.getNotNullStr(getContext(), member.mName),
                4
        ));

        TextView auth = (TextView) baseViewHolder.findView(R.id.tv_members_item_auth);
        if (auth != null) {
            // A verified member gets a disabled badge in gray; an unverified one stays enabled
            // with white text.
            auth.setEnabled(!member.auth);
            auth.setText(member.auth ? getContext().getString(R.string.hh_members_auth) : getContext().getString(R.string.hh_members_auth_no));
            auth.setTextColor(member.auth ? getContext().getResources().getColor(R.color.hh_text_gray) : Color.WHITE);
        }

        StringBuilder tempInfo = new StringBuilder();
        // Sex and age are joined by appendInfo into one line, each passed through getNotNullStr
        // first.
        RealNameHelper.appendInfo(tempInfo, RealNameHelper.getNotNullStr(getContext(), member.sex));
        RealNameHelper.appendInfo(tempInfo, RealNameHelper.getNotNullStr(getContext(), member.age));
        baseViewHolder.setText(R.id.hh_member_item_sex_age, tempInfo);

        baseViewHolder.setText(R.id.tv_members_relation, RealNameHelper.getRelation(getContext(), member.relation, member.pid));
        // The relation text is set just above but hidden when isAccountLogin matches this member's
        // uuid.
        baseViewHolder.setGone(R.id.tv_members_relation,
                com.galmenix.app.patient.module.drug.RealNameHelper.Companion.isAccountLogin(getContext(), member.mUuid));

        // The account marker shows only when isAccount is true.
        baseViewHolder.setGone(R.id.tv_members_item_account, !member.isAccount);
    }

    public void addChildClick() {
        addChildClickViewIds(R.id.hp_edit_btn, R.id.tv_members_item_auth);
    }

    private void loadIcon(BaseViewHolder helper, final String url) {
        final QMUIRadiusImageView imageView = helper.getViewOrNull(R.id.icon);
        if (imageView == null) return;

        // Clearing Glide cancels any pending load on this recycled view, so an older request
        // cannot replace the default image later.
        if (TextUtils.isEmpty(url)) {
            Glide.with(getContext()).clear(imageView);
            imageView.setImageResource(R.drawable.hp_user_icon_photo_bg);
        } else {
            // The default image also serves as the placeholder while the remote avatar loads.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.hp_user_icon_photo_bg);
            Glide.with(getContext()).load(url).apply(options).into(imageView);
        }
    }

}
