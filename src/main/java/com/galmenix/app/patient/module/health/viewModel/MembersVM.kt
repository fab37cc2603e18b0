/*
 * Builds the family-member list screen state: it filters the user list it is given, puts the
 * signed-in user first, and hands the resulting rows to a reused MembersAdapter, while also
 * building a coloured hint about how many members can still be added. Deletion runs in order:
 * onDelMember checks the rules and asks for confirmation, doDelRequest reads the row's token, and
 * then the host's onDel or onDelAccount callback runs. That callback receives a lambda that
 * removes the user from mUsers, so mUsers stays in step with the adapter only if the host calls
 * it. MembersDC is created lazily and supplies the member limits.
 */
package com.galmenix.app.patient.module.health.viewModel

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.galmenix.android.sdk.log.PointManager
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.common.config.RemoteConfig
import com.galmenix.app.patient.common.utils.DialogManager
import com.galmenix.app.patient.module.family.adapter.MembersAdapter
import com.galmenix.app.patient.module.family.entity.MemberEntity
import com.galmenix.app.patient.module.family.viewModel.Member
import com.galmenix.app.patient.module.health.data.MembersDC
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.module.user.entity.User
import com.galmenix.app.patient.uikit.HPViewModel

class MembersVM(val context: Context) : HPViewModel(context) {

    /**
     * Both callbacks must be assigned before any delete is confirmed, because doDelRequest calls
     * them directly and reading an unset lateinit throws; the third argument is the removal step
     * for mUsers that the host runs.
     */
    lateinit var onDel: (token: String, position: Int, deal: () -> Unit) -> Unit
    lateinit var onDelAccount: (token: String, position: Int, deal: () -> Unit) -> Unit

    /**
     * Set through setAddMemberNex and run by onAddMember only while the data controller reports
     * that more members may be added.
     */
    private var addMemberNext: (() -> Unit)? = null

    var showAdd = ObservableField(false)

    var showMemberHint = ObservableField(false)

    /**
     * Filled by load with either the remaining-count hint or the limit-reached hint.
     */
    var addCountHint = ObservableField<SpannableString>()

    private var mDataController: MembersDC? = null
    private var mUsers: ArrayList<User>? = null
    /**
     * The first read creates MembersDC from the view model's context, and every later read returns
     * that same instance.
     */
    val dataController: MembersDC? get() {
        if (mDataController == null) {
            mDataController = MembersDC(context)
        }
        return mDataController
    }

    private var adapter: MembersAdapter? = null
    fun load(data: ArrayList<User>?): MembersAdapter {
        // Keeps only users whose isExist is positive; if data is null, mUsers becomes null and no
        // member rows are built.
        mUsers = data?.filter {
            it.isExist > 0
        } as ArrayList<User>?
        
        // 计算还能添加几个联系人
        val addCountHintText = if (dataController?.mData?.canAddMember() == true) {
            val maxCount = dataController?.mData?.maxMemberCount() ?: 0
            val remainingCount = dataController?.mData?.addUserCount ?: 0
            createAddHintWithBlueText(context, maxCount.toString(), remainingCount.toString())
        } else {
            createFullHintWithBlueText(context, data?.size?.toString() ?: "0")
        }
        addCountHint.set(addCountHintText)

        // Each member becomes a row of type 2, in the same order as mUsers.
        val dataEntity = mUsers?.map {
            val member = Member(getShowName(it), it.photourl, it.uuid, it.userToken)
            member.auth = it.auth
            member.sex = it.sex
            member.age = it.age
            member.isAccount = it.isAccount
            member.relation = it.relation
            member.pid = it.pid
            MemberEntity(2, member)
        }

        val entitys = ArrayList<MemberEntity>()
        // The cached signed-in user goes first as a type 4 row. If that user has no age, the age
        // comes from the data controller's user. This first row is why adapter positions are one
        // ahead of mUsers indexes.
        UserCache.getUserInfo(mContext)?.let {
            val member = Member(it.name, it.photourl, it.uuid, it.userToken)
            member.auth = it.auth
            member.sex = it.sex
            member.age = if (it.age.isNullOrEmpty()) dataController?.mData?.user?.age else it.age
            member.relation = it.relation
            member.pid = it.pid
            entitys.add(MemberEntity(4, member))
        }
        dataEntity?.let { entitys.addAll(it) }
        // Reusing the adapter across loads keeps the same instance the caller is already holding,
        // and setNewInstance swaps in the new rows.
        if (adapter != null) {
            adapter?.setNewInstance(entitys)
        } else {
            adapter = MembersAdapter(entitys)
            adapter?.addChildClick()
        }
        return adapter!!
    }

    fun setAddMemberNex(next: () -> Unit) {
        this.addMemberNext = next
    }

    private fun getShowName(user: User): String {
        return user.name
    }

    /**
     * Appends to both mUsers and the adapter so later index mapping stays aligned; relation is not
     * copied here, unlike in load.
     */
    fun addMember(user: User) {
        val member = Member(getShowName(user), user.photourl, user.uuid, user.userToken)
        member.auth = user.auth
        member.sex = user.sex
        member.age = user.age
        member.isAccount = user.isAccount
        member.pid = user.pid
        mUsers?.add(user)
        adapter?.addData(MemberEntity(2, member))
        adapter?.notifyDataSetChanged()
    }

