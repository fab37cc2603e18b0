package com.galmenix.app.patient.module.chat.chatkit.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The emoticons of the chat. A message carries each as its tag, such as "[微笑]"; its picture is
 * the matching emoji character drawn into a bitmap.
 */
public class EmojiManager {
    private static final String[][] TAGS = {
            {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[害羞]", "\uD83D\uDE0A"},
            {"[眨眼]", "\uD83D\uDE09"}, {"[色]", "\uD83D\uDE0D"}, {"[亲亲]", "\uD83D\uDE18"},
            {"[得意]", "\uD83D\uDE0E"}, {"[思考]", "\uD83E\uDD14"}, {"[流汗]", "\uD83D\uDE13"},
            {"[难过]", "\uD83D\uDE1E"}, {"[大哭]", "\uD83D\uDE2D"}, {"[生气]", "\uD83D\uDE20"},
            {"[惊讶]", "\uD83D\uDE2E"}, {"[睡觉]", "\uD83D\uDE34"}, {"[生病]", "\uD83D\uDE37"},
            {"[强]", "\uD83D\uDC4D"}, {"[握手]", "\uD83E\uDD1D"}, {"[鼓掌]", "\uD83D\uDC4F"},
            {"[玫瑰]", "\uD83C\uDF39"}, {"[爱心]", "\u2764"}};
    /** The bitmap's side, in dp. */
    private static final int SIZE_DP = 32;
    private static List<Entry> sEntries;

    public static class Entry {
        private final String text;
        private final String emoji;

        Entry(String text, String emoji) {
            this.text = text;
            this.emoji = emoji;
        }

        /**
         * The tag the emoticon is written as.
         */
        public String getText() {
            return text;
        }
    }

    public static synchronized List<Entry> getDefaultEntries() {
        if (sEntries == null) {
            List<Entry> entries = new ArrayList<>(TAGS.length);
            for (String[] tag : TAGS) {
                entries.add(new Entry(tag[0], tag[1]));
            }
            sEntries = Collections.unmodifiableList(entries);
        }
        return sEntries;
    }

    /**
     * The picture of the emoticon written as text, or null when text is no emoticon's tag.
     */
    public static Drawable getDrawable(Context context, String text) {
        for (Entry entry : getDefaultEntries()) {
            if (entry.text.equals(text)) {
                int size = Math.round(SIZE_DP * context.getResources().getDisplayMetrics().density);
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(size * 0.8f);
                paint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                // The glyph's box is centred on the bitmap's middle line.
                float baseline = size / 2f - (metrics.ascent + metrics.descent) / 2f;
                new Canvas(bitmap).drawText(entry.emoji, size / 2f, baseline, paint);
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        return null;
    }
}
