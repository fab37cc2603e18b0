/*
 * Marker holding an int code, default 0; SOURCE retention means reflection never sees it.
 */
package com.calrovia.android.ble.core.serializer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface DataType {
    int value() default 0;
}
