package com.galmenix.android.sdk.module.medicRecord;

import com.galmenix.matisse.engine.ImageEngine;

/**
 * The thumbnail engine of the record pickers. The picker leaves its grid to the system, so the
 * engine is never asked to load.
 */
public class MatisseGlide implements ImageEngine {
}
