package com.calrovia.android.ble.core.application.model.enums;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One running stretch of a sport session, between two pauses: UTC seconds.
 */
@Getter
@Setter
public class SportState implements Serializable {
    private int start;
    private int end;
}
