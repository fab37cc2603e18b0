package com.galmenix.app.patient.module.card

/**
 * description : 数据绑定相关
 */
class BindingAdapter {
    /**
     * The companion declares no members.
     */
    companion object {

    }
}
