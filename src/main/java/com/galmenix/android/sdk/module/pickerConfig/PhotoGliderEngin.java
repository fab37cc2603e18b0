package com.galmenix.android.sdk.module.pickerConfig;

import android.content.Context;

import com.galmenix.matisse.engine.ImageEngine;

/**
 * The SDK pickers' thumbnail engine (Glide, in the given context). The picker leaves its grid to
 * the system, so the engine is never asked to load and the context is not kept.
 */
public class PhotoGliderEngin implements ImageEngine {

    public PhotoGliderEngin(Context context) {
    }
}
