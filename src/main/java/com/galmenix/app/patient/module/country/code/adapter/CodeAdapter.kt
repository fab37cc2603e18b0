/*
 * Binds country code sections: header rows show the section text, and item rows show the country
 * name in the chosen language and its country_code.
 */
package com.galmenix.app.patient.module.country.code.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.country.code.viewModel.CodeSection

class CodeAdapter(data: MutableList<CodeSection>?, private val isZh: Boolean)
    : BaseSectionQuickAdapter<CodeSection, BaseViewHolder>(R.layout.hp_country_code_section, R.layout.hp_country_code_item, data) {

    override fun convertHeader(helper: BaseViewHolder, item: CodeSection) {
        helper.setText(R.id.section, item.headerString)
    }

    override fun convert(holder: BaseViewHolder, item: CodeSection) {
        val codeInfo = item.codeInfo
        // When isZh is false, a null country_name_en leaves the text view empty.
        val content = if (isZh) codeInfo?.country_name_cn else codeInfo?.country_name_en
        holder.setText(R.id.content, content)
        holder.setText(R.id.code, codeInfo?.country_code)
    }
}
