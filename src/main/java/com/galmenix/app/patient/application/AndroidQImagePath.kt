/*
 * Turns a picker result Intent into file path strings, choosing the route from a remote config
 * flag and the API level; photoPaths reads Matisse's multi-select result, galleryPhotos a single
 * data URI.
 */
package com.galmenix.app.patient.application

import android.content.Context
import android.content.Intent
import android.os.Build

import com.galmenix.android.sdk.base.utils.HHImageUtils
import com.galmenix.android.sdk.module.remoteConfig.RemoteData
import com.galmenix.android.sdk.uikit.utils.HHFileUtils
import com.galmenix.matisse.Matisse

/**
 * Match构建出的结果转为Path
 *
 * modify for Android Q
 */
class AndroidQImagePath {
    companion object {
        /**
         * With config present and uploadFileCopy set, API 29 and up return HHFileUtils.copyFiles
         * over the picked URIs and older versions Matisse's own path list; otherwise each URI goes
         * through getRealFilePath, keeping pick order.
         */
        fun photoPaths(context: Context?, data: Intent): List<String> {
            val paths = ArrayList<String>()

            // 追加copy功能
            return if (RemoteData.getRemoteData() != null && RemoteData.getRemoteData().jsonConfig() != null
                 && RemoteData.getRemoteData().jsonConfig().uploadFileCopy) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    HHFileUtils.copyFiles(context, Matisse.obtainResult(data))
                } else {
                    Matisse.obtainPathResult(data)
                }
            } else {
                for (uri in Matisse.obtainResult(data)) {
                    val path = HHFileUtils.getRealFilePath(context, uri)
                    paths.add(path)
                }
                paths
            }
        }

        fun galleryPhotos(context: Context?, data: Intent): List<String>? {
            var paths: List<String>? = null
            // An Intent without a data URI yields null; below API 29 a null from convertUri also
            // yields null rather than an empty list.
            val uri = data.data ?: return null
            paths = if (isMoreQ()) {
                HHFileUtils.copyFiles(context, arrayListOf(uri))
            } else {
                val path = HHImageUtils.convertUri(uri, context)
                if (path != null) {
                    arrayListOf(path)
                } else null
            }
            return paths
        }

        private fun isMoreQ(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }
    }
}
