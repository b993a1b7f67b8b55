package com.sylevo.cp365.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds font tags with a colour and a size in pixels, and turns text holding such tags into
 * styled text. Html.fromHtml ignores a font's size, so the tags are read here: each tag's text
 * gets its colour and absolute pixel size, and the text around the tags is kept as written.
 */
public class HtmlFontUtil {
    private static final Pattern FONT_TAG = Pattern.compile("<font color=\"([^\"]*)\" size=\"(\\d+)\">(.*?)</font>", Pattern.DOTALL);

    /**
     * color is "#RRGGBB" or "#AARRGGBB"; sizePx is the text size in pixels.
     */
    public static String getFontTag(String color, int sizePx, String text) {
        return "<font color=\"" + color + "\" size=\"" + sizePx + "\">" + text + "</font>";
    }

    public static String fontTag(String color, int sizePx, String text) {
        return getFontTag(color, sizePx, text);
    }

    public static String getHtmlFont(String color, int sizePx, String text) {
        return getFontTag(color, sizePx, text);
    }

    public static String getColorSizeText(String color, int sizePx, String text) {
        return getFontTag(color, sizePx, text);
    }

    public static String buildFontHtml(String color, int sizePx, String text) {
        return getFontTag(color, sizePx, text);
    }

    public static String getFontHtml(String color, int sizePx, String text) {
        return getFontTag(color, sizePx, text);
    }

    public static String wrapFont(String color, int sizePx, String text) {
        return getFontTag(color, sizePx, text);
    }

    public Spannable fromHtml(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        Matcher matcher = FONT_TAG.matcher(html);
        int end = 0;
        while (matcher.find()) {
            text.append(html, end, matcher.start());
            int start = text.length();
            text.append(matcher.group(3));
            text.setSpan(new ForegroundColorSpan(Color.parseColor(matcher.group(1))), start, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new AbsoluteSizeSpan(Integer.parseInt(matcher.group(2))), start, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            end = matcher.end();
        }
        text.append(html, end, html.length());
        return text;
    }

    public Spannable toSpannable(String html) {
        return fromHtml(html);
    }

    public Spanned toSpanned(String html) {
        return fromHtml(html);
    }

    public Spannable getHtml(String html) {
        return fromHtml(html);
    }
}
