/*
 * Builds the fixed list of rows for the settings screen, which SettingAct passes to its adapter.
 */
package com.galmenix.app.patient.module.user

import android.content.Context

import com.google.common.collect.Lists
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.app.patient.module.user.entity.UserSection
import com.galmenix.app.patient.module.user.viewModel.HomeType
import com.galmenix.app.patient.module.user.viewModel.UserHomeItem

class SettingDC(context: Context) : HHDataController<UserHomeItem>(context) {

    /**
     * Returns a new list of 14 entries on each call, 5 of them made with no UserHomeItem and
     * placed between groups of rows. The list order is the display order, so moving a row means
     * moving its line relative to these empty entries.
     */
    fun updateItems(): List<UserSection> {
        val datas = Lists.newArrayList<UserSection>()

        datas.add(UserSection())
        datas.add(UserSection(UserHomeItem(HomeType.ADDRESS)))
        datas.add(UserSection(UserHomeItem(HomeType.UPDATE)))

        datas.add(UserSection())
        datas.add(UserSection(UserHomeItem(HomeType.SERVICE)))
        datas.add(UserSection(UserHomeItem(HomeType.REPORT)))
        datas.add(UserSection(UserHomeItem(HomeType.PRIVACY)))
        datas.add(UserSection(UserHomeItem(HomeType.REMOVE_ACCOUNT)))

        datas.add(UserSection())
        datas.add(UserSection(UserHomeItem(HomeType.RECOMMEND)))
        datas.add(UserSection())
        datas.add(UserSection(UserHomeItem(HomeType.COMPANY)))
        datas.add(UserSection())
        datas.add(UserSection(UserHomeItem(HomeType.ABOUT)))
        return datas;
    }
}
