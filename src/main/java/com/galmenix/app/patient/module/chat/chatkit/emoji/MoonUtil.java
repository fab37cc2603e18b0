package com.galmenix.app.patient.module.chat.chatkit.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the emoticon tags of a chat text as their pictures; the text itself keeps the tags.
 */
public class MoonUtil {
    private static final Pattern TAG = Pattern.compile("\\[[^\\[\\]]{1,4}]");
    /** The picture's side in the input field, in sp. */
    private static final int INPUT_SIZE_SP = 20;

    /**
     * Sets value on the text view, each emoticon one line high; align is the ImageSpan alignment.
     */
    public static void identifyFaceExpressionAndATags(Context context, TextView textView, String value, int align) {
        SpannableString text = new SpannableString(value == null ? "" : value);
        replace(context, text, 0, text.length(), textView.getLineHeight(), align);
        textView.setText(text);
    }

    /**
     * Replaces the tags within count characters from start, as the user types.
     */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        int size = Math.round(INPUT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity);
        replace(context, editable, start, start + count, size, ImageSpan.ALIGN_BOTTOM);
    }

    private static void replace(Context context, Spannable text, int start, int end, int size, int align) {
        Matcher matcher = TAG.matcher(text);
        matcher.region(start, end);
        while (matcher.find()) {
            Drawable drawable = EmojiManager.getDrawable(context, matcher.group());
            if (drawable == null) continue;
            drawable.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(drawable, align), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
