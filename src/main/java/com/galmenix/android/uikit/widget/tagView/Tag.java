package com.galmenix.android.uikit.widget.tagView;

/**
 * One tag of a TagView: its text and look. Sizes are pixels except tagTextSize, which is sp.
 */
public class Tag {
    public final String text;
    public int tagTextColor = 0xff666666;
    public float tagTextSize = 13;
    public int layoutBorderColor = 0xffdddddd;
    public float layoutBorderSize = 1;
    public float radius;

    public Tag(String text) {
        this.text = text;
    }
}
