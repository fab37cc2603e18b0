package com.galmenix.app.patient.module.pay.adapter;

/**
 * One row of the tryout purchase: a name and its value.
 */
public class TryoutInfo {
    public final String title;
    public final String content;
    /**
     * The row draws no divider under it.
     */
    public boolean hiddenLine;

    public TryoutInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
