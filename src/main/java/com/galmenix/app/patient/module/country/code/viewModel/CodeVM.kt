/*
 * Groups country-code entries into sections A to Z and then "#", each as a header CodeSection
 * followed by its entry rows, for a sectioned list. convert walks the fixed section order and asks
 * filter for the matching entries, keying on sort when isZh is true and on ab otherwise.
 */
package com.galmenix.app.patient.module.country.code.viewModel

import com.galmenix.app.patient.module.country.code.data.CodeEntity

object CodeVM {
    private val sections: List<String> = listOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#")
    fun convert(isZh: Boolean, list: List<CodeEntity>?): List<CodeSection> {
        val codeSections = ArrayList<CodeSection>()
        for (item in sections) {
            // A null list gives null here for every section, so convert returns an empty list.
            val items = filter(isZh, item, list) ?: continue
            // Sections with no matches get no header, so no empty headings appear.
            if (items.isNotEmpty()) {
                codeSections.add(CodeSection(true, item))
                codeSections.addAll(items)
            }
        }
        return codeSections
    }
    // Entries without a sort key are kept in every section
    private fun filter(isZH: Boolean, text: String, list: List<CodeEntity>?): List<CodeSection>? {
        if (list == null) return null
        val items: MutableList<CodeSection> = ArrayList()
        // Matching ignores case, so with isZh true a sort of "beijing" lands under "B". The "#"
        // section only takes keys that literally begin with "#". A null ab is kept in every
        // section when isZh is false.
        val result = list.filter { isZH && (it.sort?.startsWith(text, true) ?: true) || (!isZH && (it.ab?.startsWith(text, true) ?: true)) }
        result.forEach { items.add(CodeSection(it)) }
        return items
    }
}
