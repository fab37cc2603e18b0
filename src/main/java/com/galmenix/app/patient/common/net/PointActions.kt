/*
 * Holds string constants that name user actions. The actions cover adding and deleting family
 * members, deleting medicine cards, real-name entry from several screens, and sharing expert
 * videos. Callers pass these values as identifiers, so a changed string is a changed action.
 */
package com.galmenix.app.patient.common.net

class PointActions {
    companion object {
        const val ADD_MEMBER_HOME_BLUE: String = "add_member_from_home_call"
        const val ADD_MEMBER_FROM_CALL_AND_CALL: String = "add_member_from_call_and_call"
        const val ADD_MEMBER_FROM_CALL_ONLY_SAVE: String = "add_member_from_call_only_save"
        const val ADD_MEMBER_FROM_RECORD: String = "add_member_from_record"
        const val ADD_MEMBER_SAVE: String = "add_member_save"
        /**
         * The three medicine deletions are told apart by where they happen: on the card, inside
         * the detail screen, and in that screen's confirmation.
         */
        const val DEL_MEDIC_CARD: String = "del_medic_card"
        const val DEL_MEDIC_IN_DETAIL: String = "del_medic_in_detail"
        const val DEL_MEDIC_IN_DETAIL_CONFIRM: String = "del_medic_in_detail_confirm"
        const val DEL_MEMBER: String = "del_member"
        const val REAL_NAME_FROM_HOME: String = "real_name_from_home"
        const val REAL_NAME_FROM_DRUG_CARD: String = "real_name_from_drug_card"
        const val REAL_NAME_FROM_MEMBER_LIST: String = "real_name_from_member_list"
        const val SHARE_EXPERT_VIDEO: String = "expert_video_share"
        /**
         * These two values use a wmp_ prefix and SHARE_EXPERT_VIDEO does not, so any string
         * matching has to use the exact values.
         */
        const val SHARE_EXPERT_MEMBER: String = "wmp_expert_video_share_invite"
        const val SHARE_EXPERT_OTHER: String = "wmp_expert_video_select_invite_other"
    }
}
