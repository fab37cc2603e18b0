package com.galmenix.app.patient.module.health.entity;

import java.io.Serializable;

/**
 * A video attached to a medical record: where it plays and its cover picture.
 */
public class VideoInfo implements Serializable {
    public String videoUrl;
    public String smallPic;
}
