package com.galmenix.android.sdk.module.drug.rx;

import java.io.Serializable;

/**
 * The prescription order a real-name form belongs to; it travels with the form as an extra.
 */
public class RxData implements Serializable {
}
