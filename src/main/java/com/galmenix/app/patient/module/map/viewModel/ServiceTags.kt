/*
 * Keeps the tag list in shared preferences as JSON. update fetches the tags and overwrites the
 * cache, and getTags reads them back. getTags falls back to a fixed built-in list when nothing is
 * stored, the stored text is empty, it fails to parse, or it lacks diseaseList.
 */
package com.galmenix.app.patient.module.map.viewModel

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger

object ServiceTags {
    private const val TAGS_NAMESPACE = "TAGS_NAMESPACE"
    private const val TAGS_CONTENT = "TAGS_CONTENT"

    fun update(context: Context) {
        val dc = ServiceTagDC(context);
        // Only a successful request reaches syncCache; otherwise the previous cache stays.
        dc.getTags {
            syncCache(context, it);
        };
    }

    /**
     * A null item leaves the existing cache untouched.
     */
    internal fun syncCache(context: Context, cache: ServiceTagItem?) {
        if (cache == null) {
            return;
        } else {
            context.getSharedPreferences(TAGS_NAMESPACE, Context.MODE_PRIVATE)
                    .edit()
                    .putString(TAGS_CONTENT, Gson().toJson(cache))
                    .apply()
        }
    }

    fun getTags(context: Context): List<String> {
        context.getSharedPreferences(TAGS_NAMESPACE, Context.MODE_PRIVATE)
                .getString(TAGS_CONTENT, null)?.let {
                    if (TextUtils.isEmpty(it)) {
                        return localTag()
                    }
                    try {
                        val cache: ServiceTagItem = Gson().fromJson(it, ServiceTagItem::class.java)
                        if (cache?.diseaseList != null) {
                            // Returns a mutable copy, so callers can change it without altering
                            // the parsed item.
                            return cache?.diseaseList!!.toMutableList()
                        }
                    } catch (e: Exception) {
                        e.message?.let { Logger.e(it) }
                    }
                    return localTag()
                }
        return localTag();
    }

    private fun localTag(): List<String> {
        return mutableListOf("发烧", "腹泻", "躯干外伤", "四肢外伤", "头部外伤", "耳鼻喉伤", "口腔", "眼伤", "骨折", "烧伤", "猫狗咬伤", "B超", "CT", "核磁")
    }

}