    /**
     * Always returns false, whatever the outcome. Row 0 is the signed-in user and cannot be
     * deleted. Deletion is blocked only when the remote config explicitly sets delAccount to
     * false, so a null config lets deletion go ahead.
     */
    fun onDelMember(position: Int): Boolean {
        PointManager.addAction(mContext, "del_member", null)
        if (position == 0) {
            DialogManager.showHintDialog(mContext, R.string.hp_del_self_tips, null)
            return false
        }
        if (RemoteConfig.share.getAppConfigs()?.delAccount == false) {
            DialogManager.showHintDialog(mContext, R.string.hp_account_not_allow_del_tips, null)
            return  false
        }
        // Rows whose member is an account get the account confirmation text; all other rows,
        // including those with a null flag, get the member text.
        val ret =  adapter?.getItem(position)?.member?.isAccount
        if (ret ==  true) {
            DialogManager.show2ButtonRedSubDialog(mContext, R.string.hp_del_account_tips, R.string.hp_del_submit, R.string.hp_del_cancle,
                    { doDelRequest(position, true)}, {})
        } else {
            DialogManager.show2ButtonRedSubDialog(mContext, R.string.hp_del_member_tips, R.string.hp_del_submit, R.string.hp_del_cancle,
                    { doDelRequest(position, false)}, {})
        }
        return false
    }

    private fun doDelRequest(index: Int, isAccount: Boolean) {
        adapter?.let {
            // Skips the request when the position is no longer within the adapter, for example
            // after an earlier removal.
            if (it.itemCount > index) {
                if (isAccount) {
                    val token = it.getItem(index)?.member?.userToken ?: ""
                    // Only records whether a token exists and never logs the token itself; a
                    // missing token is passed on as an empty string.
                    Log.i("morgan", "account UserToken - " + (if (token.isEmpty()) "" else "***"))
                    // 列表第 0 项为当前用户本人，mUsers 中的下标需减一
                    onDelAccount.invoke(token, index) {
                        mUsers?.removeAt(index -1)
                    }
                } else {
                    val token = it.getItem(index)?.member?.userToken ?: ""
                    onDel.invoke(token, index) {
                        mUsers?.removeAt(index -1)
                    }
                }
            }
        }

    }

    /**
     * -1 means the signed-in user; any other value indexes mUsers directly, without the one-row
     * offset, and out-of-range values give null.
     */
    fun getUser(position: Int): User? {
        return if (position == -1) {
            UserCache.getUserInfo(mContext)
        } else {
            mUsers?.getOrNull(position)
        }
    }

    fun onAddMember(view: View) {
        PointManager.addAction(mContext, "add_member_from_record", null)
        // The same limit check as in load, so the hint text and this gate follow the same data
        // controller state.
        if (dataController?.mData?.canAddMember() == true) {
            addMemberNext?.invoke()
        } else {
            AppUtils.alertNotify(context, context.getString(R.string.hh_add_member_max_tips))
        }
    }

    // 创建带蓝色高亮部分的添加提示富文本（用于可以添加的情况）
    private fun createAddHintWithBlueText(context: Context, maxCount: String, remainingCount: String): SpannableString {
        val template = context.getString(R.string.hh_count_add_hint)
        val fullText = String.format(template, maxCount, remainingCount)
        
        val blueText = context.getString(R.string.hh_count_add_hint_blue_part)
        val formattedBlueText = String.format(blueText, remainingCount)
        
        val spannable = SpannableString(fullText)
        
        // 找到蓝色部分在完整文本中的位置
        val blueStartIndex = fullText.indexOf(formattedBlueText)
        // The blue span is added only when the formatted blue part appears verbatim in the full
        // text; otherwise the hint is returned without colour.
        if (blueStartIndex >= 0) {
            val blueColor = ContextCompat.getColor(context, R.color.hp_blue)
            spannable.setSpan(
                ForegroundColorSpan(blueColor),
                blueStartIndex,
                blueStartIndex + formattedBlueText.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        return spannable
    }

    // 创建带蓝色下划线文本的完成提示（用于达到最大数量的情况）
    private fun createFullHintWithBlueText(context: Context, currentCount: String): SpannableString {
        val template = context.getString(R.string.hh_count_add_hint_full)
        val fullText = String.format(template, currentCount)
        
        val blueText = context.getString(R.string.hh_count_add_hint_full_blue_part)
        
        val spannable = SpannableString(fullText)
        
        // 找到蓝色部分在完整文本中的位置
        val blueStartIndex = fullText.indexOf(blueText)
        // The same range gets both a colour span and an underline span, and both are skipped if
        // the blue part is missing from the formatted text.
        if (blueStartIndex >= 0) {
            val blueEndIndex = blueStartIndex + blueText.length
            
            // 设置蓝色
            val blueColor = ContextCompat.getColor(context, R.color.hp_blue)
            spannable.setSpan(
                ForegroundColorSpan(blueColor),
                blueStartIndex,
                blueEndIndex,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // 设置下划线
            spannable.setSpan(
                UnderlineSpan(),
                blueStartIndex,
                blueEndIndex,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        
        return spannable
    }

    // 预留的点击事件处理方法
    fun onHintTextClick() {
    }

}
