package com.galmenix.android.sdk.base.utils;

import androidx.core.content.FileProvider;

/**
 * The SDK's own FileProvider, so its authority ("<package>.hhsdk.fileprovider") does not clash
 * with the app's provider. The manifest declares it with res/xml/hh_sdk_file_paths.xml.
 */
public class HHFileProvider extends FileProvider {
}
