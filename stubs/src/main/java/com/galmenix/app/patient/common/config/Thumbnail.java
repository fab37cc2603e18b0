package com.galmenix.app.patient.common.config;
public class Thumbnail { public static String getThumbUrl(String s) { return s; } }
