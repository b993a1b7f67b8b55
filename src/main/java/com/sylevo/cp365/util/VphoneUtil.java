package com.sylevo.cp365.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Holder of TextParser, the builder the order lists use for their countdown labels.
 */
public class VphoneUtil {

    /**
     * Joins pieces of text, each with its own size and colour, and puts the result into a
     * TextView: e.g. "报价剩余" black, "18" red, "分钟" black.
     */
    public static class TextParser {
        private final SpannableStringBuilder text = new SpannableStringBuilder();

        /**
         * sizePx is the text size in pixels; color is an ARGB colour int.
         */
        public void append(String piece, int sizePx, int color) {
            int start = text.length();
            text.append(piece);
            text.setSpan(new AbsoluteSizeSpan(sizePx), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Replaces the view's text with everything appended so far.
         */
        public void parse(TextView textView) {
            textView.setText(text);
        }
    }
}
